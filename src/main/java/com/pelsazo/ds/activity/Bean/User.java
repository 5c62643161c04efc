/*
 * ORMLite entity with a generated id, an indexed owner column and the string columns time, lsstamp
 * and size. It sets no fildNames labels.
 */
package com.pelsazo.ds.activity.Bean;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class User extends Bean implements Serializable {
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField()
    public String time;
    @DatabaseField()
    public String lsstamp;
    @DatabaseField(index = true)
    public String owner;
    @DatabaseField()
    public String size;
}
