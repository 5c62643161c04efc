package com.pelsazo.ds.activity.jieping;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.media.Image;
import android.media.projection.MediaProjectionManager;
import android.view.View;
import android.widget.Toast;

import android.databinding.DataBindingUtil;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.HttpUtil;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.OssUpload;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.UploadListener;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.PermissionUtil;
import com.pelsazo.ds.util.ScreenShotUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityShoudongJiepingBinding;
import com.pelsazo.zzbplus.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.df;

/**
 * Manual screenshot screen. Screen-capture consent is requested once; after that each start press
 * copies the phone number to the clipboard and shows a floating tip. The tip returns a target
 * path, the frame is saved there and then uploaded.
 */
public class ShoudongJiepingActivity extends ActCompat {
    ActivityShoudongJiepingBinding v;

    public static final int REQUEST_MEDIA_PROJECTION = 10387;
    Shotter shotter;
    ListToolbarView bar;
    final Object object = new Object();

    boolean isWXInstall = false,isZFBInstall=false;

    String phoneNum = "",cu_id="";
    String  wxInfoStr = "";
    String  zfbInfoStr = "";

    String type = "";

    boolean isZQ = true;

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        v = DataBindingUtil.setContentView(this, R.layout.activity_shoudong_jieping);
        initUI();
        initData();
    }

    int upCount = 0;

    public void initUI() {
        bar = new ListToolbarView(this, v.viewToolbar, "返回");
    }



    /**
     * Deletes the detail and avatar images for the current type; any type other than "wx" or "zfb"
     * deletes nothing.
     */
    private void removeImg(){
        try {
            if(type.equals("wx")) {
                File wximg = new File("/sdcard/belnetia/微信详情" + phoneNum + ".png");
                wximg.delete();
                File wximg1 = new File("/sdcard/belnetia/微信头像" + phoneNum + ".png");
                wximg1.delete();
            }else if(type.equals("zfb")){
                File wximgzfb = new File("/sdcard/belnetia/支付宝详情" + phoneNum + ".png");
                wximgzfb.delete();
                File wximg1zfb = new File("/sdcard/belnetia/支付宝头像" + phoneNum + ".png");
                wximg1zfb.delete();
            }
        } catch (Exception e) { }
    }

    @Override
    public void onResumeEx() throws Exception {
        super.onResumeEx();
    }

    public void initData() throws JSONException {
        JSONObject js = DsClass.getActParamJson(this);
        if (js.has("cu_id")) {
            cu_id = js.getString("cu_id");
        }
        if (js.has("phone")) {
            phoneNum = js.getString("phone");
        }

        if (js.has("type")) {
            type = js.getString("type");
        }

        PermissionUtil.askForPermission(df.getCurrentActivity());

        v.btfukuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionUtil.openXFKPermission(df.getCurrentActivity());
            }
        });
        //通过启动按钮获取截屏权限
        v.btstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionUtil.askForPermission(df.getCurrentActivity());
                if (!BaseUtil.isAppInstalled(ShoudongJiepingActivity.this, getString(R.string.wx_package))) {
                    Toast.makeText(ShoudongJiepingActivity.this, "未检测到安装微信", Toast.LENGTH_LONG).show();
                    return;
                }
                MediaService.startService(getContext());
                // shotter is only set after consent in onActivityResultEx; until then a press asks
                // for consent instead.
                if(shotter != null) {
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // Phone number is put on the clipboard so it can be pasted while the tip is
                    // shown.
                    ClipData clipData = ClipData.newPlainText(null, phoneNum);
                    clipboardManager.setPrimaryClip(clipData);

                    // Folder path stays the default when type is neither "wx" nor "zfb".
                    String path = "/sdcard/belnetia/";
                    try {
                        if(type.equals("wx")) {
                            path = "/sdcard/belnetia/微信头像" + phoneNum + ".png";
                        }else if(type.equals("zfb")){
                            path = "/sdcard/belnetia/支付宝头像" + phoneNum + ".png";
                        }
                    } catch (Exception e) { }

                    // The tip is created once and reused, so the path given here only counts on
                    // the first press.
                    if(tip==null) {
                        creatTip(path);
                    }

                    try {
                        JSONObject json = DsClass.getInst().getds_i(cu_id);
                        tip.show(0,json.getString("m_name"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    requestScreenShot();
                }

            }
        });


    }

    SdjpTip tip;

    private void creatTip(String path) {
        tip = new SdjpTip(this, path,null, new SdjpTip.SdjpTipCall() {
            @Override
            public void saveImgPath(String path) {

                // An empty path from the tip closes this screen.
                if(path.length()<=0){
                    finish();
                }else{
                    ScreenShot(path, new WxjpActivity.Call() {
                        @Override
                        public void callback() {
                            JSONArray array = new JSONArray();
                            JSONObject imgjson = new JSONObject();
                            try {
                                imgjson.put("path", path);
                                File file = new File(path);
                                ExifInterface exif = new ExifInterface(path);
                                String interface_time = exif.getAttribute(ExifInterface.TAG_DATETIME);
                                // EXIF date uses colons in the date part; replacing the first two
                                // turns "yyyy:MM:dd HH:mm:ss" into "yyyy-MM-dd HH:mm:ss". Without
                                // an EXIF date the file's modified time is used.
                                imgjson.put("time", interface_time != null ? interface_time.replaceFirst(":", "-").replaceFirst(":", "-") : BaseUtil.getFormatTimess(file.lastModified()));
                                imgjson.put("CompressPath", path);

                                // put with a null value removes the key, so this covers a null
                                // from the modified-time formatter.
                                if(!imgjson.has("time")){
                                    imgjson.put("time", HttpUtil.stampToDate(HttpUtil.getTime()));
                                }
                                array.put(imgjson);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                UpdataPics(array);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // This local shadows the type field; tip mode 0 is used for a WeChat
                            // avatar path, 1 otherwise.
                            int type = 1;
                            if(path.contains("微信头像")){
                                type = 0;
                            }else{
                                type = 1;
                            }

                            try {
                                // Pauses the calling thread for one second before the tip is shown
                                // again.
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            tip.show(type);
                        }
                    });
                }
            }
        });

    }


    private void ScreenShot(String imgname, WxjpActivity.Call callback) {
        if (shotter != null) {
            shotter.startScreenShot(new Shotter.OnShotListener() {
                @Override
                public void onFinish(Image image) {
                    int width = image.getWidth();
                    int height = image.getHeight();
                    Image.Plane plane = image.getPlanes()[0];
                    ByteBuffer buffer = plane.getBuffer();
                    int pixelStride = plane.getPixelStride();
                    int rowStride = plane.getRowStride();
                    // Rows can be longer than width * pixelStride. The bitmap is made wide enough
                    // for the padded rows, then cropped. Example: width 1080, pixelStride 4,
                    // rowStride 4352 gives 32 padding bytes, so 8 extra pixels, a 1088-wide
                    // bitmap, cropped to 1080.
                    int rowPadding = rowStride - pixelStride * width;
                    Bitmap bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
                    bitmap.copyPixelsFromBuffer(buffer);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                    // Closing frees the reader's single image slot for the next capture.
                    image.close();
                    if (bitmap != null) {
                        ScreenShotUtil.savePic(bitmap,imgname);
                    }
                    if (callback != null) {
                        callback.callback();
                    }
                }
            });
        }
        else {
            Toast.makeText(this, "shot isZQ" + isZQ, Toast.LENGTH_LONG).show();
        }
    }

    public void requestScreenShot() {
        Intent captureIntent = ((MediaProjectionManager) this.getSystemService(this.MEDIA_PROJECTION_SERVICE)).createScreenCaptureIntent();
        this.startActivityForResult(captureIntent, REQUEST_MEDIA_PROJECTION);
    }

    private Intent createScreenCaptureIntent() {
        return ((MediaProjectionManager) this.getSystemService(this.MEDIA_PROJECTION_SERVICE)).createScreenCaptureIntent();
    }


    final void toast(final String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }


    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {
        if (requestCode == REQUEST_MEDIA_PROJECTION) {
            // resultCode 0 is RESULT_CANCELED, meaning the user declined; other non-OK codes or
            // missing data show a generic error.
            if (resultCode != Activity.RESULT_OK || data == null) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            toast("shot cancel , please give permission.");
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            toast("unknow exceptions!");
                        }
                    });
                }
                return;
            }
            try {
                // The consent result is used here once; later start presses reuse this shotter.
                shotter = new Shotter(this, resultCode, data);

                ClipboardManager clipboardManager = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText(null, phoneNum);
                clipboardManager.setPrimaryClip(clipData);

                String path = "/sdcard/belnetia/";
                try {
                    if(type.equals("wx")) {
                        path = "/sdcard/belnetia/微信头像" + phoneNum + ".png";
                    }else if(type.equals("zfb")){
                        path = "/sdcard/belnetia/支付宝头像" + phoneNum + ".png";
                    }
                } catch (Exception e) { }

                if(tip==null) {
                    creatTip(path);
                }
                try {
                    JSONObject json = DsClass.getInst().getds_i(cu_id);
                    tip.show(0,json.getString("m_name"));
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads each picture and counts the completion callbacks. Once all have returned, the
     * customer page cache is reset and a toast is shown.
     */
    private void UpdataPics(final JSONArray picarr) throws Exception {
        // Reset for each batch. Failed uploads count too, so the final toast appears even when
        // some uploads failed.
        upCount = 0;
        for (int i = 0; i < picarr.length(); i++) {
            JSONObject pic = new JSONObject();
            final JSONObject temp = picarr.getJSONObject(i);
            final String path = temp.getString("CompressPath");
            String keyname = DsClass.getInst().d.getJSONObject("session").optString("com") + "/customer/" + cu_id.split("\\|")[1] + "/" + FileUtil.getFileMD5(new File(path));
            OssUpload.getInstance(this).UploadPicfile(keyname, "customer", path, cu_id.split("\\|")[1], temp.getString("time"), new UploadListener() {
                @Override
                public void onUploadComplete(Boolean b, String msg) {
                    try {
                        if (b) {
                            try {
                                // The local file is removed only after a successful upload.
                                new File(path).delete();
                            } catch (Exception e) {

                            }
                        }


                        upCount++;
                        if (upCount >= picarr.length()) {
                            try {
                                // Refresh only when this customer's record is loaded under "ds".
                                if(DsClass.getInst().d.getJSONObject("ds").has(cu_id)) {
                                    DsClass.getInst().DelPageLastdl("view", cu_id);
                                    EventBus.getDefault().post(new MessageEvent("initdata", cu_id));
                                    DsClass.getInst().ResetAllPageLastDL();
                                }

                                toast("图片已上传");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    } catch (Exception e) { }

                }
            });

        }
    }

    ProgressDialog progressDialog;
    /**
     * One dialog is created lazily and reused on later calls.
     */
    public void buildProgressDialog()
    {
        if (progressDialog == null)
        {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("上传中...");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public void cancelProgressDialog()
    {
        if ((progressDialog != null) && (progressDialog.isShowing())) {
            progressDialog.dismiss();
        }
    }

}
