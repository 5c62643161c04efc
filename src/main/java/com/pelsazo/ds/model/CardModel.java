/*
 * Turns a JSON result object into flat string fields. Only when the object has a "success" key set
 * to true does it set statu and pass each key's value to setValue. setValue strips double quotes
 * and square brackets from the value and stores it in the matching field. Keys with no matching
 * field are dropped. Fields never assigned stay as empty strings.
 */
package com.pelsazo.ds.model;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CardModel {
    public String name = "";
    public String company = "";
    public String department = "";
    public String jobtitle = "";
    public String tel_main = "";
    public String tel_mobile = "";
    public String tel_home = "";
    public String tel_inter = "";
    public String fax = "";
    public String pager = "";
    public String web = "";
    public String email = "";
    public String address = "";
    public String postcode = "";
    public String QQ = "";
    public String Wx = "";

    /**
     * Becomes true only when "success" is present and true, even if no other key matches a field.
     */
    public boolean statu = false;
    public String jsonStr = "";


    public CardModel(JSONObject obj) {
        try {
            // A missing or false "success" leaves statu false and every field empty.
            if (obj.has("success")) {
                if (obj.getBoolean("success")) {
                    statu = true;
                    Iterator<String> its = obj.keys();
                    while (its.hasNext()) {
                        String key = its.next();
                        // The "success" key also reaches setValue and is ignored there. Stripping
                        // turns a text value like ["Sales"] into Sales.
                        setValue(key, obj.getString(key).replaceAll("\"", "").replaceAll("]", "").replaceAll("\\[", ""));
                    }
                }
            }

        } catch (JSONException e) {
            // A failure partway through the keys keeps the fields already assigned, and statu
            // stays true.
            e.printStackTrace();
        }
    }

    /**
     * Matching is case-sensitive, and several incoming keys differ from their field names, for
     * example "title" to jobtitle, "tel_work" to tel_main and "PC" to postcode. No key reaches
     * tel_home or pager, so they always stay empty.
     */
    private void setValue(String key, String val) {

        switch (key) {
            case "name":
                name = val;
                break;
            case "company":
                company = val;
                break;
            case "department":
                department = val;
                break;

            case "title":
                jobtitle = val;
                break;
            case "tel_work":
                tel_main = val;
                break;
            case "tel_cell":
                tel_mobile = val;
                break;
            case "tel_inter":
                tel_inter = val;
                break;
            case "FAX":
                fax = val;
                break;
            case "URL":
                web = val;
                break;
            case "email":
                email = val;
                break;
            case "addr":
                address = val;
                break;
            case "PC":
                postcode = val;
                break;
            case "ICQ":
                QQ = val;
                break;
            case "Wechat":
                Wx = val;
                break;
        }


    }
}
