/*
 * Shows, edits and drives one field-work record, keyed by an _id of the form "<dt>|<number>",
 * inside the db_base page framework, reading and writing the shared DsClass JSON store. init reads
 * the page parameters and configures a location client. MakeViewCode copies ds.<_id>._v, _i and _d
 * into fields and fills the list, with a reduced layout when the page type is "yanshou". Buttons
 * from Addright and addBottomBarAct depend on the record status; most pass power() and then call
 * server APIs, open PageManage pages, or start pickers, recorders or location fixes answered in
 * onActivityResultEx or MyLocationListener. Successful saves and uploads end in Sendmess, which
 * posts "initdata" so the page reloads.
 */
package com.pelsazo.ds.db;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;
import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.FsClass;
import com.pelsazo.ds.HttpUtil;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.TempTableClass;
import com.pelsazo.ds.activity.performer.Run;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.OssUpload;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.UploadListener;
import com.pelsazo.ds.activity.xingdonghui.Video.SendSmallVideoActivity;
import com.pelsazo.ds.activity.xingdonghui.XuanzedituActivity;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.FsDef;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.url2hashmap;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.LayoutTxactionfinishBinding;
import com.pelsazo.zzbplus.activityTeamin.ChatActivityKt;
import com.pelsazo.zzbplus.model.api;
import com.pelsazo.zzbplus.model.db;
import com.pelsazo.zzbplus.model.zz_group;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;
import rxaa.df.df;

public class op_tx_action extends db_base {

    /**
     * Parameters of the current activity page as JSON, set once in init. Its "_id" and "type" keys
     * select the record and the mode ("yanshou" or normal) used by most methods below.
     */
    JSONObject pjson;
    /**
     * Created on first use by buildProgressDialog and reused afterwards, so several uploads in
     * flight share one spinner and any one of them can dismiss it.
     */
    ProgressDialog progressDialog;
    /**
     * Set in MakeViewCode to a query string built from the login session's osid, ssn and ccn
     * values; stays null in "yanshou" mode, where MakeViewCode returns before reaching that step.
     */
    String md5=null;
    Boolean isgone=false;
    /**
     * The record's _d, _i and _v sections (here _d, _i, d). They start as empty objects and are
     * replaced in MakeViewCode by the live objects from ds.<_id>, so later edits to them change
     * the shared store directly.
     */
    JSONObject _d=new JSONObject();
    JSONObject _i=new JSONObject();
    JSONObject d=new JSONObject();

    /**
     * Request code for the map picker started by dingweiClick; onActivityResultEx matches it to
     * hand the chosen point to UpdataMap.
     */
    private static final int ACTION_MAP =5;
    /**
     * Requested all at once by videoClick, with request code 1, when the camera permission is
     * missing.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    //声明LocationClient类对象
    public LocationClient mLocationClient = null;
    //声明定位回调监听器
    private MyLocationListener myListener = new MyLocationListener();
    /**
     * Filled in init and then applied to mLocationClient; the same instance serves every later
     * location request from the finish button.
     */
    LocationClientOption option = new LocationClientOption();

    /**
     * Per instance. init sets it from the page params and MakeViewCode sets it again. The form is
     * "<dt>|<number>": part 0 names the table "dt_<dt>", and part 1 is the record number sent to
     * the server.
     */
    String _id;

    //生成pdf
    Handler mHander = new Handler(new Handler.Callback() {
        // Any message delivered to this handler renders the list to PDF through pdf() and then
        // shows a toast; returning false lets the message be treated as not fully handled.
        @Override
        public boolean handleMessage(Message msg) {
            pdf();
            df.msg("生成pdf成功");
            return false;
        }
    });

