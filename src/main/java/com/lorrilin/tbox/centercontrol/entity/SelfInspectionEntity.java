/*
 * A serializable pair of an inspection name and a status string. The no-argument constructor
 * leaves both fields null, and both can be set after construction.
 */
package com.lorrilin.tbox.centercontrol.entity;

import java.io.Serializable;

public class SelfInspectionEntity implements Serializable {
    private String inspectionName;
    private String inspectionStatus;

    public SelfInspectionEntity() {
    }

    public SelfInspectionEntity(String inspectionName, String inspectionStatus) {
        this.inspectionName = inspectionName;
        this.inspectionStatus = inspectionStatus;
    }

    public String getInspectionName() {
        return inspectionName;
    }

    public String getInspectionStatus() {
        return inspectionStatus;
    }

    public void setInspectionName(String inspectionName) {
        this.inspectionName = inspectionName;
    }

    public void setInspectionStatus(String inspectionStatus) {
        this.inspectionStatus = inspectionStatus;
    }
}
