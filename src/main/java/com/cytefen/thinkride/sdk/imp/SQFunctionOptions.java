/*
 * Holds which home-page modules are visible. Instances come only from Builder.build(), which
 * copies the builder's eight flags in through the static setXxx2 helpers, and makeBuilder() copies
 * them back out into a new Builder so the options can be edited. The car-info and car-model
 * getters also check the shared SDK config, and isCarInfoHidden overrides the stored flag. The
 * support-more-device, first-permission-list and support-custom setters write straight into that
 * shared config instead of into this object, so they take effect at once and for the whole SDK.
 */
package com.cytefen.thinkride.sdk.imp;

import unnamed.SqSdkImpl;

/**
 * 模块可见性
 */
public final class SQFunctionOptions {

    /**
     * These public fields start false, so the values after build() come from the Builder, whose
     * defaults differ.
     */
    public boolean modelIsShowCarInfo = false;
    public boolean modelIsShowCarModel = false;
    public boolean modelIsShowTirePressure = false;
    public boolean modelIsShowMap = false;
    public boolean modelIsShowRideStart = false;
    public boolean modelIsShowDvr = false;
    public boolean modelIsShowDeviceList = false;
    public boolean modelIsShowScreenSaver = false;

    /**
     * The constructor is private, so outside code gets an instance only through Builder.build().
     */
    private SQFunctionOptions() {
    }

    /**
     * Returns false whenever the SDK config marks car info hidden, whatever is stored. For
     * example, stored true with hidden true gives false. The field itself is unchanged, so reading
     * it directly skips this check.
     */
    public boolean isModelIsShowCarInfo() {
        if (SqSdkImpl.getSdkConfig().isCarInfoHidden()) {
            return false;
        }
        return modelIsShowCarInfo;
    }

    /**
     * The same car-info-hidden config switch also hides the car model.
     */
    public boolean isModelIsShowCarModel() {
        if (SqSdkImpl.getSdkConfig().isCarInfoHidden()) {
            return false;
        }
        return modelIsShowCarModel;
    }

    /**
     * From here on the getters return their fields as stored, with no config check.
     */
    public boolean isModelIsShowTirePressure() {
        return modelIsShowTirePressure;
    }

    public boolean isModelIsShowMap() {
        return modelIsShowMap;
    }

    public boolean isModelIsShowRideStart() {
        return modelIsShowRideStart;
    }

    public boolean isModelIsShowDvr() {
        return modelIsShowDvr;
    }

    public boolean isModelIsShowDeviceList() {
        return modelIsShowDeviceList;
    }

    public boolean isModelIsShowScreenSaver() {
        return modelIsShowScreenSaver;
    }

    /**
     * Car info and car model default to true and the other six flags to false, so new
     * Builder().build() shows only those two modules, and both still depend on the car-info-hidden
     * config.
     */
    public static class Builder {
        public boolean modelIsShowCarInfo = true;
        public boolean modelIsShowCarModel = true;
        public boolean modelIsShowTirePressure = false;
        public boolean modelIsShowMap = false;
        public boolean modelIsShowRideStart = false;
        public boolean modelIsShowDvr = false;
        public boolean modelIsShowDeviceList = false;
        public boolean modelIsShowScreenSaver = false;

        public Builder() {
        }

        /**
         * 设置是否展示车辆信息
         */
        public Builder setModelIsShowCarInfo(boolean modelIsShowCarInfo) {
            // Each flag setter only assigns the builder field and returns this for chaining.
            // Nothing reaches an options object until build().
            this.modelIsShowCarInfo = modelIsShowCarInfo;
            return this;
        }

        /**
         * 设置是否展示物理模型图
         */
        public Builder setModelIsShowCarModel(boolean modelIsShowCarModel) {
            this.modelIsShowCarModel = modelIsShowCarModel;
            return this;
        }

        /**
         * 设置是否展示设备列表
         */
        public Builder setModelIsShowDeviceList(boolean modelIsShowDeviceList) {
            this.modelIsShowDeviceList = modelIsShowDeviceList;
            return this;
        }

        /**
         * 设置是否展示行车记录仪
         */
        public Builder setModelIsShowDvr(boolean modelIsShowDvr) {
            this.modelIsShowDvr = modelIsShowDvr;
            return this;
        }

        /**
         * 设置是否展示快捷导航
         */
        public Builder setModelIsShowMap(boolean modelIsShowMap) {
            this.modelIsShowMap = modelIsShowMap;
            return this;
        }

        /**
         * 设置是否展示行车记录
         */
        public Builder setModelIsShowRideStart(boolean modelIsShowRideStart) {
            this.modelIsShowRideStart = modelIsShowRideStart;
            return this;
        }

        /**
         * 设置是否展示屏幕保护
         */
        public Builder setModelIsShowScreenSaver(boolean modelIsShowScreenSaver) {
            this.modelIsShowScreenSaver = modelIsShowScreenSaver;
            return this;
        }

        /**
         * 设置是否展示胎压
         */
        public Builder setModelIsShowTirePressure(boolean modelIsShowTirePressure) {
            this.modelIsShowTirePressure = modelIsShowTirePressure;
            return this;
        }

