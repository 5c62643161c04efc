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
    /**
     * Registers display labels in fildNames for all three stored fields.
     */
    public Record() {
        fildNames.put("number","客户名称");
        fildNames.put("count","客户类型");
        fildNames.put("time","姓名");
    }
}
