/*
 * ORMLite entity for a contact person with a generated local id, an indexed con_id and four text
 * columns. Its constructor puts a Chinese display label for each text column into fildNames, which
 * it inherits from Bean, keyed by the Java field name.
 */
package com.pelsazo.ds.activity.Bean;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class Contact extends Bean implements Serializable {
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField(index = true)
    public int con_id;//联系人表id
    @DatabaseField
    public String name;//联系人姓名
    @DatabaseField
    public String appellation;//尊称
    @DatabaseField
    public String department;//部门
    @DatabaseField
    public String headship;//职务


    /**
     * Only the four text fields get labels; id and con_id have no entry.
     */
    public Contact() {
        fildNames.put("name","姓名");
        fildNames.put("appellation","称谓");
        fildNames.put("department","部门");
        fildNames.put("headship","职务");
    }

    @Override
    public String toString() {
        return "Contact{" +
                "id=" + id +
                ", con_id=" + con_id +
                ", name='" + name + '\'' +
                ", appellation='" + appellation + '\'' +
                ", department='" + department + '\'' +
                ", headship='" + headship + '\'' +
                '}';
    }
}
