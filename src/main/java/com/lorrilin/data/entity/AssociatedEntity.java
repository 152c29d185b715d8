/*
 * Holds one record linking a device id to an associated device id, along with that associated
 * device's ecology type and the time of linking, and exposes it through IAssociatedEntity getters.
 * Instances are either built empty and filled by setters, or built in one step by the
 * five-argument constructor. No method checks or derives a value, so each getter returns exactly
 * what was last stored.
 */
package com.lorrilin.data.entity;

import com.lorrilin.data.db.IAssociatedEntity;

/**
 * Only four getters come from IAssociatedEntity. getDatetime and all the setters belong to this
 * class alone, so code holding the interface type can read a record but cannot change it or see
 * its time.
 */
public class AssociatedEntity implements IAssociatedEntity
{

    /**
     * Boxed Long fields stay null until they are set. The no-arg constructor therefore leaves id,
     * deviceId, associatedId and datetime null, while the primitive ecologyType starts at 0.
     */
    private Long id;
    
    private Long deviceId;
    
    /**
     * 关联设备的id
     */
    private Long associatedId;
    
    /**
     * 关联设备的生态类型
     */
    private int ecologyType;
    
    /**
     * 关联时间
     */
    private Long datetime;

    /*******************************************************************************************************************
     ** 函数名称:
     ** 描述: 无参构造方法
     ** 输入: 无
     ** 输出: 无
     ** 返回值:
     *******************************************************************************************************************/
    public AssociatedEntity(){}

    /*******************************************************************************************************************
     ** 函数名称:
     ** 描述: 有参构造方法
     ** 输入: id - id
     *******************************************************************************************************************/
    public AssociatedEntity(Long id,
                            Long deviceId,
                            Long associatedId,
                            int ecologyType,
                            Long datetime){
        // Arguments are stored as given, with no null or range checks, so any Long argument may be
        // null.
        this.id = id;
        this.deviceId = deviceId;
        this.associatedId = associatedId;
        this.ecologyType = ecologyType;
        this.datetime = datetime;
    }

    /*******************************************************************************************************************
     ** 函数名称:
     ** 描述: toString
     ** 输入: 无
     ** 输出: 无
     ** 返回值: toString
     *******************************************************************************************************************/
    @Override
    public String toString(){
        // Unset Long fields print as null. A fresh no-arg instance prints id=null, deviceId=null,
        // associatedId=null, ecologyType=0, datetime=null.
        return "AssociatedEntity{" +
                "id=" + id +
                ", deviceId=" + deviceId +
                ", associatedId=" + associatedId +
                ", ecologyType=" + ecologyType +
                ", datetime=" + datetime +
                '}';
    }

    /**
     * 获取关联设备的id
     */
    @Override
    public Long getAssociatedId() {
        return associatedId;
    }

    /**
     * 获取关联时间
     */
    public Long getDatetime() {
        return datetime;
    }

    /**
     * 获取设备的id
     */
    @Override
    public Long getDeviceId() {
        return deviceId;
    }

    /**
     * 获取关联设备的生态类型
     */
    @Override
    public int getEcologyType() {
        return ecologyType;
    }

    /**
     * 获取id
     */
    @Override
    public Long getId() {
        return id;
    }

    /**
     * 设置关联设备的id
     */
    public void setAssociatedId(Long associatedId) {
        this.associatedId = associatedId;
    }

    /**
     * 设置关联时间
     */
    public void setDatetime(Long datetime) {
        this.datetime = datetime;
    }

    /**
     * 设置设备的id
     */
    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * 设置关联设备的生态类型
     */
    public void setEcologyType(int ecologyType) {
        this.ecologyType = ecologyType;
    }

    /**
     * 设置id
     */
    public void setId(Long id) {
        this.id = id;
    }
}
