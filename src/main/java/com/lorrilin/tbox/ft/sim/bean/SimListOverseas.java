package com.lorrilin.tbox.ft.sim.bean;

import com.google.gson.annotations.SerializedName;
import com.lorrilin.tbox.ft.sim.bean.smartservice.SmartServicePackage;
import com.lorrilin.tbox.ft.sim.bean.smartservice.SmsPackageData;

import java.util.List;

/**
 * 海外 sim 卡可购买的套餐：续费套餐、叠加包、智能服务包和短信包
 */
public class SimListOverseas {
    @SerializedName("renew")
    private List<SimPackage> renewData;
    @SerializedName("package")
    private List<SimPackage> packageData;
    @SerializedName("smart_service_package")
    private SmartServicePackage smartServicePackage;
    @SerializedName("sms_package")
    private List<SmsPackageData> smsPackageDataList;

    public List<SimPackage> getRenewData() {
        return renewData;
    }

    public List<SimPackage> getPackageData() {
        return packageData;
    }

    public SmartServicePackage getSmartServicePackage() {
        return smartServicePackage;
    }

    public List<SmsPackageData> getSmsPackageDataList() {
        return smsPackageDataList;
    }
}
