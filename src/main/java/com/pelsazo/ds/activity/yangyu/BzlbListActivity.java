/*
 * Lists the steps of one setup pipeline and, for users with write access, offers an add icon that
 * creates a new step. initData reads setup_id and the record id (pid) from the activity
 * parameters, and ReadPower decides from that record and the session whether the add icon appears.
 * Each resume fetches the setup detail from the server and rebuilds the list, one row per key
 * under "r". The last response is kept in jsonObject, and the add icon passes it on to the edit
 * page.
 */
package com.pelsazo.ds.activity.yangyu;

import android.databinding.DataBindingUtil;

import com.google.gson.JsonArray;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.TempTableClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityBzlbListBinding;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.ListViewEx;
import rxaa.df.df;

public class BzlbListActivity extends ActCompat {
    ActivityBzlbListBinding binding;
    ListToolbarView bar;
    ListViewEx<ObjListItem> lve;
    private JSONObject jsonObject;
    private String setup_id="";
    private String pid="";
    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        binding= DataBindingUtil.setContentView(this, R.layout.activity_bzlb_list);
        initUI();
        initData();
    }

    @Override
    public void onResumeEx() throws Exception {
        super.onResumeEx();
        // Reloading on every resume refreshes the list after the user returns from the edit page
        // opened by the add icon.
        reloadData();
    }

    private void reloadData(){
        // Failures go to the empty handler below, which leaves the current list and the stored
        // jsonObject unchanged.
        apiDS.funSetupdetail(setup_id).ok(new Function1<JSONObject, Unit>() {
            @Override
            public Unit invoke(JSONObject jsonObject) {
                // 页面展示线程
                 df.runOnUi(new Function0<Unit>() {
                     @Override
                     public Unit invoke() {
                         try {
                             // Until the first successful load this stays null, and the add icon
                             // ignores taps.
                             BzlbListActivity.this.jsonObject=jsonObject;
                             setViewData(jsonObject);
                         } catch (JSONException e) {
                             e.printStackTrace();
                         }
                         return null;
                     }
                 });
                return null;
            }
        }).failed(new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                return null;
            }
        });
    }

    private void setViewData(JSONObject jsonObject) throws JSONException {
        // If "r" is missing or is not an object, the list is left as it was rather than cleared.
        if(jsonObject.has("r")&&jsonObject.get("r") instanceof  JSONObject) {
            lve.clear();
            // Each key of "r" becomes one row in names() order. For example, r = {"1":{…},"2":{…}}
            // gives two rows, with setup_step "1" and "2".
            JSONArray keyset = jsonObject.getJSONObject("r").names();
            for (int i = 0; keyset != null && i < keyset.length(); i++) {
                JSONObject _json = jsonObject.getJSONObject("r").getJSONObject(keyset.getString(i));
                // These are the response's own nested objects changed in place, so the stored
                // jsonObject also gains pid, setup_step and setup_id on each step.
                _json.put("pid",pid);
                _json.put("setup_step",keyset.getString(i));
                _json.put("setup_id", jsonObject.getString("setup_id"));
                lve.add(new ObjListItem("bzlb_list",false,_json,"","",""));
            }
            lve.update();
        }
    }

    private void initUI() {
        bar = new ListToolbarView(this, binding.viewToolbar, "养鱼机器人流水线");
        lve = ListItemView.toList(binding.list);
    }

    private void initData() throws Exception {
        JSONObject json = DsClass.getActParamJson(this);
        // Both keys are required; getString throws if either is missing, which aborts onCreateEx.
        setup_id = json.getString("setup_id");
        pid = json.getString("_id");

        // Only write access (2) shows the add icon; read-only (1) and no local data (3) leave the
        // toolbar without it.
        if (ReadPower(pid) == 2) {
            bar.addIcon("add", new Func0() {
                @Override
                public void run() throws Exception {
                    if (jsonObject == null) {
                        return;
                    }
                    TempTableClass ttc = new TempTableClass("字段函数", "yangyu");
                    ttc.addField("时间：(第几天)", "day", "数字输入", "");
                    ttc.addField("类型", "type", "选择状态", "0:文字内容;1:事务内容");
                    ttc.addField("内容", "text", "标准文章", "");
                    // insert returns the new temp table id, which must be in the URL of the edit
                    // page opened next.
                    String id = ttc.insert(); // 对于ID，由于需要跳转，所以需要接收后再跳转

                    if (jsonObject.has("r") && jsonObject.get("r") instanceof JsonArray) {
                        String index_step = jsonObject.getJSONArray("r").length() + "";
                    }
                    // The whole last response is serialized into the parameter string, and index
                    // is always 0.
                    PageManage.editDetail.go(BzlbListActivity.this, "data=" + jsonObject + "&index=0&id=" + id);
                }
            });
        }
    }

    /**
     * 返回：2可写，1只读，3本地无此数据
     */
    public int ReadPower(String pid){
            // Answers 2 (write), 1 (read) or 3 from the record's owner, sflag, wpower and rpower
            // compared with the session's part, type and underling list. Any exception, including
            // a malformed pid, falls through to the final return 1.
            try {
                JSONObject jsonStore = DsClass.getInst().d;
                // pid is expected in the form "x|n". For example, "x|0" or "x|-1" returns 2 at
                // once; a pid with no "|" or a non-numeric n throws and ends up as 1.
                String apid = pid.split("\\|")[1];
                if (Integer.parseInt(apid) <= 0) {
                    return 2;
                }
                // This is the only path that returns 3.
                if (jsonStore.getJSONObject("ds").isNull(pid)) {
                    return 3;
                }
                JSONObject json = jsonStore.getJSONObject("ds").getJSONObject(pid).getJSONObject("_d");
                String mypart = jsonStore.getJSONObject("session").optString("part");
                int session_type = jsonStore.getJSONObject("session").optInt("type");
                String underling = jsonStore.getJSONObject("session").optString("underling");
                String owner = json.optString("owner");
                int sflag = json.optInt("sflag");
                String rpower = json.optString("rpower");
                String wpower = json.optString("wpower");

                // The checks run in order, and the first that matches wins: sflag 1, the user's
                // own part as owner, or session type 0 each grant write.
                if (sflag == 1) return 2;
                if (mypart.equals(owner)) return 2;
                if (session_type == 0) return 2;
                if (session_type == 1) {
                    // Membership test: wrapping the list as " ,a,b," and searching for ",x,"
                    // matches whole entries only, and the leading space makes a hit at the first
                    // entry land at index 1, so > 0 is enough. For example, underling "5,17" and
                    // owner "7" give " ,5,17," with no ",7,", so there is no match.
                    if ((" ," + underling + ",").indexOf("," + owner + ",") > 0) {
                        return 2;
                    }
                    if ((" ," + wpower + ",").indexOf("," + mypart + ",") > 0) {
                        return 2;
                    } else {
                        // j1 and j2 act as string sets (empty entries skipped) so that any overlap
                        // between the user's underlings and wpower grants write.
                        String[] menu = underling.split(",");
                        JSONObject j1 = new JSONObject();
                        JSONObject j2 = new JSONObject();
                        JSONObject j3 = new JSONObject();
                        for (int i = 0; i < menu.length; i++) {
                            if(!"".equals(menu[i])){
                                j1.put(menu[i], menu[i]);
                            }
                        }
                        String[] menu2 = wpower.split(",");
                        for (int i = 0; i < menu2.length; i++) {
                            if (!"".equals(menu2[i])) {
                                j2.put(menu2[i], menu2[i]);
                            }
                        }
                        Iterator<String> it = j1.keys();
                        while(it.hasNext()){
                            String key = it.next();
                            if(j2.has(key)){
                                j3.put(key,key);
                            }
                        }
                        if(j3.length()>0){
                            return 2;
                        }else{
                            // With no write match, read is granted if the user's part is in rpower
                            // or any underling overlaps rpower, using the same set approach with
                            // j0 and j4.
                            if ((" ," + rpower + ",").indexOf("," + mypart + ",") > 0) {
                                return 1;
                            } else {
                                String[] menu0 = rpower.split(",");
                                JSONObject j0 = new JSONObject();
                                JSONObject j4 = new JSONObject();
                                for (int i = 0; i < menu0.length; i++) {
                                    if(!"".equals(menu0[i])) {
                                        j0.put(menu0[i], menu0[i]);
                                    }
                                }
                                it = j1.keys();
                                while(it.hasNext()){
                                    String key = it.next();
                                    if(j0.has(key)){
                                        j4.put(key,key);
                                    }
                                }
                                if (j4.length() > 0) {
                                    return 1;
                                }
                            }
                        }
                    }
                }
                // Fallback for session types other than 0 and 1, and for type 1 when nothing above
                // matched; in that case wpower and rpower were already checked, so it ends at 1.
                if ((" ," + wpower + ",").indexOf("," + mypart + ",") > 0) {
                    return 2;
                } else if ((" ," + rpower + ",").indexOf("," + mypart + ",") > 0) {
                    return 1;
                }
            }catch (Exception e){
               e.printStackTrace();
            }
            return 1;
    }
}
