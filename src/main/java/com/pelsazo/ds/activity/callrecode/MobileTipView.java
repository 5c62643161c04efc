/*
 * Shows a centered system overlay that asks whether to search device storage for the recording of
 * a finished call, then files that recording with the call log. show stores the call model and the
 * output name and path, adds the overlay and wires its buttons. The cancel path saves the call log
 * at once, while the OK path shows a waiting popup and posts a message to mHandler. The handler
 * starts a worker thread that scans each storage volume through getAllFiles, which writes into the
 * shared call model the newest audio file modified in the minute before the scan. The worker then
 * decodes an AMR or AWB file into a new file under the call-recording root, or copies any other
 * file to the given path, and saves the call log. The call model, output fields and lastFileTime
 * are shared between the UI thread and the worker, so show must run before a search is triggered.
 */
package com.pelsazo.ds.activity.callrecode;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.storage.StorageManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.iflytek.record.AudioDecode;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.Xuanfukuang.Xuanfukuang;
import com.pelsazo.ds.activity.batchaction.ViewContainer;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.ds.util.ImageUtil;
import com.pelsazo.ds.util.PhoneInfoUtil;
import com.pelsazo.hyquick.R;

import io.reactivex.internal.schedulers.RxThreadFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import rxaa.df.df;

/**
 * 显示提示用户是否查找录音文件的悬浮框
 */
public class MobileTipView implements View.OnTouchListener, ViewContainer.KeyEventHandler {
    private Button btok;
    private Button btcancle;

    /**
     * Built with the one-argument Handler constructor, so it binds to the looper of the thread
     * running the constructor; any message it receives starts one full search.
     */
    Handler mHandler;
    private ComponentName comp;
    private CallLogModel mCallLogModel;
    private String mFileOutName;
    private String mFileOutPath;
    private final int SYS71 = 24;
    /**
     * Modification time of the best match found so far in the current scan; getAllFiles only
     * accepts files newer than this.
     */
    private long lastFileTime;

    private Context mContext;
    private ViewContainer mWholeView;
    private WindowManager mWindowManager;


