/*
 * Builds the detail screen for one sales-opportunity record and supplies its list styling and edit
 * hooks. MakeViewCode reads the record id from the activity parameters and looks up the record's
 * _v and _d objects under ds in the shared store. It then emits a header, the field groups
 * described by the definition's view string, an Other group, sub-tables and attachments. The _d
 * and _id it stores are later read by the communicate button that Addright installs, so
 * MakeViewCode must run before that button is tapped.
 */
package com.pelsazo.ds.db;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.LayoutTxactionfinishBinding;
import com.pelsazo.zzbplus.activityTeamin.ChatActivityKt;
import com.pelsazo.zzbplus.model.api;
import com.pelsazo.zzbplus.model.db;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rxaa.df.ListViewEx;
import rxaa.df.df;

public class op_opport extends db_base {

    @Override
    public void init(Activity swin) {
        super.init(swin);
    }

    /**
     * Data object of the shown record, filled by MakeViewCode; the communicate button reads its
     * permission lists, owner and name.
     */
    JSONObject _d = new JSONObject();
    /**
     * Record id set by MakeViewCode; used to derive the chat group id and passed along to the
     * group call.
     */
    String _id = "";

    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> list) throws Exception {

        this.lve = list;
        DsClass.getActPara(swin);
        JSONObject jsonObject = DsClass.getActParamJson(swin);

        // Layout string from the opportunity definition; optString gives an empty string when the
        // key is absent.
        String VIEW = DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_opport").getJSONObject("def").optString("view");

        _id = jsonObject.getString("_id");
        // _v supplies the header's displayed values, while _d supplies its _id and the raw status
        // sent as status_num.
        JSONObject _v = DsClass.getInst().d.getJSONObject("ds").optJSONObject(_id).optJSONObject("_v");

        _d = DsClass.getInst().d.getJSONObject("ds").optJSONObject(_id).optJSONObject("_d");

        AddWarning(_id);

        // Header properties are packed as key=value pairs joined by semicolons, for example
        // oppname=A;status=B;...;status_num=1.
        AddBindObj("opport_view_header", "oppname=" + _v.optString("oppname") + ";status=" + _v.optString("status") +
                ";st_time=" + _v.optString("st_time") + ";owner=" + _v.optString("owner") + ";_id=" + _d.optString("_id")
                + ";status_num=" + _d.optString("status"), "", "", "");

        // Groups are separated by semicolons, and each group has the form title:field1,field2. For
        // "Basic:oppname,owner;Money:amount" this emits two group titles: the first is followed by
        // the oppname and owner fields, the second by amount. Each group needs a colon, because
        // g[1] is read unconditionally. String.split drops a trailing empty group.
        String[] viewGroup = VIEW.split(";");

        for (String view : viewGroup) {
            String[] g = view.split(":");

            //分组标题
            AddBindObj("group_title", "title=" + g[0], "", "", "");

            //分组里的控件
            String[] vvv = g[1].split(",");

            for (String key : vvv) {
                AddFieldView(key);
            }


        }

        //其他
        AddBindObj("group_title", "title=其他", "", "", "");

        // Fields listed under the definition's dump key go into an auto-wrapping layout under the
        // Other title; the single key in view2 follows, passed whole rather than split.
        AddFieldsDump(_id, "autonewlinelayout87", "autonewlinelayout_view", "其他", "", DsClass.getInst().d.getJSONObject("p").
                getJSONObject("db").getJSONObject("dt_opport").getJSONObject("def").optString("dump"), "", "", "");

        AddFieldView(DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_opport").getJSONObject("def").optString("view2"));

        // Sub-tables, then attachments and pictures, come after the field groups; the end item
        // closes the list.
        addAllSubTable();

        AddAppendixAndPicView();

        AddBindObj("end", "", "", "", "");
    }

    /**
     * 给右侧栏加操作按钮的 view
     */
    @Override
    public void Addright(LinearLayout lay) {

        // Clearing first keeps repeated calls from stacking several button panels.
        lay.removeAllViews();

        try {

            // The inflated panel is pinned top-right at its natural size and tagged FGview.
            FrameLayout.LayoutParams lparam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lparam.gravity = Gravity.TOP | Gravity.RIGHT;

            LayoutInflater inflater = LayoutInflater.from(swin.getBaseContext());
            View view = inflater.inflate(R.layout.layout_txactionfinish, null);

            LayoutTxactionfinishBinding bd = DataBindingUtil.bind(view);

            view.setLayoutParams(lparam);
            view.setTag("FGview");

            switch (1) {
                case 1:
                    bd.jiedan.setVisibility(View.GONE);
                    bd.goutong.setVisibility(View.VISIBLE);
                    bd.qiandao.setVisibility(View.GONE);
                    bd.wancheng.setVisibility(View.GONE);
                    bd.qiantui.setVisibility(View.GONE);
                    bd.transmit.setVisibility(View.GONE);
                    bd.yanshou.setVisibility(View.GONE);
                    break;
                case 2:
                    bd.jiedan.setVisibility(View.VISIBLE);
                    bd.goutong.setVisibility(View.VISIBLE);
                    bd.qiandao.setVisibility(View.GONE);
                    bd.wancheng.setVisibility(View.GONE);
                    bd.qiantui.setVisibility(View.GONE);
                    bd.transmit.setVisibility(View.VISIBLE);
                    bd.yanshou.setVisibility(View.GONE);
                    break;
                case 3:
                    bd.jiedan.setVisibility(View.GONE);
                    bd.goutong.setVisibility(View.VISIBLE);
                    bd.qiandao.setVisibility(View.GONE);
                    bd.wancheng.setVisibility(View.GONE);
                    bd.qiantui.setVisibility(View.GONE);
                    bd.transmit.setVisibility(View.GONE);
                    bd.yanshou.setVisibility(View.GONE);
                    break;
                case 4:
                case 5:
                    bd.goutong.setVisibility(View.VISIBLE);
                    bd.qiandao.setVisibility(View.GONE);
                    bd.wancheng.setVisibility(View.GONE);
                    bd.jiedan.setVisibility(View.GONE);
                    bd.qiantui.setVisibility(View.GONE);
                    bd.transmit.setVisibility(View.GONE);
                    bd.yanshou.setVisibility(View.GONE);
                    break;
                case 6:
                    bd.qiandao.setVisibility(View.VISIBLE);
                    bd.goutong.setVisibility(View.VISIBLE);
                    bd.yanshou.setVisibility(View.GONE);
                    bd.wancheng.setVisibility(View.GONE);
                    bd.jiedan.setVisibility(View.GONE);
                    bd.qiantui.setVisibility(View.GONE);
                    bd.transmit.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    bd.goutong.setVisibility(View.VISIBLE);
                    bd.yanshou.setVisibility(View.VISIBLE);
                    bd.qiandao.setVisibility(View.GONE);
                    bd.wancheng.setVisibility(View.VISIBLE);
                    bd.jiedan.setVisibility(View.GONE);
                    bd.qiantui.setVisibility(View.VISIBLE);
                    bd.transmit.setVisibility(View.GONE);
                    break;
            }

            bd.goutong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //通讯
                    try {

                        // Builds the chat member list. It takes each non-empty rpower name, then
                        // each wpower name not already present, then the owner, all suffixed with
                        // the company from the login result. With rpower "a,b", wpower "b,c",
                        // owner "d" and company "C", the list is aC, bC, cC, dC. Empty entries
                        // from stray commas are skipped.
                        ArrayList<String> list = new ArrayList<String>();

                        String[] read = _d.optString("rpower").split(",");

                        String[] people = _d.optString("wpower").split(",");

                        for (String i : read) {
                            if (i.length() > 0) {
                                list.add(i + DsClass.getInst().loginRes.getCom());
                            }
                        }

                        for (String i : people) {
                            if (i.length() > 0) {
                                String s = i + DsClass.getInst().loginRes.getCom();
                                if (!list.contains(s))
                                    list.add(s);
                            }
                        }

                        list.add(_d.optString("owner") + DsClass.getInst().loginRes.getCom());

                        String pid = BaseUtil.getGid(_id);

                        // Adds the members to a group titled with the opportunity name. On
                        // success, the group is fetched, saved locally and its chat screen opened.
                        // getString throws if oppname is missing, and the outer catch only logs
                        // that.
                        api.groupUserAdd(list, "销售机会: " + _d.getString("oppname"), pid, _id).ok((s) -> {

                            api.groupOne(pid).ok((zz_group) -> {
                                df.catchLogNoMsg(() -> {

                                    // A group flagged as the user's own gets state 1 before it is
                                    // saved.
                                    if (zz_group.isMyself()) {
                                        zz_group.setState(1L);
                                    }

                                    try {
                                        // A failed local insert is only logged, and the chat
                                        // screen still opens.
                                        db.getZzGroup().insert(zz_group);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    return null;
                                });

                                swin.startActivity(ChatActivityKt._ChatActivity(swin, zz_group.get_id()));

                                return null;
                            });

                            return null;
                        });


                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                }
            });

            lay.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps the record's status to two style names for its list row, stored under stc1 and st1tc.
     * For status "3" it returns tag_solid_red and tag_grey, and any status outside 1 to 5 falls
     * back to rectangle_blue and tag_blue. If the record is missing, the getJSONObject chain
     * throws and an empty object is returned.
     */
    @Override
    public JSONObject GetList_O(String _id) {

        JSONObject j = new JSONObject();

        try {

            String stc1 = "stc1", st1tc = "st1tc";

            // This local _d shadows the field, so the styling does not depend on which record
            // MakeViewCode loaded last.
            JSONObject _d = DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_d");
            String status = _d.optString("status");

            switch (status) {
                case "1":
                    j.put(stc1, "tag_solid_blue");
                    j.put(st1tc, "tag_blue");
                    break;
                case "2":
                    j.put(stc1, "tag_solid_green");
                    j.put(st1tc, "tag_green");
                    break;
                case "3":
                    j.put(stc1, "tag_solid_red");
                    j.put(st1tc, "tag_grey");
                    break;
                case "4":
                    j.put(stc1, "tag_solid_grey");
                    j.put(st1tc, "tag_grey");
                    break;
                case "5":
                    j.put(stc1, "tag_solid_grey");
                    j.put(st1tc, "tag_grey");
                    break;
                default:
                    j.put(stc1, "rectangle_blue");
                    j.put(st1tc, "tag_blue");
                    break;
            }


        } catch (Exception e) {

            e.printStackTrace();
        }

        return j;
    }

    /**
     * When the customer field changes, the dependent cu_sub value in the record's _i object is
     * removed before the server refresh; edits to other fields do nothing here.
     */
    @Override
    public void OnEditFunc(String _id, String k) {

        //客户联动，销售

        if (k.equals("cu_id")) {

            try {

                JSONObject dt = DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id);

                // isNull is true for both a missing key and a JSON null, so removal runs only when
                // _i holds a value.
                if (!dt.isNull("_i")) { //说明有

                    JSONObject dt2 = dt.optJSONObject("_i");
                    dt2.remove("cu_sub");
                }

            } catch (Exception e) {

                e.printStackTrace();
            }

            // The refresh still runs if clearing cu_sub failed, since the catch above only logs.
            OnEditGetServer(_id, k);
        }

    }

}
