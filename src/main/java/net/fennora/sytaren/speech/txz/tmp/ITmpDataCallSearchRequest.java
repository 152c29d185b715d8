/*
 * Describes a voice-dial lookup: a contact name, a number or its known prefix and suffix, extra
 * keywords and an action code, held in public fields with plain getters and setters. No field is
 * checked or derived, so any string may be null and action starts at 0.
 */
package net.fennora.sytaren.speech.txz.tmp;

public class ITmpDataCallSearchRequest {

    public ITmpDataCallSearchRequest() {
    }

    /**
     * The arguments map one to one onto the fields; keywords keeps the caller's array reference,
     * so later changes to that array show here.
     */
    public ITmpDataCallSearchRequest(String name, String number, String[] keywords, String prefix_num, String suffix_num, int action) {
        this.name = name;
        this.number = number;
        this.keywords = keywords;
        this.prefix_num = prefix_num;
        this.suffix_num = suffix_num;
        this.action = action;
    }

    /**
     * 姓名
     */
    public String name;

    /**
     * 号码
     */
    public String number;

    /**
     * 关键词
     */
    public String[] keywords;

    /**
     * 电话号码的前缀
     */
    public String prefix_num;

    /**
     * 电话号码的后缀
     */
    public String suffix_num;

    /**
     * 用户指定的处理行为
     */
    public int action;

    public int getAction() {
        return action;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public String[] getKeywords() {
        return keywords;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPrefix_num() {
        return prefix_num;
    }

    public String getSuffix_num() {
        return suffix_num;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setKeywords(String[] keywords) {
        this.keywords = keywords;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPrefix_num(String prefix_num) {
        this.prefix_num = prefix_num;
    }

    public void setSuffix_num(String suffix_num) {
        this.suffix_num = suffix_num;
    }
}
