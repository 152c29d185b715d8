/*
 * Describes one SIM card and its data plan as Gson parses it from JSON, covering both domestic
 * flow fields and overseas-card fields. Gson accepts "msisdn" for simdn and "month_expire_time"
 * for expireDate as alternate keys. The Parcel constructor and writeToParcel copy twenty-four
 * fields in one shared order; smartServicePackInfo and tipMsg are not parcelled, so an unparcelled
 * copy has them null. Derived getters turn the flow amounts into rounded percentages and a
 * two-decimal remaining amount, and isTestCard decides which expiry string getExpireTimeStr
 * returns.
 */
package com.lorrilin.data.entity.mall;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorrilin.data.entity.tbox.SmartServicePackInfo;

/**
 * @Description: 卡片信息
 */

public class SimCard implements Parcelable {

    private static final String TAG = "SimCard";

    /**
     * 是否为试用卡
     */
    boolean isTestCard;
    /**
     * iccid号码
     */
    @Expose @SerializedName("iccid")         private String iccid;
    /**
     * 手机号
     */
    @Expose @SerializedName(value = "simdn", alternate = {"msisdn"}) private String  simdn;
    /**
     * 服务id
     */
    @Expose @SerializedName("simid")         private String  simid;
    /**
     * 套餐
     */
    @Expose @SerializedName("title")         private String  title;
    /**
     * 总流量
     */
    @Expose @SerializedName("all_flow")      private double  allFlow;
    /**
     * 已用流量
     */
    @Expose @SerializedName("use_flow")      private double  usedFlow;
    /**
     * 剩余流量
     */
    @Expose @SerializedName("surplus_flow")  private double  surplusFlow;
    /**
     * 开卡时间
     */
    @Expose @SerializedName("date")          private String  flowDate;
    /**
     * 到期时间
     */
    @Expose @SerializedName(value = "expire_date", alternate = "month_expire_time") private String  expireDate;
    /**
     * 过期时间
     */
    @Expose @SerializedName("expire_time") private long expireTime;
    /**
     * 备注信息
     */
    @Expose @SerializedName("explain")       private String  explain;
    /**
     * 卡片状态
     */
    @Expose @SerializedName("status")        private int     status;
    /**
     * 销户时间
     */
    @Expose @SerializedName("cancel_date")   String   cancelDate;
    /**
     * 销户剩余时间
     */
    @Expose @SerializedName("cancel_day")    int      cancelDay;
    /**
     * 不能续费月份
     */

    @Expose @SerializedName("cant_renew_month")   int     cantRenewMonth;

    /**
     * 海外卡总流量
     */
    @Expose @SerializedName("int_flow")     int     overseasIntFlow;
    /**
     * 海外卡流量使用率
     */
    @Expose @SerializedName("use_rate")     private String  overseasUseRate;
    /**
     * 海外卡流量剩余率
     */
    @Expose @SerializedName("surplus_rate") private String  overseasSurplusRate;
    /**
     * 海外卡试用剩余流量
     */
    @Expose @SerializedName("test_flow")    private int     overseasTestFlow;

    /**
     * 海外卡到期时间
     */
    @Expose @SerializedName("expire_time_str") private String  overseasExpireTimeStr;
    /**
     * 海外试用卡过期时间
     */
    @Expose @SerializedName("test_time")     private long    overseasTestTime;
    /**
     * 海外试用卡过期时间
     */
    @Expose @SerializedName("test_time_str") private String  overseasTestTimeStr;
    /**
     * The Sim service pack info.
     */
    @SerializedName("smart_service_package")
    private SmartServicePackInfo smartServicePackInfo;
    @SerializedName("tip_msg")
    private String tipMsg;

    /**
     * Creates an empty card for callers that fill it through setters; until iccid is set, isValid
     * returns false.
     */
    public SimCard() {
    }

