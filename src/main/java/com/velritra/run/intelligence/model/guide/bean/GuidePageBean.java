package com.velritra.run.intelligence.model.guide.bean;

/**
 * 引导页：一页显示的图片资源
 */
public class GuidePageBean {
    private int resId;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
