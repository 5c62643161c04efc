/*
 * ORMLite entity for a call record that ties an outgoing number (anum) and an incoming number
 * (bnum) to customer and contact ids. Both numbers are indexed for lookup.
 */
package com.pelsazo.ds.activity.Bean;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class CTI extends Bean implements Serializable {
    @DatabaseField(generatedId = true)
    public int id;//local id
    @DatabaseField
    public int cti_id;//电话记录标识
    @DatabaseField
    public int cu_id;//客户ID
    @DatabaseField
    public int con_id;//联系人表id
    @DatabaseField(index = true)
    public String anum;//呼出电话
    @DatabaseField(index = true)
    public String bnum;//呼入电话
    public String num;

    @Override
    public String toString() {
        return "CTI{" +
                "id=" + id +
                ", cti_id=" + cti_id +
                ", cu_id=" + cu_id +
                ", con_id=" + con_id +
                ", anum='" + anum + '\'' +
                ", bnum='" + bnum + '\'' +
                ", num='" + num + '\'' +
                '}';
    }
}
