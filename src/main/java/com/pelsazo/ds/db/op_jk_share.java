/*
 * Builds a one-item detail view and a two-icon toolbar for a record cached in DsClass under
 * ds.<_id>, where _id comes from the activity's parameter JSON. MakeViewCode reads the record's _i
 * object and adds a single "tbs" list item that carries only its url. The toolbar handlers read
 * the same _i object again each time they run, so they use the cache as it is at tap time, not as
 * it was when the view was built. The erweima icon opens the erweima page with the encoded url and
 * the _id. The fenxiang1 icon picks a decoded image or a link from url_pic according to flag and
 * passes form_id, desc, url and that value to ShareUtil.ShareAction.
 */
package com.pelsazo.ds.db;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.util.Base64;
import com.pelsazo.ds.util.ShareUtil;
import com.pelsazo.ds.view.ListToolbarView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URLEncoder;

import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class op_jk_share extends db_base {

    @Override
    public void init(Activity activity) {
        super.init(activity);
    }

    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> lve) {
        // Stored on the instance so base class helpers such as AddWarning add to the same list,
        // and cleared so a rebuild never keeps old items.
        this.lve = lve;
        lve.clear();
        // The returned parameter object is not kept; only the JSON form read on the next line is
        // used.
        DsClass.getActPara(swin);                               //获得数据类参数对象
        JSONObject pjson = DsClass.getActParamJson(swin);   //获得数据类参数json对象
        JSONObject vdef = new JSONObject();
        JSONObject item = new JSONObject();
        try {
            // getString throws when _id is absent, which skips everything below, including the
            // list item, and leaves the list empty.
            String viewpic = pjson.getString("_id");
            AddWarning(viewpic);
            // A missing level (ds, the record or its _i) throws JSONException, which the catch
            // below only logs.
            JSONObject bzpic = DsClass.getInst().d.getJSONObject("ds").getJSONObject(viewpic).getJSONObject("_i");
            JSONObject picjson = new JSONObject();
            // optString gives an empty string when url is missing, so the item is still added with
            // an empty url.
            picjson.put("url", bzpic.optString("url"));
            lve.add(new ObjListItem("tbs", false, picjson, "", "", ""));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void addBarAct(ListToolbarView toolbar) {
        toolbar.addIcon("erweima", new Func0() {
            @Override
            public void run() throws Exception {
                // run is declared to throw, so a missing _id or cache entry is not caught here and
                // goes to whatever calls the Func0.
                JSONObject pjson = DsClass.getActParamJson(swin);   //获得数据类参数json对象
                String url_id = pjson.getString("_id");
                JSONObject cacheJson = DsClass.getInst().d.getJSONObject("ds").getJSONObject(url_id).getJSONObject("_i");
                Log.e("111111111111111111111,", DsClass.getInst().d.getJSONObject("ds").getJSONObject(url_id).toString()) ;
                // The url is URL-encoded as UTF-8 so its own '?', '&' or '=' can't split this
                // query string; for example "a?b=1&c=2" becomes "a%3Fb%3D1%26c%3D2". The _id is
                // appended without encoding.
                PageManage.erweima.go(swin, "url=" + URLEncoder.encode(cacheJson.optString("url"), "UTF-8") + "&_id=" + url_id);
            }
        });

        toolbar.addIcon("fenxiang1", new Func0() {
            @Override
            public void run() {
                try {
                    String url_id = DsClass.getActParamJson(swin).getString("_id");
                    JSONObject cacheJson = DsClass.getInst().d.getJSONObject("ds").getJSONObject(url_id).getJSONObject("_i");
                    // Stays null when flag is neither 1 nor 2 or when decoding throws, and
                    // ShareAction then receives null as its last argument.
                    Object url_pic = null;

                    int flag = cacheJson.optInt("flag");
                    if (flag == 1) {//图片
                        try {
                            // base64 编码的图片，去掉换行
                            String url = cacheJson.optString("url_pic").replaceAll("\r|\n", "");

                            // Everything up to and including the first comma is dropped, which
                            // removes a prefix such as "data:image/png;base64,". With no comma,
                            // indexOf returns -1 and substring(0) keeps the whole string.
                            byte[] decodedString = Base64.decode(url.substring(url.indexOf(",") + 1, url.length()));
                            InputStream input = new ByteArrayInputStream(decodedString);
                            // decodeStream returns null when the bytes are not a decodable image,
                            // so url_pic can be null even when nothing throws.
                            url_pic = BitmapFactory.decodeStream(input);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (flag == 2) {//链接
                        // With flag 2 the url_pic text itself is shared instead of a Bitmap, which
                        // is why url_pic is typed Object.
                        url_pic = cacheJson.optString("url_pic");
                    }

                    ShareUtil.ShareAction(swin,
                            cacheJson.optString("form_id"),
                            cacheJson.optString("desc"),
                            cacheJson.optString("url"),
                            url_pic);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void addXmListAddIcon(ListToolbarView toolbar, String fieldname) {

    }
}
