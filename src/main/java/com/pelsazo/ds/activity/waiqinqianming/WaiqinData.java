/*
 * Holds process-wide mutable fields in a lazily created singleton: the saved signature path and
 * rtn_call, which defaults to "0".
 */
package com.pelsazo.ds.activity.waiqinqianming;

public class WaiqinData {
    private static WaiqinData _inst = null;

    public String rtn_call = "0";
    public String qianmingStr = "";

    public static WaiqinData getInst() throws Exception {
        if (WaiqinData._inst == null) {
            WaiqinData._inst = new WaiqinData();
        }
        return WaiqinData._inst;
    }
}
