/*
 * GetFileInfo always returns a new empty JSONObject, and Rload has no effect.
 */
package com.pelsazo.ds;

import org.json.JSONObject;

public class upload {
    public static JSONObject GetFileInfo(String fl){

        return new JSONObject();
    }
    public static void Rload(String fl){
    }
}
