/*
 * Lets the user draw a signature on a PaletteView and uploads it as a captioned JPEG. save() first
 * checks storage permissions, then builds the image on a worker thread, writes it to a fixed file
 * and posts MSG_UP with the path. handleMessage runs on the Handler's looper: MSG_UP hashes the
 * file and starts an OssUpload, whose listener deletes the local file and posts MSG_SAVE_SUCCESS
 * or MSG_SAVE_FAILED. On success it stores the upload key in the record for pid, resets that
 * page's "lastdl", posts an "initdata" EventBus event and finishes. WaiqinData.qianmingStr is
 * shared state that is cleared on create and on each save, then set to the written path.
 */
package com.pelsazo.ds.activity.waiqinqianming;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.OssUpload;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.UploadListener;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityQianMingBinding;
import com.pelsazo.zzbplus.util.FileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.df;

/**
 * Tool-button clicks come in through onClick, history changes through PaletteView.Callback, and
 * results of the save thread and the upload listener through Handler.Callback.
 */
public class QianMingActivity extends ActCompat implements View.OnClickListener, PaletteView.Callback, Handler.Callback {

    /**
     * MSG_UP carries the saved file path in msg.obj; the other two codes end the save flow.
     */
    private static final int MSG_SAVE_SUCCESS = 1;
    private static final int MSG_SAVE_FAILED = 2;
    private static final int MSG_UP = 3;

    ActivityQianMingBinding qianMingBinding;

    private PaletteView mPaletteView;

    private View mUndoView;
    private View mRedoView;
    private View mPenView;
    private View mEraserView;
    private View mClearView;

    private ProgressDialog mSaveProgressDlg;
    private Handler mHandler;
    ListToolbarView bar;

    /**
     * Split on "|": index 0 is the key matched against "en" entries and used in the upload key,
     * and index 1 is the record ID.
     */
    String pid;

    /**
     * Both permissions are requested together under PermissionRequestCode, which is the only
     * request code onRequestPermissionsResult acts on.
     */
    public static final String[] mPermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private static int PermissionRequestCode = 1010;

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        qianMingBinding = DataBindingUtil.setContentView(this, R.layout.activity_qian_ming);
        pid = DsClass.getActParamJson(this).getString("_id");
        // The shared path starts empty; save() fills it only after a bitmap has been written.
        WaiqinData.getInst().qianmingStr = "";