    /**
     * Reads the twenty-four parcelled fields in the order writeToParcel writes them, with simType
     * and isTestCard last. A new field must be added to both methods at the same position, or
     * every later value shifts.
     */
    protected SimCard(Parcel in) {
        iccid = in.readString();
        simdn = in.readString();
        simid = in.readString();
        title = in.readString();
        allFlow = in.readDouble();
        usedFlow = in.readDouble();
        surplusFlow = in.readDouble();
        flowDate = in.readString();
        expireDate = in.readString();
        expireTime = in.readLong();
        explain = in.readString();
        status = in.readInt();
        cancelDate = in.readString();
        cancelDay = in.readInt();
        cantRenewMonth = in.readInt();
        overseasIntFlow = in.readInt();
        overseasUseRate = in.readString();
        overseasSurplusRate = in.readString();
        overseasTestFlow = in.readInt();
        overseasExpireTimeStr = in.readString();
        overseasTestTime = in.readLong();
        overseasTestTimeStr = in.readString();
        simType = in.readInt();
        // Any non-zero byte means a trial card.
        isTestCard = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must stay identical to SimCard(Parcel). Doubles, longs and ints take
        // different widths in the Parcel, so writing one type where the reader expects another
        // misaligns the rest.
        dest.writeString(iccid);
        dest.writeString(simdn);
        dest.writeString(simid);
        dest.writeString(title);
        dest.writeDouble(allFlow);
        dest.writeDouble(usedFlow);
        dest.writeDouble(surplusFlow);
        dest.writeString(flowDate);
        dest.writeString(expireDate);
        dest.writeLong(expireTime);
        dest.writeString(explain);
        dest.writeInt(status);
        dest.writeString(cancelDate);
        dest.writeInt(cancelDay);
        dest.writeInt(cantRenewMonth);
        dest.writeInt(overseasIntFlow);
        dest.writeString(overseasUseRate);
        dest.writeString(overseasSurplusRate);
        dest.writeInt(overseasTestFlow);
        dest.writeString(overseasExpireTimeStr);
        dest.writeLong(overseasTestTime);
        dest.writeString(overseasTestTimeStr);
        dest.writeInt(simType);
        // The boolean is stored as byte 1 or 0.
        dest.writeByte((byte) (isTestCard ? 1 : 0));
    }

    /**
     * The static CREATOR that Android uses to rebuild SimCard objects and arrays from a Parcel.
     */
    public static final Creator<SimCard> CREATOR = new Creator<SimCard>() {
        @Override
        public SimCard createFromParcel(Parcel in) {
            return new SimCard(in);
        }

        @Override
        public SimCard[] newArray(int size) {
            return new SimCard[size];
        }
    };

    public boolean isValid() {

        // A card counts as valid only when iccid is neither null nor empty; no other field is
        // checked.
        return !TextUtils.isEmpty(iccid);
    }

    public int getUsedRate() {

        // Returns the used share of the plan as a whole percent: usedFlow 1.5 and allFlow 4 give
        // 150 / 4 = 37.5, rounded to 38. With allFlow 0 and a positive usedFlow, the division
        // gives Infinity, which Math.round turns into Long.MAX_VALUE and the int cast turns into
        // -1. With both at 0 the result is NaN, which rounds to 0.
        return (int) Math.round(usedFlow * 100 / allFlow);
    }

    public int getRetainRate() {

        // Uses the same calculation as getUsedRate, applied to surplusFlow. A surplus of 2.5 out
        // of 4 gives 62.5, rounded to 63, while the matching used rate is 38, so the two rates
        // need not add up to 100.
        return (int) Math.round(surplusFlow * 100 / allFlow);
    }

    public double getRetainFlow() {

        // Rounds the remaining flow to two decimals: 3.14159 becomes 314.159, Math.round gives
        // 314, and dividing by 100.0 yields 3.14.
        return Math.round(surplusFlow * 100) / 100.0;
    }

