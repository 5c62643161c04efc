/*
 * Lets the user photograph or pick one business-card image, sends it for text recognition, and
 * copies the recognized fields into a new record before opening the card edit page. onCreateEx
 * reads the launch parameters, whose "_id" selects lead-collection mode ("jk_collect") or customer
 * mode, sets the title, asks for camera and storage permission, and wires the two buttons. onClick
 * starts either ACameraActivity or a one-image gallery picker. onActivityResultEx handles the
 * gallery result. It Base64-encodes the compressed image and calls apiDS.funocr_idcard. On success
 * it fills a new instance for the chosen table, stores the image path under the temp key "mppic"
 * and opens PageManage.card_edit.
 */
package com.pelsazo.ds.activity.paimingpian;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.CardModel;
import com.pelsazo.ds.util.Base64;
import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.databinding.ActivityBusinesscardBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func1;
import rxaa.df.df;

public class BusinessCardActivity extends ActCompat implements View.OnClickListener {

    ActivityBusinesscardBinding binding;
    LinearLayout btTakePhoto, btChosePhoto;
    /**
     * Launch parameters read once in onCreateEx; its "_id" is checked again in onClick and inside
     * the recognition callback to pick the mode.
     */
    JSONObject pjson;

    /**
     * Request code for ACameraActivity; onActivityResultEx only acts on
     * PictureConfig.CHOOSE_REQUEST, so this code is not matched there.
     */
    private final int TAKEPHOTO_CODE = 2;
    ListToolbarView bar;

