/*
 * Picks users for one field of a record and writes the choice back through DsClass.SetFieldVal.
 * The page parameters are parsed into pj in initbar and name the record "_id" and the "field". The
 * field's "fs" schema entry picks the mode: "人员单选txaction" writes the clicked user at once and
 * closes, while "人员多选" toggles users in a temp string that the toolbar save button writes.
 * makedata seeds that temp string from the record, getData fills location_flag with the user ids
 * allowed to show, and showuser or serchKey lists departments with their allowed users. pj, swin,
 * lve, lve_top, location_flag and isShowDimission are static, so every instance of this class
 * shares them.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.util.Log;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.power_class;
import com.pelsazo.ds.url2hashmap;
import com.pelsazo.ds.util.PinYin;
import com.pelsazo.ds.view.ListToolbarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;
import rxaa.df.df;

public class xm_select_user_txaction extends base_xm {

    /**
     * Key of the temp string holding the selected user ids, each followed by a comma, for example
     * "3,12,".
     */
    String tempName = "select_user_txaction";

    @Override
    public void init(Activity win) {
        super.init(win);

        useDN=false;
        useUP=false;
    }

    static PagePara pa;

    @Override
    public void initbar(final ListToolbarView sv) {

        // Copies the base class's activity into this class's static swin, which the save button
        // and the click handlers close.
        swin = super.swin;

        pa = DsClass.getActPara(swin);
        // pj must hold "_id" and "field"; every schema lookup below builds its path from them.
        pj = new url2hashmap().paramtojson(pa.getParam());
        try {
            // The table name is the part of "_id" before the first "|", so an _id of "abc|7" reads
            // the title from "p,db,dt_abc,fs,<field>,cn".
            sv.setTitle(DsClass.getInst().SafeGetJsonString("p,db,dt_" + pj.getString("_id").split("\\|")[0] + ",fs," + pj.getString("field") + ",cn"));
            // Only a "人员多选" field gets a save button; for other field types the click handler does
            // the write, so the method returns here.
            if (!DsClass.getInst().SafeGetJsonString("p,db,dt_" + pj.getString("_id").split("\\|")[0] + ",fs," + pj.getString("field") + ",fs").equals("人员多选")) return;

            sv.addButton("保存", new Func0() {
                @Override
                public void run() throws Exception {
                    try {
                        // The stored value keeps the trailing comma of the temp string, for
                        // example "3,12,".
                        String tempValue = DsClass.getInst().getStrTemp(tempName);
                        DsClass.getInst().SetFieldVal(pj.getString("_id"), pj.getString("field"), tempValue);

                        // 清除临时缓存值
                        DsClass.getInst().delTemp(tempName);
                    } catch (Exception e) {
                        e.printStackTrace();
                        df.logException(e);
                    }
                    // Closes the page even when the write failed, after the failure has been
                    // logged.
                    swin.finish();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void lve_onclick(ListViewEx<ObjListItem> lv, String name, ObjListItem item, int index) {
        Log.i("##debug", "lve_onclick  index " + index + "##" + item.getObjname() + "##" + item.getD() + "##" + item.getClick());

        //开关功能
        if (item.getClick().equals("select_user_txaction.kaiguan")) {
            isShowDimission = !isShowDimission;
            lv.clear();
            getData(lv);
            lv.update();

        } else {
            //人员单选
            try {
                // Single-select fields write the clicked user's id straight into the field and
                // close, skipping the temp string.
                if (DsClass.getInst().SafeGetJsonString("p,db,dt_" + pj.getString("_id").split("\\|")[0] + ",fs," + pj.getString("field") + ",fs").equals("人员单选txaction")) {
                    DsClass.getInst().SetFieldVal(pj.getString("_id"), pj.getString("field"), item.getD().getString("part"));
                    // When the field's "fsv" schema string mentions "s_contact", the record's
                    // s_contact field also gets the user's mphone from "p,pr,user,<id>,mphone".
                    if(DsClass.getInst().SafeGetJsonString("p,db,dt_" + pj.getString("_id").split("\\|")[0] + ",fs," + pj.getString("field") + ",fsv").indexOf("s_contact")!=-1)
                    {
                        DsClass.getInst().SetFieldVal(pj.getString("_id"), "s_contact", DsClass.getInst().SafeGetJsonString("p,pr,user,"+item.getD().optString("part")+",mphone"));
                    }
                    swin.finish();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // If the single-select check throws, control still reaches this multi-select toggle.
            try {
                String tempValue = DsClass.getInst().getStrTemp(tempName);
                // getChk is the state before this click. Adding appends "id,". Removing prefixes a
                // comma so that every id is bounded by commas on both sides: with temp "11,1," and
                // id 1, ",11,1," becomes ",11," and then "11,", so "11" is left alone.
                if (!item.getChk()) {
                    //选中相应的成员，将其加进TEMP
                    tempValue += item.getD().optString("part") + ",";
                } else {
                    //去除相应的成员，将其踢出TEMP
                    tempValue = ("," + tempValue).replace("," + item.getD().optString("part") + ",", ",").substring(1);
                }
                DsClass.getInst().putTemp(tempName, tempValue);

                // 设置搜索条件内的搜索状态显示
                lvetop_update();

                // The whole list is rebuilt so that every row's check mark is recomputed from the
                // new temp string.
                lv.clear();
                getData(lv);
                lv.update();
            } catch (Exception e) {

                e.printStackTrace();
            }

        }

    }

    @Override
    public void InitDsParam(JSONObject param) throws JSONException {

    }

    @Override
    public void DsDownWork(JSONObject DsJson) throws JSONException {

    }

    @Override
    public void DsUpWork(JSONObject upjson) throws JSONException {

    }

    /**
     * Top list holding the search row, kept so that lvetop_update can rebuild it after each
     * selection change.
     */
    static ListViewEx<ObjListItem> lve_top;

    /**
     * Set of user ids allowed to appear; only its keys are tested, with has().
     */
    static JSONObject location_flag = new JSONObject();

    //最顶部搜索框
    @Override
    public void maketop(ListViewEx<ObjListItem> lv_top) throws Exception {
        this.lve_top = lv_top;
        lvetop_update();
    }

    /**
     * Rebuilds the top list: a search row always, then a "selectuser_selected" row carrying the
     * temp string under "selected" while any user is selected.
     */
    private void lvetop_update() {
        lve_top.clear();

        ObjListItem oi = new ObjListItem("search", false, new JSONObject(), "", "", "select_user_txaction.search");
        lve_top.add(oi);

        try {
            String tempValue = DsClass.getInst().getStrTemp(tempName);
            if (tempValue.length() > 0) {
                JSONObject json = new JSONObject();
                json.put("selected", tempValue);

                // 设置已选用户按钮
                oi = new ObjListItem("selectuser_selected", false, json, "", "", "");
                lve_top.add(oi);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        lve_top.update();

    }

    static Activity swin;
    static JSONObject pj;

    static ListViewEx<ObjListItem> lve;

    /**
     * Resigned-users toggle; makedata resets it to false on each full load.
     */
    private static boolean isShowDimission = false;

    @Override
    public void makedata(ListViewEx<ObjListItem> lv) throws Exception {
        isShowDimission = false;
        this.lve = lv;

        // Reads the field from the record's "_u" object when that is present, otherwise from "_d".
        try {
            // 获取修改字段值
            String tempValue = DsClass.getInst().SafeGetJson("ds," + pj.getString("_id")).isNull("_u") ?
                    DsClass.getInst().SafeGetJsonString("ds," + pj.getString("_id") + ",_d," + pj.getString("field")) :
                    DsClass.getInst().SafeGetJsonString("ds," + pj.getString("_id") + ",_u," + pj.getString("field"));
            // Adds the trailing comma that the toggle and check tests rely on: "3,12" becomes
            // "3,12,", while an empty value stays empty.
            if (tempValue.length() > 0) tempValue += ",";

            // 缓存修改字段值
            DsClass.getInst().putTemp(tempName, tempValue);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rows are added after clearing; with a dealer session they arrive later, in the seluser
        // callback.
        lv.clear();

        getData(lv);

    }

    private void getData(final ListViewEx<ObjListItem> lv) {

        try {
            // The resigned-users toggle row is shown only to users with the "s_departure" power.
            if (power_class.ispow("s_departure")) {
                lv.add(new ObjListItem("kaiguan", false, new JSONObject("{\"name\":\"显示离职人员\",\"isChecked\":" + isShowDimission + "}"), "", "", "select_user_txaction.kaiguan"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 通讯录在职人员显示联调

        try {
            // For a session with a dealer whose dea_id is above 0, the allowed ids come from the
            // "id" of each element in the "zaizhi" array of the seluser response. Users are listed
            // once that response arrives.
            if(DsClass.getInst().d.optJSONObject("session").has("dealer")&&DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id")>0) {
                apiDS.seluser().showProg().ok(it -> {
                    JSONArray array = it.optJSONArray("zaizhi");

                    // A fresh object is built for each response, so ids from an earlier load do
                    // not remain allowed.
                    location_flag = new JSONObject();

                    for (int i = 0; i < array.length(); i++) {
                        try {
                            location_flag.put(array.optJSONObject(i).optString("id"), "1");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    showuser(lv);

                    return null;
                });
            }
            else
            {

                // Otherwise only the "who" field of a record whose _id contains "tx_action"
                // reloads the allowed ids. Other fields keep whatever location_flag already holds,
                // which is empty until some load has filled it.
                if(pj.optString("_id").indexOf("tx_action")!=-1 && pj.optString("field").equals("who"))
                {
                    location_flag = new JSONObject();
                    // optJSONObject returns the object stored in d, so the removals below also
                    // change "p,kv,location_flag" itself.
                    location_flag = DsClass.getInst().d.optJSONObject("p").optJSONObject("kv").optJSONObject("location_flag");

                    // The names are taken before any removal, so removing inside the loop skips
                    // nothing: {"5":1,"8":0} ends as {"5":1}.
                    JSONArray keyarr = location_flag.names();
                    for (int i=0;i<keyarr.length();i++)
                    {
                        int value = location_flag.optInt(keyarr.optString(i));
                        if(value!=1)
                        {
                            location_flag.remove(keyarr.optString(i));
                        }
                    }
                }

                showuser(lv);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Lists each department whose "nm" is not null as a folder row, followed by those users from
     * its comma-separated "us" string that are in location_flag, then the resigned section when
     * the toggle is on. Names and header icons come from the "pr" and "headericon" maps keyed by
     * user id; a missing key makes getString throw, which ends the listing at that point.
     */
    private void showuser(final ListViewEx<ObjListItem> lv) {

        try {
            ObjListItem oi = null;
            String tempValue = DsClass.getInst().getStrTemp(tempName);

            JSONObject depl = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("dept");
            JSONObject prl = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("pr");
            JSONObject hdl = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("headericon");

            //先加部门
            JSONObject o = null;
            JSONArray dname = depl.names();
            for (int i = 0; i < dname.length(); i++) {
                o = depl.getJSONObject(dname.getString(i));
                if (o.isNull("nm")) continue;

                // Folder rows show "name", so "nm" is copied into it on the department object
                // taken from d.
                o.put("name", o.getString("nm"));
                oi = new ObjListItem("folder", false, o, "", "", "");
                lv.add(oi);


                String userarr = o.getString("us");
                if (userarr.length() > 0) {
                    // A "us" string without a comma is a single user id and gets the same row as
                    // in the loop below.
                    if (userarr.indexOf(",") != -1) {

                        String[] ul = userarr.split(",");
                        for (String part : ul) {
                            if (part.length() == 0) continue;

                            if (!location_flag.has(part)) continue;

                            JSONObject part_json = new JSONObject();

                            part_json.put("part", part);
                            part_json.put("name", prl.getString(part));
                            part_json.put("headericon", hdl.getString(part));

                            // The comma-bounded test avoids prefix hits: with temp "3,12,", id 2
                            // looks for ",2," in ",3,12," and stays unchecked.
                            boolean chk = ("," + tempValue).indexOf("," + part + ",") != -1;

                            // Click strings other than the toggle's reach the selection branch of
                            // lve_onclick.
                            oi = new ObjListItem("pr", chk, part_json, "", "", "select_user_txaction."+pj.getString("field"));
                            lv.add(oi);

                        }


                    } else {

                        if (location_flag.has(userarr)) {
                            JSONObject part_json = new JSONObject();

                            part_json.put("part", userarr);
                            part_json.put("name", prl.getString(userarr));
                            part_json.put("headericon", hdl.getString(userarr));

                            boolean chk = ("," + tempValue).indexOf("," + userarr + ",") != -1;
                            oi = new ObjListItem("pr", chk, part_json, "", "", "select_user_txaction."+pj.getString("field"));
                            lv.add(oi);
                        }

                    }
                }


            }

            // Resigned users are the ids of the "pr" map whose entry in "p,pr,user" has status 1
            // and that are in location_flag. They appear after all departments, under their own
            // folder row.
            if (isShowDimission) {

                // 显示离职人员

                JSONObject ul = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("user");

                oi = new ObjListItem("folder", false, new JSONObject("{\"name\":\"离职人员\",\"isChecked\":" + isShowDimission + "}"), "", "", "");
                lv.add(oi);

                JSONArray ul_names = prl.names();
                for (int i = 0; i < ul_names.length(); i++) {

                    // 不为离职人员的跳过去
                    if (ul.optJSONObject(ul_names.optString(i)).optInt("status") != 1) continue;

                    if(!location_flag.has(ul_names.optString(i))) continue;

                    JSONObject part_json = new JSONObject();
                    part_json.put("part", ul_names.optString(i));
                    part_json.put("name", prl.getString(ul_names.optString(i)));
                    part_json.put("headericon", hdl.getString(ul_names.optString(i)));

                    boolean chk = ("," + tempValue).indexOf("," + ul_names.optString(i) + ",") != -1;

                    oi = new ObjListItem("pr", chk, part_json, "", "", "select_user_txaction."+pj.getString("field"));
                    lv.add(oi);

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Rebuilds the main list for a search: the toggle row when the user has the power, then only
     * the matching users.
     */
    public void func_search(final String query) {

        lve.clear();
        try {
            if (power_class.ispow("s_departure")) {
                lve.add(new ObjListItem("kaiguan", false, new JSONObject("{\"name\":\"显示离职人员\",\"isChecked\":" + isShowDimission + "}"), "", "", "select_user_txaction.kaiguan"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        serchKey(query);
    }

    /** 重新初始化列表 */
    public void func_resumeInit()
    {
        // makedata resets the toggle and reloads the temp string from the record, so selections
        // that were not yet saved are dropped.
        lve.clear();
        try {
            makedata(lve);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    /**
     * Walks the same departments and resigned users as showuser, but keeps only users whose name
     * contains the query or whose pinyin matches it through has(). A department's folder row is
     * added only before its first match.
     */
    private void serchKey(final String name) {


        try {
            ObjListItem oi = null;

            String tempValue = DsClass.getInst().getStrTemp(tempName);

            JSONObject depl = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("dept");
            JSONObject prl = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("pr");
            JSONObject hdl = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("headericon");

            //先加部门
            JSONObject o = null;
            JSONArray dname = depl.names();
            for (int i = 0; i < dname.length(); i++) {
                o = depl.getJSONObject(dname.getString(i));
                if (o.isNull("nm")) continue;

                o.put("name", o.getString("nm"));

                String userarr = o.getString("us");
                if (userarr.length() > 0) {
                    if (userarr.indexOf(",") != -1) {

                        String[] ul = userarr.split(",");
                        // unferden stays true until this department's folder row has been added.
                        boolean unferden = true;
                        for (String part : ul) {
                            if (part.length() == 0) continue;

                            if (!location_flag.has(part)) continue;

                            if ((prl.getString(part).indexOf(name) != -1 || has(prl.getString(part), name))) {

                                if (unferden) {
                                    oi = new ObjListItem("folder", false, o, "", "", "");
                                    lve.add(oi);
                                    unferden = false;
                                }

                                JSONObject part_json = new JSONObject();

                                part_json.put("part", part);
                                part_json.put("name", prl.getString(part));
                                part_json.put("headericon", hdl.getString(part));

                                boolean chk = ("," + tempValue).indexOf("," + part + ",") != -1;

                                oi = new ObjListItem("pr", chk, part_json, "", "", "select_user_txaction."+pj.getString("field"));
                                lve.add(oi);
                            }
                        }


                    } else {

                        if (location_flag.has(userarr)) {
                            // For a single-user department the folder row is added only when that
                            // user matches.
                            if ((prl.getString(userarr).indexOf(name) != -1 || has(prl.getString(userarr), name))) {
                                oi = new ObjListItem("folder", false, o, "", "", "");
                                lve.add(oi);

                                JSONObject part_json = new JSONObject();

                                part_json.put("part", userarr);
                                part_json.put("name", prl.getString(userarr));
                                part_json.put("headericon", hdl.getString(userarr));

                                boolean chk = ("," + tempValue).indexOf("," + userarr + ",") != -1;
                                oi = new ObjListItem("pr", chk, part_json, "", "", "select_user_txaction."+pj.getString("field"));
                                lve.add(oi);
                            }
                        }
                    }
                }
            }

            if (isShowDimission) {
                // 显示离职人员
                JSONObject ul = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("user");

                JSONArray ul_names = prl.names();

                boolean unferden = true;
                for (int i = 0; i < ul_names.length(); i++) {

                    // 不为离职人员的跳过去
                    if (ul.optJSONObject(ul_names.optString(i)).optInt("status") != 1) continue;

                    if(!location_flag.has(ul_names.optString(i))) continue;

                    // The pinyin test strips "(离职)" from the name first, while the substring test
                    // sees the full name.
                    if (prl.getString(ul_names.optString(i)).indexOf(name) != -1 || has(prl.getString(ul_names.optString(i)).replace("(离职)",""), name)) {
                        if (unferden) {
                            oi = new ObjListItem("folder", false, new JSONObject("{\"name\":\"离职人员\"}"), "", "", "");
                            lve.add(oi);
                            unferden = false;
                        }

                        JSONObject part_json = new JSONObject();
                        part_json.put("part", ul_names.optString(i));
                        part_json.put("name", prl.getString(ul_names.optString(i)));
                        part_json.put("headericon", hdl.getString(ul_names.optString(i)));

                        boolean chk = ("," + tempValue).indexOf("," + ul_names.optString(i) + ",") != -1;

                        oi = new ObjListItem("pr", chk, part_json, "", "", "select_user_txaction."+pj.getString("field"));
                        lve.add(oi);

                    }

                }
            }

       } catch (Exception e) {
            e.printStackTrace();
            df.logException(e);
        }
    }

    /**
     * Returns true when the characters of query occur in order in the full pinyin of name. For
     * example, a query of "zh" matches a name whose pinyin contains a z followed later by an h. An
     * empty query returns false here, but the substring test beside it already matches it.
     */
    public boolean has(String name, String query) {
        String pin = PinYin.getQuanPin(name);

        char[] cs = query.toCharArray();

        int from = 0;
        for (int i = 0; i < cs.length; i++) {
            // Each letter is searched for after the previous match: pinyin "zhangsan" with query
            // "zs" finds z at 0, then s at 5, so it matches.
            from = pin.indexOf(cs[i] + "", from);
            if (from == -1) {
                return false;
            }
            from++;
        }
        return cs.length > 0;
    }

}
