/*
 * Fills text templates with values from one record of the shared DsClass data under "ds". Loaddata
 * must run first: it selects the record by id, loads its required _d object, and loads the
 * optional _v and _i objects, which stay empty when absent. match then replaces placeholders such
 * as {!x}, {#x} and {@x}, where the sign picks _v, _d or _i. Text wrapped in [[ ... ]] is removed
 * when its value is empty or "0", and otherwise kept without the brackets.
 */
package com.pelsazo.ds.util;

import com.pelsazo.ds.DsClass;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class MatchClass {

    private static Pattern pattern = Pattern
            .compile("\\{[!#@](.*?)\\}");

    private static Pattern blockpat=Pattern
            .compile("\\[\\[(.*?)\\{[!#@](.*?)\\}(.*?)\\]\\]");

    public String _id;

    JSONObject _v;
    JSONObject _i;
    JSONObject _d;

    public String field;
    public String val;

    public void Loaddata(String id) throws Exception {
        _id = id;

        JSONObject tar = DsClass.getInst().d.getJSONObject("ds").getJSONObject(
                id);

        _d = tar.getJSONObject("_d");

        _v = new JSONObject();
        if (!tar.isNull("_v")) {
            _v = tar.getJSONObject("_v");
        }

        _i = new JSONObject();
        if (!tar.isNull("_i")) {
            _i = tar.getJSONObject("_i");
        }

    }

    /**
     * Example: "{#age}" has length 6, giving field "age" read from _d. A placeholder of length 4
     * or less, such as "{#a}", leaves field empty and is not replaced.
     */
    public void MatchCore(String tarfld) {
        field = "";
        val = "";
        int dep = tarfld.length();
        if (dep > 4) {

            field = tarfld.substring(2, dep - 1);

            // This local shadows the _id field and holds only the sign character.
            char _id = tarfld.charAt(1);

            if (_id == '!') {

                val = _v.optString(field);

            } else if (_id == '#') {
                val = _d.optString(field);

            } else if (_id == '@') {
                val = _i.optString(field);
            }
        }
    }

    public String match(String val) {

        Matcher macblock = blockpat.matcher(val);
        // Example: "[[Age {#age}]]" becomes "Age 30" when age is "30", and disappears when age is
        // "0" or missing, since optString yields "" for a missing key.
        while (macblock.find()) {

            String blockval = macblock.group();

            Matcher mac = pattern.matcher(blockval);
            while (mac.find()) {
                String imacthval = mac.group();

                this.MatchCore(imacthval);
                if (!field.equals("")) {
                    if ("0".equals(this.val) || "".equals(this.val)) {
                        val = val.replace(blockval, "");
                    } else {
                        if (blockval.length() > 5) {
                            String block=blockval.substring(2,blockval.length()-2);
                            block=block.replace(imacthval,this.val);
                            val = val.replace(blockval, block);
                        }
                    }
                }

            }
        }

        // A second pass replaces the placeholders left outside blocks; a field absent from its
        // object is replaced by an empty string.
        Matcher mac = pattern.matcher(val);
        while (mac.find()) {
            String imacthval = mac.group();
            this.MatchCore(imacthval);
            if (!"".equals(field)) {
                val = val.replace(imacthval, this.val);
            }
        }

        return val;
    }

}