    @Override
    public void onCreateEx() throws Exception {

        binding = ActivityBusinesscardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        DsClass.getActPara(this);
        pjson = DsClass.getActParamJson(this);

        bar = new ListToolbarView(this, binding.viewToolbar, "");
        // has() is checked first because getString throws JSONException when "_id" is absent,
        // which would abort onCreateEx.
        bar.setTitle((pjson.has("_id") && pjson.getString("_id").equals("jk_collect"))
                ? "拍名片加获客" : "拍名片加客户");

        //拍照
        btTakePhoto = binding.businessPaizhao;
        //选择照片
        btChosePhoto = binding.businessPhoto;
        // Runtime permissions exist only from API 23. Only CAMERA is checked, but camera and
        // external-storage write are requested together with request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0申请权限
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {//申请两个权限
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }

        }
        btChosePhoto.setOnClickListener(this);
        btTakePhoto.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (view == btTakePhoto) {
            // Guard for a session whose "session,com" value equals "d002": a message dialog is
            // shown and the click returns before the camera starts. Any exception inside the guard
            // is only printed, and the camera then still opens.
            try { if (DsClass.getInst().SafeGetJsonString("session,com").equals("d002")){	JSONObject jparam = new JSONObject().put("message","demoplus，不允许使用拍名片");
                DsClass.getInst().godialog(this,"dia_message", jparam, new Func1<JSONObject>(){@Override public void run(JSONObject data) throws Exception{
                }});	return;}}catch(Exception e){e.printStackTrace();}
            //拍照
            Intent intent =new Intent(BusinessCardActivity.this, ACameraActivity.class);
            // Passes the mode on to the camera screen; optString yields "" when "_id" is missing.
            intent.putExtra("_id",pjson.optString("_id"));
            startActivityForResult(intent,TAKEPHOTO_CODE);

        }
        if (btChosePhoto == view) {
            // Same "d002" session guard as the camera button, applied before the gallery opens.
            try { if (DsClass.getInst().SafeGetJsonString("session,com").equals("d002")){	JSONObject jparam = new JSONObject().put("message","demoplus，不允许使用拍名片");
                DsClass.getInst().godialog(this,"dia_message", jparam, new Func1<JSONObject>(){@Override public void run(JSONObject data) throws Exception{
                }});	return;}}catch(Exception e){e.printStackTrace();}
            //选择照片
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage()) //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(1)// 最大图片选择数量
                    .compress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);

        }
    }

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {
        super.onActivityResultEx(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored entirely.
        if (resultCode == RESULT_OK) {

            // PictureConfig.CHOOSE_REQUEST is the request code passed to forResult for the gallery
            // picker. The result is used only when resultCode is RESULT_OK.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // maxSelectNum(1) limits the pick to one image, so only index 0 is read below.
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);

                if (result.size() > 0) {
                    // The compressed path is set because the picker was opened with
                    // compress(true); this path is both uploaded and later shown by
                    // CardEditActivity.
                    String s = result.get(0).getCompressPath();
                    getExtensionByPath(s);
                    final byte[] photoBytes = FileUtil.getByteFromPath(s);

                    // The dialog stays up until the request answers; both the ok and failed
                    // callbacks dismiss it.
                    final ProgressDialog progress = ProgressDialog.show(this, "", "正在解析名片,请稍候...");
                    progress.show();

                    // The whole file is sent as one Base64 string. The lambdas return null because
                    // they implement Kotlin Function1 returning Unit.
                    apiDS.funocr_idcard(Base64.encode(photoBytes)).ok(r -> {
                        progress.dismiss();
                        try {
                            Log.e("111", r.toString());

                            // ok == 1 means the recognition succeeded and "res" holds the card
                            // fields; when card.statu is false nothing further happens and no
                            // message is shown.
                            if (r.getInt("ok") == 1) {
                                CardModel card = new CardModel(r.getJSONObject("res"));
                                if (card.statu) {
                                    try {
                                        if (pjson.has("_id") && pjson.getString("_id").equals("jk_collect")) {
                                            // GetInsID yields a new instance id for the table; the
                                            // same sid is used for every SetFieldVal call and
                                            // passed as "_id" to the edit page.
                                            String sid = DsClass.getInst().GetInsID("jk_collect");
                                            DsClass.getInst().SetFieldVal(sid,"source","3");
                                            DsClass.getInst().SetFieldVal(sid,"come_from","拍名片");
                                            DsClass.getInst().SetFieldVal(sid,"con_name",card.name);
                                            DsClass.getInst().SetFieldVal(sid,"con_type",card.email+","+card.fax+","+card.tel_main+","+card.QQ+","+card.Wx);
                                            DsClass.getInst().SetFieldVal(sid,"com_name",card.company);
                                            DsClass.getInst().SetFieldVal(sid,"opport","");
                                            // Address, department, job title and web are
                                            // concatenated with no separator.
                                            DsClass.getInst().SetFieldVal(sid,"memo",card.address+card.department+card.jobtitle+card.web);


                                            // The image path must be stored before navigating,
                                            // because CardEditActivity reads "mppic" in onCreateEx
                                            // to show the picture.
                                            DsClass.getInst().putTemp("mppic", s);
                                            // issync=1 makes the edit page sync to the server on
                                            // save, and gotoview=1 makes it open the view page
                                            // after a successful sync.
                                            PageManage.card_edit.go(this, "_id=" + sid  + "&issync=1&gotoview=1");
                                        } else {//原样加客户

                                            //get & init sid
                                            String sid = DsClass.getInst().GetInsID("sv_customer");

                                            // Customer mode maps each card field to its own
                                            // sv_customer column; QQ goes into "msn".
                                            DsClass.getInst().SetFieldVal(sid, "address", card.address);
                                            DsClass.getInst().SetFieldVal(sid, "cu_name", card.company);
                                            DsClass.getInst().SetFieldVal(sid, "department", card.department);
                                            DsClass.getInst().SetFieldVal(sid, "email", card.email);
                                            DsClass.getInst().SetFieldVal(sid, "fax", card.fax);
                                            DsClass.getInst().SetFieldVal(sid, "headship", card.jobtitle);
                                            DsClass.getInst().SetFieldVal(sid, "mphone", card.tel_mobile);
                                            DsClass.getInst().SetFieldVal(sid, "msn", card.QQ);
                                            DsClass.getInst().SetFieldVal(sid, "name", card.name);
                                            DsClass.getInst().SetFieldVal(sid, "phone", card.tel_main);
                                            DsClass.getInst().SetFieldVal(sid, "web", card.web);
                                            DsClass.getInst().SetFieldVal(sid, "weixin", card.Wx);

                                            DsClass.getInst().putTemp("mppic", s);
                                            PageManage.card_edit.go(this, "_id=" + sid + "&issync=1");
                                        }

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                }
                            } else {
                                // Failure reply: the server's "res.body" text is shown when
                                // present, otherwise a generic parse-failure message.
                                progress.dismiss();
                                if (r.has("res") && r.getJSONObject("res").has("body")) {
                                    df.msg(r.getJSONObject("res").getString("body"));
                                } else {
                                    df.msg("解析失败");
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed reply JSON gets the same generic failure message as a
                            // reply without a body.
                            df.msg("解析失败");
                        }

                        return null;
                    }).failed(ex -> {
                        // Network or request failure closes the dialog without any message to the
                        // user.
                        progress.dismiss();
                        return null;
                    });


                }


            }

        }
    }

    /**
     * Returns the text after the last dot. A path without a dot gives the whole path, since
     * lastIndexOf returns -1, and null gives null.
     */
    private String getExtensionByPath(String path) {
        String type = null;
        if (path != null) {
            type = path.substring(path.lastIndexOf(".") + 1);
        }
        return type;
    }
}
