/*
 * Static adapters that unpack a positional Object[] and forward it to a new RemoAPI under the
 * fixed command CHECKTEL or MESSAGE. In the shared layout, index 1 holds sid, 2 holds ssn and 3
 * holds ccn. Index 0 holds the phone number for CHECKTEL, and index 5 holds the message text,
 * except in MESSAGE_isCallRecord, which reads index 4. Each entry is cast to String, so an entry
 * of another type throws ClassCastException, and a short array throws
 * ArrayIndexOutOfBoundsException.
 */
package com.pelsazo.ds.service;

import com.pelsazo.ds.remoapi.RemoAPI;

public class CTIService {
    public static String CHECKTEL(String url,Object[] vlist) {
        // The "0" default is always overwritten by the RemoAPI result before return.
        String ret = "0";

        String tel = (String) vlist[0];
        String sid = (String) vlist[1];
        String ssn = (String) vlist[2];
        String ccn = (String) vlist[3];
        ret = new RemoAPI().CTI_CHECKTEL(url,"CHECKTEL", sid, ssn,ccn,tel);

        return ret;
    }
    public static String MESSAGE_phone(String url,Object[] vlist) {
        String ret = "0";

        String sid = (String) vlist[1];
        String ssn = (String) vlist[2];
        String ccn = (String) vlist[3];
        String msg = (String) vlist[5];
        ret = new RemoAPI().CTI_MESSAGE_phone(url,"MESSAGE", sid, ssn,ccn,msg);

        return ret;
    }
    public static String MESSAGE_sms(String url,Object[] vlist) {
        String ret = "0";

        String sid = (String) vlist[1];
        String ssn = (String) vlist[2];
        String ccn = (String) vlist[3];
        String msg = (String) vlist[5];
        ret = new RemoAPI().CTI_MESSAGE_sms(url,"MESSAGE", sid, ssn,ccn,msg);

        return ret;
    }
    public static String MESSAGE_isCallRecord(String url,Object[] vlist) {
        String ret = "0";

        String sid = (String) vlist[1];
        String ssn = (String) vlist[2];
        String ccn = (String) vlist[3];
        String msg = (String) vlist[4];
        ret = new RemoAPI().CTI_MESSAGE_IsCallRecord(url,"MESSAGE", sid, ssn,ccn,msg);

        return ret;
    }
}
