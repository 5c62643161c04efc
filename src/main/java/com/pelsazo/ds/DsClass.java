/*
 * Keeps the app's client-side data store as one nested JSONObject and moves it between the server,
 * the file system and the screens. Local edits go into an item's _u map and set flags in its _s
 * map. MakePostData gathers the flagged items, a getfdp variant posts them through apiDS.getfpd,
 * and GetFDP_RET merges the answer back in a fixed order: loaddata, loadpage, luaWork, cmdWork,
 * dellastdl, then deleteDuplicateDataWithErrors. Page models under m hold fl id lists that point
 * into ds. The gopage methods pass the page identity to each Activity as a PagePara JSON extra.
 */
package com.pelsazo.ds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.pelsazo.ds.db.db_base;
import com.pelsazo.ds.model.LoginRet;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.model.SyncRes;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.ds.view.DiaLogView;
import com.pelsazo.zzbplus.util.sys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func1;
import rxaa.df.Json;
import rxaa.df.ListViewEx;
import rxaa.df.df;

/**
 * One process-wide instance is reached through getInst. Every method reads and writes the shared
 * JSONObject d, so a change made by one caller is seen by all others at once.
 */
public class DsClass
{
    /**
     * Created on the first getInst call; no shown code resets it.
     */
    private static DsClass _inst = null;
    /**
     * Intent extra key. gopage stores the serialized PagePara under it and getActPara reads it
     * back in the opened Activity.
     */
    private static String PARAM = "para";
    /**
     * Holds the login answer. sync copies its session into d.session, and GetFDP_RET clears its
     * sid when an answer reports a changed sync state.
     */
    public    LoginRet loginRes  = new LoginRet();
    /**
     * The store itself, built by initds with empty sections. ds holds data items keyed
     * "table|number", m holds page models keyed by page and then param, p holds synced config
     * including the db table schemas, temp holds scratch values and cmd holds pending commands.
     */
    public    JSONObject d;
    /**
     * Marker from the last sync. GetFDP_RET compares each answer's syu16 with it.
     */
    public    long       sy16 = 0L;
    /**
     * Number of items with a pending _u or _ua. Each Get_updata call recomputes it.
     */
    public    int        dataUpNumber = 0;
    public    String     b_actname;
    public    int        okmode       = 0;
    public    JSONObject editchange   = new JSONObject();

    /**
     * Maps a local item key to the id the server gave it (_s.newid). loaddata clears it at its
     * start, so it reflects only the latest answer.
     */
    public HashMap<String, String> last_id = new HashMap<>();
    /**
     * Status labels indexed by an item's _s.up value. getMkData copies the label into the item's
     * _o.status, so up must stay within 0..4.
     */
    String[] up_s =
        { "正常",
          "已编辑未上传",
          "已经上传成功",
          "处理失败",
          "本地验证" };

    /**
     * Returns the shared instance and builds it on first use. Construction can throw because
     * initds parses JSON and PageManage is set up.
     */
    public static DsClass getInst() throws Exception
    {
        if (_inst == null)
        {
            _inst = new DsClass();
        }

        return _inst;
    }

    /**
     * Private, so getInst is the only way in. The empty store exists before PageManage is
     * initialised.
     */
    private DsClass() throws Exception
    {
        initds();

        PageManage.aPageManage();
    }

    /**
     * Replaces d with fresh empty sections, which drops every item, model and temp value.
     * DSallloadfromfile can refill ds, cmd, m and p from ds.xt afterwards.
     */
    public void initds() throws JSONException
    {
        d = new JSONObject("{ds:{},m:{},mbak:{},p:{},session:{},temp:{},cmd:{}}");
    }

    /**
     * Applies a sync answer: stores its marker in sy16, writes the db schemas to db.xt when
     * present, and replaces the whole p section with the sync data. Replacing p also drops any
     * tables that dbLoadformFile restored or setFieldDefaultVal changed earlier.
     */
    public void sync(SyncRes res) throws Exception
    {
        JSONObject sydata = res.getSydata();
        sy16 = res.getSyu16();

        if (sydata.has("db"))
        {
            // getString returns the JSON text of the db value even when it is an object, so db.xt
            // receives text that dbLoadformFile can parse again. Without db in the sync, the old
            // file stays.
            String dbstr = sydata.getString("db");
            FileUtil.saveDataToFile(dbstr, "db.xt");
        }

        d.put("p", sydata);
        // The session is taken from loginRes, so the login answer must be stored before sync runs.
        d.put("session", loginRes.getSession());
    }

