/*
 * Lists departments and their members from the p.pr data. makedata walks pr.dept and adds a folder
 * item for each department that has an nm. Each user in the department's comma-separated us list
 * gets a pr_shanxin item, taking its name from pr.pr, zhicheng from pr.user and icon from
 * pr.headericon. func_search refills the list through serchKey, which keeps users whose name
 * contains the key or matches it by pinyin, and func_resumeInit rebuilds the full list. The list
 * view is held in a static field, so makedata must run before either function.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.url2hashmap;
import com.pelsazo.ds.util.PinYin;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;
import rxaa.df.df;

public class xm_shanxin extends base_xm {

    @Override
    public void init( Activity swin ) {
        super.init(swin);

        useDN=false;
    }

    @Override
    public void DsDownWork(JSONObject r) throws JSONException {

    }

    @Override
    public void InitDsParam(JSONObject s) throws JSONException {
        // The data request carries an empty _id.
        s.put("_id","");
    }

    @Override
    public void DsUpWork(JSONObject dp) throws JSONException {

    }

    @Override
    public void maketop(ListViewEx<ObjListItem> lve) throws Exception {
        lve.clear();

        JSONObject data=new JSONObject();
        lve.add(new ObjListItem("search", false, data, "","","shanxin.search"));

    }

    /**
     * These fields are static, so every instance shares them; func_search and func_resumeInit use
     * whichever lve makedata stored last.
     */
    static ListViewEx<ObjListItem> lve;
    static PagePara pa;
    static   JSONObject pj;

    @Override
    public void makedata(ListViewEx<ObjListItem> lve) throws Exception {

        // Stores the list for func_search and func_resumeInit.
        this.lve=lve;

        // Each getJSONObject throws if p, pr or the named sub-object is missing, which aborts
        // makedata.
        JSONObject pd = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("dept");
        JSONObject pp = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("pr");
        JSONObject headericon = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("headericon");
        JSONObject userb = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("user");

        JSONArray n = pd.names();
        for (int i = 0; i < n.length(); i++) {
            String sn = n.getString(i);
            JSONObject dd = pd.getJSONObject(sn);
            // Departments without nm are skipped. nm is copied into name on the stored department
            // object itself, and that object is then passed as the folder item's data.
            if(!dd.isNull("nm")) {
                dd.put("name", dd.getString("nm"));

                lve.add(new ObjListItem( "folder", false , dd, "", "", ""));
                // getString throws when us is missing; an empty us gives a folder with no member
                // items.
                String us = dd.getString("us");
                if (us.length() > 0) {

                    if (us.indexOf(",") != -1) {
                        // For "u1,,u2" the split gives u1, an empty piece and u2; the length check
                        // skips the empty piece.
                        String[] uv = us.split(",");
                        for (String vu : uv) {
                            if (vu.length() > 0) {
                                JSONObject db = new JSONObject();
                                // part is the user key followed by the session's com value, e.g.
                                // key "12" with com "5" gives "125".
                                db.put("part", vu + DsClass.getInst().d.getJSONObject("session").optString("com"));

                                db.put("name", pp.getString(vu));
                                // zhicheng is blank when the user's zhicheng_num is 3 and is the
                                // user's zhicheng text otherwise. optJSONObject returns null for a
                                // key missing from pr.user, so optInt then throws.
                                db.put("zhicheng",userb.optJSONObject(vu).optInt("zhicheng_num")==3?"":userb.optJSONObject(vu).optString("zhicheng"));
                                db.put("headericon", headericon.getString(vu));
                                lve.add(new ObjListItem( "pr_shanxin", false , db, "", "", ""));
                            }
                        }
                    } else {
                        // Without a comma, us is a single user key and the same member item is
                        // built for it.
                        JSONObject db = new JSONObject();
                        db.put("part", us + DsClass.getInst().d.getJSONObject("session").optString("com"));

                        db.put("name", pp.getString(us));
                        db.put("zhicheng",userb.optJSONObject(us).optInt("zhicheng_num")==3?"":userb.optJSONObject(us).optString("zhicheng"));
                        db.put("headericon", headericon.getString(us));
                        lve.add(new ObjListItem( "pr_shanxin", false , db, "", "", ""));
                    }
                }
            }

        }
        lve.update();

    }

    @Override
    public void initbar(ListToolbarView bar) {
        bar.setTitle( "闪信");

        // The page parameters are stored in pa, and their param string is parsed into pj with
        // url2hashmap.
        pa=DsClass.getActPara(swin);
        String pars=pa.getParam();

        pj=new url2hashmap().paramtojson(pars);
    }

    public void func_search(String key) {

        // The list is cleared before only the matches are added, then refreshed.
        lve.clear();

        serchKey(key);
        lve.update();
    }

    public void func_resumeInit(){
        // makedata adds items without clearing, so the list is cleared here first to avoid
        // duplicates.
        lve.clear();
        try {
            makedata(lve);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Follows makedata's walk but filters each user by key. Errors are printed and logged through
     * df.logException, and the items added so far are kept.
     */
    private void serchKey(String key){
        try {

            JSONObject pd = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("dept");
            JSONObject pp = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("pr");
            JSONObject headericon = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("headericon");
            JSONObject userb = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("user");


            JSONArray n = pd.names();
            for (int i = 0; i < n.length(); i++) {
                String sn = n.getString(i);
                JSONObject dd = pd.getJSONObject(sn);

                if(!dd.isNull("nm")) {
                    dd.put("name", dd.getString("nm"));

                    String us = dd.getString("us");
                    if (us.length() > 0) {

                        if (us.indexOf(",") != -1) {
                            String[] uv = us.split(",");
                            boolean cc=false;
                            for (String vu : uv) {
                                if (vu.length() > 0) {
                                    // A user matches when the name contains key as a substring, or
                                    // when has finds key's characters in order in the name's full
                                    // pinyin.
                                    if (pp.getString(vu).indexOf(key)!=-1||has(pp.getString(vu), key)) {
                                        // add the department header only before its first match
                                        if(!cc)
                                        lve.add(new ObjListItem( "folder", false , dd, "", "", ""));
                                        cc=true;

                                        JSONObject dee = new JSONObject();
                                        dee.put("part", vu + DsClass.getInst().d.getJSONObject("session").optString("com"));

                                        dee.put("name", pp.getString(vu));
                                        dee.put("zhicheng",userb.optJSONObject(vu).optInt("zhicheng_num")==3?"":userb.optJSONObject(vu).optString("zhicheng"));
                                        dee.put("headericon", headericon.getString(vu));

                                        lve.add(new ObjListItem( "pr_shanxin", false , dee, "", "", ""));
                                    }
                                }
                            }

                        } else {
                            // In the single-user case the folder is added only together with its
                            // matching user, so departments without a match do not appear.
                            if (pp.getString(us).indexOf(key) != -1||has(pp.getString(us), key)) {

                                lve.add(new ObjListItem( "folder", false , dd, "", "", ""));

                                JSONObject db = new JSONObject();
                                db.put("part", us + DsClass.getInst().d.getJSONObject("session").optString("com"));

                                db.put("name", pp.getString(us));
                                db.put("zhicheng",userb.optJSONObject(us).optInt("zhicheng_num")==3?"":userb.optJSONObject(us).optString("zhicheng"));
                                db.put("headericon", headericon.getString(us));

                                lve.add(new ObjListItem( "pr_shanxin", false , db, "", "", ""));
                            }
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
     * True if the characters of key occur in order in the full pinyin of preStr. For example, key
     * "zx" matches a name whose pinyin contains a "z" followed later by an "x". An empty key returns false.
     */
    public  boolean has(String preStr,String key){
        String pre= PinYin.getQuanPin(preStr);
        char[] ckey=key.toCharArray();
        int from=0;
        for (int i=0;i<ckey.length;i++) {
            // Each search resumes one past the previous hit, so repeated key letters need separate
            // occurrences: key "aa" fails on pinyin containing a single "a".
            from = pre.indexOf(String.valueOf(ckey[i]), from);
            if (from == -1) {
                return false;
            }
            from++;
        }
        return ckey.length > 0;
    }

}
