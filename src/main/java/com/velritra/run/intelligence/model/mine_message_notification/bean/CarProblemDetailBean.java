package com.velritra.run.intelligence.model.mine_message_notification.bean;

/**
 * 车辆故障详情
 */
public class CarProblemDetailBean {
    private String problemName;
    private String problemContent;
    private String solution;

    public String getProblemName() {
        return problemName;
    }

    public void setProblemName(String problemName) {
        this.problemName = problemName;
    }

    public String getProblemContent() {
        return problemContent;
    }

    public void setProblemContent(String problemContent) {
        this.problemContent = problemContent;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

}
