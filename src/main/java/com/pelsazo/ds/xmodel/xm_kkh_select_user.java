/*
 * Builds a person picker with two lists: a top list that holds a search row and, when anything is
 * chosen, a summary of the current selection; and a main list of department folders, each followed
 * by its permitted users. The selection is an "id#" string kept in the DsClass temp store under
 * tempName. Every rebuild reads it to set each user row's check mark. initbar parses the page
 * parameters into pj, and makedata seeds the selection from pj's "part". Clicking a user row
 * toggles its id and rebuilds both lists, while the switch row flips isShowDimission and rebuilds
 * the main list. The Done button turns the selection into a comma-separated name string, returns
 * it with setResult, drops the temp entry and finishes.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.power_class;
import com.pelsazo.ds.url2hashmap;
import com.pelsazo.ds.util.PinYin;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;
import rxaa.df.df;

//选择人员控制器
public class xm_kkh_select_user extends base_xm {

    private String[] uss;
    /**
     * The main list, kept static so func_search, func_resumeInit and serchKey can rebuild it
     * outside the makedata call that supplied it.
     */
    static ListViewEx<ObjListItem> lve;
    /**
     * Set in initbar and used by the Done button to return the result and close the screen.
     */
    static Activity swin;
    static PagePara pa;
    /**
     * Page parameters parsed in initbar; makedata reads "part" from it to seed the selection.
     */
    static JSONObject pj;

    //是否显示离职人员
    private static boolean isShowDimission;

    /**
     * The top list, kept so lvetop_update can be rerun after each selection change in lve_onclick.
     */
    static ListViewEx<ObjListItem> lve_top;

    /**
     * Click tag given to every user row; lve_onclick treats any row whose tag is not the switch
     * tag as a selection toggle.
     */
    String click = "kkh_select_user.click";
    /**
     * Key of the selection string in the DsClass temp store; getData, serchKey, lvetop_update,
     * lve_onclick and the Done button all share it.
     */
    String tempName = "kkh_select_user";

    @Override
    public void init(final Activity swin) {

        super.init(swin);

        this.useDN = false;

        this.useUP = false;

    }

    @Override
    public void DsUpWork(JSONObject tempjson) throws JSONException {

    }

    @Override
    public void DsDownWork(JSONObject tempjson) throws JSONException {

    }

    @Override
    public void InitDsParam(JSONObject ds) throws JSONException {

    }


    @Override
    public void maketop(ListViewEx<ObjListItem> p) throws Exception {
        // Stored before the first build so later clicks can rebuild this same list.
        lve_top = p;
        lvetop_update();
    }

    private void lvetop_update() {
        // Cleared first, so every rebuild keeps the search row as the only fixed first row.
        lve_top.clear();

        lve_top.add(new ObjListItem("search", false, new JSONObject(), "", "", "kkh_select_user.search"));

        try {
            String temp = DsClass.getInst().getStrTemp(tempName);
            // The summary row is added only when at least one id is selected; an empty string
            // leaves just the search row.
            if (temp.length() > 0) {
                lve_top.add(new ObjListItem("selectuser_selected", false, new JSONObject().put("selected", temp), "", "", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        lve_top.update();
    }

    @Override
    public void makedata(ListViewEx<ObjListItem> p) throws Exception {

        // Every makedata call hides departed users again, including the reset done through
        // func_resumeInit.
        isShowDimission = false;
        lve = p;

        try {
            // optString gives "" when "part" is absent, so the selection then starts empty; any
            // selection made earlier under the same key is overwritten.
            String temp = pj.optString("part");

            DsClass.getInst().putTemp(tempName, temp);
        } catch (Exception e) {
            e.printStackTrace();
        }


        p.clear();

        getData(p);


    }

    /**
     * The selection is kept as ids each followed by '#', e.g. "3#7#"; a row is checked when its
     * whole id occurs in it, so 3 is not checked by "13#".
     */
    private void getData(final ListViewEx<ObjListItem> p) {

        //显示离职员工
        try {
            // The switch row appears only for users holding the "s_departure" power, and its
            // isChecked mirrors the current flag.
            if (power_class.ispow("s_departure")) {
                p.add(new ObjListItem("kaiguan", false, new JSONObject("{name:\u663E\u793A\u79BB\u804C\u4EBA\u5458,isChecked:" + isShowDimission + "}"), "", "", "kkh_select_user.kaiguan"));
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        try {

            String temp = DsClass.getInst().getStrTemp(tempName);//已选择人员

            // The department map, id-to-name map and id-to-icon map all come from the shared data
            // tree; a missing level throws, and the list then holds only the switch row.
            JSONObject dept = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("dept");
            JSONObject pr = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("pr");

            String partisview = DsClass.getInst().d.getJSONObject("session").optString("part");

            JSONObject usericon = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("headericon");

            // Departments are listed in the order names() returns their keys.
            JSONArray keys = dept.names();

            // The session's own part is placed in front of the under or underling list; a user is
            // listed only when his whole id occurs in the result, so 3 is not let in by 13.
            String limit = "";
            if (isShowDimission) {
                limit = partisview + "," + DsClass.getInst().d.optJSONObject("session").optString("underling");
            } else {
                limit = partisview + "," + DsClass.getInst().d.optJSONObject("session").optString("under");
            }
            for (int i = 0; i < keys.length(); i++) {
                JSONObject val = dept.getJSONObject(keys.getString(i));

                if (val.isNull("nm")) { //无效的 或者 屏蔽掉的
                    continue;
                }

                // The folder row shows "name", so the department's "nm" is copied into that field.
                val.put("name", val.getString("nm"));

                // The folder row goes in before its users are checked against the limit, so a
                // department with no permitted user still shows as a folder.
                p.add(new ObjListItem("folder", false, val, "", "", ""));

                String us = val.getString("us");

                if (us.length() > 0) {
                    // A comma means several members; a lone id takes the else branch, which runs
                    // the same limit and check tests.
                    if (us.indexOf(",") != -1) {
                        String[] uss = us.split(",");
                        for (int j = 0; j < uss.length; j++) {
                            if (uss[j].length() > 0) {
                                // Example: limit "5,3,13" becomes ",5,3,13,"; member 3 matches
                                // ",3," and is listed, while member 8 is skipped.
                                if (("," + limit + ",").indexOf("," + uss[j] + ",") != -1) {
                                    JSONObject jcs = new JSONObject();
                                    jcs.put("part", uss[j]);
                                    // getString throws when an id has no name or icon entry, which
                                    // ends the whole build at the outer catch.
                                    jcs.put("name", pr.getString(uss[j]));
                                    jcs.put("headericon", usericon.getString(uss[j]));
                                    boolean chk = ("#" + temp).indexOf("#" + uss[j] + "#") != -1;
                                    p.add(new ObjListItem("pr", chk, jcs, "", "", click));
                                }
                            }
                        }
                    } else {
                        if (("," + limit + ",").indexOf("," + us + ",") != -1) {
                            JSONObject jcs = new JSONObject();
                            jcs.put("part", us);
                            jcs.put("name", pr.getString(us));
                            jcs.put("headericon", usericon.getString(us));
                            boolean chk = ("#" + temp).indexOf("#" + us + "#") != -1;
                            p.add(new ObjListItem("pr", chk, jcs, "", "", click));
                        }
                    }
                }

            }

            //离职员工
            if (isShowDimission) {
                // Departed users are looked up from the session part plus the underling ids, not
                // from departments, and go under one extra folder added whenever the switch is on.
                String limituser_x = partisview + "," + DsClass.getInst().d.optJSONObject("session").optString("underling");

                JSONObject user = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("user");

                p.add(new ObjListItem("folder", false, new JSONObject("{name:\u79BB\u804C\u4EBA\u5458,isChecked:" + isShowDimission + "}"), "", "", ""));
                String[] uids = limituser_x.split(",");
                for (int l = 0; l < uids.length; l++) {
                    if (uids[l].length() > 0) {

                        JSONObject user_x = user.optJSONObject(uids[l]);

                        //如果离职
                        if (user_x.optInt("status") == 1) {

                            JSONObject jcs = new JSONObject();
                            jcs.put("part", uids[l]);
                            jcs.put("name", pr.getString(uids[l]));
                            jcs.put("headericon", usericon.getString(uids[l]));
                            boolean chk = ("#" + temp).indexOf("#" + uids[l] + "#") != -1;
                            p.add(new ObjListItem("pr", chk, jcs, "", "", click));
                        }
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            df.logException(e);
        }
    }


    /**
     * Rebuilds the main list in place: the switch row is re-added first, then serchKey appends
     * only the matching users.
     */
    public void func_search(String input) {
        lve.clear();

        try {
            //显示离职员工
            if (power_class.ispow("s_departure")) {
                lve.add(new ObjListItem("kaiguan", false, new JSONObject("{name:\u663E\u793A\u79BB\u804C\u4EBA\u5458,isChecked:" + isShowDimission + "}"), "", "", "kkh_select_user.kaiguan"));
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        serchKey(input);
    }

    //重置
    public void func_resumeInit() {
        // Reloads through makedata, so the switch is turned off and the selection is re-seeded
        // from pj, discarding changes made on this screen.
        lve.clear();
        try {
            makedata(lve);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors getData but adds a department folder only once one of its members matches the key,
     * and uses the under or underling list alone as the limit.
     */
    private void serchKey(String key) {

        try {

            String temp = DsClass.getInst().getStrTemp(tempName);//已选择人员

            JSONObject dept = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("dept");
            JSONObject pr = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("pr");

            JSONObject usericon = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("headericon");

            JSONArray keys = dept.names();

            String limit = "";
            if (isShowDimission) {
                limit = DsClass.getInst().d.optJSONObject("session").optString("underling");
            } else {
                limit = DsClass.getInst().d.optJSONObject("session").optString("under");
            }

            for (int i = 0; i < keys.length(); i++) {
                JSONObject val = dept.getJSONObject(keys.getString(i));

                if (val.isNull("nm")) { //无效的 或者 屏蔽掉的
                    continue;
                }

                val.put("name", val.getString("nm"));

                String us = val.getString("us");

                if (us.length() > 0) {
                    if (us.indexOf(",") != -1) {
                        String[] uss = us.split(",");
                        // Per-department flag so the folder row is added once, before that
                        // department's first matching user.
                        boolean is = false;//标记有没有添加过Group
                        for (int j = 0; j < uss.length; j++) {

                            if (uss[j].length() > 0) {
                                if (("," + limit + ",").indexOf("," + uss[j] + ",") != -1) {
                                    // A user matches when the raw name contains the key or the
                                    // key's letters occur in order in the name's pinyin; an empty
                                    // key matches by substring, since indexOf("") returns 0.
                                    if (pr.getString(uss[j]).indexOf(key) != -1
                                            || has(pr.getString(uss[j]), key)) {

                                        if (!is) {
                                            is = true;
                                            lve.add(new ObjListItem("folder", false, val, "", "", ""));
                                        }
                                        JSONObject jcs = new JSONObject();
                                        jcs.put("part", uss[j]);
                                        jcs.put("name", pr.getString(uss[j]));
                                        jcs.put("headericon", usericon.getString(uss[j]));
                                        boolean chk = ("#" + temp).indexOf("#" + uss[j] + "#") != -1;
                                        lve.add(new ObjListItem("pr", chk, jcs, "", "", click));
                                    }
                                }
                            }
                        }
                    } else {
                        if (("," + limit + ",").indexOf("," + us + ",") != -1) {
                            if (pr.getString(us).indexOf(key) != -1
                                    || has(pr.getString(us), key)) {
                                // A one-member department has at most one match, so its folder is
                                // added directly with it.
                                lve.add(new ObjListItem("folder", false, val, "", "", ""));
                                JSONObject jcs = new JSONObject();
                                jcs.put("part", us);
                                jcs.put("name", pr.getString(us));
                                jcs.put("headericon", usericon.getString(us));
                                boolean chk = ("#" + temp).indexOf("#" + us + "#") != -1;
                                lve.add(new ObjListItem("pr", chk, jcs, "", "", click));
                            }
                        }
                    }
                }

            }
            //离职员工
            if (isShowDimission) {
                JSONObject user = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("user");

                // The departed search walks every id in the name map, not the limit list, so any
                // departed user with a matching name is listed.
                JSONArray key_x = pr.names();

                boolean is = false;//标记有没有添加过Group
                for (int l = 0; l < key_x.length(); l++) {
                    JSONObject user_x = user.optJSONObject(key_x.optString(l));
                    if (user_x.optInt("status") == 1) {
                        if (pr.getString(key_x.optString(l)).indexOf(key) != -1
                                || has(pr.getString(key_x.optString(l)).replace("(\u79BB\u804C)", ""), key)) {
                            if (!is) {
                                is = true;
                                lve.add(new ObjListItem("folder", false, new JSONObject("{name:\u79BB\u804C\u4EBA\u5458}"), "", "", ""));
                            }

                            JSONObject jcs = new JSONObject();
                            jcs.put("part", key_x.optString(l));
                            jcs.put("name", pr.getString(key_x.optString(l)));
                            jcs.put("headericon", usericon.getString(key_x.optString(l)));
                            boolean chk = ("#" + temp).indexOf("#" + key_x.optString(l) + "#") != -1;
                            lve.add(new ObjListItem("pr", chk, jcs, "", "", click));
                        }
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            df.logException(e);
        }

    }

    /**
     * Returns true when the characters of input appear in order in the full pinyin of name; "zx"
     * matches a name whose pinyin contains 'z' followed later by 'x'. An empty input returns false.
     */
    public boolean has(String name, String input) {
        String nameTem = PinYin.getQuanPin(name);

        char[] c_alp = input.toCharArray();

        int from = 0;
        for (int i = 0; i < c_alp.length; i++) {
            // Each search starts after the previous hit, so letters must occur in order; "aa"
            // against "zhang" finds the 'a' at 2, then searches from 3, gets -1 and returns false.
            from = nameTem.indexOf(String.valueOf(c_alp[i]), from);
            if (from == -1) {
                return false;
            }
            from++;
        }

        return c_alp.length > 0;
    }

    @Override
    public void lve_onclick(ListViewEx<ObjListItem> p, String pageidx, ObjListItem v, int pos) {

        Log.i("##debug", "lve_onclick  index " + pos + "##" + v.getObjname() + "##" + v.getD() + "##" + v.getClick());

        // The switch row is recognised by its click tag, not by its position.
        if (v.getClick().equals("kkh_select_user.kaiguan")) {
            //离职人员显示的开关
            isShowDimission ^= true;
            p.clear();
            getData(p);
            p.update();
        } else {

            try {

                String temp = DsClass.getInst().getStrTemp(tempName);//已选择人员

                String tep = "";

                // Checking appends "id#"; unchecking removes that whole id only, so unchecking 3
                // leaves "13#" as it is.
                if (!v.getChk()) {
                    // getChk false means the row is shown unchecked, so this click selects it; for
                    // example, "3#" plus id 7 becomes "3#7#".
                    tep = temp + v.getD().optString("part") + "#";
                } else {
                    // Example: "3#7#" with id 7 becomes "#3#7#", then "#3#" after replace, then
                    // "3#" after dropping the added leading '#'.
                    tep = ("#" + temp).replace("#" + v.getD().optString("part") + "#", "#").substring(1);
                }

                // The new string is stored before both rebuilds, because they read the selection
                // back from the temp store.
                DsClass.getInst().putTemp(tempName, tep);

                lvetop_update();

                p.clear();

                getData(p);

                p.update();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void initbar(ListToolbarView tbr) {

        // Captures the window and parses its parameters into the static fields that makedata and
        // the Done button use.
        swin = super.swin;
        pa = DsClass.getActPara(swin);
        url2hashmap dc = new url2hashmap();
        pj = dc.paramtojson(pa.getParam());

        try {
            tbr.setTitle("\u9009\u4EBA");//选人

            //完成
            tbr.addButton("\u5B8C\u6210", new Func0() {
                @Override
                public void run() throws Exception {
                    try {
                        String temp = DsClass.getInst().getStrTemp(tempName);//已选择人员
                        if (temp.length() > 0) {
                            JSONObject pr = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("user");
                            String us = "";
                            // split drops the trailing empty piece; for example, "3#7#" gives ids
                            // 3 and 7, and their names are read from the user map, not the name
                            // map used for rows.
                            String[] ss = temp.split("#");
                            for (int i = 0; i < ss.length; i++) {
                                if (ss[i].length() > 0) {
                                    us += pr.optJSONObject(ss[i]).optString("name") + ",";
                                }
                            }
                            // Removes the trailing comma, so "A,B," becomes "A,B".
                            us = us.substring(0, us.length() - 1);
                            Intent intent = new Intent();
                            intent.putExtra("part", temp);
                            intent.putExtra("name", us);
                            // The result is set only when something is selected; with an empty
                            // selection the screen closes without one.
                            swin.setResult(1, intent);
                        }
                        // The temp entry is removed even when nothing was selected, so the next
                        // picker starts from its own "part" parameter.
                        DsClass.getInst().delTemp(tempName);
                    } catch (Exception e) {
                        e.printStackTrace();
                        df.logException(e);
                    }

                    // Runs outside the try, so the screen closes even when building the result
                    // failed.
                    swin.finish();
                }
            });


        } catch (Exception e1) {
            e1.printStackTrace();
        }



    }
}