    public MobileTipView(Context context) {
        mContext = context;
        this.mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        this.mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // The scan, the decode and the copy all run on this new thread, and each message
                // starts a separate thread.
                new RxThreadFactory("查找").newThread(new Runnable() {
                    @Override
                    public void run() {
                        long cutime = System.currentTimeMillis();
                        // Reset at the start of each search so a newer match from an earlier
                        // search does not block the files found in this one.
                        lastFileTime = 0;

                        try {
                            // getVolumePaths is called by reflection on the current activity's
                            // StorageManager. If the lookup or the call fails, the error is
                            // printed, no volume is scanned and filePath keeps its previous value.
                            StorageManager sm = (StorageManager) df.getCurrentActivity().getSystemService(Context.STORAGE_SERVICE);
                            Class storageManagerClazz = StorageManager.class;
                            Method getVolumePathsMethod = storageManagerClazz.getMethod("getVolumePaths");
                            getVolumePathsMethod.setAccessible(true);
                            try {
                                String[] paths = (String[]) getVolumePathsMethod.invoke(sm);
                                for (int i = 0; i < paths.length; i++) {

                                    File file = new File(paths[i]);
                                    getAllFiles(file, cutime);
                                }
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Removes the waiting popup that the OK path showed before posting the
                        // message.
                        Xuanfukuang.getInstance(mContext).removePoppedViewAndClear();

                        // The found or not-found popup depends on whether PhoneInfoUtil reports a
                        // non-empty call-recording path, not on whether this scan matched a file.
                        if (PhoneInfoUtil.getData().getCallRecPath().length() > 0) {

                            df.runOnUi(new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    try {
                                        JSONObject object = new JSONObject();
                                        object.put("content", "找到录音位置，请在集信界面查看。");
                                        Xuanfukuang.getInstance(mContext).
                                                show("zhidaole", Gravity.CENTER, ImageUtil.dp2px(mContext, 300F), -2, object);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return null;
                                }
                            });
                        } else {
                            df.runOnUi(new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    try {
                                        JSONObject object = new JSONObject();
                                        object.put("content", "没有找到录音位置，请在继续手工指定录音文件路径。");
                                        Xuanfukuang.getInstance(mContext).
                                                show("chazhaowenjian", Gravity.CENTER, ImageUtil.dp2px(mContext, 300F), -2, object);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return null;
                                }
                            });
                        }
                        Log.i("1111111111##debug", "查找" + mCallLogModel.filePath);
                        // The copy branch keeps this name; the decode branch replaces it with a
                        // generated name.
                        mCallLogModel.locaName = mFileOutName;
                        // This is a substring test, unlike the endsWith test used during the scan.
                        if (mCallLogModel.filePath.toLowerCase().contains(".amr") || mCallLogModel.filePath.toLowerCase().contains(".awb")) {

                            // The sample rate defaults to 8000 and becomes 16000 only when header
                            // bytes 6 and 7 equal the two values checked below.
                            int mSampleRate = 8000;
                            try {
                                FileInputStream or = new FileInputStream(mCallLogModel.filePath);
                                byte[] bytes = new byte[10];
                                or.read(bytes, 0, 10);
                                if (bytes[6] == 0x57 && bytes[7] == 0x42) {
                                    mSampleRate = 16000;
                                }
                                or.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // The rate is copied into a final local so the anonymous listener can
                            // read it.
                            final int rate = mSampleRate;
                            final AudioDecode audioDecode = AudioDecode.newInstance();
                            audioDecode.setFilePath(mCallLogModel.filePath);
                            // The decoder is prepared and given its listener before startAsync.
                            // The decoded chunks only arrive through completed, which then writes
                            // them out and saves the call log.
                            audioDecode.prepare();
                            audioDecode.setOnCompleteListener(new AudioDecode.OnCompleteListener() {

                                @Override
                                public void completed(ArrayList<byte[]> list) {
                                    // A null list skips writing any file, but the decoder is still
                                    // released and the call log is still saved below.
                                    if (list != null) {
                                        try {
                                            //创建文件
                                            String fileName = "";
                                            // The name joins the login occn and part with the text
                                            // that MobileService.TimeStamp2Date gives for
                                            // callTime. For example, occn A and part B give a name
                                            // of the form AB plus that text plus .mp3.
                                            fileName = DsClass.getInst().loginRes.getOccn()
                                                    + DsClass.getInst().loginRes.getPart()
                                                    + MobileService.TimeStamp2Date(mCallLogModel.callTime) + ".mp3";
                                            mCallLogModel.locaName = fileName;
                                            FileOutputStream out = null;
                                            try {
                                                // If the file cannot be opened, out stays null and
                                                // the header and data writes that follow fail.
                                                out = new FileOutputStream(new File(FileUtil.getRootCallPath() + fileName));
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                            //写入录音头
                                            try {
                                                // The header needs the total byte count of the
                                                // decoded data. Chunks of 320 and 640 bytes give
                                                // 960, which is passed as both length arguments
                                                // together with the rate, 1 and 3L.
                                                long totallength = 0;
                                                for (byte[] item : list
                                                        ) {
                                                    totallength += item.length;
                                                }
                                                MobileService.mobileService.WriteWaveFileHeader(out, totallength, totallength, rate, 1, 3L);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                Log.i("##debug", "获取通讯录2");
                                                // saveCallLog is called once, unconditionally, after
                                                // decoding.
                                            }
                                            //写入录音数据
                                            for (byte[] item : list
                                                    ) {
                                                try {
                                                    out.write(item);
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                    Log.i("##debug", "获取通讯录3");
                                                }
                                            }
                                            // The outer catch also covers a failed close, so the
                                            // decoder is still released and the log is still
                                            // saved.
                                            out.close();
                                            Log.d("-----------stop", "" + System.currentTimeMillis());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    audioDecode.release();
                                    Log.i("##debug", "获取通讯录4");
                                    MobileService.mobileService.saveCallLog(mCallLogModel);
                                }
                            });
                            audioDecode.startAsync();
                        } else {
                            // Any file that is not AMR or AWB is copied as it is to
                            // mFileOutPath/mFileOutName, and the call log is saved right after the
                            // copy call returns.
                            FileUtil.copyfile(new File(mCallLogModel.filePath),
                                    new File(mFileOutPath + "/" + mFileOutName), true);
                            MobileService.mobileService.saveCallLog(mCallLogModel);
                        }
                    }
                }).start();
                return false;
            }
        });
    }

    public void show(CallLogModel callModel, String fileOutPath, String fileOutName) {
        // Without a context there is no window manager to add the overlay to, so nothing is shown
        // or stored.
        if (mContext == null) {
            return;
        }

        BaseUtil.saveLogToTxt("jixin1", "fileOutName=" + fileOutName + "\t" + "fileOutPath=" + fileOutPath);

        // These fields are read later by the button handlers and by the search thread, so they
        // must be set before the overlay can be used.
        this.mCallLogModel = callModel;
        this.mFileOutName = fileOutName;
        this.mFileOutPath = fileOutPath;

        // The root of pop_mobile_tip is cast to ViewContainer, so that layout's root element must
        // be one for the key handler to be attached.
        ViewContainer root = (ViewContainer) View.inflate(mContext, R.layout.pop_mobile_tip, null);
        this.btcancle = root.findViewById(R.id.btcancel);
        this.btok = root.findViewById(R.id.btok);


        mWholeView = root;
        mWholeView.setOnTouchListener(this);
        mWholeView.setKeyEventHandler(this);
        this.btcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel skips the search and saves the call log with whatever filePath the model
                // already has.
                MobileService.mobileService.saveCallLog(mCallLogModel);
                removePoppedViewAndClear();
            }
        });
        this.btok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK removes the question overlay, shows the waiting popup and then triggers the
                // search through the handler.
                removePoppedViewAndClear();
                JSONObject js = new JSONObject();
                try {
                    js.put("title", "");
                    js.put("content", "正在查找录音位置,请稍候...");
                    Xuanfukuang.getInstance(mContext).
                            show("tishi", Gravity.CENTER, ImageUtil.dp2px(mContext, 300F), -2, js);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mHandler.sendEmptyMessage(0);
            }
        });
        // The overlay is 300 by 180 dp, centered on the screen.
        int width = BaseUtil.dip2px(mContext, 300F);
        int height = BaseUtil.dip2px(mContext, 180F);
        // From Android 8.0 onward, app overlays must use TYPE_APPLICATION_OVERLAY; older versions
        // use TYPE_SYSTEM_ALERT.
        int mtype = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0新特性
            mtype = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                width, height,
                mtype,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;

        try {
            // If the window manager refuses the view, the exception is dropped and no overlay
            // appears.
            mWindowManager.addView(mWholeView, params);
        } catch (Exception ex) {
        }
    }


    private void removePoppedViewAndClear() {
        // The view is removed only when both references exist. The listener resets below still
        // dereference mWholeView, so show must have run first.
        if (this.mWindowManager != null && mWholeView != null) {
            this.mWindowManager.removeView(mWholeView);
        }
        mWholeView.setOnTouchListener(null);
        mWholeView.setKeyEventHandler(null);
    }


    // Region Touch事件处理

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the initial press is handled. getX and getY are relative to the touched view, and
        // here they are compared with the buttons' global visible rectangles.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            Rect rect = new Rect();
            Rect rect2 = new Rect();
            btcancle.getGlobalVisibleRect(rect);
            btok.getGlobalVisibleRect(rect2);
            if (rect.contains(x, y)) {
                // A press inside the cancel button's rectangle saves the call log, as the cancel
                // click does.
                MobileService.mobileService.saveCallLog(mCallLogModel);
            } else if (rect2.contains(x, y)) {
                // A press inside the OK button's rectangle shows the waiting popup and posts the
                // search message, as the OK click does.
                JSONObject js = new JSONObject();
                try {
                    js.put("title", "");
                    js.put("content", "正在查找录音位置,请稍候...");
                    Xuanfukuang.getInstance(mContext).
                            show("tishi", Gravity.CENTER, ImageUtil.dp2px(mContext, 300F), -2, js);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mHandler.sendEmptyMessage(0);
            }

            // Every press removes the overlay, whether or not it landed on a button.
            removePoppedViewAndClear();
        }

        // Returning false leaves the event unconsumed, so it keeps being delivered to the view's
        // other handlers.
        return false;
    }

    @Override
    public void onKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
        }
    }

    /**
     * 获取所有得文件
     *
     * @param file
     */
    private void getAllFiles(File file, long outtime) {
        // getAllFiles walks the tree depth-first, recursing into each subdirectory. It writes the
        // accepted file's path into mCallLogModel.filePath and its parent folder into the jixin
        // preferences.
        SharedPreferences ss = df.getAppContext().getSharedPreferences("jixin", Context.MODE_PRIVATE);
        File[] dirs = file.listFiles();
        // listFiles returns null for a path that is not a readable directory, and that branch is
        // then skipped.
        if (dirs == null) {
            return;
        }
        for (File f : dirs) {
            if (f.isDirectory()) {
                //若是目录，则递归查询该目录下的文件
                getAllFiles(f, outtime);
            } else {
                // Matches the extension only at the end of the name, so "a.mp3.bak" is not
                // accepted.
                if (f.getName().toLowerCase().endsWith(".mp3") || f.getName().toLowerCase().endsWith(".wav") ||
                        f.getName().toLowerCase().endsWith(".amr") || f.getName().toLowerCase().endsWith(".aac") ||
                        f.getName().toLowerCase().endsWith(".m4a") || f.getName().toLowerCase().endsWith(".awb")) {
                    long time = f.lastModified();
                    // Accepts a file only if it was last modified in the 60 s before the search
                    // started and is newer than earlier matches. With cutime 100000, times 40000
                    // to 100000 qualify. lastFileTime is shared across the whole scan, so the
                    // newest match in any directory decides filePath.
                    if ((outtime >= time) && (time >= outtime - 60000) && time > lastFileTime) {
                        // Each better match overwrites the previous one, so after the full scan
                        // filePath holds the newest qualifying file.
                        mCallLogModel.filePath = f.getAbsolutePath();
                        f.getParent();
                        // commit writes the folder synchronously under the key path. This runs for
                        // each better match, so the last write is the folder of the final match.
                        ss.edit().putString("path", f.getParent()).commit();
                        lastFileTime = time;
                    }
                }
            }
        }
    }
}
