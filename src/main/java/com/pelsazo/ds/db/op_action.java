package com.pelsazo.ds.db;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;
import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.OssUpload;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.UploadListener;
import com.pelsazo.ds.activity.xingdonghui.Video.SendSmallVideoActivity;
import com.pelsazo.ds.activity.xingdonghui.XuanzedituActivity;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.DiaLogView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rxaa.df.ListViewEx;

/**
 * 行动 (action) records. Besides the common view, the bottom bar attaches photos, a video or the
 * current place to the action and reads an invoice into a cost detail, and the right-hand panel
 * sends the executors a 催办 flash message.
 */
public class op_action extends db_base {
    /**
     * Request code of the map picker.
     */
    private static final int ACTION_MAP = 5;
    /**
     * "<dt>|<number>" of the record shown.
     */
    String _id = "";

    /**
     * Callback for a search through the views by tag.
     */
    public static interface findViewfortag {
        public void findviewfor(View v) throws JSONException;
    }

    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> lveItem) throws Exception {
        _id = pjson.optString("_id");
        super.MakeViewCode(lveItem);
    }

    @Override
    public void addBottomBarAct(BottomBarView bar) {
        super.addBottomBarAct(bar);
        bar.add("拍照", new PicPermission(this));
        bar.add("录像", new VideoPermission(this));
        bar.add("定位", new LocationPermission(this));
        bar.add("发票", () -> new AlertDialog.Builder(swin).setTitle("发票识别")
                .setMessage("请拍摄发票或选择发票图片")
                .setPositiveButton("确定", new PhotoPickClick(this))
                .setNeutralButton("取消", new DialogDismiss(this)).show());
        bar.showButton();
    }

    @Override
    public void Addright(LinearLayout parent) {
        parent.removeAllViews();
        TextView cuiban = new TextView(swin);
        cuiban.setText("催办");
        cuiban.setPadding(20, 10, 20, 10);
        cuiban.setOnClickListener(new WhisperClick(this));
        parent.addView(cuiban);
    }

    void picCilck() {
        PictureSelector.create(swin)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(5)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    void videoClick() {
        MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                .fullScreen(false)
                .smallVideoWidth(360)
                .smallVideoHeight(480)
                .recordTimeMax(15 * 1000)
                .recordTimeMin(3 * 1000)
                .maxFrameRate(50)
                .videoBitrate(600000)
                .captureThumbnailsTime(1)
                .build();
        MediaRecorderActivity.goSmallVideoRecorder(swin, SendSmallVideoActivity.class.getName(), config);
    }

    void dingweiClick() {
        Intent intent = new Intent(swin, XuanzedituActivity.class);
        intent.putExtra("_id", _id);
        swin.startActivityForResult(intent, ACTION_MAP);
    }

    /**
     * The picked place is added to the action's positions; picked photos are uploaded to it.
     */
    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {
        super.onActivityResultEx(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ACTION_MAP) {
            String p = DsClass.getInst().getds_d(_id).optString("position");
            JSONObject po = "".equals(p) || "[]".equals(p) ? new JSONObject() : new JSONObject(p);
            po.put("P" + String.format("%06d", po.length() + 1), data.getExtras().getString("map"));
            JSONObject j = new JSONObject().put("id", _id.split("\\|")[1]).put("position", po.toString())
                    .put("dt_name", _id.split("\\|")[0]);
            apiDS.funActionSave(j.toString()).ok(new Function1<JSONObject, Unit>() {
                @Override
                public Unit invoke(JSONObject response) {
                    done(response.optBoolean("resp") ? "保存成功" : response.optString("msg"));
                    return null;
                }
            });
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia m : list) {
                String path = m.getCompressPath();
                String key = DsClass.getInst().d.getJSONObject("session").optString("com") + "/action/"
                        + _id.split("\\|")[1] + "/" + com.pelsazo.zzbplus.util.FileUtil.getFileMD5(new File(path));
                OssUpload.getInstance(swin).UploadPicfile(key, "action", path, _id.split("\\|")[1],
                        BaseUtil.getFormatTimess(new File(m.getPath()).lastModified()), new UploadListener() {
                            @Override
                            public void onUploadComplete(Boolean success, String name) {
                                done(success ? "图片上传成功" : name);
                            }
                        });
            }
        }
    }

    private void done(final String msg) {
        swin.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(swin, msg, Toast.LENGTH_SHORT).show();
                DiaLogView.update_initdata(swin);
            }
        });
    }
}
