/*
 * Serializable data holders for a quick-menu list. Each group carries an id, a description and
 * child entries. Each child entry has a title, icon resource names, a service id and status
 * fields. Its status setters return the entry itself, so calls can be chained. The entry's id also
 * selects a control type.
 */
package com.cytefen.thinkride.ft.home;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of a group also serializes its list, so the List implementation and every
 * child in it must be serializable.
 */
public class QuickItem implements Serializable {
    public int id;
    public String desc;
    public List<QuickChildItem> list;

    public QuickItem(int id, String desc, List<QuickChildItem> list) {
        this.id = id;
        this.desc = desc;
        this.list = list;
    }

    /**
     * A child entry can be built empty and filled field by field, or built from id, title and icon
     * names with the status fields left at 0 and serviceId at null.
     */
    public static class QuickChildItem implements Serializable {
        public String title;
        public String iconStrName; // 普通icon 资源
        public String bigIconStrName;  // 大 icon 资源
        public int id;
        public String serviceId;
        public int selectStatus;
        /**
         * Private, unlike the other status fields, so it is read and written only through
         * getExcControl and setExcControl.
         */
        private int excControl;
        public int toBeStatus;

        public QuickChildItem() {
        }

        @Override
        public String toString() {
            return "QuickChildItem{" +
                    "title='" + title + '\'' +
                    ", iconStrName='" + iconStrName + '\'' +
                    ", bigIconStrName='" + bigIconStrName + '\'' +
                    ", id=" + id +
                    ", serviceId='" + serviceId + '\'' +
                    ", selectStatus=" + selectStatus +
                    ", excControl=" + excControl +
                    ", toBeStatus=" + toBeStatus +
                    '}';
        }

        public QuickChildItem(int id, String title, String iconStrName, String bigIconStrName) {
            this.id = id;
            this.title = title;
            this.iconStrName = iconStrName;
            this.bigIconStrName = bigIconStrName;
        }

        /**
         * Maps a fixed set of ids to control types. Ids 6 to 12 give 1, 3, 2, 4, 5, 6 and 7; for
         * example, id 8 returns 2. Any other id, such as 5, returns 0.
         */
        public int getControlType() {
            if (id == 6) {
                return 1;
            } else if (id == 7) {
                return 3;
            } else if (id == 8) {
                return 2;
            } else if (id == 9) {
                return 4;
            } else if (id == 10) {
                return 5;
            } else if (id == 11) {
                return 6;
            } else if (id == 12) {
                return 7;
            }
            return 0;
        }

        public int getExcControl() {
            return excControl;
        }

        public int getSelectStatus() {
            return selectStatus;
        }

        public String getServiceId() {
            return serviceId;
        }

        public int getToBeStatus() {
            return toBeStatus;
        }

        /**
         * Each setter returns this, so a caller can write setServiceId(s).setSelectStatus(1) in
         * one expression.
         */
        public QuickChildItem setExcControl(int excControl) {
            this.excControl = excControl;
            return this;
        }

        public QuickChildItem setSelectStatus(int selectStatus) {
            this.selectStatus = selectStatus;
            return this;
        }

        public QuickChildItem setServiceId(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        public QuickChildItem setToBeStatus(int toBeStatus) {
            this.toBeStatus = toBeStatus;
            return this;
        }
    }
}
