/*
 * Holds one feedback evaluation as six nullable strings (two ids, the evaluation text, two levels
 * and a time) in a Parcelable, so an instance can travel in an Intent or Bundle. writeToParcel and
 * the Parcel constructor move the same six fields in the same order, and the framework rebuilds an
 * instance from that stream through CREATOR. The class extends BaseObservable, but its setters
 * only assign and never call a notify method, so a change does not by itself refresh bound views.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

/**
 *     desc   :反馈评价实体类
 */
public class EvaluationBean extends BaseObservable implements Parcelable {


    /**
     * velritraUserFeedbackEvaluationId : 评价ID
     * velritraUserFeedbackId : 画面专用字段，反馈ID
     * evaluationContent : 评价内容
     * recoveryLevel : 恢复等级
     * solvingLevel : 解决等级
     * evaluationTime : 评价时间
     */

    private String velritraUserFeedbackEvaluationId;
    private String velritraUserFeedbackId;
    private String evaluationContent;
    private String recoveryLevel;
    private String solvingLevel;
    private String evaluationTime;

    public EvaluationBean() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, because a Parcel carries no
     * field names. Swapping, adding or dropping a field on one side only shifts every later value
     * into the wrong field. readString returns null wherever null was written, so each field may
     * come back null.
     */
    protected EvaluationBean(Parcel in) {
        velritraUserFeedbackEvaluationId = in.readString();
        velritraUserFeedbackId = in.readString();
        evaluationContent = in.readString();
        recoveryLevel = in.readString();
        solvingLevel = in.readString();
        evaluationTime = in.readString();
    }

    /**
     * The framework looks up this field by name when unparcelling, so it must stay public, static
     * and named CREATOR. newArray returns an array whose slots are all null.
     */
    public static final Creator<EvaluationBean> CREATOR = new Creator<EvaluationBean>() {
        @Override
        public EvaluationBean createFromParcel(Parcel in) {
            return new EvaluationBean(in);
        }

        @Override
        public EvaluationBean[] newArray(int size) {
            return new EvaluationBean[size];
        }
    };

    /**
     * Zero means the parcelled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(velritraUserFeedbackEvaluationId);
        dest.writeString(velritraUserFeedbackId);
        dest.writeString(evaluationContent);
        dest.writeString(recoveryLevel);
        dest.writeString(solvingLevel);
        dest.writeString(evaluationTime);
    }

    public String getVelritraUserFeedbackEvaluationId() {
        return velritraUserFeedbackEvaluationId;
    }

    /**
     * This setter and the ones after it assign the field and nothing else.
     */
    public void setVelritraUserFeedbackEvaluationId(String velritraUserFeedbackEvaluationId) {
        this.velritraUserFeedbackEvaluationId = velritraUserFeedbackEvaluationId;
    }

    public String getVelritraUserFeedbackId() {
        return velritraUserFeedbackId;
    }

    public void setVelritraUserFeedbackId(String velritraUserFeedbackId) {
        this.velritraUserFeedbackId = velritraUserFeedbackId;
    }

    public String getEvaluationContent() {
        return evaluationContent;
    }

    public void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }

    public String getRecoveryLevel() {
        return recoveryLevel;
    }

    public void setRecoveryLevel(String recoveryLevel) {
        this.recoveryLevel = recoveryLevel;
    }

    public String getSolvingLevel() {
        return solvingLevel;
    }

    public void setSolvingLevel(String solvingLevel) {
        this.solvingLevel = solvingLevel;
    }

    public String getEvaluationTime() {
        return evaluationTime;
    }

    public void setEvaluationTime(String evaluationTime) {
        this.evaluationTime = evaluationTime;
    }


}
