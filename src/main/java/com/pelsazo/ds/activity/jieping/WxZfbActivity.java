/*
 * Edits two text fields for one customer, uploads up to four local PNG screenshots for that
 * customer, then refreshes the cached view page and closes. onCreateEx binds the layout, wires the
 * buttons and fills the text fields and two image views from the activity parameters. The phone
 * value from those parameters picks which files in the fixed sdcard folder are used. The save
 * button first sends the combined text as a remark, then collects each existing image into a JSON
 * array with path, time and CompressPath entries. UpdataPics uploads a non-empty array and counts
 * callbacks in upCount, so the refresh and finish run once, after the last callback; an empty
 * array refreshes and finishes at once.
 */
package com.pelsazo.ds.activity.jieping;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.HttpUtil;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.OssUpload;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.UploadListener;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityWxZfbBinding;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func1;

public class WxZfbActivity extends ActCompat {
    final int JIEXIWX=0x01;
    final int JIEXIZFB=0x02;
    String cu_id;
    /**
     * Defaults to empty, so when no phone parameter is passed every image path is just the fixed
     * name plus .png.
     */
    String phone="";
    ActivityWxZfbBinding binding;
    ListToolbarView bar;
    ProgressDialog progressDialog;
    /**
     * Reset to 0 at the start of each UpdataPics batch. It counts every completion callback
     * whatever its result, and the batch ends when it equals the array length.
     */
    int upCount=0;//已上传完成的图片数
    boolean iswx=false;
    boolean iszfb=false;
    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        binding = DataBindingUtil.setContentView(this,R.layout.activity_wx_zfb);
        initUI();
        initData();
    }
    //提交微信和支付宝信息修改
    private void setRemakData(){
        // The prefix is always added, so the comparison below matches only when both text fields
        // are empty; for example texts "ab" and "" give prefix+"ab", which is sent.
        String remak="";
        remak+="机器人抓取微信和支付宝内容:"+binding.wxdq.getText().toString()+binding.zfbnc.getText().toString();
        if (!remak.equals("机器人抓取微信和支付宝内容:")){//不为空，则上传
            try {
                // The text is stored as the cu_remark value for record cu_id, then the dbup
                // command is sent with a callback that ignores the reply; any exception is only
                // printed.
                DsClass.getInst().setFieldDefaultVal(cu_id,"cu_remark",remak);
                DsClass.getInst().getfdp_nocmd(this,"dbup",new Func1<JSONObject>() {
                    @Override
                    public void run(JSONObject json) throws Exception {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public void  initUI(){
        bar=new ListToolbarView(this,binding.viewToolbar,"返回");
        binding.fangqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//上传文件 然后刷新页面
                // The remark is sent before the images are gathered, whether or not any image
                // exists.
                setRemakData();
                JSONObject job;
                JSONArray fdarray= new JSONArray();
                 // Each of the four blocks below repeats the same steps for one file name and adds
                 // the file only if it exists, so the array holds zero to four entries.
                 if (FileUtil.isExistFile("/sdcard/belnetia/微信信息"+phone+".png")){
                     job=new JSONObject();
                    try {
                        job.put("path","/sdcard/belnetia/微信信息"+phone+".png");
                        ExifInterface exifInterface = new ExifInterface("/sdcard/belnetia/微信信息"+phone+".png");
                        String timeex = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                        // EXIF DateTime is stored as YYYY:MM:DD hh:mm:ss, and replacing only the
                        // first two colons gives YYYY-MM-DD hh:mm:ss while the time colons stay.
                        // With no EXIF date, the file's last-modified time is formatted instead.
                        String time=timeex!=null?timeex.replaceFirst(":","-").replaceFirst(":","-"):BaseUtil.getFormatTimess(new File("/sdcard/belnetia/微信信息"+phone+".png").lastModified());
                        job.put("time",time);
                        job.put("CompressPath","/sdcard/belnetia/微信信息"+phone+".png");
                        // Android's JSONObject.put with a null value removes the key, so this
                        // fallback to the current time applies when the time computed above was
                        // null.
                        if (!job.has("time")) {
                            job.put("time", HttpUtil.stampToDate(HttpUtil.getTime()));
                        }
                        fdarray.put(job);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (FileUtil.isExistFile("/sdcard/belnetia/微信头像"+phone+".png")){
                    job=new JSONObject();
                    try {
                        job.put("path","/sdcard/belnetia/微信头像"+phone+".png");
                        ExifInterface exifInterface = new ExifInterface("/sdcard/belnetia/微信头像"+phone+".png");
                        String timeex = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                        String time=timeex!=null?timeex.replaceFirst(":","-").replaceFirst(":","-"):BaseUtil.getFormatTimess(new File("/sdcard/belnetia/微信头像"+phone+".png").lastModified());
                        job.put("time",time);
                        job.put("CompressPath","/sdcard/belnetia/微信头像"+phone+".png");
                        if (!job.has("time")) {
                            job.put("time", HttpUtil.stampToDate(HttpUtil.getTime()));
                        }
                        fdarray.put(job);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (FileUtil.isExistFile("/sdcard/belnetia/支付宝信息"+phone+".png")){
                    job=new JSONObject();
                    try {
                        job.put("path","/sdcard/belnetia/支付宝信息"+phone+".png");
                        ExifInterface exifInterface = new ExifInterface("/sdcard/belnetia/支付宝信息"+phone+".png");
                        String timeex = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                        String time=timeex!=null?timeex.replaceFirst(":","-").replaceFirst(":","-"):BaseUtil.getFormatTimess(new File("/sdcard/belnetia/支付宝信息"+phone+".png").lastModified());
                        job.put("time",time);
                        job.put("CompressPath","/sdcard/belnetia/支付宝信息"+phone+".png");
                        if (!job.has("time")) {
                            job.put("time", HttpUtil.stampToDate(HttpUtil.getTime()));
                        }
                        fdarray.put(job);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (FileUtil.isExistFile("/sdcard/belnetia/支付宝头像"+phone+".png")){
                    job=new JSONObject();
                    try {
                        job.put("path","/sdcard/belnetia/支付宝头像"+phone+".png");
                        ExifInterface exifInterface = new ExifInterface("/sdcard/belnetia/支付宝头像"+phone+".png");
                        String timeex = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                        String time=timeex!=null?timeex.replaceFirst(":","-").replaceFirst(":","-"):BaseUtil.getFormatTimess(new File("/sdcard/belnetia/支付宝头像"+phone+".png").lastModified());
                        job.put("time",time);
                        job.put("CompressPath","/sdcard/belnetia/支付宝头像"+phone+".png");
                        if (!job.has("time")) {
                            job.put("time", HttpUtil.stampToDate(HttpUtil.getTime()));
                        }
                        fdarray.put(job);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // When there are files, closing the screen is left to the last upload callback in
                // UpdataPics.
                if (fdarray.length()>0){
                    try {
                        UpdataPics(fdarray);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else  {
                    try {
                        // With nothing to upload, the same cache refresh that UpdataPics runs
                        // after its last callback happens here at once.
                        if (DsClass.getInst().d.getJSONObject("ds").has(cu_id)) {//查看页有缓存
                            DsClass.getInst().DelPageLastdl("view",cu_id);//view删除上次加载时间
                            EventBus.getDefault().post(new MessageEvent("initdata",cu_id));//view页刷新数据
                            DsClass.getInst().ResetAllPageLastDL();//重置所有页面的上次加载时间
                    }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs even if the refresh above threw, because that exception is caught and
                    // printed first.
                    finish();
                }
            }
        });
    }

    /**
     * Every key is optional. cu_id stays null when absent, and UpdataPics then cannot build its
     * paths. phone is read before the image paths below are built, so they use the passed value.
     */
    private void initData() throws JSONException {
        JSONObject jsonObject=DsClass.getActParamJson(this);
        if (jsonObject.has("wx")){
            binding.wxdq.setText(jsonObject.getString("wx"));
        }
        if (jsonObject.has("zfb"))
            binding.zfbnc.setText(jsonObject.getString("zfb"));
        if (jsonObject.has("cu_id"))
            cu_id=jsonObject.getString("cu_id");
        if (jsonObject.has("phone")) {
            phone=jsonObject.getString("phone");
        }
        // Only two of the four file names used on save are previewed here; the other two are
        // uploaded without being shown.
        if (FileUtil.isExistFile("/sdcard/belnetia/微信头像"+phone+".png")){
            binding.imgwx.setImageBitmap(BitmapFactory.decodeFile("/sdcard/belnetia/微信头像"+phone+".png"));
        }
        if (FileUtil.isExistFile("/sdcard/belnetia/支付宝头像"+phone+".png")){
            binding.imgzfb.setImageBitmap(BitmapFactory.decodeFile("/sdcard/belnetia/支付宝头像"+phone+".png"));
        }
    }

    /**
     * 上传图片到oss
     * @throws Exception
     */
    private void UpdataPics(JSONArray jsonArray) throws Exception {
        JSONObject jsonObject1;
        // The dialog is shown only for a non-empty array; the save button calls this method only
        // in that case.
        if (jsonArray.length()>0){
            buildProgressDialog();
        }
        // Reset so that callbacks from an earlier batch do not count toward this one.
        upCount=0;
        for (int i = 0; i < jsonArray.length(); i++) {
            jsonObject1=new JSONObject();
            jsonObject1=jsonArray.getJSONObject(i);
            String path=jsonObject1.getString("CompressPath");
            // The remote key is session.com + "/customer/" + the second '|'-separated part of
            // cu_id + "/" + the file's MD5, so for cu_id "x|42" it ends in /customer/42/<md5>. A
            // cu_id without '|' makes [1] throw, which ends the loop and the method.
            String ossaddress = DsClass.getInst().d.getJSONObject("session")
                    .optString("com")+"/customer/"
                    +cu_id.split("\\|")[1]+"/"+
                    com.pelsazo.zzbplus.util.FileUtil.getFileMD5(new File(path));
            OssUpload ossUpload;
            ossUpload = OssUpload.getInstance(this);
            ossUpload.UploadPicfile(ossaddress, "customer",path,
                    cu_id.split("\\|")[1],jsonObject1.getString("time"),new UploadListener() {
                        @Override
                        public void onUploadComplete(Boolean result, String path) {
                            try {
                                // Incremented for every callback. Once it reaches the array length
                                // (e.g. 3 of 3), the dialog closes and the refresh and finish run
                                // once.
                                upCount++;
                                if (upCount>=jsonArray.length()){
                                    cancelProgressDialog();
                                    try {
                                        // The view page is refreshed only if it has cached data
                                        // for this customer: its last-load time is cleared, an
                                        // initdata event keyed by cu_id is posted, and every
                                        // page's last-load time is reset.
                                        if (DsClass.getInst().d.getJSONObject("ds").has(cu_id)) {//查看页有缓存
                                            DsClass.getInst().DelPageLastdl("view",cu_id);//view删除上次加载时间
                                            EventBus.getDefault().post(new MessageEvent("initdata",cu_id));//view页刷新数据
                                            DsClass.getInst().ResetAllPageLastDL();//重置所有页面的上次加载时间
                                        }
                                        finish();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }catch (Exception exception){

                            }
                        }
                    });

        }
    }
    //进度条
    public void buildProgressDialog() {
        // One dialog is created on first use and reused for later batches.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("上传中...");
        // Cancelable, so the user can close the dialog while uploads and their callbacks keep
        // running.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public void cancelProgressDialog() {
        // Does nothing when the dialog was never built or is already hidden.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void removeObj(JSONArray arr, JSONObject json) throws JSONException {
        for(int i = 0; i < arr.length();i++){
            if(arr.get(i).equals(json)){
                arr.remove(i);
            }
        }
    }
}
