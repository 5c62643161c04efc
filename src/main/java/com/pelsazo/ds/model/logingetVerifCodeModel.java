/*
 * Gson model with an ok code, an err object holding errno and errmsg, and a ret list. Each
 * objectFromData overload parses either the whole string or the string stored under key in an
 * outer JSON object.
 */
package com.pelsazo.ds.model;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class logingetVerifCodeModel {

    public int ok;
    public ErrBean err;
    public List<?> ret;

    public static logingetVerifCodeModel objectFromData(String str) {

        return new Gson().fromJson(str, logingetVerifCodeModel.class);
    }

    /**
     * Returns null when str is not a JSON object or key cannot be read as a string.
     */
    public static logingetVerifCodeModel objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), logingetVerifCodeModel.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static class ErrBean {

        public int errno;
        public String errmsg;

        public static ErrBean objectFromData(String str) {

            return new Gson().fromJson(str, ErrBean.class);
        }

        /**
         * Like the outer overload, this returns null when parsing str or reading key fails.
         */
        public static ErrBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), ErrBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
