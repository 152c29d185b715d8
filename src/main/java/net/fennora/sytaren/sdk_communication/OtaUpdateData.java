/*
 * Holds the fields that describe one over-the-air update package, filled through setters and read
 * through getters with no checks. convertJson copies the fields into a JSONObject. Each key is the
 * field's name, except _package, which is written as "package".
 */
package net.fennora.sytaren.sdk_communication;

import net.fennora.sytaren.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

public class OtaUpdateData {
   private String sid;
   private int vc;
   private String vcDesc;
   private String vcTitle;
   private String vcDetail;
   /**
    * Stored and serialized as an int, not a boolean.
    */
   private int isFullDist;
   private String name;
   /**
    * A long, so sizes above Integer.MAX_VALUE are kept intact in the JSON.
    */
   private long size;
   private String _package;
   private String icon;
   private String md5;
   private String createTime;
   private String modifyTime;


    /**
     * With Android's org.json, put with a null value removes the key, so unset String fields are
     * left out of the result, while unset numbers appear as 0. Any JSONException is logged and the
     * method returns null, so callers must handle a null result.
     */
    public JSONObject convertJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("sid",sid);
            json.put("vc",vc);
            json.put("vcDesc",vcDesc);
            json.put("vcTitle",vcTitle);
            json.put("vcDetail",vcDetail);
            json.put("isFullDist",isFullDist);
            json.put("name",name);
            json.put("size",size);
            // The key "package" cannot be a field name because package is a Java keyword.
            json.put("package",_package);
            json.put("icon",icon);
            json.put("md5",md5);
            json.put("createTime",createTime);
            json.put("modifyTime",modifyTime);
            return json;
        } catch (JSONException e) {
            L.e("OtaUpdateData",e);
        }
        return null;
    }


    public String getCreateTime() {
        return createTime;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsFullDist() {
        return isFullDist;
    }

    public String getMd5() {
        return md5;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getName() {
        return name;
    }

    public String getPackage() {
        return _package;
    }

    public String getSid() {
        return sid;
    }

    public long getSize() {
        return size;
    }

    public int getVc() {
        return vc;
    }

    public String getVcDesc() {
        return vcDesc;
    }

    public String getVcDetail() {
        return vcDetail;
    }

    public String getVcTitle() {
        return vcTitle;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsFullDist(int isFullDist) {
        this.isFullDist = isFullDist;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackage(String _package) {
        this._package = _package;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setVc(int vc) {
        this.vc = vc;
    }

    public void setVcDesc(String vcDesc) {
        this.vcDesc = vcDesc;
    }

    public void setVcDetail(String vcDetail) {
        this.vcDetail = vcDetail;
    }

    public void setVcTitle(String vcTitle) {
        this.vcTitle = vcTitle;
    }


}
