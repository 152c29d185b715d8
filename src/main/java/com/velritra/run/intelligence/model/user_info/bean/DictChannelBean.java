package com.velritra.run.intelligence.model.user_info.bean;

import java.util.List;

/**
 * 了解渠道字典：一组渠道及其下的渠道项
 */
public class DictChannelBean {
    private String name;
    private List<ChildrenData> children;

    public String getName() {
        return name;
    }

    public List<ChildrenData> getChildren() {
        return children;
    }

    /**
     * 渠道项：selected 为是否被选上
     */
    public static class ChildrenData {
        private String id;
        private String name;
        private Boolean selected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Boolean getSelected() {
            return selected;
        }

        public void setSelected(Boolean selected) {
            this.selected = selected;
        }
    }
}