        /**
         * 是否支持更多设备
         */
        public Builder setSupportMoreDevice(boolean supportMoreDevice) {
            // Writes to the shared SDK config immediately rather than to the builder. It applies
            // even if build() is never called, and makeBuilder() does not carry it.
            SqSdkImpl.getSdkConfig().setSupportMoreDevice(supportMoreDevice);
            return this;
        }

        /**
         * 首次展示权限页面
         */
        public Builder setFirstDisplayPermissionList(boolean firstDisplayPermissionList) {
            // This also goes straight to the shared SDK config, the same as the instance method
            // setFirstDisplayPermissionList.
            SqSdkImpl.getSdkConfig().setFirstDisplayPermissionList(firstDisplayPermissionList);
            return this;
        }

        /**
         * Each call creates a new instance holding copies of the flags, so changing the builder
         * later does not alter options already built.
         */
        public SQFunctionOptions build() {
            SQFunctionOptions options = new SQFunctionOptions();
            SQFunctionOptions.setModelIsShowCarInfo2(options, modelIsShowCarInfo);
            SQFunctionOptions.setModelIsShowCarModel2(options, modelIsShowCarModel);
            SQFunctionOptions.setModelIsShowMap2(options, modelIsShowMap);
            SQFunctionOptions.setModelIsShowRideStart2(options, modelIsShowRideStart);
            SQFunctionOptions.setModelIsShowDvr2(options, modelIsShowDvr);
            SQFunctionOptions.setModelIsShowTirePressure2(options, modelIsShowTirePressure);
            SQFunctionOptions.setModelIsShowDeviceList2(options, modelIsShowDeviceList);
            SQFunctionOptions.setModelIsShowScreenSaver2(options, modelIsShowScreenSaver);
            return options;
        }

    }

    /**
     * Each static helper assigns one field on the given options and returns the value it assigned;
     * build() ignores that return.
     */
    public static boolean setModelIsShowCarInfo2(SQFunctionOptions options, boolean modelIsShowCarInfo) {
        options.modelIsShowCarInfo = modelIsShowCarInfo;
        return modelIsShowCarInfo;
    }

    public static boolean setModelIsShowCarModel2(SQFunctionOptions options, boolean modelIsShowCarModel) {
        options.modelIsShowCarModel = modelIsShowCarModel;
        return modelIsShowCarModel;
    }

    public static boolean setModelIsShowTirePressure2(SQFunctionOptions options, boolean modelIsShowTirePressure) {
        options.modelIsShowTirePressure = modelIsShowTirePressure;
        return modelIsShowTirePressure;
    }

    public static boolean setModelIsShowMap2(SQFunctionOptions options, boolean modelIsShowMap) {
        options.modelIsShowMap = modelIsShowMap;
        return modelIsShowMap;
    }

    public static boolean setModelIsShowRideStart2(SQFunctionOptions options, boolean modelIsShowRideStart) {
        options.modelIsShowRideStart = modelIsShowRideStart;
        return modelIsShowRideStart;
    }

    public static boolean setModelIsShowDvr2(SQFunctionOptions options, boolean modelIsShowDvr) {
        options.modelIsShowDvr = modelIsShowDvr;
        return modelIsShowDvr;
    }

    public static boolean setModelIsShowDeviceList2(SQFunctionOptions options, boolean modelIsShowDeviceList) {
        options.modelIsShowDeviceList = modelIsShowDeviceList;
        return modelIsShowDeviceList;
    }

    public static boolean setModelIsShowScreenSaver2(SQFunctionOptions options, boolean modelIsShowScreenSaver) {
        options.modelIsShowScreenSaver = modelIsShowScreenSaver;
        return modelIsShowScreenSaver;
    }

    /**
     * Copies the stored fields, not the gated getter results. A car-info flag stored true but
     * hidden by config therefore stays true in the new Builder.
     */
    public Builder makeBuilder() {
        Builder builder = new Builder();
        builder.setModelIsShowCarInfo(modelIsShowCarInfo);
        builder.setModelIsShowCarModel(modelIsShowCarModel);
        builder.setModelIsShowTirePressure(modelIsShowTirePressure);
        builder.setModelIsShowMap(modelIsShowMap);
        builder.setModelIsShowRideStart(modelIsShowRideStart);
        builder.setModelIsShowDvr(modelIsShowDvr);
        builder.setModelIsShowDeviceList(modelIsShowDeviceList);
        builder.setModelIsShowScreenSaver(modelIsShowScreenSaver);
        return builder;
    }

    /**
     * 设置首次展示权限页面
     */
    public void setFirstDisplayPermissionList(boolean firstDisplayPermissionList){
        // Lets the shared config be changed after the options already exist, without going through
        // a Builder.
        SqSdkImpl.getSdkConfig().setFirstDisplayPermissionList(firstDisplayPermissionList);
    }

    //支持定制
    public void setSupportCustom(boolean supportCustom){
        // Only an instance method offers this setting; Builder has no counterpart.
        SqSdkImpl.getSdkConfig().setSupportCustom(supportCustom);
    }

    //支持更多设备定制
    public void setSupportMoreDevice(boolean supportMoreDevice){
        SqSdkImpl.getSdkConfig().setSupportMoreDevice(supportMoreDevice);
    }

}
