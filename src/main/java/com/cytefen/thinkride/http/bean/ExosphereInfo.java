package com.cytefen.thinkride.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Ecology page: its banner and jump target, and the function tiles with their purchase state.
 */
public class ExosphereInfo implements Serializable {
    private int isDefault;
    private String image;
    private int destination;
    private int jumpId;
    private int jumpType;
    private List<FunBean> fun;

    public int getIsDefault() {
        return isDefault;
    }

    public String getImage() {
        return image;
    }

    public int getDestination() {
        return destination;
    }

    public int getJumpId() {
        return jumpId;
    }

    public int getJumpType() {
        return jumpType;
    }

    public List<FunBean> getFun() {
        return fun;
    }

    public static class FunBean implements Serializable {
        private int id;
        private String name;
        private String image;
        private int isNew;
        private int type;
        private PivotBean pivot;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public int getType() {
            return type;
        }

        public PivotBean getPivot() {
            return pivot;
        }

        public static class PivotBean implements Serializable {
            private int isSu;
            private int isBuy;
            private int destination;
            private String jumpUrl;
            private int jumpId;
            private int jumpType;

            public int getIsSu() {
                return isSu;
            }

            public int getIsBuy() {
                return isBuy;
            }

            public int getDestination() {
                return destination;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public int getJumpId() {
                return jumpId;
            }

            public int getJumpType() {
                return jumpType;
            }
        }
    }
}
