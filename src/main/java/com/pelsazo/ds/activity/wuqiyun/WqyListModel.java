/*
 * Holds one menu list as a JSON array of entries, each with a "title" and usually an "img" name,
 * plus a heading in titleStr. Each constructor fills both fields in its own way: a fixed
 * three-entry list, an adopted array, or a fixed ten-entry list.
 */
package com.pelsazo.ds.activity.wuqiyun;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WqyListModel {
    public JSONArray jsonArray;
    public String titleStr;
    private Long lastTime;
    private Long nowTime;

    public WqyListModel() throws JSONException {
        jsonArray = new JSONArray();
        titleStr = "";
        titleStr = "话术";
        jsonArray.put(new JSONObject("{\"title\":\"私有话术\",\"img\":\"icon_syhs\"}"));
        jsonArray.put(new JSONObject("{\"title\":\"公有话术\",\"img\":\"icon_gyhs\"}"));
        jsonArray.put(new JSONObject("{\"title\":\"微信浮窗\",\"img\":\"icon_wxfc\"}"));
    }

    /**
     * Adopts the given array only when it is non-null, non-empty and its first element has a
     * string "type", which becomes the heading. In every other case the model keeps an empty array
     * and an empty heading.
     */
    public WqyListModel(JSONArray jsonArray) {

        this.jsonArray = new JSONArray();
        titleStr = "";
        if (jsonArray != null && jsonArray.length() > 0) {

            try {
                this.titleStr = jsonArray.getJSONObject(0).getString("type");
                // Assigned after the "type" lookup, so a JSONException leaves the array empty and
                // the heading "".
                this.jsonArray = jsonArray;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public WqyListModel(boolean hd) throws JSONException {
        jsonArray = new JSONArray();
        titleStr = "";
        titleStr = "快捷";
        jsonArray.put(new JSONObject("{\"title\":\"最近使用\",\"img\":\"zjsy_icon\"}"));
        if (hd) {
            // Only the second entry varies with the flag: it gains "hd":true when hd is set.
            jsonArray.put(new JSONObject("{\"title\":\"云端最新\",\"img\":\"ydgx_icon\",\"hd\":true}"));
        } else {
            jsonArray.put(new JSONObject("{\"title\":\"云端最新\",\"img\":\"ydgx_icon\"}"));
        }
        jsonArray.put(new JSONObject("{\"title\":\"下载队列\",\"img\":\"xzld_icon\"}"));
        // This entry has an empty title and no img, unlike the entries around it.
        jsonArray.put(new JSONObject("{\"title\":\"\"}"));
        jsonArray.put(new JSONObject("{\"title\":\"图片文件\",\"img\":\"tpwj_icon\"}"));
        jsonArray.put(new JSONObject("{\"title\":\"PPT\",\"img\":\"ppt_icon\"}"));
        jsonArray.put(new JSONObject("{\"title\":\"Word\",\"img\":\"word_icon\"}"));
        jsonArray.put(new JSONObject("{\"title\":\"PDF\",\"img\":\"pdf_icon\"}"));
        jsonArray.put(new JSONObject("{\"title\":\"Excel\",\"img\":\"excel_icon\"}"));
        jsonArray.put(new JSONObject("{\"title\":\"视频\",\"img\":\"spwj_icon\"}"));
    }
}