    /**
     * Posts the pending local changes for the calling screen and merges the answer. The _b object
     * of the screen's page model is the first payload and the filtered MakePostData result the
     * second. On success the answer is merged, Command runs, the caller's callback runs, and delUP
     * removes items the answer confirmed.
     */
    public void getfdp(final Activity swin, @NotNull String url, @NotNull final Func1<JSONObject> res) throws Exception
    {
        JSONObject _p  = new JSONObject();
        PagePara   awp = getActPara(swin);

        try
        {
            // A missing level makes optJSONObject return null, and the next call throws
            // NullPointerException. The catch below handles it and leaves _p as an empty object.
            _p = d.optJSONObject("m").optJSONObject(awp.getPagename()).optJSONObject(awp.getParam()).optJSONObject("_p").optJSONObject("_b");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // The payload goes through BaseUtil.EmojiFilter as text and is parsed again, so the
        // filter's output must still be valid JSON.
        BaseUtil.EmojiFilter fil = new BaseUtil.EmojiFilter();
        String str = fil.filter(MakePostData().toString());
        JSONObject ceshi = new JSONObject(str);
        // Saving before the request puts the pending edits on disk while the request is in flight.
        DSallsave2file();
        apiDS.getfpd(url, _p, ceshi).activity(swin).ok(new Function1<JSONObject,Unit>(){

				@Override
				public Unit invoke(JSONObject ret)
				{
					// The merge runs first so that Command and the callback see the updated store.
					GetFDP_RET(ret, swin);
					Command.getInst().run(swin);

					// A failing callback is printed and does not stop delUP.
					try
					{
						res.run(ret);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}

					// Runs after the callback, so the callback still sees items that are about to
					// be removed.
					delUP(ret);
					return null;
				}
			});
    }
	
	/**
	 * Removes from ds each item named in the answer's updateok object whose _s.up is still "1". A
	 * failure on one name is printed and the loop goes on.
	 */
	private void delUP(JSONObject ret){
		
		try
		{
			if(!ret.has("updateok")){
				return;
			}
			// names() returns null for an empty object, hence the null check.
			JSONArray jarr=ret.optJSONObject("updateok").names();
			if(jarr==null || jarr.length()<=0){
				return;
			}
			
			for(int i=0;i<jarr.length();i++){
				try
				{
					// An item the answer merged has no _s any more (GetFDP_RET), one renamed is gone: both stay.
					if ("1".equals(SafeGetJsonString("ds," + jarr.optString(i) + ",_s,up"))){
						d.optJSONObject("ds").remove(jarr.optString(i));
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	
	}

    /**
     * Same flow as getfdp, except that the caller supplies the _b payload instead of reading it
     * from the page model. The getActPara result is not used.
     */
    public void getfdpUserSel(final Activity swin, @NotNull String url
            , @NotNull JSONObject _p, @NotNull final Func1<JSONObject> res) throws Exception
    {
        getActPara(swin);

        BaseUtil.EmojiFilter fil = new BaseUtil.EmojiFilter();
        String str = fil.filter(MakePostData().toString());
        JSONObject ceshi = new JSONObject(str);

        DSallsave2file();
        apiDS.getfpd(url, _p, ceshi).activity(swin).ok(new Function1<JSONObject, Unit>(){

				@Override
				public Unit invoke(JSONObject ret)
				{
					GetFDP_RET(ret, swin);
					Command.getInst().run(swin);

					try
					{
						res.run(ret);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					delUP(ret);
					return null;
				}
			});
    }

    /**
     * Same as getfdp, except that the request calls hideHodianPro and _p is read with SafeGetJson.
     * SafeGetJson returns an empty object instead of throwing when a level is missing.
     */
    public void getfdp_hideProg(final Activity swin, @NotNull String url
            , @NotNull final Func1<JSONObject> res) throws Exception
    {
        JSONObject _p  = new JSONObject();
        PagePara   awp = getActPara(swin);

        try
        {
            _p = SafeGetJson("m,"+awp.getPagename()+","+ awp.getParam()+",_p,_b");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        BaseUtil.EmojiFilter fil = new BaseUtil.EmojiFilter();
        String str = fil.filter(MakePostData().toString());
        JSONObject ceshi = new JSONObject(str);

        DSallsave2file();
        apiDS.getfpd(url, _p, ceshi).activity(swin).hideHodianPro().ok(new Function1<JSONObject, Unit>(){

				@Override
				public Unit invoke(JSONObject ret)
				{
					GetFDP_RET(ret, swin);
					Command.getInst().run(swin);

					try
					{
						res.run(ret);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					delUP(ret);
					return null;
				}
			});
    }

    /**
     * Drops every answer item whose _s.ec is 2, from both the answer and the local ds. Items with
     * other ec values are left alone.
     */
    private void deleteDuplicateDataWithErrors(JSONObject resJson) throws Exception
    {
        // An answer may send an empty ds as the JSON array [], which optString renders as "[]".
        // That case is skipped here and in the other "[]" checks of this class.
        if (resJson.has("ds") && !"[]".equals(resJson.optString("ds")))
        {
            // The names are taken once before any removal, so removing entries from the answer
            // inside the loop does not shift the indexes.
            JSONArray dsNames = resJson.getJSONObject("ds").names();

            for (int i = 0; i < dsNames.length(); i++)
            {
                try
                {
                    JSONObject _dsi = resJson.getJSONObject("ds").getJSONObject(dsNames.optString(i));

                    if (_dsi.isNull("_s") == false)
                    {
                        JSONObject sdic = _dsi.getJSONObject("_s");

                        if (sdic.isNull("ec") == false)
                        {
                            if (sdic.optInt("ec") == 2)
                            {
                                resJson.getJSONObject("ds").remove(dsNames.optString(i));
                                d.getJSONObject("ds").remove(dsNames.optString(i));
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same as getfdp, without the save before the request and without the Command run. A throw in
     * the callback is logged through df.logException, and delUP still runs.
     */
    public void getfdp_nocmd(final Activity swin, @NotNull String url
            , @NotNull final Func1<JSONObject> res) throws Exception
    {
        JSONObject _p  = new JSONObject();
        PagePara   awp = getActPara(swin);

        try
        {
            _p = SafeGetJson("m,"+awp.getPagename()+","+ awp.getParam()+",_p,_b");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        BaseUtil.EmojiFilter fil = new BaseUtil.EmojiFilter();
        String str = fil.filter(MakePostData().toString());
        JSONObject ceshi = new JSONObject(str);

        apiDS.getfpd(url, _p, ceshi).activity(swin).ok(new Function1<JSONObject, Unit>(){

				@Override
				public Unit invoke(JSONObject ret)
				{
					try
					{
						GetFDP_RET(ret, swin);
						res.run(ret);
					}
					catch (Throwable e)
					{
						df.logException(e);
					}

					delUP(ret);
					return null;
				}
			});
    }

    /**
     * Merges an answer into the page of the given Activity.
     */
    public void GetFDP_RET(JSONObject data, final Activity swin)
    {
        GetFDP_RET(data, swin, "", "");
    }

    /**
     * Merges a server answer for pagename and param, and uses the Activity's own page when both
     * are empty. The order matters: _b.start is read before DsClean.cleanAll, items are merged
     * before the page lists because loadpage looks ids up in ds, and luaWork computes values on
     * the merged items. Any throw is logged, and the save at the end is skipped.
     */
    public void GetFDP_RET(JSONObject data, final Activity swin, String userpagename, String userParam)
    {
        try
        {
            // A changed syu16 together with sid 0 marks every page stale, clears the sid and posts
            // an initview event carrying "page|param". For example, with sy16 5 and an answer with
            // syu16 6 and sid 0, every lastdl becomes 0.
            if ((data.optLong("syu16") != this.sy16) && (data.has("sid") && (data.getInt("sid") == 0)))
            {
                DsClass.getInst().loginRes.setSid("");
                ResetAllPageLastDL();

                EventBus.getDefault().post(new MessageEvent("initview", getActPara(swin).getPagename() + "|" + getActPara(swin).getParam()));
            }

            // An answer carrying err stops the merge entirely, so nothing is merged or saved. One
            // particular errmsg text returns without a message; any other errmsg is shown as a
            // long toast.
            if (!data.isNull("err"))
            {
                if ("session已经失效，请进行重新登录!".equals(data.getJSONObject("err").getString("errmsg")))
                {
                    return;
                }
                else
                {
                    Toast.makeText(swin, data.getJSONObject("err").getString("errmsg"), Toast.LENGTH_LONG).show();

                    return;
                }
            }

            String pagename=userpagename;
			String param=userParam;

            // The Activity decides only when both overrides are empty. Passing just one of them
            // makes the other an empty string.
            if ("".equals(userpagename) && "".equals(userParam))
            {
                PagePara awp = getActPara(swin);
                pagename = awp.getPagename();
                param = awp.getParam();
            }

            // ALS is the start offset stored in the page's _b. loadpage keeps old server rows in a
            // list only when ALS is above 0, that is, when a later page of the list is being
            // appended rather than the first page reloaded.
            int ALS = 0;

            // :m,pagename,param,_p,_b,start
            ALS= SafeGetJsonInt("m,"+pagename+","+param+",_p,_b,start");
            DsClean.cleanAll(pagename, param);
            // loaddata and loadpage share one timestamp, so the items and the page's last-show
            // mark carry the same value.
            long now = sys.now();
            loaddata(data, now, swin);
            loadpage(pagename, param, data, now, ALS);
            luaWork(pagename, param);

            // Runs after loaddata, so the cmdrun removals work on the merged items.
            cmdWork(data, swin);
            // The stale mark goes to the parent page (Supagename and Suparam) of the current
            // screen, not to the screen itself.
            dellastdl(data, getActPara(swin).getSupagename(), getActPara(swin).getSuparam());
            // Runs after loaddata, so an item the answer flagged with ec 2 leaves ds even though
            // loaddata has just merged it.
            deleteDuplicateDataWithErrors(data);

            DSallsave2file();
        }
        catch (Throwable e)
        {
            df.logException(e);
        }
    }

    /**
     * Works in two steps. For each key in the answer's cmdrun, the listed entries are removed from
     * the matching local item's _ua. Then each cmd entry of the answer is copied into d.cmd unless
     * a value is already stored under that key.
     */
    public void cmdWork(JSONObject data, Activity swin) throws JSONException
    {
        if (data.has("cmdrun"))
        {
            if (!"[]".equals(data.optString("cmdrun")))
            {
                JSONObject cs = data.getJSONObject("cmdrun");
                Iterator   keys = cs.keys();

                while (keys.hasNext())
                {
                    String key = (String)keys.next();

                    if (d.getJSONObject("ds").has(key))
                    {
                        JSONObject ua = d.getJSONObject("ds").getJSONObject(key);

                        if (ua.has("_ua"))
                        {
                            JSONObject obj_ua = ua.getJSONObject("_ua");
                            Iterator   uakeys = cs.getJSONObject(key).keys();

                            while (uakeys.hasNext())
                            {
                                String uakey = (String)uakeys.next();

                                if (obj_ua.has(uakey))
                                {
                                    obj_ua.remove(uakey);
                                }
                            }
                        }
                    }
                }
            }
        }

        if (data.has("cmd"))
        {
            JSONObject cmd = data.getJSONObject("cmd");
            Iterator   keys = cmd.keys();

            while (keys.hasNext())
            {
                String key = (String)keys.next();

                // isNull is also true for a JSON null, so an explicit null entry is overwritten as
                // well. An existing object is never replaced.
                if (d.getJSONObject("cmd").isNull(key))
                {
                    d.getJSONObject("cmd").put(key, cmd.getJSONObject(key));
                }
            }
        }
    }

    /**
     * Posts caller-built payloads to url and merges the answer into the page named url1 with param
     * url2, not into the Activity's page. There is no save before the request and no Command run.
     */
    public void getfpd(@NotNull String url1, @NotNull String url
            , @NotNull String url2, JSONObject _p , JSONObject subpara, final Activity swin, @NotNull final Func1<JSONObject> res)
    {

        apiDS.getfpd(url, _p ,subpara).activity(swin).ok(new Function1<JSONObject, Unit>(){

				@Override
				public Unit invoke(JSONObject ret)
				{
					try
					{
						GetFDP_RET(ret, swin, url1, url2);
						res.run(ret);

					}
					catch (Throwable e)
					{
						df.logException(e);
					}
					delUP(ret);

					return null;
				}
			});
    }

    /**
     * A positive upnum in the answer resets the given page's lastdl so that page reloads. A
     * missing, null or non-positive upnum changes nothing.
     */
    private void dellastdl(@NotNull JSONObject data, @NotNull String pagename, @NotNull String param)
    {
        if (!data.isNull("upnum"))
        {
            try
            {
                if (data.getInt("upnum") > 0)
                {
                    DelPageLastdl(pagename, param);
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the page model for the Activity's page and param, creating missing levels down to
     * _p._b so callers can write without null checks. When the merged parameters contain both wn
     * and dt, the param key becomes "dt=" plus the dt value, for example "dt=abc", so such screens
     * share one model per dt.
     */
    public JSONObject GetMPage(Activity activity) throws JSONException
    {
        PagePara pagePara = getActPara(activity);
        JSONObject m = d.getJSONObject("m");

        if (m.isNull(pagePara.getPagename()))
        {
            m.put(pagePara.getPagename(), new JSONObject());
        }

        JSONObject pobj    = m.getJSONObject(pagePara.getPagename());
        JSONObject paraObj = getActParamJson(activity);

        if (paraObj.has("wn") && (paraObj.has("dt") == true))
        {
            pagePara.setParam("dt=" + paraObj.getString("dt"));
        }

        if (pobj.isNull(pagePara.getParam()))
        {
            pobj.put(pagePara.getParam(), new JSONObject());
        }

        JSONObject awpjson = pobj.getJSONObject(pagePara.getParam());

        if (awpjson.isNull("_p"))
        {
            awpjson.put("_p", new JSONObject());
        }

        JSONObject walls = awpjson.getJSONObject("_p");

        if (walls.isNull("_b"))
        {
            walls.put("_b", new JSONObject());
        }

        return awpjson;
    }

    /**
     * Merges the answer's ds items into the local ds one key at a time and stamps each item with
     * now under DsClean.get_st(). A key not yet present is stored as sent. For an existing key, _s
     * decides the outcome: del handles removal, newid handles a renamed local item, and any other
     * _s is merged and shows ec 1 errors. Without _s, the _i maps are merged one level deep before
     * the rest.
     */
    public void loaddata(JSONObject data, long now, final Activity swin) throws Exception
    {
        this.last_id.clear();

        if (data.isNull("ds"))
        {
            return;
        }

        if ("[]".equals(data.optString("ds")))
        {
            return;
        }

        JSONObject ds = data.getJSONObject("ds");

        if (ds.length() == 0)
        {
            return;
        }

        Iterator keys = ds.keys();

        while (keys.hasNext())
        {
            String keyName = (String)keys.next();
            JSONObject _ds=null;

            try
            {
                _ds=ds.getJSONObject(keyName);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            if(_ds!=null){

				// The stamp is written into the incoming object before any merge, so both a newly
				// stored item and a merged one carry it.
				_ds.put(DsClean.get_st(), now);

				// A new key keeps its _s and _u as sent. Only existing keys are cleaned below.
				if (d.getJSONObject("ds").isNull(keyName))
				{
					d.getJSONObject("ds").put(keyName, _ds);
					continue;
				}

				JSONObject ds2 = d.getJSONObject("ds").getJSONObject(keyName);

				if (_ds.has("_s"))
				{
					// Any del value ends this item's handling. Only "2" removes it from ds; any
					// other value leaves the local item untouched.
					if (!_ds.getJSONObject("_s").isNull("del"))
					{
						if ("2".equals(_ds.getJSONObject("_s").getString("del")))
						{
							d.getJSONObject("ds").remove(keyName);
						}

						continue;
					}

					// A non-empty newid records old key to new id in last_id, drops the old key
					// from its page list when _s.page is set, and removes it from ds. For example,
					// "order|-0" with newid "order|17" disappears and last_id maps it to
					// "order|17". An empty newid leaves the item as it is.
					if (!_ds.getJSONObject("_s").isNull("newid"))
					{
						if (!"".equals(_ds.getJSONObject("_s").getString("newid")))
						{
							last_id.put(keyName, _ds.getJSONObject("_s").getString("newid"));

							if (!"".equals(_ds.getJSONObject("_s").optString("page")))
							{
								DelPageDataID(_ds.getJSONObject("_s").optString("page"), _ds.getJSONObject("_s").optString("param"), _ds.getJSONObject("_s").optString("mk"), keyName);
							}

							d.getJSONObject("ds").remove(keyName);
						}

						continue;
					}

					// mergeJson copies the stored item and overwrites top-level keys with the
					// answer's values. A sent _d therefore replaces the whole local _d instead of
					// merging it field by field.
					d.getJSONObject("ds").put(keyName, mergeJson(ds2, _ds));
					JSONObject _dsi = d.getJSONObject("ds").getJSONObject(keyName);

					// With ec 1, _s and _u stay on the item, so its error and its pending edits
					// survive. Items with ec 2 are removed later by deleteDuplicateDataWithErrors.
					if (_dsi.getJSONObject("_s").optInt("ec") == 1)
					{
						Toast.makeText(swin, _dsi.getJSONObject("_s").optString("em"), Toast.LENGTH_LONG).show();
						continue;
					}

					// Otherwise status and pending edits are cleared, and MakePostData stops
					// sending the item's _u.
					_dsi.remove("_s");
					_dsi.remove("_u");

				}
				else
				{
					// Without _s, _i is merged one level deeper, so _i keys the answer omits are
					// kept. For example, local _i {a:1} and incoming {b:2} give {a:1,b:2}. All
					// other top-level keys are replaced.
					JSONObject _dsi = d.getJSONObject("ds").getJSONObject(keyName);

					if (_dsi.isNull("_i"))
					{
						_dsi.put("_i", new JSONObject());
					}

					if (_ds.isNull("_i"))
					{
						_ds.put("_i", new JSONObject());
					}

					_dsi.put("_i", mergeJson(_dsi.getJSONObject("_i"), _ds.getJSONObject("_i")));
					// Removing _i from the incoming object stops the outer merge from overwriting
					// the merged _i.
					_ds.remove("_i");

					d.getJSONObject("ds").put(keyName, mergeJson(_dsi, _ds));

					_dsi = d.getJSONObject("ds").getJSONObject(keyName);
					_dsi.remove("_s");
					_dsi.remove("_u");
				}
			}
        }
    }

    /**
     * Removes one id from the fl list of model typeID under page and param. Any missing level ends
     * the call without a change.
     */
    private void DelPageDataID(String pagename, String param, String typeID, String dataID) throws JSONException
    {
        JSONObject m = d.getJSONObject("m");

        if (m.isNull(pagename))
        {
            return;
        }

        JSONObject pobj = m.getJSONObject(pagename);

        if (pobj.isNull(param))
        {
            return;
        }

        JSONObject dobj = pobj.getJSONObject(param);

        if (dobj.isNull(typeID))
        {
            return;
        }

        JSONObject pager = dobj.getJSONObject(typeID);
        String   fl    = pager.optString("fl");

        if ("".equals(fl))
        {
            return;
        }

        // The id is removed only as a whole token after ":" or "," and before "," or the end;
        // Pattern.quote matters because ids contain "|". For example, removing "a|-0" from
        // "IDSFV:a|-0,b|3" gives "IDSFV:,b|3", which the replacement turns into "IDSFV:b|3".
        // Removing the last id leaves a trailing comma.
        pager.put("fl", fl.replaceAll("(?<=[:,])" + Pattern.quote(dataID) + "(?=,|$)", "").replace(",,", ",").replace(":,", ":"));
    }

    /**
     * Returns the ids of an fl string: the third colon part for IDSFO and the second for other
     * types. For example, "IDSFV:a|1,b|2" gives ["a|1","b|2"]. Null or empty input gives an empty
     * array. "IDSFV:", or any fl with too few parts, throws ArrayIndexOutOfBoundsException because
     * split drops the empty trailing part.
     */
    public static String[] parseFL(String fl)
    {
        if ((fl == null) || (fl.length() == 0))
        {
            return new String[0];
        }

        String[] arr = fl.split(":");

        if ("IDSFO".equals(arr[0]))
        {
            return arr[2].split(",");
        }

        return arr[1].split(",");
    }

    /**
     * Merges the answer's m models into d.m[pagename][param]. A param seen for the first time
     * takes the answer object whole and returns early. Otherwise each model is replaced, or, when
     * old and new fl share the same list type, their id lists are joined. Models missing from the
     * answer are then removed, and a positive pagetype is copied into _status.
     */
    public void loadpage(String pagename, String param, JSONObject data, long now, int ALS) throws Exception
    {
        JSONObject ds = d.getJSONObject("ds");
        int m_pagetype = 0;

        if (data.has("pagetype"))
        {
            m_pagetype = data.optInt("pagetype");
        }

        if (data.has("m") && !"[]".equals(data.optString("m")))
        {
            JSONObject m = data.getJSONObject("m");

            JSONObject pginfo = d.getJSONObject("m");

            if (pginfo.isNull(pagename))
            {
                pginfo.put(pagename, new JSONObject());
            }

            pginfo = pginfo.getJSONObject(pagename);

            if (pginfo.isNull(param))
            {
                pginfo.put(param, m);
                DsClean.setLastShow(m, now);

				return;

            }

            pginfo = pginfo.getJSONObject(param);
            DsClean.setLastShow(pginfo, now);
            Iterator keys = m.keys();

            while (keys.hasNext())
            {
                String key = (String)keys.next();

                JSONObject _pginfo_key = pginfo.optJSONObject(key);
                JSONObject m_key = m.getJSONObject(key);

                // IDSFO:2c60f0f5da60497d8f27361270d2ec26:59425edb4b014c39b6b487eeff7f424c,2c60f0f5da60497d8f27361270d2ec27,4652c5ad82e949d9960c12497b54c708
                if (m_key.has("_o"))
                {
                    pginfo.put(key, m_key);
                    continue;
                }

                if (_pginfo_key == null)
                {
                    // 新key
                    pginfo.put(key, m_key);
                    continue;
                }
                else
                {
                    // A new model without fl, or an old one without fl, also replaces the old
                    // model outright.
                    if (m_key.isNull("fl") == true)
                    {
                        pginfo.put(key, m_key);

                        continue;
                    }

                    if (_pginfo_key.isNull("fl") == true)
                    {
                        pginfo.put(key, m_key);
                    }

                    else
                    {
                        // Appending ":," guarantees enough parts. "IDSFV:a,b" becomes
                        // ["IDSFV","a,b",","], and "IDSFO:x:" becomes ["IDSFO","x","",","].
                        String[] ldmarr = (m_key.optString("fl") + ":,").split(":");
                        String[] olfmarr = (_pginfo_key.optString("fl") + ":,").split(":");

                        // Only the list type before the first colon is compared. For IDSFO, the
                        // name part is taken from the new fl.
                        if (ldmarr[0].equals(olfmarr[0]))
                        {
                            String[] oldarr  = null;
                            String[] newarr  = null;
                            String   smltype = "";

                            if ("IDSFO".equals(ldmarr[0]))
                            {
                                if (ldmarr[1].equals(olfmarr[1]))
                                {}

                                oldarr = olfmarr[2].split(",");
                                String old = ldmarr[2];
                                newarr = ldmarr[2].split(",");
                                smltype = ldmarr[0] + ":" + ldmarr[1] + ":";
                            }
                            else
                            {
                                oldarr = olfmarr[1].split(",");

                                String old = olfmarr[1];
                                smltype = ldmarr[0] + ":";
                                newarr = ldmarr[1].split(",");
                            }

							// A LinkedHashSet keeps first-seen order and drops duplicates. An id
							// kept from the old list keeps its old position when the answer
							// repeats it, and new ids follow.
							LinkedHashSet  marr = new LinkedHashSet();

							// Old ids are carried over only when the old list is not empty.
							if (oldarr.length > 1 || !"".equals(oldarr[0]))
							{
								for (int oi = 0;
									 oi < oldarr.length;
									 oi++)
								{
									String oldaid = oldarr[oi];
									// Ids must contain "|": without it, id_mk[1] throws
									// ArrayIndexOutOfBoundsException, which this catch does not
									// cover. A non-numeric level counts as 0.
									String[] id_mk = oldaid.split("\\|");
									int n_mk = 0;

									try
									{
										n_mk = Integer.parseInt(id_mk[1]);
									}
									catch (NumberFormatException e)
									{}

									// Worked example with ALS 0, old list "a|3,b|-1" and new list
									// "c|4". a|3 is a server row and is dropped. b|-1 is kept if
									// it is still in ds. The result is "b|-1,c|4". With ALS 20 the
									// result is "a|3,b|-1,c|4".
									if (n_mk > 0)
									{
										if (ALS > 0)
										{
											marr.add(oldaid);
										}

										JSONObject oldjo = ds.optJSONObject(oldaid);

										if (oldjo != null)
										{
											// The stamp is refreshed even when the row leaves the
											// list.
											oldjo.put(DsClean.get_st(), now);
										}
									}
									else
									{
										if (ds.isNull(oldaid) == false)
										{
											marr.add(oldaid);
										}

									}
								}
							}

							int dllen = newarr.length;

							for (int li = 0; li < dllen; li++ )
							{
								marr.add(newarr[li]);
							}

                            // Written into the old model object in place. Its other fields are
                            // kept, and only fl and cc change.
                            _pginfo_key.put("fl", smltype + DsClean.joinIDs(marr));
                            // 最后获取的数量
                            _pginfo_key.put("cc", m_key.optString("cc"));
                        }
                        else
                        {
                            // 如果新旧不一致了以新的为准
                            pginfo.put(key, m_key);
                        }
                    }
                }
            }

			JSONArray keysarr = pginfo.names();

			for (int i = 0; i < keysarr.length(); i++)
			{
				String delname = keysarr.getString(i);

				// Keys starting with "_", such as _status and _p, survive even when the answer
				// omits them.
				if (delname.startsWith("_"))
				{
					continue;
				}

				if (m.isNull(delname))
				{
					pginfo.remove(delname);
				}
			}

			// pagetype is stored only when _status already exists. ReflushData marks models with
			// pagetype 1 stale on every call.
			if (m_pagetype > 0)
			{
				if (pginfo.has("_status"))
				{
					pginfo.getJSONObject("_status").put("pagetype", m_pagetype);
				}
			}
        }
    }

    /**
     * Rebuilds the item's computed _v map from _d, and a pending _u value takes priority over _d.
     * A field whose schema entry in p.db.dt_<table>.fs has a non-empty fs string goes to
     * FsClass.callfc; any other field is copied as it is. _v is reset before the schema checks, so
     * a missing schema leaves _v empty.
     */
    public void callfcField(String dataItemID) throws Exception
    {
        if (d.getJSONObject("ds").isNull(dataItemID))
        {
            return;
        }

        JSONObject dsi = d.getJSONObject("ds").getJSONObject(dataItemID);

        if (!dsi.has("_v"))
        {
            ;
        }

        if (dsi.isNull("_d"))
        {
            return;
        }

        JSONObject datas = dsi.getJSONObject("_d");
        dsi.put("_v", new JSONObject());

        JSONObject valus = dsi.getJSONObject("_v");
        JSONObject uajs  = new JSONObject();

        if (dsi.has("_u"))
        {
            // A _u sent as the JSON array [] is replaced with an empty object, so later writes to
            // _u land in an object.
            if (!"[]".equals(dsi.getString("_u")))
            {
                uajs = dsi.getJSONObject("_u");
            }
            else
            {
                dsi.put("_u", uajs);
            }
        }

        if (d.getJSONObject("p").isNull("db"))
        {
            return;
        }

        // The table is the part of the key before "|": "order|5" uses the schema dt_order.
        String idarr[] = dataItemID.split("\\|");
        JSONObject db       = d.getJSONObject("p").getJSONObject("db");

        if (db.isNull(("dt_"+idarr[0])))
        {
            return;
        }

        JSONObject table = db.getJSONObject(("dt_"+idarr[0]));

        if (table.isNull("fs"))
        {
            return;
        }

        JSONObject fs = table.getJSONObject("fs");
        Iterator   keys = datas.keys();

        while (keys.hasNext())
        {
            String key  = (String)keys.next();
            String oval = "";
            oval = datas.optString(key);
            String sv = oval;

            // For example, _d price "10" with _u price "12" passes "12" on.
            if (uajs.has(key))
            {
                sv = uajs.optString(key);
            }

            String fct  = "";
            String fctv = "";

            if (fs.has(key))
            {
                JSONObject fsi  = fs.getJSONObject(key);
                String fc       = fsi.optString("fs");
                String fcstring = fsi.optString("fsv");
                fct = fc;
                fctv = fcstring;
            }

            if ("".equals(fct))
            {
                valus.put(key, sv);
            }
            else
            {
                // callfc receives the item itself and the chosen value; what it writes is decided
                // in FsClass.
                FsClass.getInst().callfc(dsi, key, fct, fctv, sv);
            }
        }
    }

    /**
     * Recomputes and returns _v for an item, or an empty object for an unknown key. If callfcField
     * stops before creating _v because _d is missing, getJSONObject throws JSONException.
     */
    public JSONObject ReCallfcField(String dataItemID) throws Exception
    {
        if (d.getJSONObject("ds").isNull(dataItemID))
        {
            return new JSONObject();
        }

        JSONObject dsi = d.getJSONObject("ds").getJSONObject(dataItemID);

        if (dsi.has("_v"))
        {
            dsi.remove("_v");
        }

        callfcField(dataItemID);
        return dsi.getJSONObject("_v");
    }

    /**
     * Runs callfcField on every id in the fl of each model of page and param, so computed values
     * exist before the screen draws. A page without _p._b is skipped. A failure inside one model's
     * list is printed, and the next model is processed.
     */
    public void luaWork(@NotNull String page, @NotNull String param) throws Exception
    {
        final JSONObject jdataItems = d.getJSONObject("ds");

        if (!chkpage(page, param))
        {
            return;
        }

        JSONObject mlast = d.getJSONObject("m").getJSONObject(page).getJSONObject(param);
        Iterator   keys  = mlast.keys();

        while (keys.hasNext())
        {
            String key = (String)keys.next();
            JSONObject mlragi = mlast.getJSONObject(key);

            if (mlragi.isNull("fl"))
            {
                continue;
            }

            try
            {
                String fl = mlragi.getString("fl");
                String[] pagetarr = fl.split(":");

                if (pagetarr.length > 0)
                {
                    // IDSFV lists ids in the second part and IDSFO in the third; any other type is
                    // ignored. "IDSFV:" splits into one part, so nothing is computed for it.
                    if ("IDSFV".equals(pagetarr[0]))
                    {
                        if (pagetarr.length > 1)
                        {
                            String[] idarr = pagetarr[1].split(",");

                            for (int idi = 0; idi < idarr.length; idi++)
                            {
                                callfcField(idarr[idi]);
                            }
                        }
                    }
                    else if ("IDSFO".equals(pagetarr[0]))
                    {
                        if (pagetarr.length > 2)
                        {
                            String[] idarr = pagetarr[2].split(",");

                            for (int idi = 0; idi < idarr.length; idi++)
                            {
                                callfcField(idarr[idi]);
                            }
                        }
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates a new local item for table under the first free key, from "table|-0" up to
     * "table|-63". Every schema field is set to "", plus _id and _mdb; _u holds only _stmkey with
     * the current milliseconds, and _i is empty. FsClass.initedit then prepares the item. Even
     * "-0" parses to level 0, which loadpage and CancelUpdate treat like a negative, local level.
     */
    public String GetInsID(String table) throws JSONException
    {
        int ch = 0;
        String nkname = "";

        while (ch < 64)
        {
            nkname = table + "|" + "-" + ch;

            if (d.getJSONObject("ds").isNull(nkname))
            {
                Log.i("Ss", "s");
                break;
            }

            ch++ ;
        }

        // Returns "" once all 64 slots are taken, and no row is created.
        if (ch >= 64)
        {
            return "";
        }

        JSONObject pdata = new JSONObject();
        // Throws JSONException when p.db or the table schema is missing. The free key has already
        // been chosen at that point, but nothing has been stored.
        JSONArray tablefielarr = d.getJSONObject("p").getJSONObject("db").getJSONObject(("dt_"+table)).getJSONObject("fs").names();

        for (int ilk = 0; ilk < tablefielarr.length(); ilk++ )
        {
            pdata.put(tablefielarr.getString(ilk), "");
        }

        pdata.put("_id", nkname);
        pdata.put("_mdb", "");
        // Because _u already holds _stmkey, which UpdateCore never prunes since _d lacks it, the
        // item qualifies for MakePostData as soon as _s.up is set, even when no field was edited.
        d.getJSONObject("ds").put(nkname, new JSONObject().put("_d", pdata).put("_u", new JSONObject().put("_stmkey", "" + System.currentTimeMillis())).put("_i", new JSONObject()));

        try
        {
            FsClass.getInst().initedit(nkname);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return nkname;
    }

    /**
     * Sets a field like SetFieldVal, then adds the field name once to the table's def.edit.d_sh
     * comma list. For example, d_sh "a" plus field b gives "a,b", and adding a again changes
     * nothing.
     */
    public void setFieldDefaultVal(String dataItemID, String fieldName, String value) throws JSONException
    {
        SetFieldVal(dataItemID, fieldName, value);

        String[] idArr = dataItemID.split("\\|");
        String   tbid  = idArr[0];

        // d_sh is updated for any known table even when SetFieldVal skipped the write because the
        // item is missing. A missing def.edit throws JSONException after the value was already
        // written.
        if (d.getJSONObject("p").getJSONObject("db").isNull(("dt_" + tbid)) == false)
        {
            JSONObject db_table = d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_" + tbid);
            JSONObject db_def   = db_table.getJSONObject("def").getJSONObject("edit");

            if (db_table.getJSONObject("fs").isNull(fieldName))
            {
                return;
            }

            String d_sh = db_def.optString("d_sh");

            // Wrapping both sides in commas compares whole names only, so "name" does not match
            // inside "username".
            if (("," + d_sh + ",").indexOf("," + fieldName + ",") < 0)
            {
                if (!"".equals(d_sh))
                {
                    d_sh = d_sh + ",";
                }

                d_sh = d_sh + fieldName;
                d.getJSONObject("p").getJSONObject("db").getJSONObject(("dt_"+tbid)).getJSONObject("def").getJSONObject("edit").put("d_sh", d_sh);
            }
        }
    }

    /**
     * Stores a pending value in the item's _u, creating missing _u and _d maps first. The write is
     * skipped without error when the item, p.db, the table schema or the field in its fs is
     * missing, so only schema fields can be set.
     */
    public void SetFieldVal(String dataItemID, String fieldName, String value) throws JSONException
    {
        Log.i("##debug", "SetFieldVal " + dataItemID + "#" + fieldName + "#" + value);

        if (d.getJSONObject("ds").isNull(dataItemID))
        {
            return;
        }

        if (d.getJSONObject("p").isNull("db"))
        {
            return;
        }

        String[] idarr = dataItemID.split("\\|");
        JSONObject db       = d.getJSONObject("p").getJSONObject("db");

        if (db.isNull(("dt_"+idarr[0])))
        {
            return;
        }

        JSONObject table = db.getJSONObject(("dt_"+idarr[0]));

        if (table.isNull("fs"))
        {
            return;
        }

        if (table.getJSONObject("fs").isNull(fieldName))
        {
            return;
        }

        JSONObject dsi = d.getJSONObject("ds").getJSONObject(dataItemID);

        if (dsi.isNull("_u"))
        {
            dsi.put("_u", new JSONObject());
        }

        if (dsi.isNull("_d"))
        {
            dsi.put("_d", new JSONObject());
        }

        JSONObject uas = dsi.getJSONObject("_u");
        uas.put(fieldName, value);
        dsi.put("_u", uas);

        d.getJSONObject("ds").put(dataItemID, dsi);
    }

    /**
     * Same checks as the String overload; the value is stored as a JSONArray.
     */
    public void SetFieldVal(String dataItemID, String fieldName, JSONArray value) throws JSONException
    {
        Log.i("##debug", "SetFieldVal " + dataItemID + "#" + fieldName + "#" + value);

        if (d.getJSONObject("ds").isNull(dataItemID))
        {
            return;
        }

        if (d.getJSONObject("p").isNull("db"))
        {
            return;
        }

        String[] idarr = dataItemID.split("\\|");
        JSONObject db       = d.getJSONObject("p").getJSONObject("db");

        if (db.isNull(("dt_"+idarr[0])))
        {
            return;
        }

        JSONObject table = db.getJSONObject(("dt_"+idarr[0]));

        if (table.isNull("fs"))
        {
            return;
        }

        if (table.getJSONObject("fs").isNull(fieldName))
        {
            return;
        }

        JSONObject dsi = d.getJSONObject("ds").getJSONObject(dataItemID);

        if (dsi.isNull("_u"))
        {
            dsi.put("_u", new JSONObject());
        }

        if (dsi.isNull("_d"))
        {
            dsi.put("_d", new JSONObject());
        }

        JSONObject uas = dsi.getJSONObject("_u");
        uas.put(fieldName, value);
        dsi.put("_u", uas);

        d.getJSONObject("ds").put(dataItemID, dsi);
    }

    /**
     * Flags an item for upload and makes sure it appears in the fl list of model modelID under
     * parentpage and paramfor. Missing levels are created, with "IDSFV:" as a new model's list. A
     * non-empty parentpage is then marked stale, and its location is written into the item's _s.
     * loaddata later uses that location with newid to remove the local key from this list.
     */
    public void insdateok(String dataID, String parentpage, String paramfor, String modelID) throws Exception
    {
        JSONObject m   = d.getJSONObject("m");

        if (m.isNull(parentpage))
        {
            m.put(parentpage, new JSONObject());
        }

        final JSONObject newobj = m.getJSONObject(parentpage);

        if (newobj.isNull(paramfor))
        {
            newobj.put(paramfor, new JSONObject());
        }

        JSONObject lastdl = newobj.getJSONObject(paramfor);

        if (lastdl.isNull(modelID))
        {
            lastdl.put(modelID, new JSONObject().put("fl", "IDSFV:"));
        }

        JSONObject model = lastdl.getJSONObject(modelID);
        // UpdateCore requires the item in ds and creates its _s, which the last line writes into.
        UpdateCore(dataID);
        String fl = model.getString("fl");

        if ((fl + ",").indexOf(dataID + ",") == -1)
        {
            int i  = fl.indexOf(":");
            // isIndex is true when more than one character follows the colon. For "IDSFV:", i is 5
            // and the length is 6, so no comma is added and the result is "IDSFV:a|-0". For
            // "IDSFV:b|2", a comma separates the ids.
            boolean isIndex = fl.length() - i > 2;

            if ((i > 0) & isIndex)
            {
                fl = fl + ",";
            }

            fl = fl + dataID;
            model.put("fl", fl);
        }

        if (!"".equals(parentpage))
        {
            DelPageLastdl(parentpage, paramfor);
            d.getJSONObject("ds").getJSONObject(dataID).getJSONObject("_s").put("page", parentpage).put("param", paramfor).put("mk", modelID);
        }
    }

    /**
     * Flags the item for upload by setting _s.up to "1". Every _u field whose value equals the one
     * in _d is removed, so only real changes are sent, and _v is recomputed. Throws JSONException
     * when the item is not in ds; a non-numeric level becomes 0.
     */
    public void UpdateCore(String dataID) throws Exception
    {
        String[] idarr = dataID.split("\\|");
        String   table = idarr[0];
        String   Level = idarr[1];
        int i;

        try
        {
            i = Integer.parseInt(Level);
        }
        catch (NumberFormatException e)
        {
            i = 0;
        }
        JSONObject dsJson = this.d.getJSONObject("ds").getJSONObject(dataID);

        if (dsJson.isNull("_u"))
        {
            dsJson.put("_u", new JSONObject());
        }

        if (dsJson.isNull("_s"))
        {
            dsJson.put("_s", new JSONObject());
        }

        dsJson.getJSONObject("_s").put("up", "1");
        String oldson_up = "0";

        if (!dsJson.getJSONObject("_s").isNull("up"))
        {
            oldson_up = dsJson.getJSONObject("_s").getString("up");
        }

        if ("1".equals(oldson_up))
        {
            JSONObject orthg = dsJson.getJSONObject("_u");
            JSONObject nuthg = dsJson.getJSONObject("_d");
            Iterator keys = nuthg.keys();

            while (keys.hasNext())
            {
                String k1 = (String)keys.next();

                // Only fields present in both maps are compared, and they are compared as strings.
                // _d "10" with _u "10" drops the _u entry; _u "11" keeps it.
                if (orthg.isNull(k1))
                {
                    continue;
                }

                // getString renders numbers as text, so the number 10 and the string "10" compare
                // equal.
                String nval = nuthg.getString(k1);
                String pval = orthg.getString(k1);

                if (nval.equals(pval))
                {
                    orthg.remove(k1);
                }
            }
        }

        callfcField(dataID);
    }

    /**
     * Discards pending changes by removing _u, _s and _ua. An item with level 0 or below is
     * deleted from ds entirely. The method then recounts pending items and saves. A non-numeric
     * level throws NumberFormatException after the maps are already removed.
     */
    public void CancelUpdate(String dataId) throws JSONException
    {
        if (d.getJSONObject("ds").isNull(dataId))
        {
            return;
        }

        JSONObject dsi   = d.getJSONObject("ds").getJSONObject(dataId);

        dsi.remove("_u");
        dsi.remove("_s");
        dsi.remove("_ua");

        String[] idarr = dataId.split("\\|");

        int levle = Integer.parseInt(idarr[1]);

        if (levle <= 0)
        {
            d.getJSONObject("ds").remove(dataId);
        }

        // Get_updata is used here for its effects: it refreshes dataUpNumber and drops empty _u
        // and _ua maps.
        Get_updata();
        DSallsave2file();
    }

    /**
     * Starts editing an item. With no _u yet, _u becomes a deep copy of _d taken through its JSON
     * text, so edits never touch _d. For a table with def.edit and an item level above 0, d_sh is
     * then set to "cu_id", replacing any earlier list. With _u present, ReEdit fills its gaps
     * instead.
     */
    public void UpdateData(String dataid) throws JSONException
    {
        if (d.getJSONObject("ds").isNull(dataid))
        {
            return;
        }

        JSONObject datai = d.getJSONObject("ds").getJSONObject(dataid);

        if (datai.isNull("_u"))
        {
            datai.put("_u", new JSONObject(datai.getJSONObject("_d").toString()));
            String[] idarr = dataid.split("\\|");
            String   Dname = idarr[0];

            // The copy into _u is made before these checks, so it stays even when a check returns
            // early.
            if (d.getJSONObject("p").getJSONObject("db").isNull("dt_" + Dname))
            {
                return;
            }

            JSONObject table = d.getJSONObject("p").getJSONObject(("db")).getJSONObject(("dt_"+Dname));

            if (table.isNull("def") || "[]".equals(table.optString("def")))
            {
                return;
            }

            if (table.getJSONObject("def").isNull("edit"))
            {
                return;
            }

            JSONObject aedit = table.getJSONObject("def").getJSONObject("edit");
            // The level is the number after "|": "order|5" sets d_sh, while "order|-0" does not.
            Integer Levle = Integer.valueOf(Integer.parseInt(dataid.split("\\|")[1]));

            if (Levle.intValue() > 0)
            {
                aedit.put("d_sh", "cu_id");
            }
        }
        else
        {
            ReEdit(dataid);
        }
    }

    /**
     * Fills _u with every _d field it lacks, as strings, and removes _s. The item is then no
     * longer flagged up or del, and MakePostData leaves out its _u until UpdateCore or DelData
     * runs again.
     */
    public void ReEdit(String dataID) throws JSONException
    {
        if (d.getJSONObject("ds").isNull(dataID))
        {
            return;
        }

        JSONObject jsonObject = d.getJSONObject("ds").getJSONObject(dataID);

        if (jsonObject.isNull("_u") || "[]".equals(jsonObject.optString("_u")))
        {
            jsonObject.put("_u", new JSONObject());
        }

        JSONObject Udata = jsonObject.getJSONObject("_u");
        JSONObject Ddata = jsonObject.getJSONObject("_d");
        Iterator keys = Ddata.keys();

        while (keys.hasNext())
        {
            String key = (String)keys.next();

            if (Udata.isNull(key))
            {
                Udata.put(key, Ddata.optString(key));
            }
        }

        jsonObject.remove("_s");
    }

    /**
     * Flags the item for deletion with _s.del "1" and marks every page that lists it stale through
     * ReflushData. The item stays in ds; loaddata removes it when an answer sends del "2".
     * MakePostData sends the flag only if the item also has a _u map.
     */
    public void DelData(String dataId) throws JSONException
    {
        if (d.getJSONObject("ds").isNull(dataId))
        {
            return;
        }

        JSONObject dataItem = d.getJSONObject("ds").getJSONObject(dataId);

        if (dataItem.isNull("_s"))
        {
            dataItem.put("_s", new JSONObject());
        }

        dataItem.getJSONObject("_s").put("del", "1");
        ReflushData(dataId);
    }

    /**
     * Builds the upload payload. Each item with _s.del or _s.up equal to "1" and a _u map
     * contributes its _s and _u, and any item with a non-empty _ua contributes that too. Items
     * with neither are absent from the payload.
     */
    public JSONObject MakePostData() throws JSONException
    {
        JSONObject postobj = new JSONObject();
        JSONObject ds      = d.getJSONObject("ds");
        Iterator   dsis    = ds.keys();

        while (dsis.hasNext())
        {
            String thekey = (String)dsis.next();

            if (!ds.getJSONObject(thekey).isNull("_s"))
            {
                JSONObject serv = ds.getJSONObject(thekey).getJSONObject("_s");
                boolean changed = false;

                if (!serv.isNull("del"))
                {
                    if ("1".equals(serv.getString("del")))
                    {
                        changed = true;
                    }
                }

                if (!serv.isNull("up"))
                {
                    if ("1".equals(serv.getString("up")))
                    {
                        changed = true;
                    }
                }

                if (ds.getJSONObject(thekey).isNull("_u"))
                {
                    // An item flagged up or del but without _u is not sent.
                    changed = false;
                }

                if (changed == true)
                {
                    postobj.put(thekey, new JSONObject());
                    postobj.getJSONObject(thekey).put("_s", serv);
                    // JSONObject.put stores references, not copies, so the removals below also
                    // delete owner, rpower, wpower, sflag and dflag from the item's _u in ds.
                    postobj.getJSONObject(thekey).put("_u", ds.getJSONObject(thekey).getJSONObject("_u"));

                    JSONObject auwp = postobj.getJSONObject(thekey).getJSONObject("_u");
                    auwp.remove("owner");
                    auwp.remove("rpower");
                    auwp.remove("wpower");
                    auwp.remove("sflag");
                    auwp.remove("dflag");
                }
            }

            if (ds.getJSONObject(thekey).has("_ua"))
            {
                // _ua is compared as text, so only the exact empty object {} is skipped.
                if (!"{}".equals(ds.getJSONObject(thekey).getJSONObject("_ua").toString()))
                {
                    if (postobj.isNull(thekey))
                    {
                        postobj.put(thekey, new JSONObject());
                    }

                    postobj.getJSONObject(thekey).put("_ua", ds.getJSONObject(thekey).getJSONObject("_ua"));
                }
            }
        }

        return postobj;
    }

    /**
     * Walks d along a comma-separated path such as "m,home,p1,_p,_b" and returns a new empty
     * object as soon as a level is missing or JSON null. A level that exists but is not an object
     * still throws JSONException. A found object is the stored one, so writes to it change d.
     */
    public JSONObject SafeGetJson(String path) throws JSONException
    {
        JSONObject rootJson = new JSONObject();
        String[] apath = path.split(",");
        JSONObject curJson = d;
        int i = 0;

        if (apath.length > 1)
        {
            for (i = 0; i < apath.length - 1; i++)
            {
                if (curJson.isNull(apath[i]) == true)
                {
                    return rootJson;
                }

                curJson = curJson.getJSONObject(apath[i]);
            }
        }

        if (curJson.isNull(apath[i]) == true)
        {
            return rootJson;
        }
        else
        {
            return curJson.getJSONObject(apath[i]);
        }
    }

    /**
     * Same walk as SafeGetJson, but returns the last key as a string, or "" when any level is
     * missing. Numbers come back as their text.
     */
    public String SafeGetJsonString(String path) throws JSONException
    {
        String rootJson = "";
        String[] apath = path.split(",");
        JSONObject curJson = d;
        int i = 0;

        if (apath.length > 1)
        {
            for (i = 0; i < apath.length - 1; i++)
            {
                if (curJson.isNull(apath[i]) == true)
                {
                    return rootJson;
                }

                curJson = curJson.getJSONObject(apath[i]);
            }
        }

        if (curJson.isNull(apath[i]) == true)
        {
            return rootJson;
        }
        else
        {
            return curJson.getString(apath[i]);
        }
    }

    /**
     * Same walk, returning an int, or 0 for a missing path. A value that cannot be read as a
     * number throws JSONException.
     */
    public int SafeGetJsonInt(String path) throws JSONException
    {
        int rootJson = 0;
        String[] apath = path.split(",");
        JSONObject curJson = d;
        int i = 0;

        if (apath.length > 1)
        {
            for (i = 0; i < apath.length - 1; i++)
            {
                if (curJson.isNull(apath[i]) == true)
                {
                    return rootJson;
                }

                curJson = curJson.getJSONObject(apath[i]);
            }
        }

        if (curJson.isNull(apath[i]) == true)
        {
            return rootJson;
        }
        else
        {
            return curJson.getInt(apath[i]);
        }
    }

    /**
     * Same walk, returning an array or null. Intermediate levels use optJSONObject here, so a
     * level that is not an object becomes null, and the next isNull call throws
     * NullPointerException. A last value that is not an array also gives null.
     */
    public JSONArray SafeGetJsonArray(String path) throws JSONException
    {
        JSONArray rootJson = null;
        String[] apath = path.split(",");
        JSONObject curJson = d;
        int i = 0;

        if (apath.length > 1)
        {
            for (i = 0; i < apath.length - 1; i++)
            {
                if (curJson.isNull(apath[i]) == true)
                {
                    return rootJson;
                }

                curJson = curJson.optJSONObject(apath[i]);
            }
        }

        if (curJson.isNull(apath[i]) == true)
        {
            return rootJson;
        }
        else
        {
            return curJson.optJSONArray(apath[i]);
        }
    }

    /**
     * Stores a value under d.debug and creates that section on first use. A later write with the
     * same type replaces the earlier one, and the section is saved to ds.xt with the rest of d.
     */
    public void DebugWLog(String type, JSONObject indata) throws  JSONException{

		if(d.isNull("debug")){

			d.put("debug",new JSONObject());
		}

		d.getJSONObject("debug").put(type,indata);

	}

	/**
	 * String overload of the same.
	 */
	public void DebugWLog(String type, String indata) throws  JSONException{

		if(d.isNull("debug")){

			d.put("debug",new JSONObject());
		}

		d.getJSONObject("debug").put(type,indata);

	}
	
	
    /**
     * Copies keys from compare into target. Positive integers are put as ints, and empty or "null"
     * values are skipped. Anything else must be a JSON object; otherwise it is logged and skipped,
     * including zero, negative numbers and plain strings.
     */
    private void rewriteData(JSONObject target, JSONObject compare)
    {
		try
		{
			Iterator<String> keys = compare.keys();

			while(keys.hasNext()) {
				String key = keys.next();
				if(compare.optInt(key) > 0) {
					target.put(key, compare.optInt(key));
				} else {
					try{
						if(("".equals(compare.optString(key))|"null".equals(compare.optString(key)))) {
							continue;
						}
						target.put(key, compare.getJSONObject(key));
					}catch(JSONException e){
						Log.e("#########rewriteData:"+key,compare.toString());
						e.printStackTrace();
					}
				}
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

    // IDSFO 列表的第二段，其他类型返回空串
    public String getIDSFOname(@NotNull String pagename, @NotNull String wallname, @NotNull String modelID) throws Exception
    {
        JSONObject ds = d.getJSONObject("ds");
        JSONObject m = d.getJSONObject("m");
        JSONObject page = m.getJSONObject(pagename);
        JSONObject wall = page.getJSONObject(wallname);
        JSONObject obj = wall.getJSONObject(modelID);
        String  fldata = obj.getString("fl");

        String[] pagetarr = fldata.split(":");

        if ("IDSFO".equals(pagetarr[0]))
        {
            return pagetarr[1];
        }
        else
        {
            return "";
        }
    }

    // 获取模板数据
    public ArrayList<JSONObject> getMkData(@NotNull String pagename, @NotNull String wallname, @NotNull String modelID) throws Exception
    {
        ArrayList<JSONObject> marr = new ArrayList<>();
        JSONObject ds = d.getJSONObject("ds");
        JSONObject m = d.getJSONObject("m");
        JSONObject page = m.getJSONObject(pagename);
        JSONObject wall = page.getJSONObject(wallname);
        JSONObject obj = wall.getJSONObject(modelID);
        String  fldata = obj.getString("fl");

        // The -1 keeps the empty id part of an empty list such as "IDSFV:".
        String[] pagetarr = fldata.split(":", -1);

        if ("IDSFO".equals(pagetarr[0]))
        {
            String[] idarr = pagetarr[2].split(",");

            for (int idi = 0; idi < idarr.length; idi++)
            {
                if ("".equals(idarr[idi]))
                {
                    continue;
                }

                JSONObject idso = ds.getJSONObject(idarr[idi]);
                JSONObject _o = idso.getJSONObject("_o");

                if (idso.isNull("_s"))
                {
                    ;
                }
                else
                {
                    JSONObject __s = idso.getJSONObject("_s");

                    if (__s.isNull("up") == false)
                    {
                        _o.put("status", up_s[__s.getInt("up")]);
                    }

                    if (__s.isNull("em") == false)
                    {
                        _o.put("em", __s.getString("em"));
                    }
                }
                marr.add(_o);
            }
        }
        else if ("IDSFV".equals(pagetarr[0]))
        {
            String[] idarr = pagetarr[1].split(",");

            for (int idi = 0; idi < idarr.length; idi++)
            {
                if ("".equals(idarr[idi]))
                {
                    continue;
                }

                JSONObject idso = ds.getJSONObject(idarr[idi]);
                JSONObject _o = idso.getJSONObject("_o");
                marr.add(_o);
            }
        }
        return marr;
    }

    /**
     * Passes every id of the screen's model modelID to db.GetListObj, in list order, to fill the
     * list view. ":," is appended so that short fl strings such as "IDSFV:" still split into
     * enough parts, and the empty ids this produces are skipped.
     */
    public void LoadObjListMK(ListViewEx<ObjListItem> listitem, Activity activity, String modelID, db_base db) throws Exception
    {
        PagePara pagePara = getActPara(activity);
        String page = pagePara.getPagename();
        String param = pagePara.getParam();
        JSONObject ds = d.getJSONObject("ds");
        JSONObject m = d.getJSONObject("m");
        JSONObject pinf = m.getJSONObject(page);
        JSONObject winf = pinf.getJSONObject(param);
        JSONObject obj = winf.getJSONObject(modelID);
        String  fldata = obj.getString("fl");
        fldata = fldata + ":,";

        String[] pagetarr = fldata.split(":");

        if ("IDSFV".equals(pagetarr[0]))
        {
            String[] idarr = pagetarr[1].split(",");

            for (int idi = 0; idi < idarr.length; idi++)
            {
                String idchar = idarr[idi];
                if("".equals(idchar)){
                    continue;

                }
                db.GetListObj(listitem,idchar);
            }
        }
        else if ("IDSFO".equals(pagetarr[0]))
        {
            String[] idarr = pagetarr[2].split(",");

            for (int idi = 0; idi < idarr.length; idi++)
            {
                String idchar = idarr[idi];
                if("".equals(idchar)){
                    continue;

                }
                db.GetListObj(listitem,idchar);
            }
        }
    }

    /**
     * Counts the entries of the item's _a map: all of them, or only those with l equal to 1 when
     * localonly is true. An unknown item or a missing _a gives 0.
     */
    public int GetActCount(String dataid, Boolean localonly) throws JSONException
    {
        if (d.getJSONObject("ds").isNull(dataid))
        {
            return 0;
        }

        JSONObject dsi = d.getJSONObject("ds").getJSONObject(dataid);

        if (dsi.isNull("_a"))
        {
            return 0;
        }

        JSONObject _a = dsi.getJSONObject("_a");
        JSONArray names = _a.names();
        int c = 0;

        for (int ik = 0; ik < names.length(); ik++ )
        {
            String key = names.getString(ik);
            JSONObject ai = _a.getJSONObject(key);

            if (localonly)
            {
                if (ai.optInt("l") == 1)
                {
                    c++ ;
                }
            }
            else
            {
                c++ ;
            }
        }

        return c;
    }

    // 获取timeline类型对应数
    @NonNull
    public ArrayList<JSONObject> getTimeLineType(PagePara pp)
    {
        ArrayList<JSONObject> marr = new ArrayList<>();

        JSONObject rtrn = new JSONObject();
        JSONObject timelineobj = null;

        try
        {
            timelineobj = d.optJSONObject("m").optJSONObject(pp.getSupagename()).optJSONObject(pp.getSuparam()).optJSONObject("tm");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        if ((timelineobj == null) || timelineobj.isNull("_o"))
        {
            return marr;
        }
        try
        {
            JSONObject _os = timelineobj.optJSONObject("_o");
            JSONArray tms = d.optJSONObject("p").optJSONObject("ot").optJSONArray("tm");


			JSONObject userJO = new JSONObject();
            userJO.put("t", 0);
            userJO.put("c",tms.optJSONObject(0).optString("c"));
            userJO.put("i",tms.optJSONObject(0).optString("i"));
            userJO.put("cc",_os.length());

			rtrn.put("0", userJO);

			JSONArray keyarr=_os.names();

			for(int i=0;i<keyarr.length();i++){

				JSONObject _oi=_os.optJSONObject(keyarr.optString(i));

				if(_oi.isNull("_up")==false){

					// This path reaches the same objects as _os, so dd is stored on the entry in
					// place. dd is the _o entry named by _up.
					getInst().d.getJSONObject("m").getJSONObject(pp.getSupagename()).getJSONObject(pp.getSuparam()).getJSONObject("tm").getJSONObject("_o").getJSONObject(keyarr.optString(i)).put("dd",_os.optJSONObject(_oi.optString("_up")));

				}


				if(rtrn.isNull(_oi.optString("t"))){

					JSONObject obj=new JSONObject();
					obj.put("t", _oi.optString("t"));
					// t indexes the p.ot.tm array. An out-of-range type makes optJSONObject return
					// null, the step throws, and the catch below ends the method.
					obj.put("c",tms.optJSONObject(_oi.optInt("t")).optString("c"));
					obj.put("i",tms.optJSONObject(_oi.optInt("t")).optString("i"));
					obj.put("cc",1);
					rtrn.put(_oi.optString("t"), obj);

				}else{

					JSONObject obj=rtrn.optJSONObject(_oi.optString("t"));
					obj.put("cc", obj.optInt("cc")+1);

					rtrn.put(_oi.optString("t"), obj);

				}

			}

			JSONArray arrs=rtrn.names();

			for(int i=0;i<arrs.length();i++){

				marr.add(rtrn.optJSONObject(arrs.optString(i)));

			}

		}

		catch (Exception e)
		{
			e.printStackTrace();
		}

        return marr;
    }

    /**
     * Lists the timeline entries named in the tm model's fl, in list order, each converted by
     * getTM. Type 0 returns all of them; any other value returns only entries whose t matches. A
     * missing page, param or tm throws JSONException, and a missing _o gives an empty list.
     */
    public ArrayList<JSONObject> getTimeLineByType(int type, PagePara pp) throws Exception
    {
        ArrayList<JSONObject> marr = new ArrayList<>();

        JSONObject m = d.getJSONObject("m");

        JSONObject timelineobj = m.getJSONObject(pp.getSupagename()).getJSONObject(pp.getSuparam()).getJSONObject("tm");

        if (timelineobj.isNull("_o"))
        {
            return marr;
        }

        JSONObject timeobjs = timelineobj.getJSONObject("_o");

        JSONArray tms = d.getJSONObject("p").getJSONObject("ot").getJSONArray(("tm"));

        String fdtype = timelineobj.getString("fl").split(":")[1];
        String[] idarr = fdtype.split(",");

        for (int i = 0; i < idarr.length; i++ )
        {
            JSONObject timeobji = timeobjs.getJSONObject(idarr[i]);

            if (type == 0)
            {
                marr.add(getTM(tms, timeobji));
            }
            else if (type == timeobji.getInt("t"))
            {
                marr.add(getTM(tms, timeobji));
            }
        }

        return marr;
    }

    @NonNull
    private JSONObject getTM(JSONArray tms, JSONObject timeobji) throws JSONException
    {
        // Builds a flat view of one timeline entry. c and i come from p.ot.tm at index t; _id, nr,
        // pt, t and tm are copied as strings, act and level only when present, and dd defaults to
        // an empty object. A missing required field throws JSONException.
        JSONObject newobj = new JSONObject();
        JSONObject empobj = new JSONObject();
        newobj.put("_id", timeobji.getString("_id"));
        newobj.put("c", tms.getJSONObject(timeobji.getInt("t")).getString("c"));
        newobj.put("i", tms.getJSONObject(timeobji.getInt("t")).getString("i"));
        newobj.put("nr", timeobji.getString("nr"));
        newobj.put("pt", timeobji.getString("pt"));
        newobj.put("t", timeobji.getString("t"));
        newobj.put("tm", timeobji.getString("tm"));

        if (timeobji.has("act"))
        {
            newobj.put("act", timeobji.getString("act"));
        }

        newobj.put("dd", timeobji.isNull("dd") ? empobj : timeobji.getJSONObject("dd"));

        if (timeobji.has("level"))
        {
            newobj.put("level", timeobji.optInt("level"));
        }

        return newobj;
    }

    /**
     * Opens the Activity class named by page.performname in this app. The new screen receives the
     * page name, its sparam, param, and the caller's own page and param as its parent, serialized
     * as JSON under PARAM. dellastdl and the timeline methods read that parent.
     */
    public void gopage(Activity activity, PgDef page, String param) throws Exception
    {
        PagePara pp = new PagePara();
        pp.setPerformname(page.performname.getName());
        pp.setPagename(page.pagename);
        pp.setSparam(page.sparam);
        pp.setParam(param);
        pp.setSupagename(getActPara(activity).getPagename());
        pp.setSuparam(getActPara(activity).getParam());
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), page.performname.getName());
        intent.putExtra(PARAM, Json.objToJson(pp));
        activity.startActivity(intent);
    }

    /**
     * Same as gopage, but the Activity is started for a result with requestCode.
     */
    public void gopageforresult(Activity activity, PgDef page, String param, int requestCode) throws Exception
    {
        PagePara pp = new PagePara();
        pp.setPerformname(page.performname.getName());
        pp.setPagename(page.pagename);
        pp.setSparam(page.sparam);
        pp.setParam(param);
        pp.setSupagename(getActPara(activity).getPagename());
        pp.setSuparam(getActPara(activity).getParam());
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), page.performname.getName());
        intent.putExtra(PARAM, Json.objToJson(pp));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Page names starting with "dia_" open a dialog through DiaLogView instead of an Activity;
     * other names are looked up in PageManage.
     */
    public void gopage(Activity activity, @NotNull String pagename, @NotNull String param) throws Exception
    {
        if (pagename.startsWith("dia_"))
        {
            godialog(activity, pagename, param);
            return;
        }

        gopage(activity, PageManage.getpage(pagename), param);
    }

    /**
     * Starts from any Context, so FLAG_ACTIVITY_NEW_TASK is added and the parent page and param
     * are left empty. A "dia_" name is not treated specially here.
     */
    public void gopage(Context context, @NotNull String pagename, @NotNull String param) throws Exception
    {
        PgDef page = PageManage.getpage(pagename);
        PagePara pp = new PagePara();
        pp.setPerformname(page.performname.getName());
        pp.setPagename(page.pagename);
        pp.setSparam(page.sparam);
        pp.setParam(param);
        pp.setSupagename("");
        pp.setSuparam("");
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClassName(context.getPackageName(), page.performname.getName());
        intent.putExtra(PARAM, Json.objToJson(pp));
        context.startActivity(intent);

    }
    /**
     * Result-returning variant with the same "dia_" routing as the String gopage.
     */
    public void gopageforresult(Activity activity, @NotNull String pagename, @NotNull String param, int requestCode) throws Exception
    {
        if (pagename.startsWith("dia_"))
        {
            godialog(activity, pagename, param);
            return;
        }

        PgDef page = PageManage.getpage(pagename);
        PagePara pp = new PagePara();
        pp.setPerformname(page.performname.getName());
        pp.setPagename(page.pagename);
        pp.setSparam(page.sparam);
        pp.setParam(param);
        pp.setSupagename(getActPara(activity).getPagename());
        pp.setSuparam(getActPara(activity).getParam());
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), page.performname.getName());
        intent.putExtra(PARAM, Json.objToJson(pp));
        activity.startActivityForResult(intent, requestCode);

    }

    /**
     * Opens the dialog page through DiaLogView. A failure is printed and otherwise ignored.
     */
    public void godialog(Activity activity, @NotNull String pagename, @NotNull String param)
    {
        Log.i("##debug", "godialog#####" + pagename + "##" + param);

        try
        {
            DiaLogView.getInst().CallDiaLog(activity, pagename, param);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Variant with an object param and a callback, both passed through to the dialog.
     */
    public void godialog(Activity activity, @NotNull String pagename, @NotNull Object param, @NotNull Func1<JSONObject> res)
    {
        Log.i("##debug", "godialog#####" + pagename + "##" + param);

        try
        {
            DiaLogView.getInst().CallDiaLog(activity, pagename, param, res);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reads the PagePara the opener stored under PARAM. Without the extra, or on a parse error, it
     * returns a fresh PagePara with whatever values its constructor sets.
     */
    public static PagePara getActPara(Activity activity)
    {
        PagePara pp = new PagePara();

        try
        {
            String ppstr = activity.getIntent().getStringExtra(PARAM);

            if ((ppstr != null) && (ppstr.length() > 0))
            {
                Json.jsonToObj(ppstr, pp);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return pp;
    }

    /**
     * Merges param and sparam into one JSON object through url2hashmap. Unlike getActPara, a parse
     * error is not caught here.
     */
    public static JSONObject getActParamJson(Activity activity)
    {
        PagePara pp = new PagePara();
        String ppstr = activity.getIntent().getStringExtra(PARAM);

        if ((ppstr != null) && (ppstr.length() > 0))
        {
            Json.jsonToObj(ppstr, pp);
        }

        return new url2hashmap().mergeParam2Json(pp.getParam(), pp.getSparam());
    }

    /**
     * True when m already holds a model for the Activity's page and param.
     */
    public boolean chkpage(Activity activity) throws JSONException
    {
        PagePara pp = getActPara(activity);
        JSONObject m = d.getJSONObject("m");

        if (m.isNull(pp.getPagename()))
        {
            return false;
        }

        m = m.getJSONObject(pp.getPagename());

        return !m.isNull(pp.getParam());

    }

    // 1需要获取新数据 3从未lo过 5不需要新数据
    public int getWinResumeALS(Activity activity) throws JSONException
    {
        // Returns 3 when the page, param or _status is missing, 1 when lastdl is missing or more
        // than 15*60 = 900 of sys.now's units old, and 5 otherwise. For example, lastdl 1000 and
        // now 1950 give 950, so the result is 1. The "0" written by DelPageLastdl always gives 1
        // for any now above 900.
        PagePara pp = getActPara(activity);
        String ppstr = activity.getIntent().getStringExtra(PARAM);

        if ((ppstr != null) && (ppstr.length() > 0))
        {
            Json.jsonToObj(ppstr, pp);
        }

        JSONObject m = d.getJSONObject("m");

        if (m.isNull(pp.getPagename()))
        {
            return 3;
        }

        m = m.getJSONObject(pp.getPagename());

        if (m.isNull(pp.getParam()))
        {
            return 3;
        }

        m = m.getJSONObject(pp.getParam());

        if (m.isNull("_status"))
        {
            return 3;
        }

        JSONObject _status = m.getJSONObject("_status");

        if (_status.isNull("lastdl"))
        {
            return 1;
        }

        long time = _status.getLong("lastdl");
        long now = sys.now();

        if ((now - time) > 15*60)
        {
            return 1;
        }
        else
        {
            return 5;
        }
    }

    /**
     * True only when the model exists down to _p._b. luaWork skips pages that fail this check.
     */
    public boolean chkpage(String page, String param) throws JSONException
    {
        JSONObject m = d.getJSONObject("m");

        if (m.isNull(page))
        {
            return false;
        }

        m = m.getJSONObject(page);

        if (m.isNull(param))
        {
            return false;
        }

        m = m.getJSONObject(param);

        if (m.isNull("_p"))
        {
            return false;
        }

        JSONObject _p = m.getJSONObject("_p");

        return !_p.isNull("_b");
    }

    /**
     * Sets the page's _status.lastdl to "0", so getWinResumeALS returns 1 on the next resume. Does
     * nothing when any level is missing.
     */
    public void DelPageLastdl(String page, String param) throws JSONException
    {
        JSONObject m = d.getJSONObject("m");

        if (m.isNull(page))
        {
            return;
        }

        m = m.getJSONObject(page);

        if (m.isNull(param))
        {
            return;
        }

        m = m.getJSONObject(param);

        if (m.isNull("_status"))
        {
            return;
        }

        JSONObject _status = m.getJSONObject("_status");
        _status.put("lastdl", "0");
    }

    /**
     * temp values live inside d, so they are saved with the store and cleared by initds.
     */
    public void putTemp(String key, String value) throws JSONException
    {
        d.getJSONObject("temp").put(key, value);
    }

    public void putTemp(String key, JSONObject value) throws JSONException
    {
        d.getJSONObject("temp").put(key, value);
    }

    public String getStrTemp(String key) throws JSONException
    {
        return d.getJSONObject("temp").optString(key);
    }

    /**
     * Throws JSONException when key is missing, unlike getStrTemp, which returns "".
     */
    public JSONObject getJsonTemp(String key) throws JSONException
    {
        return d.getJSONObject("temp").getJSONObject(key);
    }

    public void delTemp(String key) throws JSONException
    {
		d.getJSONObject("temp").remove(key);
    }

    /**
     * True when the schema dt_<dataID> exists and has a non-null temptable entry. dataID is used
     * as the table name directly here, not split at "|".
     */
    public boolean isTempTable(String dataID)
    {
        JSONObject table = null;

        try
        {
            if (d.getJSONObject("p").getJSONObject("db").isNull("dt_" + dataID) == false)
            {
                table = d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_" + dataID);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return table == null ? false : table.isNull("temptable") == false;
    }

    /**
     * Removes the item and the schema of its table, the part of the key before "|".
     */
    public void delTempTable(String dataID)
    {
        try
        {
            d.getJSONObject("ds").remove(dataID);
            d.getJSONObject("p").getJSONObject("db").remove("dt_" + dataID.split("\\|")[0]);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Adds each character's value minus 48 times its decimal place. For example, "305" gives 3*100
     * + 0*10 + 5*1 = 305. There is no sign handling.
     */
    public int Str2Int(String num)
    {
        int result = 0;
        int i = 0;

        for (char t : num.toCharArray())
        {
            result = result + ((t - 48) * ((int)Math.pow(10, num.toCharArray().length - ++i)));
        }

        return result;
    }

    /**
     * Checks the table's dbnull comma list of required fields against the item's _u. The first
     * empty field shows a toast with the field's cn text and returns false. A field absent from _u
     * counts as empty even when _d has a value.
     */
    public boolean dbnullCheck(Activity activity, String dataId) throws JSONException
    {
        String dbnull = SafeGetJsonString(("p,db,dt_" + dataId.split("\\|")[0] + ",dbnull"));

        if (dbnull.length() > 0)
        {
            // 获取需要验证的 元素
            String[] dbnulls = dbnull.split(",");
            JSONObject ds_u = SafeGetJson(("ds," + dataId + ",_u"));

            for (int i = 0; i < dbnulls.length; i++ )
            {
                String fieldid = dbnulls[i];

                if (fieldid.length() > 0)
                {
                    String chkData = ds_u.optString(fieldid);

                    if (chkData.length() <= 0)
                    {
                        String fieldcn = SafeGetJsonString(("p,db,dt_" + dataId.split("\\|")[0] + ",fs," + fieldid + ",cn"));
                        Toast.makeText(activity, (fieldcn + "不允许为空"), Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Restores table schemas from db.xt. It puts dt_<dataID> back into p.db when the file has that
     * table, and otherwise replaces p.db with the whole file. Errors, including a missing p.db in
     * the first case, are printed and ignored.
     */
    public void dbLoadformFile(String dataID)
    {
        try
        {
            JSONObject jsl = new JSONObject(FileUtil.loadDataFromFile("db.xt"));

            String tbname = "dt_" + dataID;

            if (jsl.has(tbname))
            {
                d.getJSONObject("p").getJSONObject("db").put(tbname, jsl.optJSONObject(tbname));
            }
            else
            {
                d.getJSONObject("p").put("db", new JSONObject(FileUtil.loadDataFromFile("db.xt")));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Adds an entry to the item's _ua map. MakePostData sends _ua even without _s, and cmdWork
     * removes the entry when an answer names it in cmdrun.
     */
    public void addUaValue(@NonNull String dataID, @NonNull String key, @NonNull JSONObject value) throws Exception
    {
        if (d.getJSONObject("ds").isNull(dataID))
        {
            return;
        }

        if (d.getJSONObject("ds").getJSONObject(dataID).isNull("_ua"))
        {
            d.getJSONObject("ds").getJSONObject(dataID).put("_ua", new JSONObject());
        }

        d.getJSONObject("ds").getJSONObject(dataID).getJSONObject("_ua").put(key, value);
    }

    /**
     * Call counter for slog; it numbers each log key.
     */
    public  int     cs            = 0;
    public  int     cs1           = 0;
    public  long    tspeed1       = 0;           // 第一次执行的时间
    /**
     * Time of the previous slog call, used for the delta in brackets.
     */
    public  long    sp1;

    /**
     * Records a timing entry under d.speedlog keyed "(count)elapsed[delta]" in milliseconds. For
     * example, the third call, 250 ms after the first and 40 ms after the second, gets
     * "(3)250[40]". The count keeps keys unique, so no entry is overwritten.
     */
    public void slog(String stdat) throws JSONException
    {
        long nows = System.currentTimeMillis();
        cs++ ;

        if (tspeed1 == 0)
        {
            tspeed1 = nows;
            sp1 = nows;
        }

        if (d.isNull("speedlog"))
        {
            d.put("speedlog", new JSONObject());
        }

        long now = nows - tspeed1;
        String st = "" + "(" + cs + ")" + now;

        long deltime = nows - sp1;
        sp1 = nows;
        st = st + "[" + deltime + "]";
        d.getJSONObject("speedlog").put(st, stdat);
    }

    /**
     * JSONObject overload of the same.
     */
    public void slog(JSONObject stdat) throws JSONException
    {
        long nows = System.currentTimeMillis();
        cs++ ;

        if (tspeed1 == 0)
        {
            tspeed1 = nows;
            sp1 = nows;
        }

        if (d.isNull("speedlog"))
        {
            d.put("speedlog", new JSONObject());
        }

        long now = nows - tspeed1;
        String st = "" + "(" + cs + ")" + now;

        long deltime = nows - sp1;
        sp1 = nows;
        st = st + "[" + deltime + "]";
        d.getJSONObject("speedlog").put(st, stdat);
    }

    /**
     * Collects pending work: every cmd entry whose item still exists, together with that item, and
     * every item with a non-empty _u or _ua. dataUpNumber counts only the latter. Empty {} _u and
     * _ua maps are removed from the stored items along the way, so later has checks treat them as
     * absent.
     */
    public JSONObject Get_updata() throws JSONException
    {
        final JSONObject dsupdate = new JSONObject().put("ds", new JSONObject());
        JSONObject newcmd = new JSONObject();

        dataUpNumber = 0;

        final JSONObject ds = dsupdate.getJSONObject("ds");
        Iterator keys = d.getJSONObject("cmd").keys();

        while (keys.hasNext())
        {
            String key = (String)keys.next();

            // A cmd entry for an item no longer in ds stays in d.cmd but is not returned.
            if (d.getJSONObject("ds").has(key))
            {
                ds.put(key, d.getJSONObject("ds").getJSONObject(key));
                newcmd.put(key, d.getJSONObject("cmd").get(key));
            }
        }

        dsupdate.put("cmd", newcmd);

        Iterator dskeys = d.getJSONObject("ds").keys();

        while (dskeys.hasNext())
        {
            String dsi1 = (String)dskeys.next();
            JSONObject ds1 = d.getJSONObject("ds").getJSONObject(dsi1);

            if (ds1.has("_ua"))
            {
                if ("{}".equals(ds1.optString("_ua")))
                {
                    ds1.remove("_ua");
                }
            }

            if (ds1.has("_u"))
            {
                if ("{}".equals(ds1.optString("_u")))
                {
                    ds1.remove("_u");
                }
            }

            boolean pget1 = false;

            if (ds1.has("_u"))
            {
                pget1 = true;
            }

            if (ds1.has("_ua"))
            {
                pget1 = true;
            }

            if (pget1 == true)
            {
                ds.put(dsi1, ds1);
                dataUpNumber++ ;
            }
        }

        return dsupdate;
    }

    /**
     * Writes the whole store, including temp, debug and speedlog, to ds.xt, and skips the write
     * when the file already holds exactly the same text. Errors are printed and not passed on, so
     * the caller is not told about a failed save.
     */
    public void DSallsave2file() throws JSONException
    {
        try
        {
            String up = d.toString();
            boolean iswriteOk = false;

            if (FileUtil.isExistDataFile("ds.xt") == true)
            {
                String fileData = FileUtil.loadDataFromFile("ds.xt");

                if (fileData.equals(up) == true)
                {
                    iswriteOk = false;
                }
                else
                {
                    iswriteOk = true;
                }
            }
            else
            {
                iswriteOk = true;
            }

            if (iswriteOk == true)
            {
                FileUtil.saveDataToFile(up, "ds.xt");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Restores ds, cmd, m and p from ds.xt; session, temp and other sections keep their current
     * values. A section missing from the file comes back null from optJSONObject, and put with
     * null removes that key from d, so later getJSONObject calls on it throw.
     */
    public void DSallloadfromfile() throws JSONException
    {
        if (FileUtil.isExistDataFile("ds.xt"))
        {
            JSONObject PStore = new JSONObject(FileUtil.loadDataFromFile("ds.xt"));
            d.put("ds", PStore.optJSONObject("ds"));
            d.put("cmd", PStore.optJSONObject("cmd"));
			try
			{
				// m is read with getJSONObject; when it is missing, the error is printed and the
				// current m is kept.
				d.put("m", PStore.getJSONObject("m"));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}


			d.put("p", PStore.optJSONObject("p"));
        }
    }

    /**
     * Returns a new object: a deep copy of left, made through its JSON text, with each top-level
     * key of right put over it. Nested objects are not merged, and right's values are placed as
     * they are. For example, {a:1,b:{x:1}} merged with {b:{y:2}} gives {a:1,b:{y:2}}.
     */
    public JSONObject mergeJson(JSONObject left, JSONObject right) throws JSONException
    {
        JSONObject result = new JSONObject(left.toString());
        Iterator keys = right.keys();

        while (keys.hasNext())
        {
            String key = (String)keys.next();

            // rightValue 的 JSON 值
            Object rightValue = right.get(key);
            result.put(key, rightValue);
        }

        return result;
    }

 
    /**
     * Marks stale every page whose models list dataid, walking every page, param and model under
     * m. It then repeats for the key "customer|" plus the item's _d.cu_id when that item exists in
     * ds.
     */
    public void ReflushData(String dataid) throws JSONException
    {
        if (d.getJSONObject("ds").isNull(dataid))
        {
            return;
        }

        JSONObject JO_m = d.getJSONObject("m");
        Iterator keys = JO_m.keys();

        while (keys.hasNext())
        {
            String k1 = (String)keys.next();
            JSONObject JO_m2 = JO_m.getJSONObject(k1);
            Iterator keys2 = JO_m2.keys();

            while (keys2.hasNext())
            {
                String k2 = (String)keys2.next();
                JSONObject JO_m3 = JO_m2.getJSONObject(k2);
                Iterator keys3 = JO_m3.keys();

                while (keys3.hasNext())
                {
                    String k3 = (String)keys3.next();

                    // A _status with pagetype 1 is marked stale on every call. Other models go
                    // stale only when "dataid," appears after the start of their fl with a
                    // comma appended.
                    if ("_status".equals(k3))
                    {
                        if (JO_m3.getJSONObject(k3).optInt("pagetype") == 1)
                        {
                            JO_m3.getJSONObject(k3).put("lastdl", 0);
                        }
                    }
                    else
                    {
                        if ((JO_m3.getJSONObject(k3).optString("fl") + ",").indexOf((dataid + ",")) > 0)
                        {
                            if (!JO_m3.has("_status"))
                            {
                                continue;
                            }

                            JO_m3.getJSONObject("_status").put("lastdl", 0);
                        }
                    }
                }
            }
        }

        JSONObject dataobj = d.getJSONObject("ds").getJSONObject(dataid);

        if (dataobj.has("_d"))
        {
            String cuid = "customer|" + dataobj.getJSONObject("_d").optString("cu_id");

            if (d.getJSONObject("ds").has(cuid))
            {
                ReflushData(cuid);
            }
        }

        return;
    }

    /**
     * Sets lastdl to 0 in every page and param _status, so each screen reloads on its next resume.
     */
    public void ResetAllPageLastDL() throws JSONException
    {
        JSONObject JO_m = d.getJSONObject("m");
        Iterator   keys = JO_m.keys();

        while (keys.hasNext())
        {
            String k1 = (String)keys.next();
            JSONObject JO_m2 = JO_m.getJSONObject(k1);

            Iterator keys2 = JO_m2.keys();

            while (keys2.hasNext())
            {
                String k2 = (String)keys2.next();
                JSONObject JO_m3 = JO_m2.getJSONObject(k2);

                if (JO_m3.has("_status"))
                {
                    JO_m3.getJSONObject("_status").put("lastdl", 0);
                }
            }
        }
    }

    /**
     * Returns the stored _d, or null when it is missing. An unknown dataid throws
     * NullPointerException because optJSONObject returns null one step earlier; the same applies
     * to the getds_ and dshas_ accessors below.
     */
    public JSONObject getds_d(String dataid)
    {
        return d.optJSONObject("ds").optJSONObject(dataid).optJSONObject("_d");
    }

    public JSONObject getds_i(String dataid)
    {
        return d.optJSONObject("ds").optJSONObject(dataid).optJSONObject("_i");
    }

    public boolean dshas_i(String dataid)
    {
        return d.optJSONObject("ds").optJSONObject(dataid).has("_i");
    }

    public JSONObject getds_u(String dataid)
    {
        return d.optJSONObject("ds").optJSONObject(dataid).optJSONObject("_u");
    }

    public JSONObject getds_v(String dataid)
    {
        return d.optJSONObject("ds").optJSONObject(dataid).optJSONObject("_v");
    }

    public void DelLastdlbyID(String dataid)
    {
    }
}
