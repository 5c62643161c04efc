/*
 * Process-wide holder for the latest batch: the customer lists parsed from JSON, the share and SMS
 * templates, and builders that fill a template for the customer at a given position. getData
 * creates the single instance on first use. The setters replace the list contents and the getters
 * return the live lists. The templates and lists must be set before the position getters run; on
 * an empty list those getters return "".
 */
package com.pelsazo.ds.activity.batchaction;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EffectFile {
    private static EffectFile effectFile;
    private ArrayList<ShareModel> shareModels = new ArrayList<>();
    private ArrayList<ShareModel> smsshareModels = new ArrayList<>();
    private String shareStr = "";
    private String smsShareStr = "";
    /**
     * Reset only by the one-argument setEffectList; nothing else in these files reads it.
     */
    public JSONObject yxJson = new JSONObject();

    public static EffectFile getData() {
        if (effectFile == null) {
            effectFile = new EffectFile();
        }
        return effectFile;
    }

    /**
     * Array entries that are not JSON objects are skipped. ShareModel absorbs missing keys, so
     * partly filled models are still added.
     */
    public void setEffectList(JSONArray jsonArray) {
        shareModels.clear();
        yxJson = new JSONObject();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ShareModel model = new ShareModel(jsonObject);
                shareModels.add(model);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With flag 2, an entry is kept if it has a phone or WeChat value; with any other flag, a
     * phone or QQ value. Unlike the one-argument form, this one leaves yxJson as it is.
     */
    public void setEffectList(JSONArray jsonArray, int flag) {
        shareModels.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ShareModel model = new ShareModel(jsonObject);
                if (flag == 2) {
                    if (model.mphone.length() > 0 || model.wx.length() > 0) {
                        shareModels.add(model);
                    }
                } else {
                    if (model.mphone.length() > 0 || model.qq.length() > 0) {
                        shareModels.add(model);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps only entries that have a mobile number.
     */
    public void setSmsEffectList(JSONArray jsonArray) {
        smsshareModels.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ShareModel model = new ShareModel(jsonObject);
                if (model.mphone.length() > 0) {
                    smsshareModels.add(model);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps a reference to the caller's list rather than copying it, so later changes to that list
     * show up here.
     */
    public void setSmsEffectList(ArrayList<ShareModel> shareModels) {
        smsshareModels = shareModels;
    }

    public ArrayList<ShareModel> getEffectList() {
        return shareModels;
    }

    public ArrayList<ShareModel> getSmsEffectList() {
        return smsshareModels;
    }

    public void setShareText(String text) {
        shareStr = text;
    }

    public void setSmsShareText(String text) {
        smsShareStr = text;
    }

    /**
     * Positions at or beyond the size give ""; for example the template "{姓名},您好" with name "X"
     * becomes "X,您好", and {公司} takes cu_name.
     */
    public String getShareText(int position) {
        if (position >= shareModels.size()) {
            return "";
        }
        ShareModel model = shareModels.get(position);
        String text = shareStr.replace("{姓名}", model.name).replace("{公司}", model.cu_name);

        return text;
    }

    public String getSmsShareText(int position) {
        if (position >= smsshareModels.size()) {
            return "";
        }
        ShareModel model = smsshareModels.get(position);
        String text = smsShareStr.replace("{姓名}", model.name).replace("{公司}", model.cu_name);

        return text;
    }

    public String getShareModeText(int position) {
        if (position >= shareModels.size()) {
            return "";
        }
        ShareModel model = shareModels.get(position);
        String text = shareStr.replace("{姓名}", model.name).replace("{公司}", model.cu_name);
        // Builds key=value pairs joined by &, with the filled template as text and the list
        // position as index.
        String mode = "cu_id=" + model.cu_id + "&did=" + model.did + "&weixin=" + model.wx + "&qq=" + model.qq + "&name=" + model.name + "&mphone=" + model.mphone + "&text=" + text + "&index=" + position;
        return mode;
    }

    public String getCuid(int i){
        if (i >= shareModels.size()) {
            return "";
        }
        // Gives "customer|" followed by cu_id, or "" when i is out of range.
        return "customer"+"|"+shareModels.get(i).cu_id;
    }
}
