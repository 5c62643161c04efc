/*
 * Keeps one company JSON object in data and copies six keys into string fields when present. Keys
 * that are absent leave the field as "".
 */
package com.pelsazo.ds.model;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyListModel {

    public String id = "";
    public String name = "";

    public String legalPersonName = "";
    public String regCapital = "";
    public String regStatus = "";
    public String score = "";

    public JSONObject data;

    public CompanyListModel(JSONObject obj) {


        try {

            // Assigned before any parsing, so data is kept even if a later getString fails.
            data = obj;
            if (obj.has("id")) id = obj.getString("id");
            if (obj.has("name")) name = obj.getString("name");
            if (obj.has("legalPersonName"))
                legalPersonName = obj.getString("legalPersonName");
            if (obj.has("regCapital")) regCapital = obj.getString("regCapital");
            if (obj.has("regStatus")) regStatus = obj.getString("regStatus");
            if (obj.has("score")) score = obj.getString("score");


        } catch (JSONException e) {
            // A failure skips the remaining keys, and those fields stay empty.
            e.printStackTrace();
        }


    }
}
