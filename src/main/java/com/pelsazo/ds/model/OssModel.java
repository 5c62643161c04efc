/*
 * Maps a JSON response holding a request id, an assumed-role user and a set of credentials onto
 * plain objects using Gson, with one nested static class for each nested JSON object. Each class
 * offers two static factories: one parses the whole string, and the other first pulls out a named
 * field whose value is JSON text. Getters and setters expose the parsed values.
 */
package com.pelsazo.ds.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class OssModel {

    /**
     * The field names are capitalized exactly like the JSON keys because Gson binds by field name
     * when no naming policy or annotation is set. Renaming a field silently leaves it null after
     * parsing.
     */
    private String RequestId;
    private AssumedRoleUserBean AssumedRoleUser;
    private CredentialsBean Credentials;

    /**
     * A fresh Gson is built per call, and the nested objects are filled in the same pass through
     * their declared field types.
     */
    public static OssModel objectFromData(String str) {
        return new Gson().fromJson(str, OssModel.class);
    }

    /**
     * The value under key must be a string containing JSON, such as
     * {"data":"{\"RequestId\":\"x\"}"}. A missing key or malformed outer text raises
     * JSONException, which is printed and turned into a null return, so callers must check for
     * null.
     */
    public static OssModel objectFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            return new Gson().fromJson(jsonObject.getString(key), OssModel.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }

    public AssumedRoleUserBean getAssumedRoleUser() {
        return AssumedRoleUser;
    }

    public void setAssumedRoleUser(AssumedRoleUserBean AssumedRoleUser) {
        this.AssumedRoleUser = AssumedRoleUser;
    }

    public CredentialsBean getCredentials() {
        return Credentials;
    }

    public void setCredentials(CredentialsBean Credentials) {
        this.Credentials = Credentials;
    }

    /**
     * Binds the AssumedRoleUser object; its factories follow the same two-step pattern as the
     * outer class.
     */
    public static class AssumedRoleUserBean {

        private String AssumedRoleId;
        private String Arn;

        public static AssumedRoleUserBean objectFromData(String str) {
            return new Gson().fromJson(str, AssumedRoleUserBean.class);
        }

        public static AssumedRoleUserBean objectFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                return new Gson().fromJson(jsonObject.getString(key), AssumedRoleUserBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public String getAssumedRoleId() {
            return AssumedRoleId;
        }

        public void setAssumedRoleId(String AssumedRoleId) {
            this.AssumedRoleId = AssumedRoleId;
        }

        public String getArn() {
            return Arn;
        }

        public void setArn(String Arn) {
            this.Arn = Arn;
        }
    }

    /**
     * Every credential value, including Expiration, is kept as the raw JSON string. No date
     * parsing or validation happens here.
     */
    public static class CredentialsBean {

        private String AccessKeySecret;
        private String AccessKeyId;
        private String Expiration;
        private String SecurityToken;

        public static CredentialsBean objectFromData(String str) {
            return new Gson().fromJson(str, CredentialsBean.class);
        }

        /**
         * As in the outer class, a missing key or bad outer JSON yields null rather than an
         * exception.
         */
        public static CredentialsBean objectFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                return new Gson().fromJson(jsonObject.getString(key), CredentialsBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public String getAccessKeySecret() {
            return AccessKeySecret;
        }

        public void setAccessKeySecret(String AccessKeySecret) {
            this.AccessKeySecret = AccessKeySecret;
        }

        public String getAccessKeyId() {
            return AccessKeyId;
        }

        public void setAccessKeyId(String AccessKeyId) {
            this.AccessKeyId = AccessKeyId;
        }

        public String getExpiration() {
            return Expiration;
        }

        public void setExpiration(String Expiration) {
            this.Expiration = Expiration;
        }

        public String getSecurityToken() {
            return SecurityToken;
        }

        public void setSecurityToken(String SecurityToken) {
            this.SecurityToken = SecurityToken;
        }
    }
}