    /**
     * Runs before the view is built. It reads the page parameters, sets the save button label, and
     * prepares the location client whose first fix is later used to complete the record. Client
     * setup and the type-name rewrite each sit in their own try, so a failure in one does not stop
     * the other.
     */
    @Override
    public void init(Activity activity) {
        Log.i("###########@@@@@@@@@@@@","init   #####################");
        super.init(activity);

        // pjson must be read before anything else here, because the _id taken from it is split in
        // the later try block and in every handler of this class.
        pjson = DsClass.getActParamJson(swin);
        _id=pjson.optString("_id");
        editSaveButtonName="保存并派发";

        // Creating the client only registers the listener and the options; no request is made
        // until the finish button's dialog calls start().
        try {
            //初始化定位
            mLocationClient = new LocationClient(swin.getApplicationContext());
            //注册监听函数
            mLocationClient.registerLocationListener((BDAbstractLocationListener) myListener);

            //设置定位模式：高精度
            option.setLocationMode(LocationMode.Hight_Accuracy);

            //设置返回经纬度坐标类型：百度经纬度坐标
            option.setCoorType("bd09ll");

            //设置发起定位请求的间隔，单位ms
            option.setScanSpan(1000);

            //需要地址信息
            option.setIsNeedAddress(true);

            //使用gps
            option.setOpenGps(true);

            // Location notifications, process-kill handling and cache exceptions are passed to the
            // SDK with these flags; the values here are the ones this screen depends on when the
            // fix arrives.
            option.setLocationNotify(true);

            option.setIgnoreKillProcess(false);

            option.SetIgnoreCacheException(false);

            //WIFI缓存超时时间
            option.setWifiCacheTimeOut(5*60*1000);

            //不开启模拟GPS
            option.setEnableSimulateGps(false);

            // setLocOption must follow all the option setters, since the client reads the options
            // object at this point.
            mLocationClient.setLocOption(option);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The type's nm is rewritten for the current mode. An empty _id or a missing path ends in
        // the catch and leaves nm as it was.
        try{
            // "yanshou" comes from the page parameters; any other or missing type falls into the
            // else branch. An _id with no "|" still yields part 0, so the table name is the whole
            // _id.
            if (pjson.optString("type").equals("yanshou")){
                DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_"+
                        _id.split("\\|")[0]).put("nm","验收签名");
            }else {
                DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_"+
                        _id.split("\\|")[0]).put("nm","外勤工单");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Turns the first location fix into a status change for this record. With a scan span of 1000
     * ms the client keeps reporting until stop() is called here, so each fix that arrives before
     * the stop sends another update. Note the swap: "x" receives the longitude and "y" the
     * latitude.
     */
    public class MyLocationListener extends BDAbstractLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Radius, coordinate type and location type are read but only latitude, longitude and
            // address go into the request.
            double x=location.getLatitude();
            double y=location.getLongitude();
            float r=location.getRadius();
            String srt=location.getCoorType();
            int g=location.getLocType();
            String addStr=location.getAddrStr();

            JSONObject j=new JSONObject();
            try{
                // Part 1 of the _id is the record number; for _id "tx_action|42" the request
                // carries id "42". An _id without "|" throws here, the catch prints it, and
                // nothing is sent or stopped.
                j.put("id",_id.split("\\|")[1]);
                // Status "4" is the value power() and the finish button treat as completed, so
                // after this save those actions are blocked.
                j.put("status","4");
                j.put("addr1",addStr);
                j.put("x",y);
                j.put("y",x);

                // updata adds dt_name, posts the save, and on success reloads the page and stops
                // the client again.
                updata(j);

                mLocationClient.stop();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * The print-preview icon is only added outside "yanshou" mode; it opens the PDF page with the
     * same _id this page shows.
     */
    @Override
    public void addBarAct(ListToolbarView viewBar) {
        super.addBarAct(viewBar);
        if (pjson.optString("type").equals("yanshou")){
            return;
        }
        viewBar.addIcon("dayinyulan", new Func0() {
            @Override
            public void run() throws Exception {

                PageManage.pdf.go(swin,"_id="+pjson.getString("_id")+"");
            }
        });
    }

    /**
     * Renders every adapter row off screen and stacks them onto PDF pages as wide as the list and
     * 3600 points tall. Each row is bound, measured at the list width with unbounded height, laid
     * out and snapshotted into its drawing cache, then drawn at the running y offset. The file
     * under FileUtil.getRootFilePath() is deleted first and rewritten; with no adapter, nothing is
     * written and only the document is closed.
     */
    private void pdf() {
        PdfDocument document = new PdfDocument();
        String path= FileUtil.getRootFilePath()+"外勤工单"+".pdf";
        File file= new File(path);
        // Removing the old file first keeps a previous export from surviving if the new one fails
        // before any write.
        if (file.exists()) {
            file.delete();
        }
        RecyclerView.Adapter adapter=lve.get_recyclerView().getAdapter();

        if (adapter!=null){
            try{

                // Every adapter position is rendered, including rows currently scrolled off
                // screen, because rows are bound into fresh view holders rather than taken from
                // the list.
                int count = adapter.getItemCount();

                Paint paint=new Paint();
                int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
                int cacheSize = maxMemory / 8;
                //1 = 72dpi 3600 == 50英寸
                int page_size = 3600;
                int page_num = 1;
                int perset_height = 0;
                //创建第一页
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(lve.get_recyclerView().getMeasuredWidth(), page_size, page_num).create();
                // Page numbers start at 1 and increase by one for each page break below.
                PdfDocument.Page page;
                page = document.startPage(pageInfo);
                for(int i = 0; i < count; i++){
                    int itemViewType = adapter.getItemViewType(i);
                    // A fresh holder per row means rows are not recycled, so memory grows with the
                    // number of rows only as long as each holder is referenced.
                    RecyclerView.ViewHolder holder = adapter.createViewHolder(lve.get_recyclerView(), itemViewType);
                    adapter.onBindViewHolder(holder, i);
                    // EXACTLY at the list width and UNSPECIFIED height lets each row take its
                    // natural height, which is what the page-break test measures.
                    holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(lve.get_recyclerView().getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                    // The drawing cache can be null, for example for a zero-sized row; such rows
                    // are not drawn but still advance the offset below.
                    holder.itemView.setDrawingCacheEnabled(true );
                    holder.itemView.buildDrawingCache();
                    Bitmap drawingCache = holder.itemView.getDrawingCache();
                    if (drawingCache != null) {
                        // Page-break check: with rows of 1000, 1500 and 1200 points, the first two
                        // land at 0 and 1000; the third would end at 3700, which exceeds 3600, so
                        // the page is finished and the third row starts a new page at 0.
                        if(perset_height+ holder.itemView.getMeasuredHeight() > page_size){
                            perset_height = 0;
                            //结束上一页
                            document.finishPage(page);
                            // The file is rewritten with the pages finished so far; the stream
                            // opens without append, so the final write after the loop replaces
                            // this content.
                            FileOutputStream pageOut = new FileOutputStream(file);
                            try {
                                document.writeTo(pageOut);
                            } finally {
                                pageOut.close();
                            }
                            //开始新的一页
                            page_num++;
                            PdfDocument.PageInfo pageInfo_new = new PdfDocument.PageInfo.Builder(lve.get_recyclerView().getMeasuredWidth(), page_size, page_num).create();
                            page = document.startPage(pageInfo_new);
                        }
                        // Drawing uses x 0 and the current offset, so the row's bitmap is placed
                        // at the left edge of the page.
                        page.getCanvas().drawBitmap(drawingCache, 0, perset_height, paint);
                    }
                    // The offset advances even when the drawing cache was null, leaving a blank
                    // gap of that row's height.
                    perset_height += holder.itemView.getMeasuredHeight();
                }
                // The last page is always open when the loop ends, because startPage runs before
                // the loop and after each break.
                document.finishPage(page);
                //写到手机上
                FileOutputStream out = new FileOutputStream(file);
                try {
                    document.writeTo(out);
                } finally {
                    out.close();
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }
        // close() sits in its own try so it still runs after an exception inside the rendering
        // try.
        try {
            document.close();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the list for this record. It stores the list, reloads _id, returns with an empty list
     * for an empty _id, and binds _v, _i and _d from ds.<_id>; a missing record throws out of this
     * method. In "yanshou" mode it adds only cost, product, payment and rating fields; otherwise
     * it also uploads a pending video, adds status, all view fields, attachments, map points,
     * videos and an end marker.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void MakeViewCode(ListViewEx<ObjListItem> lveItem) throws Exception {
        Log.i("###########@@@@@@@@@@@@","MakeViewCode   #####################");

        // lve must be set before any Add* call below, since those helpers and pdf() read it.
        this.lve=lveItem;

        // The page name and parameter from pp index the per-page state in m that holds the
        // costdetail and gathering_note summaries.
        PagePara pp= DsClass.getActPara(swin);
        // getString here throws when "_id" is absent, unlike init, which used optString and
        // tolerated its absence.
        _id=pjson.getString("_id");
        if ("".equals(_id))
            return;
        // These are the live objects in the store, not copies, so writes to _d or _i elsewhere in
        // this class change ds.<_id> directly.
        d= DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_v");
        _i= DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_i");
        _d= DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_d");
        JSONObject m= DsClass.getInst().d.getJSONObject("m");

        if(d==null)
        {
            swin.finish();
            return;
        }

        // The "yanshou" layout shows the feedback field, then product, cost and payment details,
        // then the rating and signature fields, and returns before any upload, map or video
        // handling.
        if (pjson.optString("type").equals("yanshou")){

            AddViewTitle("费用和配件明细：");
            AddFieldView("fkqk");
            JSONArray ja=new JSONArray();
            int ccr=0;
            // _d.libout is a JSON string whose own "libout" member holds the product rows; its
            // string form is parsed into an array. Empty text, "[]", a missing key or an empty
            // inner value all leave ccr at 0, so no product block is added.
            if(!"".equals(_d.optString("libout"))){
                if(_d.has("libout")){
                    if ( !"[]".equals(_d.optString("libout"))&&!"".equals(_d.optString("libout"))){
                        JSONObject libout=new JSONObject(_d.getString("libout"));
                        if (libout.has("libout")){
                            if(libout.getString("libout").length() >0){
                                ja=new JSONArray(libout.getString("libout"));
                                ccr=ja.length();
                            }
                        }
                    }
                }
            }
            // The product block is only added when at least one row was parsed.
            if (ccr>0){
                AddBindObj("actiondetails","obj_actioncostdetail", "产品", "",ja,
                        "","","");
            }
            // m.<page>.<param>.costdetail carries a count "cc" and a list "fl" of the form
            // "<prefix>:<id>,<id>". Only the text between the first and second colon is split, so
            // "costdetail:12,15" becomes the array ["12","15"].
            if (!m.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).isNull("costdetail")){
                if (m.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).optJSONObject("costdetail").optInt("cc")>0){
                    String sfl=m.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("costdetail").optString("fl");
                    // An "fl" without a colon gives a one-element array, and s[1] then throws out
                    // of MakeViewCode.
                    String s[]=sfl.split(":");
                    String ss[]=s[1].split(",");
                    AddBindObj("actiondetails","obj_actioncostdetail", "费用", "",new JSONArray(ss),
                            "","","");
                }
            }
            if (!m.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).isNull("gathering_note")){
                if(m.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("gathering_note").getInt("cc")>0){
                    String sfl=m.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("gathering_note").optString("fl");
                    String s[]=sfl.split(":");
                    String ss[]=s[1].split(",");
                    AddBindObj("actiondetails","obj_actioncostdetail", "回款", "",new JSONArray(ss),
                            "","","");
                }
            }
            // Rating and signature fields come after the detail blocks in this mode; their order
            // here is their order on screen.
            AddFieldView("fwzl");
            AddFieldView("fwry");
            AddFieldView("cpzl");
            AddFieldView("cfm_flag");
            AddFieldView("yhyj");
            AddFieldView("qian_ming");

            return;
        }

        // Only the normal mode builds this session string; the "yanshou" path returned above.
        md5="sid="+DsClass.getInst().loginRes.getOsid()+
                "&ssn="+DsClass.getInst().loginRes.getOssn()+
                "&ccn="+DsClass.getInst().loginRes.getOccn();

         //上传视频(如果有)
        addvideo();

        // addvideo above runs first so a pending video upload starts as soon as the page is built,
        // before the remaining rows are added.
        AddWarning(_id);

        //添加状态
        JSONObject temp=new JSONObject();
        // optInt gives 0 when _d has no status, so the status row then shows 0.
        temp.put("status",_d.optInt("status"));
        lve.add(new ObjListItem("txactionstatus",true,temp,"","",""));

        //继续添加所有
         addAllFieldView(vdef.optString("view"));
        //添加图片和附件
         AddAppendixAndPicView();



         //添加坐标
        if("".equals(_d.getString("position"))||"[]".equals(_d.getString("position"))){
            //位置是空的

        }else{
            // _d.position is a JSON object stored as text, keyed "P000001", "P000002" and so on by
            // UpdataMap, each value itself a JSON string with latitude and longitude.
            String str=_d.getString("position");
            // Keys are visited in the parsed object's iteration order, which decides the order of
            // the map rows.
            JSONObject json = new JSONObject(str);
            Iterator<String> sIterator = json.keys();

            while(sIterator.hasNext()){
                //获得key
                String key = sIterator.next();
                String va=json.getString(key);
                String jsonStart="{";
                //判断位置保存的是不是json串,如果是就进入方法
                if (jsonStart.equals(String.valueOf(va.charAt(0)))){
                    // Each map row carries isremove, the record _id and its own key, so a row
                    // handler can find the exact position entry.
                    JSONObject j=new JSONObject(va);
                    j.put("isremove","1");
                    j.put("action_id",_id);
                    j.put("id",key);
                    //如果手机定位的坐标是null就显示""
                    if("null".equals(j.getString("latitude"))){
                        // The literal text "null" is turned into an empty string so that the
                        // emptiness test below skips such points.
                        j.put("latitude","");
                    }
                    if("null".equals(j.getString("longitude"))){
                        j.put("longitude","");
                    }
                    // Points with no latitude or longitude are skipped rather than shown as a map
                    // at 0,0.
                    if("".equals(j.getString("longitude"))||"".equals(j.getString("latitude"))){
                        continue;
                    }
                    try{
                        // The row opens MapShow with an empty address and the parsed coordinates,
                        // for example "address=&la=31.2&lo=121.5"; a coordinate that is not a
                        // number throws inside this try, and only that point is dropped.
                        lve.add(new ObjListItem("listobj_mapitem",true,j,"MapShow","address="+""+"&la="+
                                Double.parseDouble(j.getString("latitude"))+"&lo="+Double.parseDouble(j.getString("longitude")),""));
                    }catch (Exception f){
                        f.printStackTrace();
                    }
                }
            }
        }
        //添加视频(如果有)
        if (_i.has("filelist")){
            // Videos live in _i.filelist["3"]; each row gets its array index and isremove, and
            // plays its "Uri" through VideoPlayer.
            if (_i.getJSONObject("filelist").has("3")) {
                JSONArray videoList=_i.getJSONObject("filelist").getJSONArray("3");
                for (int i=0;i<videoList.length();i++){
                    JSONObject ja=(JSONObject) videoList.get(i);
                    // The added index and isremove keys are written into the store's own objects,
                    // so they stay on the record after this view.
                    ja.put("index",i);
                    ja.put("isremove","1");
                    lve.add(new ObjListItem("listobj_videoitem",true,ja,"VideoPlayer","path="+ja.optString("Uri"),""));
                }
            }
        }

        // Same product, cost and payment parsing as the "yanshou" branch, repeated for the normal
        // layout.
        JSONArray ja=new JSONArray();
        int ccr=0;
        if(!"".equals(_d.optString("libout"))){
            if(_d.has("libout")){
                if ( !"[]".equals(_d.optString("libout"))&&!"".equals(_d.optString("libout"))){
                    JSONObject libout=new JSONObject(_d.getString("libout"));
                    if (libout.has("libout")){
                        if(libout.getString("libout").length() >0){
                            ja=new JSONArray(libout.getString("libout"));
                            ccr=ja.length();
                        }
                    }
                }
            }
        }
        if (ccr>0){
            AddBindObj("actiondetails","obj_actioncostdetail", "产品", "",ja,
                    "","","");
        }

        if (!m.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).isNull("costdetail")){
            if (m.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).optJSONObject("costdetail").optInt("cc")>0){
                String sfl=m.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("costdetail").optString("fl");
                String s[]=sfl.split(":");
                String ss[]=s[1].split(",");
                AddBindObj("actiondetails","obj_actioncostdetail", "费用", "",new JSONArray(ss),
                        "","","");
            }
        }
        if (!m.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).isNull("gathering_note")){
            if(m.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("gathering_note").getInt("cc")>0){
                String sfl=m.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("gathering_note").optString("fl");
                String s[]=sfl.split(":");
                String ss[]=s[1].split(",");
                AddBindObj("actiondetails","obj_actioncostdetail", "回款", "",new JSONArray(ss),
                        "","","");
            }
        }

        // End marker row; it comes after every other row so it sits at the bottom of the list.
        AddBindObj("end","","","","");

    }

    /**
     * Builds the right-hand action panel for this record. The container is cleared first, so
     * repeated calls leave one panel, and "yanshou" mode leaves it empty. Button visibility
     * follows the record status read from the store; statuses other than 1 to 7 keep the layout's
     * own defaults. Any exception while building leaves the container empty.
     */
    @Override
    public void Addright(LinearLayout ll_right) {
        ll_right.removeAllViews();
        if (pjson.optString("type").equals("yanshou")){
            return;
        }

        try{

            // Right and top gravity places the panel in the top-right corner of its parent.
            FrameLayout.LayoutParams lpr = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lpr.gravity = Gravity.RIGHT | Gravity.TOP;
            View rView = LayoutInflater.from(swin.getBaseContext()).inflate(R.layout.layout_txactionfinish, null);
            LayoutTxactionfinishBinding vb = DataBindingUtil.bind(rView);
            rView.setLayoutParams(lpr);
            // The "FGview" tag lets code that walks the view tree find this panel by tag.
            rView.setTag("FGview");

            // Status is read again from the store rather than from _d; the value is final so the
            // transmit handler below decides on the status at build time.
            final int status=DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id).
                    optJSONObject("_d").optInt("status");
            final String qianming=DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id).
                    optJSONObject("_i").optString("qian_ming");
            switch (status){
                // Status 1 leaves only goutong; 2 adds jiedan and transmit; 3, 4 and 5 show
                // goutong alone; 6 shows qiandao and transmit.
                case 1:
                    vb.jiedan.setVisibility(View.GONE);
                    vb.goutong.setVisibility(View.VISIBLE);
                    vb.qiandao.setVisibility(View.GONE);
                    vb.wancheng.setVisibility(View.GONE);
                    vb.qiantui.setVisibility(View.GONE);
                    vb.transmit.setVisibility(View.GONE);
                    vb.yanshou.setVisibility(View.GONE);
                    break;
                case 2:
                    vb.jiedan.setVisibility(View.VISIBLE);
                    vb.goutong.setVisibility(View.VISIBLE);
                    vb.qiandao.setVisibility(View.GONE);
                    vb.wancheng.setVisibility(View.GONE);
                    vb.qiantui.setVisibility(View.GONE);
                    vb.transmit.setVisibility(View.VISIBLE);
                    vb.yanshou.setVisibility(View.GONE);
                    break;
                case 3:
                    vb.jiedan.setVisibility(View.GONE);
                    vb.goutong.setVisibility(View.VISIBLE);
                    vb.qiandao.setVisibility(View.GONE);
                    vb.wancheng.setVisibility(View.GONE);
                    vb.qiantui.setVisibility(View.GONE);
                    vb.transmit.setVisibility(View.GONE);
                    vb.yanshou.setVisibility(View.GONE);
                    break;
                case 4:
                    vb.goutong.setVisibility(View.VISIBLE);
                    vb.qiandao.setVisibility(View.GONE);
                    vb.wancheng.setVisibility(View.GONE);
                    vb.jiedan.setVisibility(View.GONE);
                    vb.qiantui.setVisibility(View.GONE);
                    vb.transmit.setVisibility(View.GONE);
                    vb.yanshou.setVisibility(View.GONE);
                    break;
                case 5:
                    vb.goutong.setVisibility(View.VISIBLE);
                    vb.qiandao.setVisibility(View.GONE);
                    vb.wancheng.setVisibility(View.GONE);
                    vb.jiedan.setVisibility(View.GONE);
                    vb.qiantui.setVisibility(View.GONE);
                    vb.transmit.setVisibility(View.GONE);
                    vb.yanshou.setVisibility(View.GONE);
                    break;
                case 6:
                    vb.qiandao.setVisibility(View.VISIBLE);
                    vb.goutong.setVisibility(View.VISIBLE);
                    vb.yanshou.setVisibility(View.GONE);
                    vb.wancheng.setVisibility(View.GONE);
                    vb.jiedan.setVisibility(View.GONE);
                    vb.qiantui.setVisibility(View.GONE);
                    vb.transmit.setVisibility(View.VISIBLE);
                    break;
                // Status 7 shows wancheng, qiantui and yanshou. A positive qiantui_time hides
                // qiantui, and a qian_ming longer than one character hides yanshou.
                case 7:
                    vb.goutong.setVisibility(View.VISIBLE);
                    vb.yanshou.setVisibility(View.VISIBLE);
                    vb.qiandao.setVisibility(View.GONE);
                    vb.wancheng.setVisibility(View.VISIBLE);
                    vb.jiedan.setVisibility(View.GONE);
                    vb.qiantui.setVisibility(View.VISIBLE);
                    vb.transmit.setVisibility(View.GONE);
                    // optInt gives 0 when qiantui_time is absent, so qiantui then stays visible.
                    if (_d.optInt("qiantui_time")>0){
                            vb.goutong.setVisibility(View.VISIBLE);
                            vb.yanshou.setVisibility(View.VISIBLE);
                            vb.qiandao.setVisibility(View.GONE);
                            vb.wancheng.setVisibility(View.VISIBLE);
                            vb.jiedan.setVisibility(View.GONE);
                            vb.qiantui.setVisibility(View.GONE);
                            vb.transmit.setVisibility(View.GONE);
                    }
                    if (qianming.length()>1){
                        vb.yanshou.setVisibility(View.GONE);
                    }
                    break;
            }
            // jiedan asks for confirmation and then posts the record number and the current time
            // in seconds; for 1234567890123 ms the time sent is 1234567890.
            vb.jiedan.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!power()){
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(swin);
                    builder.setTitle("提示");
                    builder.setMessage("是否对该外勤工单接单");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            try{

                                        //执行接单
                                        String jiedan_time = String.valueOf(System.currentTimeMillis() / 1000);
                                        // The server reply is handled in the callback; only ok
                                        // equal to 1 reloads the page, and other replies leave the
                                        // screen unchanged with no message.
                                        apiDS.txactionen("jieDan", new JSONObject().put("id", _id.split("\\|")[1]).put("jiedan_time", Integer.valueOf(jiedan_time))).ok(new Function1<JSONObject, Unit>() {
                                            @Override
                                            public Unit invoke(JSONObject jsonObject) {
                                            if (jsonObject.optInt("ok")==1){
                                                // The EventBus post is made on the UI thread so the
                                                // reload it triggers can touch views.
                                                swin.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        EventBus.getDefault().post(new MessageEvent("initdata", pp.getPagename() + "|" + pp.getParam()));
                                                    }
                                                });
                                            }
                                                return null;
                                            }
                                        });
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    });
                    builder.show();
                }
            });

            // qiandao and qiantui both open the txactionmap page with the record number; only the
            // type parameter, qianDao or qianTui, differs.
            vb.qiandao.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!power()){
                        return;
                    }

                    try {
                        PageManage.txactionmap.go(swin,"id="+_id.split("\\|")[1]+"&type=qianDao");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            vb.qiantui.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!power()){
                        return;
                    }
                    try {
                        PageManage.txactionmap.go(swin,"id="+_id.split("\\|")[1]+"&type=qianTui");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if (status==3||status==4||status==5){
                vb.transmit.setVisibility(View.GONE);
            }
            // transmit forwards the record. At status 2 the session part must match who or owner;
            // at status 6 it must match who. Any other status does nothing on click.
            vb.transmit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{

                        switch (status){
                            case 2:
                            if ( DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id).
                                                optJSONObject("_d").optString("who").equals(DsClass.getInst().d.optJSONObject("session").optString("part"))||
                                        DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id).
                                                optJSONObject("_d").optString("owner").equals(DsClass.getInst().d.optJSONObject("session").optString("part"))){

                                zhuanfa();
                            }else{
                                Toast.makeText(swin,"只有派发人或执行人可以操作转发",Toast.LENGTH_LONG).show();
                            }

                                break;
                            case 6:
                                if (DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id).
                                                optJSONObject("_d").optString("who").equals(DsClass.getInst().d.optJSONObject("session").optString("part"))){

                                    zhuanfa();
                                }else{
                                    Toast.makeText(swin,"只有执行人可以操作转发",Toast.LENGTH_LONG).show();
                                }
                                break;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Creates a temporary "zhuanyi" record with who, id and dt_name fields, prefills
                // them from this record, limits its edit layout to ":who", and opens the edit
                // page. tempedit later reads the same id and dt_name keys when it submits the
                // change.
                private void zhuanfa()throws  Exception{

                    // TempTableClass defines the fields; insert() returns the new instance id,
                    // which keys the _d written below.
                    TempTableClass ttc=new TempTableClass("转发","zhuanyi");
                    ttc.addField("执行人","who","人员单选","");
                    ttc.addField("id","id","","");
                    ttc.addField("dt_name","dt_name","","");
                    String zhuanyi=ttc.insert();
                    String who=DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id).
                            optJSONObject("_d").optString("who");

                    // The full _id, not just its number, is stored under "id"; tempedit splits it
                    // to get the number.
                    DsClass.getInst().SafeGetJson("ds,"+zhuanyi+",_d").put("who",who);
                    DsClass.getInst().SafeGetJson("ds,"+zhuanyi+",_d").put("id",_id);
                    DsClass.getInst().SafeGetJson("ds,"+zhuanyi+",_d").put("dt_name","tx_action");

                    // This overwrites the shared edit layout of dt_zhuanyi, so every later edit of
                    // that table also shows only the who field.
                    DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_zhuanyi").
                            getJSONObject("def").getJSONObject("edit").put("e1",":who");
                    try{
                        PageManage.edit.go(swin,"_id="+zhuanyi);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            // goutong needs no power() check. It adds the executor and the owner, each with the
            // company suffix, to a chat group derived from this _id, stores the fetched group
            // locally, and opens its chat.
            vb.goutong.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{

                        ArrayList<String>users=new ArrayList<>();
                        users.add(_d.optString("who")+DsClass.getInst().loginRes.getCom());
                        users.add(_d.optString("owner")+DsClass.getInst().loginRes.getCom());

                        // The group id is derived from _id alone, so repeated taps on one record
                        // target the same group.
                        final String gid=BaseUtil.getGid(_id);

                        // The group title uses memo0 and falls back to title when memo0 is empty;
                        // getString throws when memo0 is missing, the outer catch prints it, and
                        // no group call is made.
                        api.groupUserAdd(users,"外勤: "+(_d.getString("memo0").equals("")?_d.optString("title"):_d.getString("memo0")),
                                gid, _id).ok(new Function1<String, Unit>() {
                            @Override
                            public Unit invoke(String s) {

                                api.groupOne(gid).ok(new Function1<zz_group, Unit>() {
                                    @Override
                                    public Unit invoke(final zz_group zz_group) {
                                        df.catchLogNoMsg(new Function0<Unit>() {
                                            @Override
                                            public Unit invoke() {

                                                // A group reported as the user's own is stored with
                                                // state 1; others keep the state the server sent.
                                                if (zz_group.isMyself() ){
                                                    zz_group.setState(1L);
                                                }
                                                try{

                                                    db.getZzGroup().insert(zz_group);
                                                }catch (Exception e){
                                                    e. printStackTrace();
                                                }

                                                return null;
                                            }
                                        });



                                        // The chat opens even if the local insert above failed,
                                        // since that failure is caught inside.
                                        swin.startActivity(ChatActivityKt._ChatActivity(swin,zz_group.get_id()));
                                        return null;
                                    }
                                });

                                return null;
                            }
                        });
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            // finish completes the record. Status "4" only shows a toast; otherwise power() must
            // pass, a confirmation dialog is shown, and confirming starts the location client,
            // whose fix in MyLocationListener sends the completion.
            vb.finish.setTag("finish");
            vb.finish.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("4".equals(_d.optString("status"))){
                        Toast.makeText(swin,"已完成",Toast.LENGTH_SHORT).show();
                    }else{

                        try{
                            if ( !power()){
                                return;
                            }
                             JSONObject cs=new JSONObject().put("message", "完成工单？\n完成后则不能对工单操作执行类内容，只允许：出库和回访").
                                     put("title","提示:");
                            // The dialog callback runs only on confirmation; completion waits for
                            // a location fix, so with no fix nothing is sent.
                            DsClass.getInst().godialog(swin, "dia_message",
                                    cs, new Func1<JSONObject>() {
                                        @Override
                                        public void run(JSONObject jo) throws Exception {
                                            new JSONObject();

                                            try{
                                                //定位成功后在回调中提交完成
                                                mLocationClient.start();
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                        }
                        catch (JSONException e){
                            e.printStackTrace();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                }
            });

            // yanshou opens this same view page with type=yanshou, which switches init,
            // MakeViewCode, the bars and BeforeView into their reduced mode.
            vb.yanshou.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (!power()){
                        return;
                    }


                    try{
                        PageManage.view.go(swin,"_id="+_id+"&type=yanshou");
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            // The panel is attached only after every listener is set, so a failure above leaves
            // the container empty.
            ll_right.addView(rView);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Gate for executor actions. The session part must equal _d.who, and the status must not be 1,
     * 3 or 4; each refusal shows its own toast and returns false. An exception while reading these
     * fields is printed and the method returns true.
     */
    private boolean power(){
        try{
            // This check runs first, so a non-executor sees only that message whatever the status.
            if (!_d.getString("who").equals(DsClass.getInst().d.getJSONObject("session").getString("part"))){
                Toast.makeText(swin,"只有外勤执行人可以操作",Toast.LENGTH_SHORT).show();
                return false;
            }
            if(_d.getInt("status")==1){
                Toast.makeText(swin,"未派发，不可操作",Toast.LENGTH_SHORT).show();
                return false;
            }
            if(_d.getInt("status")==3){
                Toast.makeText(swin,"已取消，不可操作",Toast.LENGTH_SHORT).show();
                return false;
            }
            if(_d.getInt("status")==4){
                Toast.makeText(swin,"已完成，不可操作",Toast.LENGTH_SHORT).show();
                return false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }


    /**
     * Depth-first search for a descendant whose tag, as text, equals the given tag. Children of
     * each group are checked in order; the first match at a level runs the callback and returns
     * true at once, otherwise each child is searched and the results are ORed. The starting view's
     * own tag is not checked, and a non-group start returns false.
     */
    private Boolean getAllChildViews(View view,String tag,findViewfortag findviewfor) {
        Boolean isc = false;
        if (view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;

            for (int i = 0; i < vp.getChildCount(); i++) {
                View viewchild = vp.getChildAt(i);
if (viewchild.getTag()!=null){
    if (String.valueOf(viewchild.getTag()).equals(tag)) {
        Log.i("已存在", String.valueOf(viewchild.getTag()));
        try {
            // A JSONException from the callback is printed and the match still counts as found.
            findviewfor.findviewfor(viewchild);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        return true;
    }
}

                // The loop keeps going after a deeper match, so the callback can run once in each
                // matching subtree.
                isc = isc || this.getAllChildViews(viewchild,tag,findviewfor);
            }
        }
        return isc;
    }

    /**
     * Fills the bottom bar. The bar is cleared before the base adds its items, so repeated calls
     * do not stack buttons. "yanshou" mode gets a single button to the signing edit page;
     * otherwise the action icons are added only at status 7, and for any other status the bar
     * holds just the base items.
     */
    @Override
    public void addBottomBarAct(BottomBarView viewBar) {
        Log.i("###########@@@@@@@@@@@@","addBottomBarAct   #####################");
        viewBar.clearAll();
        super.addBottomBarAct(viewBar);
        if (pjson.optString("type").equals("yanshou")){
            viewBar.addButton1("确认费用配件明细点评签字",new Func0() {
                @Override
                public void run() throws Exception {

                    PageManage.edit.go(swin,"_id="+_id+"&type=yanshou");
                }
            });
            return;
        }

        try{
            // optJSONObject chains return null for a missing record, so a missing _id throws here,
            // the catch prints it, and no icons are added.
            if (DsClass.getInst().d.optJSONObject("ds").optJSONObject(pjson.getString("_id")).optJSONObject("_d").optInt("status")==7){
                viewBar.addIcon("jiaofujilu", swin.getResources().getColor(R.color.text_red), new Func0() {
                    @Override
                    public void run() throws Exception {
                        memo1Cilck();
                    }

                });
                viewBar.addIcon("weixiuchanpin", swin.getResources().getColor(R.color.text_red), new Func0() {
                    @Override
                    public void run() throws Exception {
                        chanpineditCilck();
                    }
                });
                viewBar.addIcon("pic", swin.getResources().getColor(R.color.text_gray), new Func0() {
                    @Override
                    public void run() throws Exception {
                        picCilck();
                    }
                });
                viewBar.addIcon("video", swin.getResources().getColor(R.color.text_gray), new Func0() {
                    @Override
                    public void run() throws Exception {
                        videoClick();
                    }
                });

                viewBar.addIcon("chanpinmingxi", swin.getResources().getColor(R.color.text_blue), new Func0() {
                    @Override
                    public void run() throws Exception {
                        chanpinClick();
                    }
                });
                viewBar.addIcon("feiyongmingxishengpi", swin.getResources().getColor(R.color.text_blue), new Func0() {
                    @Override
                    public void run() throws Exception {
                        feiyongClick();
                    }
                });

                viewBar.addIcon("huikuanjilu", swin.getResources().getColor(R.color.text_blue), new Func0() {
                    @Override
                    public void run() throws Exception {
                        huikuanClick();
                    }
                });
                // gengduo opens a dialog offering the same seven actions as the icons, each
                // through the same method and its power() check.
                viewBar.addIcon("gengduo", swin.getResources().getColor(R.color.text_gray), new Func0() {
                    @Override
                    public void run() throws Exception {
                        LayoutInflater layoutInflater=LayoutInflater.from(swin);
                        View view=layoutInflater.inflate(R.layout.alertdialogtx_action, null);
                        AlertDialog.Builder builder=new AlertDialog.Builder(swin);
                        builder.setView(view);

                        TextView memo1=(TextView)view. findViewById(R.id.memo1);
                        memo1.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    memo1Cilck();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        });
                        TextView weixiuchanpin=(TextView)view. findViewById(R.id.weixiuchanpin);
                        weixiuchanpin.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    chanpineditCilck();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }

                        });
                        TextView pic=(TextView)view. findViewById(R.id.pic);
                        pic.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    picCilck();
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                            }
                        });
                        TextView video=(TextView)view. findViewById(R.id.luxiang);
                        video.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                videoClick();
                            }
                        });
                        TextView chanpin=(TextView)view. findViewById(R.id.chanpin);
                        chanpin.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                chanpinClick();
                            }
                        });
                        TextView feiyong=(TextView)view. findViewById(R.id.feiyong);
                        feiyong.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                try{
                                    feiyongClick();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                        TextView huikuan=(TextView)view. findViewById(R.id.huikuan);
                        huikuan.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    huikuanClick();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                        // The dialog has no buttons of its own and is not dismissed by the item
                        // clicks, so it stays open behind the page each item opens.
                        builder.show();
                    }

                });

                // showIcon is called only in the status 7 branch, after all icons are added.
                viewBar.showIcon();

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Starts a new gathering_note linked to this record: it gets a fresh instance, fills who,
     * today's date, the customer from _v.cu_id and the defaults tx_action_id and cu_id, then opens
     * the edit page. Returning to view with param "_id=<id>" lets the edit page come back here.
     */
    private void huikuanClick()throws Exception{
        if (!power()){
            return;
        }
        String newInstanceID= DsClass.getInst().GetInsID("gathering_note");
        // This local _d shadows the field and is read from the store; an empty one, meaning no
        // record data, stops before any field is set.
        JSONObject _d=DsClass.getInst().SafeGetJson("ds,"+_id+",_d");
        if (_d.length()==0){return;}

        DsClass.getInst().SetFieldVal( newInstanceID, "who",DsClass.getInst().d.getJSONObject("session").optString("part"));
        DsClass.getInst().SetFieldVal( newInstanceID, "date",HttpUtil.stampToTime(HttpUtil.getTime(),"yyyy-MM-dd"));
        // _i of the new instance is replaced with an object holding only cu_id; getString throws
        // if _v has no cu_id, and the exception leaves this method.
        DsClass.getInst().SafeGetJson("ds,"+newInstanceID).put("_i",new JSONObject().put("cu_id",
                DsClass.getInst().SafeGetJson("ds,"+_id+",_v").getString("cu_id")));
        DsClass.getInst().setFieldDefaultVal(newInstanceID,"tx_action_id",_id.split("\\|")[1]);
        DsClass.getInst().setFieldDefaultVal(newInstanceID,"cu_id",_d.getString("cu_id"));

        // The nested param is URL-encoded so its "=" and "|" survive inside the outer query;
        // "_id=tx_action|42" becomes "_id%3Dtx_action%7C42".
        PageManage.edit.go(swin,"_id="+newInstanceID+"&issync="+"1"+"&pagename=view"+
                "&param="+URLEncoder.encode("_id="+_id, "UTF-8")+"&mk="+"gathering_note");
    }
    /**
     * Same flow as huikuanClick for a costdetail entry, with num preset to "1" and the extra
     * default co_id taken from this record.
     */
    private void feiyongClick()throws Exception{
        if (!power()){
            return;
        }

        String newInstanceID= DsClass.getInst().GetInsID("costdetail");
        JSONObject _d=DsClass.getInst().SafeGetJson("ds,"+_id+",_d");
        if (_d.length()==0){return;}

        DsClass.getInst().SetFieldVal( newInstanceID, "num","1");
        DsClass.getInst().SetFieldVal( newInstanceID, "date",HttpUtil.stampToTime(HttpUtil.getTime(),"yyyy-MM-dd"));
        DsClass.getInst().SafeGetJson("ds,"+newInstanceID).put("_i",new JSONObject().put("cu_id",
                DsClass.getInst().SafeGetJson("ds,"+_id+",_v").getString("cu_id")));
        DsClass.getInst().setFieldDefaultVal(newInstanceID,"tx_action_id",_id.split("\\|")[1]);
        DsClass.getInst().setFieldDefaultVal(newInstanceID,"cu_id",_d.getString("cu_id"));
        DsClass.getInst().setFieldDefaultVal(newInstanceID,"co_id",_d.getString("co_id"));

        PageManage.edit.go(swin,"_id="+newInstanceID+"&issync="+"1"+"&pagename=view"+
                "&param="+URLEncoder.encode("_id="+_id, "UTF-8")+"&mk="+"costdetail");

    }
    /**
     * Clears the cached download mark for the current page so it reloads on return, then opens the
     * product picker for this record with field=contract.
     */
    private void chanpinClick(){


        try{
            if (!power()){
                return;
            }
            DsClass.getInst().DelPageLastdl(pp.getPagename(),pp.getParam());

            PageManage.select_product_tx_action.go(swin,"_id="+_id+
                    "&field="+"contract");
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Records a short video for this record. Without the camera permission it only requests all
     * four permissions in PERMISSIONS_STORAGE, and the user must tap again after granting.
     * Otherwise the recorder opens at 360 by 480 for 3 to 15 seconds, at most 50 frames per second
     * and 600000 bit/s, and hands its result to SendSmallVideoActivity.
     */
    private void videoClick(){
        if (!power()){
            return;
        }
        if (ActivityCompat.checkSelfPermission(swin, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(swin, PERMISSIONS_STORAGE, 1);
        }else {
            // 15 * 1000 gives the 15-second maximum in milliseconds; the 3-second minimum below
            // uses the same unit.
            int duration = 15 * 1000;
            MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                    .fullScreen(false)//是否全屏
                    .smallVideoWidth(360)
                    .smallVideoHeight(480)
                    .recordTimeMax(duration)
                    .recordTimeMin(1000 * 3)
                    .maxFrameRate(50)
                    .videoBitrate(600000)
                    .captureThumbnailsTime(1)
                    .build();
            MediaRecorderActivity.goSmallVideoRecorder(swin, SendSmallVideoActivity.class.getName(), config);
        }
    }
    /**
     * Opens the map picker for a new position. On Android M and later it needs coarse and fine
     * location and phone state; missing any one requests all three and returns. Earlier versions
     * open the picker directly. The result comes back as ACTION_MAP.
     */
    private void dingweiClick(){
        if (!power()){
            return;
        }
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if (android.support.v4.content.ContextCompat.checkSelfPermission(swin,android.Manifest.permission.ACCESS_COARSE_LOCATION)==PackageManager.PERMISSION_GRANTED&&
                    android.support.v4.content.ContextCompat.checkSelfPermission(swin,android.Manifest.permission.ACCESS_FINE_LOCATION)==PackageManager.PERMISSION_GRANTED&&
                    android.support.v4.content.ContextCompat.checkSelfPermission(swin,android.Manifest.permission.READ_PHONE_STATE)==PackageManager.PERMISSION_GRANTED){
                try{
                    Intent intent=new Intent(swin, XuanzedituActivity.class);
                    intent.putExtra("_id",_id);
                    swin.startActivityForResult(intent,ACTION_MAP);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                ActivityCompat.requestPermissions(swin,new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION,android.Manifest.permission.ACCESS_FINE_LOCATION
                        ,android.Manifest.permission.READ_PHONE_STATE},1);

            }
        }else{
            try{
                Intent intent=new Intent(swin, XuanzedituActivity.class);
                intent.putExtra("_id",_id);
                swin.startActivityForResult(intent,ACTION_MAP);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Opens the edit page with memo1=1, which BeforeView turns into the memo1,fwlb,ylwt,fkqk
     * layout.
     */
    private void memo1Cilck(){
        try{
            if (!power()){
                return;
            }
            PageManage.edit.go(swin,"memo1"+"="+"1"+"&"+"_id="+
                    _id);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Sets the shared edit layout to product and sn and opens the edit page with type=productedit;
     * BeforeView then replaces "e1" again with ":product,sn,extra_cu_id" plus the xcqr suffix, so
     * that later value is what shows.
     */
    private void chanpineditCilck(){
        try{
            if (!power()){
                return;
            }
            //编辑产品时显示的字段
            DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_tx_action").
                    optJSONObject("def").optJSONObject("edit").put("e1",":product,sn");
            PageManage.edit.go(swin,"_id="+
                    _id+"&type="+"productedit");

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Opens the gallery to add pictures, with at most 5 per pick and 18 in total in
     * _i.filelist["1"]. With 10 stored, 18-10=8 exceeds 5, so 5 may be picked; with 15 stored, 3;
     * with 18 or more the count is not positive and a toast stops the pick.
     */
    private void picCilck()throws JSONException{
        if (!power()){
            return;
        }
        // With no filelist or no "1" list the record has no pictures, so the full 5 apply.
        int pics=5;
        if (_i.has("filelist")){
            if (_i.getJSONObject("filelist").has("1")) {
                JSONArray ja=_i.getJSONObject("filelist").getJSONArray("1");
                if (18-ja.length()>5){
                    pics=5;
                }else{
                    pics=18-ja.length();
                }
            }

        }
        if (pics<=0){
            Toast.makeText(swin, "已经超过18张，不支持再添加",Toast.LENGTH_SHORT).show();
            return;
        }
        // compress(true) gives each selection a CompressPath, which onActivityResultEx copies and
        // UpdataPics uploads.
        PictureSelector.create(swin)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(pics)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * Parses the raw page parameter string into JSON; BeforeView relies on it for keys such as
     * type and memo1.
     */
    private JSONObject getParamJson(){
        PagePara pp=DsClass.getActPara(swin);
        String param=pp.getParam();
        JSONObject pjson= new url2hashmap().paramtojson(param);
        return pjson;
    }



    /**
     **删除字符串里第一次出现的指定内容，并把",,"合并为","
     *
     * @param s 指定字符串
     * @param target 具体的字符
     */
    public String getString(String s, String target) {

        // For s "a,b,c" and target "b", removal gives "a,,c" and the replace gives "a,c". When
        // target is absent, indexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException.
        int i = s.indexOf(target);
        int targetlength = target.length();
        int slength = s.length();
        String news=s.substring(0,i)+s.substring(i+targetlength,slength);

        // replace changes every ",," in the result, not just the one left by the removal.
        return news.replace(",,",",");
    }

    /**
     * Callback for getAllChildViews, run on the first view with the matching tag at each searched
     * level.
     */
    public static interface findViewfortag{
        public void findviewfor(View v) throws JSONException;
    }

    /**
     * 回调执行
     * requestCode:请求码，用来区分不同的请求
     * resultCode:返回码，由子Activity通过其setResult()方法返回
     * data:子Activity返回的Intent
     */
    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {
        // The base class handles the result first; this class only acts on RESULT_OK and ignores
        // cancelled or failed results.
        super.onActivityResultEx( requestCode, resultCode,  data);
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                // ACTION_MAP returns the chosen point as the "map" text extra, stored unchanged as
                // a new position entry.
                case ACTION_MAP:
                    //回调坐标
                    Bundle extras=data.getExtras();
                    String map=extras.getString("map");
                    UpdataMap(map);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                     // Each selection becomes {path, time, CompressPath}; the whole batch is
                     // uploaded together by UpdataPics.
                     selectList = PictureSelector.obtainMultipleResult(data);
                    JSONArray ar=new JSONArray();
                    for (LocalMedia s:selectList){
                        JSONObject j=new JSONObject();
                        j.put("path",s.getPath());
                        ExifInterface exifInterface = new ExifInterface(s.getPath());
                        String time = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                        // EXIF DateTime has the form "YYYY:MM:DD hh:mm:ss"; replacing the first
                        // two colons yields "YYYY-MM-DD hh:mm:ss". Without EXIF time, the file's
                        // last-modified time is formatted instead.
                        j.put("time",time!=null?time.replaceFirst(":","-").replaceFirst(":","-"):BaseUtil.getFormatTimess(Long.valueOf(new File(s.getPath()).lastModified())));
                        j.put("CompressPath",s.getCompressPath());
                        // put with a null value stores no key, so a null fallback time is caught
                        // here and the current time is used.
                        if (!j.has("time")){
                            j.put("time",HttpUtil.stampToDate(HttpUtil.getTime()));
                        }

                        ar.put(j);

                    }
                    UpdataPics(ar);
                    break;
            }
        }
    }


    /**
     * Uploads each picture to object storage under "<com>/tx_action/<number>/<md5 of the
     * compressed file>", so identical files map to the same key. Each success removes that picture
     * from the shared array; when the array is empty the page reloads and the spinner closes. Any
     * failure reloads, closes the spinner and shows the returned name, even while other uploads
     * continue.
     */
    private void UpdataPics(final JSONArray pic)throws Exception{
        for (int x=0;x<pic.length();x++){
            // The spinner is shown again for each picture, but it is one shared dialog, so a batch
            // still shows a single spinner.
            buildProgressDialog();
            final JSONObject zj=new JSONObject();
            final JSONObject s= pic.getJSONObject(x);
            String Compresspath=s.getString("CompressPath");
            String path=DsClass.getInst().d.getJSONObject("session").optString("com")
                    +"/"+"tx_action"+"/"+_id.split("\\|")[1]+"/"+com.pelsazo.zzbplus.util.FileUtil.getFileMD5(new File(Compresspath));
            OssUpload
                    .getInstance(swin)
                    .UploadPicfile(
                            path,
                            "tx_action",
                            Compresspath,
                            _id.split("\\|")[1],
                            s.getString("time"),
                            new UploadListener() {
                                @Override
                                public void onUploadComplete(final Boolean success, final String name) {
                                    swin.runOnUiThread(new Runnable() {
                                        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                                        @Override
                                        public void run() {
                                            // Results are handled on the UI thread, so the
                                            // removals from the shared array happen one at a time.
                                            if (success){
                                                try{
                                                    // removeObj matches by reference, and s is the very
                                                    // object read from pic, so exactly this picture is
                                                    // removed.
                                                    removeObj(pic,s);
                                                }catch (JSONException e){
                                                    e.printStackTrace();
                                                }

                                                if (pic.length()==0){
                                                    Sendmess();
                                                    cancelProgressDialog();
                                                    Toast.makeText(swin, "图片上传成功", Toast.LENGTH_SHORT).show();
                                                }
                                            }else{
                                                swin.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Sendmess();
                                                        cancelProgressDialog();
                                                        Toast.makeText(swin,name, Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            }

                                        }
                                    });
                                }
                            });
        }
    }


    /**
     * Adds a point to _d.position and saves the whole position object. The new key is "P" plus a
     * six-digit number starting at the current entry count plus one and rising until unused: with
     * keys P000001 and P000003, the count 2 gives P000003, which is taken, so P000004 is used. An
     * empty position gives P000001.
     */
    private void UpdataMap(String data)throws  JSONException{

        // The request carries the record number and the complete position text; the local _d is
        // not changed here, and the reload brings in the stored value.
        JSONObject j=new JSONObject().put("id",_id.split("\\|")[1]);
        String po=_d.optString("position");
        if ("".equals(po)||"[]".equals(po)){
            JSONObject jsonObject=new JSONObject();
            // The new object is empty, so this index is always 1 and the key is P000001.
            String index = String.format("%06d", jsonObject.length()+1);
            jsonObject.put("P"+index,data);
            j.put("position",jsonObject.toString());
        }else{
            JSONObject jsonObject=new JSONObject(po);
            int l=1;
            String inde =String.format("%06d", jsonObject.length()+l);
            while (jsonObject.has("P"+inde)){
                l++;
                inde = String.format("%06d", jsonObject.length()+l);
            }

            jsonObject.put("P"+inde,data);
            j.put("position",jsonObject.toString());
        }
        updata(j);
    }

    /**
     * Sends a partial record update. dt_name is added from part 0 of _id before the JSON is sent
     * as text. On a true "resp" it reloads via Sendmess, shows a toast, stops the location client
     * and posts a second "initdata" for pp. Otherwise the server's "msg" is shown.
     */
    public void updata(JSONObject json){
        try{
            json.put("dt_name",_id.split("\\|")[0]);
            apiDS.funActionSave(String.valueOf(json)).ok(new Function1<JSONObject, Unit>() {
                @Override
                public Unit invoke(JSONObject response) {
                    // A missing "resp" counts as false, so such a reply takes the failure branch.
                    if (response.optBoolean("resp")){
                        swin.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Sendmess();
                                Toast.makeText(swin, "保存成功", Toast.LENGTH_SHORT).show();
                                mLocationClient.stop();
                                EventBus.getDefault().post(new MessageEvent("initdata", pp.getPagename() + "|" + pp.getParam()));
                            }
                        });
                    }else{
                        // This toast runs on the thread that delivered the reply, unlike the
                        // success branch, which switches to the UI thread.
                        Toast.makeText(swin,response.optString("msg"),Toast.LENGTH_SHORT).show();
                    }
                    return null;
                }
            });
        }catch (JSONException e){
            e.printStackTrace();
        }

    }

    /**
     * Uploads a video recorded earlier and parked in temp._video. The entry is removed before
     * uploading, so a page rebuild does not start it again. The screenshot goes up first and the
     * video only after it succeeds; each upload is given the other's storage key, both built as
     * "<com>/tx_action/<number>/<md5 of the file>". Success reloads the list and the page.
     */
    public void addvideo()throws Exception{
        // isNull is true for both a missing key and a JSON null, so either means there is nothing
        // to upload.
        if (!DsClass.getInst().d.getJSONObject("temp").isNull("_video")){
            final JSONObject v=DsClass.getInst().d.getJSONObject("temp").getJSONObject("_video");
            DsClass.getInst().d.getJSONObject("temp").remove("_video");
            buildProgressDialog();

            // getString throws when the entry lacks Screenshot, Uri or addtime, and the exception
            // leaves this method after the entry was already removed.
            final String screenshot=v.getString("Screenshot");
            final String videourl=v.getString("Uri");


            OssUpload
                    .getInstance(swin)
                    .UploadScreenshotfile(
                            DsClass.getInst().d.getJSONObject("session").optString("com")+"/"+"tx_action"+
                                    "/"+_id.split("\\|")[1]+"/"+com.pelsazo.zzbplus.util.FileUtil.getFileMD5(new File(screenshot)),
                            "tx_action",
                            screenshot,
                            _id.split("\\|")[1],
                            v.getString("addtime"),
                            DsClass.getInst().d.getJSONObject("session").optString("com")+"/"+"tx_action"+
                                    "/"+_id.split("\\|")[1]+"/"+com.pelsazo.zzbplus.util.FileUtil.getFileMD5(new File(videourl)),
                            new UploadListener() {
                                @Override
                                public void onUploadComplete(final Boolean success, final String name) {
                                    swin.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (success){
                                                try{
                                                    // The video upload starts only inside the
                                                    // screenshot's success callback, which fixes the
                                                    // order of the two uploads.
                                                    OssUpload.getInstance(swin).UploadVideofile(
                                                            DsClass.getInst().d.getJSONObject("session").optString("com")+"/"+"tx_action"+
                                                                    "/"+_id.split("\\|")[1]+"/"+com.pelsazo.zzbplus.util.FileUtil.getFileMD5(new File(videourl)),
                                                            "tx_action",
                                                            videourl,
                                                            _id.split("\\|")[1],
                                                            v.getString("addtime"),
                                                            DsClass.getInst().d.getJSONObject("session").optString("com")+"/"+"tx_action"+
                                                                    "/"+_id.split("\\|")[1]+"/"+com.pelsazo.zzbplus.util.FileUtil.getFileMD5(new File(screenshot)),
                                                            new UploadListener() {
                                                                @Override
                                                                public void onUploadComplete(Boolean success, final String name) {
                                                                    // Both outcomes refresh the list and close the
                                                                    // spinner; only success also reloads the page
                                                                    // through Sendmess.
                                                                    if (success){
                                                                        swin.runOnUiThread(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                lve.update();
                                                                cancelProgressDialog();
                                                                Toast.makeText(swin,
                                                                        "上传视频成功!", Toast.LENGTH_SHORT).show();
                                                                Sendmess();
                                                                            }
                                                                        });
                                                            }
                                                else{
                                                                        swin.runOnUiThread(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                lve.update();
                                                                cancelProgressDialog();
                                                                Toast.makeText(swin, name, Toast.LENGTH_SHORT).show();
                                                                            }
                                                                        });
                                                            }
                                                                }
                                                            });
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }
                                            }else{
                                                // A failed screenshot upload closes the spinner and
                                                // shows the returned name without trying the video.
                                                swin.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                cancelProgressDialog();
                                Toast.makeText(swin, name, Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                            }
                                        }
                                    });
                                }
                            });
        }
    }

    /**
     * Forces the current page to reload: lastdl in its _status is set to 0 when present, then
     * "initdata" is posted with "<pagename>|<param>". Parameters are read fresh from the active
     * activity, not from the field pp.
     */
    private void Sendmess(){
        PagePara pp=DsClass.getActPara(swin);
        try{
            JSONObject page= DsClass.getInst().d.getJSONObject("m")
                    .getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()); //取它当前参数
            // Pages without _status get only the event.
            if (!page.isNull("_status")){
                page.getJSONObject("_status").put("lastdl",0);
            }
            EventBus.getDefault().post(new MessageEvent("initdata", pp.getPagename() + "|" + pp.getParam()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reuses the single dialog; setCancelable(true) lets the user dismiss the spinner while
     * uploads carry on.
     */
    public void buildProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(swin);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("上传中...");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * Safe to call when no dialog was built or it is already hidden; both cases do nothing.
     */
    public void cancelProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    //从数组中移除与给定对象相同的元素
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void removeObj(JSONArray jsonArray,JSONObject removeJson) throws JSONException{
        // JSONObject does not override equals, so this matches by reference only. JSONArray.remove
        // needs API 19, hence the KITKAT annotation.
        for (int i = 0; i<jsonArray.length(); i++){
            if (jsonArray.get(i).equals(removeJson)){
                jsonArray.remove(i);
            }
        }
    }


    /**
     * Builds one read-only row for a field from the table's field definitions p.db.dt_<dt>.fs. The
     * row holds the Chinese and English names, the raw value from _d, the field function's names
     * and parameters, the null flag and the shown content. A missing definition or record throws
     * inside the try, and no row is added.
     */
    public void AddActionFieldView(final String field) {
        try{
            String id= DsClass.getActParamJson(swin).getString("_id");
            // The leading " ," lets indexOf(","+field+",") find even the first entry at an index
            // above 0: for dbnull "a,b", " ,a,b," contains ",a," at index 1.
            String dbnull=" ,"+DsClass.getInst().SafeGetJsonString("p,db,dt_"+id.split("\\|")[0]+",dbnull")+",";
            JSONObject fsdef= DsClass.getInst().SafeGetJson("p,db,dt_"+id.split("\\|")[0]+",fs");
            // The field's "fs" name selects its FsDef, whose page name and parameter become the
            // row's click target.
            FsDef fd= FsClass.getInst().GetFuncNameByFSCN(fsdef.getJSONObject(field).getString("fs"));
            JSONObject json=new JSONObject();
            json.put("_id",id);
            json.put("cn",fsdef.getJSONObject(field).getString("cn"));
            json.put("en",field);
            json.put(field,
                    DsClass.getInst().d.optJSONObject("ds").optJSONObject(id)
                            .optJSONObject("_d").optString(field));
            json.put("fscn",fsdef.getJSONObject(field).getString("fs"));
            json.put("fsen",fd.getEn());
            json.put("fsv", FsClass.getInst().initFsv(fsdef.getJSONObject(field).getString("fsv")));
            if(dbnull.indexOf(","+field+",")>0){
                json.put("isnull",true);
            }else{
                json.put("isnull",false);
            }
            json.put("name",fsdef.getJSONObject(field).getString("cn"));
            // content comes from ReCallfcField, except entime and endate, which show the raw _d
            // value.
            json.put("content",
                    DsClass.getInst().ReCallfcField(id).optString(field));
            if ("entime".equals(field)||"endate".equals(field)){
                json.put("content",
                        DsClass.getInst().d.optJSONObject("ds").optJSONObject(id)
                                .optJSONObject("_d").optString(field));
            }

            lve.add(new ObjListItem("xingdonghuishow",false,json,fd.getC_pn(),fd.getC_param(),""));

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Cancels uploads in the shared OssUpload instance when this page is destroyed.
     */
    @Override
    public void dbdestory() {
        OssUpload.getInstance(swin).cancle();
    }


    /**
     * Concatenates each character's code in hex with no padding or separator, so "Az" gives "41"
     * plus "7a", "417a", and codes below 16 give a single digit.
     */
    public static @NonNull
    String string2HexString(String input) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < input.length(); i++) {
            buf.append(Integer.toHexString((int) input.charAt(i)));
        }
        return buf.toString();
    }

    /**
     * Maps a record's _d.status to the stc1 style name for its list row: 2 gives
     * rectangle_lightbule, 3 red, 4 green, and 1, 5 or any other value grey. A missing record
     * leaves the result empty.
     */
    @Override
    public JSONObject GetList_O(String _id) {
        JSONObject r = new JSONObject();
        try {
            JSONObject _d = DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_d");
            String status = _d.optString("status");
            switch (status) {
                case "1":
                    r.put("stc1", "rectangle_grey");
                    break;
                case "2":
                    r.put("stc1", "rectangle_lightbule");
                    break;
                case "3":
                    r.put("stc1", "rectangle_red");
                    break;
                case "4":
                    r.put("stc1", "rectangle_green");
                    break;
                case "5":
                    r.put("stc1", "rectangle_grey");
                    break;
                default:
                    r.put("stc1", "rectangle_grey");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r;
    }
    /**
     * Keeps dependent fields in step while editing: a new cu_id clears _i.con_id, and a new con_id
     * clears _i.tel, before the server is asked for fresh data. Other fields trigger nothing here.
     */
    @Override
    public void OnEditFunc(String _id, String en) {
        if (en.equals("cu_id")) {
            try{
                JSONObject v = DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id);
                // A missing record throws here; it is caught, and OnEditGetServer below still
                // runs.
                if (!v.isNull("_i")){
                    v.optJSONObject("_i").remove("con_id");
                }
            }catch(Exception e){
                e.printStackTrace();
            }
            OnEditGetServer(_id, en);
        }

        if (en.equals("con_id")) {
            try{
                JSONObject v = DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id);
                if (!v.isNull("_i")){
                    v.optJSONObject("_i").remove("tel");
                }
            }catch(Exception e){
                e.printStackTrace();
            }
            OnEditGetServer(_id, en);
        }
    }
    /**
     * Chooses the edit layout and labels for the mode in the page parameters, checked in order:
     * type=productedit, type=yanshou, memo1=1, a " " key equal to "1", then an existing record
     * when its number is above 0, otherwise a new record. Each branch writes "e1" into the shared
     * dt_tx_action edit definition, which later edit pages of that table also read.
     */
    @Override
    public void BeforeView(String _id)throws Exception{

        Log.i("###########@@@@@@@@@@@@","BeforeView   #####################");

        DsClass.getActPara(swin).getPagename();
        // These parameters are parsed from the raw page string, which may differ from pjson read
        // in init.
        JSONObject json=getParamJson();

        if (json.optString("type").equals("productedit")){
            String path="";
            try{
                // xcqr, when present, is appended to the field list; a missing def gives the empty
                // string via optString.
                path=DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_tx_action").
                            optJSONObject("def").optString("xcqr");
            }catch (Exception e){

            }
            //完成时，显示的字段
            DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_tx_action").
                    getJSONObject("def").getJSONObject("edit").put("e1",":product,sn,extra_cu_id"+path);
            editSaveButtonName="完成";
            editDtname="现场";


        }else if (json.optString("type").equals("yanshou")){

            // The text before ":" is shown as a section title, followed by the rating and
            // signature fields.
            DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_tx_action").
                    getJSONObject("def").getJSONObject("edit").put("e1","点评和签字:fwzl,cpzl,fwry,cfm_flag,yhyj,qian_ming;");
            editSaveButtonName="保存";
            editDtname="验收签名";
            // Clearing dbnull for this table removes every required-field mark, since
            // AddActionFieldView tests field names against that list.
            DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_"+_id.split("\\|")[0]).put("dbnull","");

        }else if ("1".equals(json.optString("memo1"))){

            String path="";
            try{
                path=DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_tx_action").
                        optJSONObject("def").optString("zxqk");
            }catch (Exception e){

            }
            //执行情况显示的字段
            DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_tx_action").
                    getJSONObject("def").getJSONObject("edit").put("e1",":memo1,fwlb,ylwt,fkqk"+path);
            editDtname="执行情况";
            editSaveButtonName="保存";
        }else if ("1".equals(json.optString(" "))){
            String dt_id=DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_tx_action").
                    getJSONObject("def").getJSONObject("edit").optString("e1_ext");
            DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_tx_action").
                    getJSONObject("def").getJSONObject("edit").put("e1"
                    ,":title,memo0,like_product,product,sn,sale_date,deadline,date0,time0,cu_id,con_id,tel,co_id,op_id,tx_type," +
                            "extra_cu_id,addr0,who;"+dt_id);

            // The lenient JSON parser accepts the unquoted keys; addr0 gets its field definition
            // here so the layout above can show it.
            DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_tx_action").
                    getJSONObject("fs").put("addr0",new JSONObject("{cn: \"外勤地址\", fs: \"外勤地址\", fsv: \"100\"}"));

            editSaveButtonName="保存";
            editDtname="外勤工单";
        }else{
            String reid=_id.split("\\|")[1];
            // parseInt throws for a non-numeric record number, and the exception leaves
            // BeforeView.
            if (Integer.parseInt(reid)>0){
                //已有单据只编辑执行人
                DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_tx_action").
                        getJSONObject("def").getJSONObject("edit").put("e1",":who;");
                editSaveButtonName="保存";
                editDtname="外勤转发";
            }else{
                String dt_id=DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_tx_action").
                        getJSONObject("def").getJSONObject("edit").optString("e1_ext");
                DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_tx_action").
                        getJSONObject("def").getJSONObject("edit").put("e1"
                        ,":title,memo0,like_product,product,sn,sale_date,deadline,date0,time0,cu_id,con_id,tel,co_id,op_id,tx_type," +
                                "extra_cu_id,addr0,who;"+dt_id);

                DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_tx_action").
                        getJSONObject("fs").put("addr0",new JSONObject("{cn: \"外勤地址\", fs: \"外勤地址\", fsv: \"100\"}"));

                editSaveButtonName="保存并派发";
                editDtname="外勤工单";
            }
            // Only this last branch resets the table name; the other branches keep whatever init
            // or an earlier call set.
            DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_"+_id.split("\\|")[0]).put("nm","外勤工单");
        }

    }

    /**
     * Returns 2 for full control, 1 for read, 0 for none, and 3 when the record is not in the
     * store. Checks run in order: new record, locked, owner, executor, type 0, then for type 1
     * subordinates against owner and the write and read lists, and finally the direct write and
     * read lists. Any exception gives 0.
     */
    @Override
    public int ReadPower(String _id ){
        try{
            // m here is the whole store, not the page state m used in MakeViewCode.
            JSONObject m=DsClass.getInst().d;

            //如果id的编号部分 <=0  说明是新增,所以有add权限即可
            if (Integer.parseInt(_id.split("\\|")[1]) <=0){

                // A number of 0 or below marks a record not yet saved, so creating it only needs
                // add rights.
                return 2;
            }
            //ID存在 判断权限
            //取数据
            if (m.getJSONObject("ds").isNull(_id) ){return 3;}
            // Record sharing lists wpower and rpower and subordinates are comma-separated ids;
            // owner, who and part are compared as text.
            JSONObject _d=m.getJSONObject("ds").getJSONObject(_id).getJSONObject("_d");
            //取操作者ID 重要权限判断
            String part =m.getJSONObject("session").optString("part");
            //取操作者身份 重要权限判断
            int type=m.getJSONObject("session").optInt("type");
            //下属权限
            String underling=m.getJSONObject("session").optString("underling");
            //取单据拥有者
            String owner=_d.optString("owner");
            //单据是否锁定
            int sflag=_d.optInt("sflag");
            //读权限 写权限
            String rpower=_d.optString("rpower");
            String wpower=_d.optString("wpower");

            //完全控制权
            if (sflag==1){ return 2 ;  }// 锁定了 ,给完全控制权,有最高权限

            if (part.equals(owner)){
                return 2;
            }

            if (_d.optString("who").equals(part)){
                return 2;
            }
            //如果是总经理，完全控权限
            if (type==0){ return 2 ;  }
            //如果是部管理，看是当前所有者则 有权限
            if (type==1) {
                // With underling "7,9" and owner "9", " ,7,9," contains ",9," at index 3, so the
                // user gets full control.
                String a = " ," + underling + ",";
                if (a.indexOf("," + owner + ",") > 0) {
                    return 2 ;
                }
                //看下写权限
                if ( (" ,"+wpower+",").indexOf(","+part+",")>0){
                    return 2;
                }
                //下属集合
                String[] alist = underling.split(",");
                // Subordinate ids go into j1 as keys so overlap with the write list can be tested
                // with has().
                JSONObject j1 = new JSONObject();
                for (int i = 0; i < alist.length; i++) {
                    String uid = alist[i];
                    if ("".equals(uid)) {
                        continue;
                    }
                    j1.put(uid, uid);
                }
                //写权限集合
                JSONObject j2 = new JSONObject();
                String[] w = wpower.split(",");
                for (int i = 0; i < w.length; i++) {
                    String uid = w[i];
                    if ("".equals(uid)) {
                        continue;
                    }
                    j2.put(uid, uid);
                }
                ////看写下重复
                JSONObject j3 = new JSONObject();
                //两个集合内容比较
                Iterator<String> sIterator = j1.keys();
                while (sIterator.hasNext()) {
                    //获得key
                    String key = sIterator.next();

                    if (j2.has(key)) {
                        j3.put(key, key);
                    }

                }
                // Any subordinate on the write list grants full control to this type 1 user.
                if (j3.length() > 0) {
                    return 2;
                }
                //看下读权限
                if ((" ," + rpower + ",").indexOf("," + part + ",") > 0) {
                    return 1;
                }
                //读权限集合
                String[] rlist = rpower.split(",");
                JSONObject j11 = new JSONObject();
                for (int j = 0; j < rlist.length; j++) {
                    String uid = rlist[j];
                    if ("".equals(uid)) {
                        continue;
                    }
                    j11.put(uid, uid);
                }

                ////看读下重复
                JSONObject j12 = new JSONObject();
                //两个集合内容比较
                Iterator<String> sIterator1 = j1.keys();
                while (sIterator1.hasNext()) {
                    //获得key
                    String key = sIterator1.next();

                    if (j11.has(key)) {
                        j12.put(key, key);
                    }

                }
                // Any subordinate on the read list grants read access; users not of type 1 never
                // reach these overlap checks.
                if (j12.length() > 0) {
                    return 1;
                }
            }

            //看下写权限
            if ( (" ,"+wpower+",").indexOf(","+part+",")>0){
                return 2;
            }
            //看下读权限
            if ((" ," + rpower + ",").indexOf("," + part + ",") > 0) {
                    return 1;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // No rule matched, or reading failed, so no access.
        return 0;
    }
    /**
     * Submits the who change made on the "zhuanyi" form: the record number comes from part 1 of
     * j.id and the table from j.dt_name. On ok equal to 1, the activity second from the top is
     * finished when its class name contains "Run", and a toast confirms; otherwise the server
     * message is shown. In both cases every page's download mark is reset so the pages reload.
     */
    @Override
    public  void tempedit(final JSONObject j, String _id)throws Exception {
        apiDS.funZhiXingRenZhuanFa(j.optString("id").split("\\|")[1],j.optString("dt_name"),
                new JSONObject().put("who",j.optString("who"))).activity(swin).ok(new Function1<JSONObject, Unit>() {
            @Override
            public Unit invoke(JSONObject jsonObject) {
                Log.i("##debug",jsonObject.toString());
                // The stack is read only for logging here; get(size-1) throws on an empty stack,
                // and that exception escapes this callback.
                ArrayList<Activity>awer=df.getActStack();
                Log.i("##debug",df.getActStack().get(awer.size() - 1).getLocalClassName());
                if (jsonObject.optInt("ok")==1){
                    try{
                        // Index size-2 is the screen below the current edit page; with fewer than
                        // two activities the get throws and is caught here.
                        if ((((df.getActStack()).get(df.getActStack().size()-2)).getLocalClassName()).indexOf("Run")!=-1){
                                        ((Run)((df.getActStack()).get(df.getActStack().size()-2))).finish();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    Toast.makeText(swin,"转发成功",Toast.LENGTH_LONG).show();

                }else{
                    Toast.makeText(swin,jsonObject.optString("msg"),Toast.LENGTH_LONG).show();
                }
                try {
                    DsClass.getInst().ResetAllPageLastDL();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }

}
