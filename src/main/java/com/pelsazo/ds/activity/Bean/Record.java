/*
 * ORMLite entity holding a number, a count and a time, all stored as strings. The constructor
 * labels all three in the inherited fildNames map.
 */
package com.pelsazo.ds.activity.Bean;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class Record extends Bean implements Serializable {
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField()
    public String number;
    @DatabaseField()
    public String count;
    @DatabaseField()
    public String time;
    public Record() {
        fildNames.put("number","号码");
        fildNames.put("count","次数");
        fildNames.put("time","时间");
    }
}