    @Override
    public String toString() {
        // Prints only the identifying and domestic flow fields; the overseas, cancel and status
        // fields are left out.
        return "SimCard{" +
                "isTestCard='" + isTestCard + '\'' +
                ", iccid='" + iccid + '\'' +
                ", simdn='" + simdn + '\'' +
                ", title='" + title + '\'' +
                ", allFlow=" + allFlow +
                ", usedFlow=" + usedFlow +
                ", surplusFlow=" + surplusFlow +
                ", flowDate='" + flowDate + '\'' +
                ", expireDate='" + expireDate + '\'' +
                ", explain='" + explain + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getAllFlow() {
        return allFlow;
    }

    public String getCancelDate() {
        return cancelDate;
    }

    public int getCancelDay() {
        return cancelDay;
    }

    public int getCantRenewMonth() {
        return cantRenewMonth;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getExpireTimeStr() {
        // Returns overseasTestTimeStr for a trial card and overseasExpireTimeStr otherwise, so
        // isTestCard must be set before this is read.
        return isTestCard ? overseasTestTimeStr : overseasExpireTimeStr;
    }

    public String getExplain() {
        return explain;
    }

    public String getFlowDate() {
        return flowDate;
    }

    public String getIccid() {
        return iccid;
    }

    public String getOverseasExpireTimeStr() {
        return overseasExpireTimeStr;
    }

    public int getOverseasIntFlow() {
        return overseasIntFlow;
    }

    public String getOverseasSurplusRate() {
        return overseasSurplusRate;
    }

    public int getOverseasTestFlow() {
        return overseasTestFlow;
    }

    public long getOverseasTestTime() {
        return overseasTestTime;
    }

    public String getOverseasTestTimeStr() {
        return overseasTestTimeStr;
    }

    public String getOverseasUseRate() {
        return overseasUseRate;
    }

    public int getSimType() {
        return simType;
    }

    public String getSimdn() {
        return simdn;
    }

    public String getSimid() {
        return simid;
    }

    public SmartServicePackInfo getSmartServicePackInfo() {
        return smartServicePackInfo;
    }

    public int getStatus() {
        return status;
    }

    public double getSurplusFlow() {
        return surplusFlow;
    }

    public String getTipMsg() {
        return tipMsg;
    }

    public String getTitle() {
        return title;
    }

    public double getUsedFlow() {
        return usedFlow;
    }

    public boolean isTestCard() {
        return isTestCard;
    }

    /**
     * allFlow is the divisor in getUsedRate and getRetainRate, so setting it to 0 gives both the
     * zero-divisor results described there.
     */
    public void setAllFlow(double allFlow) {
        this.allFlow = allFlow;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public void setCancelDay(int cancelDay) {
        this.cancelDay = cancelDay;
    }

    public void setCantRenewMonth(int cantRenewMonth) {
        this.cantRenewMonth = cantRenewMonth;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setFlowDate(String flowDate) {
        this.flowDate = flowDate;
    }

    /**
     * A null or empty iccid makes isValid return false.
     */
    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setOverseasExpireTimeStr(String overseasExpireTimeStr) {
        this.overseasExpireTimeStr = overseasExpireTimeStr;
    }

    public void setOverseasIntFlow(int overseasIntFlow) {
        this.overseasIntFlow = overseasIntFlow;
    }

    public void setOverseasSurplusRate(String overseasSurplusRate) {
        this.overseasSurplusRate = overseasSurplusRate;
    }

    public void setOverseasTestFlow(int overseasTestFlow) {
        this.overseasTestFlow = overseasTestFlow;
    }

    public void setOverseasTestTime(long overseasTestTime) {
        this.overseasTestTime = overseasTestTime;
    }

    public void setOverseasTestTimeStr(String overseasTestTimeStr) {
        this.overseasTestTimeStr = overseasTestTimeStr;
    }

    public void setOverseasUseRate(String overseasUseRate) {
        this.overseasUseRate = overseasUseRate;
    }

    public void setSimType(int simType) {
        this.simType = simType;
    }

    public void setSimdn(String simdn) {
        this.simdn = simdn;
    }

    public void setSimid(String simid) {
        this.simid = simid;
    }

    public void setSmartServicePackInfo(SmartServicePackInfo smartServicePackInfo) {
        this.smartServicePackInfo = smartServicePackInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSurplusFlow(double surplusFlow) {
        this.surplusFlow = surplusFlow;
    }

    /**
     * The value set here drives getExpireTimeStr and is carried through the Parcel.
     */
    public void setTestCard(boolean testCard) {
        isTestCard = testCard;
    }

    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsedFlow(double usedFlow) {
        this.usedFlow = usedFlow;
    }

    /**
     * sim卡类型
     */
    int simType;
}
