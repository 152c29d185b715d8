/*
 * Holds object-storage credentials and upload-policy data that Gson maps from JSON by the keys in
 * @SerializedName. The fields fall into two groups. AccessKeyId, AccessKeySecret, SecurityToken
 * and endpoint are filled only by deserialization or their setters. The nine-argument constructor
 * fills the policy group: accessid, host, policy, signature, expire, dir, callback, access_address
 * and bucket. toString covers only that second group.
 */
package com.lorrilin.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 阿里oss 认证信息
 */

public class OSSSecret implements Serializable {
    /**
     * The field names match their capitalized JSON keys, so the setters assign them without
     * "this." because the parameter names differ in case.
     */
    @SerializedName("AccessKeyId")
    @Expose
    private String AccessKeyId;
    @SerializedName("AccessKeySecret")
    @Expose
    private String AccessKeySecret;

    /**
     * Neither constructor sets this field; it is only set by Gson or setSecurityToken.
     */
    @SerializedName("SecurityToken")
    @Expose
    private String SecurityToken;
    /**
     * Like the three capitalized fields, endpoint is outside both the nine-argument constructor
     * and toString.
     */
    @SerializedName("endpoint")
    @Expose
    private String endpoint;
    @SerializedName("accessid")
    @Expose
    private String accessid;
    @SerializedName("host")
    @Expose
    private String host;
    @SerializedName("policy")
    @Expose
    private String policy;
    @SerializedName("signature")
    @Expose
    private String signature;
    /**
     * A primitive int, so when the JSON has no "expire" key it stays 0 rather than null.
     */
    @SerializedName("expire")
    @Expose
    private int expire;
    @SerializedName("dir")
    @Expose
    private String dir;
    @SerializedName("callback")
    @Expose
    private String callback;
    @SerializedName("access_address")
    @Expose
    private String accessAddress;
    @SerializedName("bucket")
    @Expose
    private String bucket;

    /**
     * Gson can build the object through this constructor, so every String starts as null and
     * expire starts as 0 before the JSON keys are copied in.
     */
    public OSSSecret() {
    }

    /**
     * Leaves AccessKeyId, AccessKeySecret, SecurityToken and endpoint null; call their setters if
     * both groups are needed.
     */
    public OSSSecret(String accessid, String host, String policy, String signature, int expire, String dir, String callback, String accessAddress, String bucket) {
        this.accessid = accessid;
        this.host = host;
        this.policy = policy;
        this.signature = signature;
        this.expire = expire;
        this.dir = dir;
        this.callback = callback;
        this.accessAddress = accessAddress;
        this.bucket = bucket;
    }

    @Override
    public String toString() {
        // Prints nine fields in constructor order and skips AccessKeyId, AccessKeySecret,
        // SecurityToken and endpoint.
        return "OSSSecret{" +
                "accessid='" + accessid + '\'' +
                ", host='" + host + '\'' +
                ", policy='" + policy + '\'' +
                ", signature='" + signature + '\'' +
                ", expire=" + expire +
                ", dir='" + dir + '\'' +
                ", callback='" + callback + '\'' +
                ", accessAddress='" + accessAddress + '\'' +
                ", bucket='" + bucket + '\'' +
                '}';
    }

    public String getAccessAddress() {
        return accessAddress;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getAccessid() {
        return accessid;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCallback() {
        return callback;
    }

    public String getDir() {
        return dir;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public int getExpire() {
        return expire;
    }

    public String getHost() {
        return host;
    }

    public String getPolicy() {
        return policy;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public String getSignature() {
        return signature;
    }

    public void setAccessAddress(String accessAddress) {
        this.accessAddress = accessAddress;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public void setAccessid(String accessid) {
        this.accessid = accessid;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
