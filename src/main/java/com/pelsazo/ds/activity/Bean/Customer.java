/*
 * ORMLite entity for a customer with a generated local id, an indexed cu_id, a name and a type.
 * The constructor labels cu_name and type in the fildNames map inherited from Bean; the two ids
 * get no label.
 */
package com.pelsazo.ds.activity.Bean;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class Customer extends Bean implements Serializable {
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField(index = true)
    public int cu_id;//客户ID
    @DatabaseField
    public String cu_name;//客户名称
    @DatabaseField
    public String type;//客户类型
    public Customer() {
        fildNames.put("cu_name","客户名称");
        fildNames.put("type","客户类型");
    }

    @Override
    public String toString() {
        return "Customer{" +
                "id=" + id +
                ", cu_id=" + cu_id +
                ", cu_name='" + cu_name + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
