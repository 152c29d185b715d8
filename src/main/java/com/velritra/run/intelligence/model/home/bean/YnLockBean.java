package com.velritra.run.intelligence.model.home.bean;

/**
 * 锁车状态
 */
public class YnLockBean {
    private String msg;
    private boolean flag;
    private boolean defenceFlag;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isDefenceFlag() {
        return defenceFlag;
    }

    public void setDefenceFlag(boolean defenceFlag) {
        this.defenceFlag = defenceFlag;
    }

}
