package com.velritra.run.intelligence.model.user_info.bean;

/**
 * 购买渠道
 */
public class DictChannelV2 {
    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