        qianMingBinding.textTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        qianMingBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        qianMingBinding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });


        mPaletteView = qianMingBinding.palette;
        mPaletteView.setCallback(this);

        mUndoView = qianMingBinding.undo;
        mRedoView = qianMingBinding.redo;
        mPenView = qianMingBinding.pen;
        // Pen and eraser selection are kept mutually exclusive by onClick; the pen starts out
        // selected.
        mPenView.setSelected(true);
        mEraserView = qianMingBinding.eraser;
        mClearView = qianMingBinding.clear;

        mUndoView.setOnClickListener(this);
        mRedoView.setOnClickListener(this);
        mPenView.setOnClickListener(this);
        mEraserView.setOnClickListener(this);
        mClearView.setOnClickListener(this);

        // Undo and redo stay disabled until onUndoRedoStatusChanged reports history from the
        // palette.
        mUndoView.setEnabled(false);
        mRedoView.setEnabled(false);

        // The Handler binds to the looper of the thread that runs onCreateEx, so messages sent
        // from the save thread and from the upload listener are handled there.
        mHandler = new Handler(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request made from save() is handled here, and it re-runs save() once both
        // permissions are granted.
        if (requestCode == PermissionRequestCode && grantResults.length > 0
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            save();
    }

    private void save() {
        // If either permission is missing, the dialog's positive button requests both and the
        // negative one does nothing. The return stops the save until the permission result calls
        // save() again.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            final Activity act = this;
            new AlertDialog.Builder(this)
                    .setTitle("权限申请")
                    .setCancelable(false)
                    .setMessage("保存签名需要文件的读写权限才能进行签名保存，请允许文件读写权限。")
                    .setPositiveButton("授权", (dialog, which) -> {
                        // 请求权限
                        ActivityCompat.requestPermissions(act, mPermission, PermissionRequestCode);
                    })
                    .setNegativeButton("关闭", (dialog, which) -> {

                    })
                    .show();
            return;

        }


        // getInst() declares throws Exception, so every access to the shared path is wrapped in a
        // try.
        try {
            WaiqinData.getInst().qianmingStr = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The progress dialog is created lazily once and reused for later saves.
        if (mSaveProgressDlg == null) {
            initSaveProgressDlg();
        }
        mSaveProgressDlg.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = mPaletteView.buildBitmap();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                // This default caption is used when no "tm" entry matches or when any lookup
                // throws, for example when pid has no "|". For pid "order|42" and an entry
                // {en:"order", c:"Orders"}, the caption becomes "Orders  ID:42" followed by the
                // time label and time. The loop does not break, so the last matching entry wins.
                String tXtStr = pid + "    " + sdf.format(date);
                try {
                    String enStr = pid.split("\\|")[0];
                    String idStr = pid.split("\\|")[1];
                    DsClass dsClass = DsClass.getInst();
                    JSONArray torms = dsClass.d.getJSONObject("p").getJSONObject("ot").getJSONArray("tm");
                    for (int i = 0; i < torms.length(); i++) {
                        JSONObject item = torms.getJSONObject(i);
                        if (!item.has("en")) {
                            continue;
                        }
                        if (item.getString("en").equals(enStr)) {
                            tXtStr = item.getString("c") + "  ID:" + idStr + "    时间:" + sdf.format(date);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A null result ends the save here with a message. No handler message is sent, so
                // the activity stays open.
                Bitmap papBitMap = PaletteView.getMarkTextBitmap(QianMingActivity.this, tXtStr, bitmap, true);
                if (null == papBitMap) {
                    mSaveProgressDlg.dismiss();
                    df.msg("请验收签名");
                    return;
                }
                final String path = saveImage(papBitMap, 100);
                try {
                    // The path is stored even when it is null, so a failed write leaves the shared
                    // value null rather than empty.
                    WaiqinData.getInst().qianmingStr = path;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (path != null) {
                    scanFile(QianMingActivity.this, path);
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_UP, path));
                } else {
                    mHandler.obtainMessage(MSG_SAVE_FAILED).sendToTarget();
                }
            }
        }).start();
    }

    private void initSaveProgressDlg() {
        mSaveProgressDlg = new ProgressDialog(this);
        mSaveProgressDlg.setMessage("正在保存,请稍候...");
        mSaveProgressDlg.setCancelable(false);
    }

    /**
     * Every code returns true, including unknown ones.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SAVE_SUCCESS:
                mSaveProgressDlg.dismiss();
                Toast.makeText(QianMingActivity.this, "签名已保存", Toast.LENGTH_SHORT).show();
                PagePara pagePara = DsClass.getActPara(this);

                try {
                    // The page entry is found under "m" by the caller's supagename and then
                    // suparam. Resetting "_status.lastdl" and posting "initdata" with
                    // "supagename|suparam" hands the refresh to the EventBus subscribers; any
                    // exception only skips this step, and finish() still runs.
                    org.json.JSONObject jo_item = DsClass.getInst().d.getJSONObject("m").getJSONObject(pagePara.getSupagename()).getJSONObject(pagePara.getSuparam());
                    if (!jo_item.isNull("_status")) {
                        jo_item.getJSONObject("_status").put("lastdl", 0);
                    }
                    EventBus.getDefault().post(new MessageEvent("initdata", pagePara.getSupagename() + "|" + pagePara.getSuparam()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();

                break;
            // On failure the activity stays open, so the user can retry.
            case MSG_SAVE_FAILED:
                mSaveProgressDlg.dismiss();
                Toast.makeText(QianMingActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                break;
            case MSG_UP: {
                final String path = msg.obj.toString();
                String enStr = pid.split("\\|")[0];
                try {
                    File file = new File(path);
                    String md5Str = FileUtil.getFileMD5(file);
                    DsClass dsClass = DsClass.getInst();
                    JSONObject session = dsClass.d.getJSONObject("session");
                    // With session com "c1", pid "order|42" and MD5 "ab12…", the key is
                    // "c1/order/42/ab12…". optString yields "" for a missing "com", so the key
                    // then starts with "/". Any exception from hashing, JSON or a missing second
                    // pid part reaches the catch and reports failure.
                    String key = session.optString("com") + "/" + enStr + "/" + pid.split("\\|")[1] + "/" + md5Str;
                    OssUpload.getInstance(this).UploadOssfile(key, enStr, path, pid.split("\\|")[1], "1", new UploadListener() {
                        @Override
                        public void onUploadComplete(Boolean isSuccess, String filelist) {
                            // The local JPEG is deleted whether or not the upload succeeded.
                            File file = new File(path);//获取文件
                            if (file.isFile()) {//判断是否为文件
                                file.delete();//删除
                            }
                            if (isSuccess) {
                                mHandler.obtainMessage(MSG_SAVE_SUCCESS).sendToTarget();
                                try {
                                    // After success is posted, the upload key is stored under
                                    // "qian_ming" in the record that getds_i returns for pid.
                                    DsClass.getInst().getds_i(pid).put("qian_ming", key);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                mHandler.obtainMessage(MSG_SAVE_FAILED).sendToTarget();
                            }

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    mHandler.obtainMessage(MSG_SAVE_FAILED).sendToTarget();
                }


                break;
            }
            default:
                break;
        }
        return true;
    }

    /**
     * 扫描指定文件
     */
    private static void scanFile(Context context, String filePath) {
        // The broadcast asks the media scanner to index the newly written JPEG.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(filePath));
        scanIntent.setData(uri);
        context.sendBroadcast(scanIntent);
    }

    /**
     * Writes to one fixed file name under getRootPath, so each save overwrites the last one. It
     * returns the absolute path, or null for a null bitmap or an I/O error, and the finally block
     * closes the stream in every case.
     */
    private static String saveImage(Bitmap bmp, int quality) {
        if (bmp == null) {
            return null;
        }

        String file = com.pelsazo.ds.util.FileUtil.getRootPath();
        File fileName = new File(file, "客户签名.jpg");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(fileName);
            // quality is the JPEG compression quality (0–100); save() passes 100.
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            stream.flush();
            return fileName.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    public void onUndoRedoStatusChanged() {
        // The palette calls this whenever its history changes, which keeps both buttons in step
        // with canUndo and canRedo.
        mUndoView.setEnabled(mPaletteView.canUndo());
        mRedoView.setEnabled(mPaletteView.canRedo());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.undo:
                mPaletteView.undo();
                break;
            case R.id.redo:
                mPaletteView.redo();
                break;
            case R.id.pen:
                v.setSelected(true);
                mEraserView.setSelected(false);
                mPaletteView.setMode(PaletteView.Mode.DRAW);
                break;
            case R.id.eraser:
                v.setSelected(true);
                mPenView.setSelected(false);
                mPaletteView.setMode(PaletteView.Mode.ERASER);
                break;
            case R.id.clear:
                mPaletteView.clear();
                break;
        }
    }
}
