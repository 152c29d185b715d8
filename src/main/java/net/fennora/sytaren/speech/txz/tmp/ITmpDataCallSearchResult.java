/*
 * Holds matched contacts for a voice-dial request; the no-argument constructor starts an empty
 * list so addContact works at once.
 */
package net.fennora.sytaren.speech.txz.tmp;

import java.util.ArrayList;

/**
 * TXZ接口：语音拨打匹配结果
 */
public class ITmpDataCallSearchResult {

    public ITmpDataCallSearchResult(ArrayList<ITmpContact> contacts) {
        this.contacts = contacts;
    }

    public ITmpDataCallSearchResult() {
        this.contacts = new ArrayList<>();
    }

    private ArrayList<ITmpContact> contacts;

    /**
     * Returns the live list, so changes made by the caller alter this result.
     */
    public ArrayList<ITmpContact> getContact() {
        return contacts;
    }

    public void addContact(ITmpContact contact) {
        this.contacts.add(contact);
    }

    public void setContact(ArrayList<ITmpContact> contact) {
        this.contacts = contact;
    }
}
