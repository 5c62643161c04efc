package com.pelsazo.ds.activity.callrecode;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.buihha.audiorecorder.Mp3Recorder;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.OssUpload;
import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.ds.util.PhoneNumUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Call collection ("通话采集", switched on in the call settings): after each call it takes the call
 * from the phone's call log, finds its recording (recorded by the app itself when recordType is 0,
 * else the phone's own recording, or asks the user through MobileTipView), keeps it in the call
 * history ("calllog" in the "jixin" preferences) and uploads log and recording.
 */
public class MobileService extends Service {
    public static MobileService mobileService;

    private static final int MAX_LOGS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TelephonyManager tm;
    private boolean inCall = false;
    private Mp3Recorder recorder;
    private String recName = "";

    public static void serStart(Context context) {
        context.startService(new Intent(context, MobileService.class));
    }

    public static void serStop(Context context) {
        context.stopService(new Intent(context, MobileService.class));
    }

    /** e.g. 1700000000000 gives "20231115061320". */
    public static String TimeStamp2Date(long time) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(time));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mobileService = this;
        tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void onDestroy() {
        tm.listen(listener, PhoneStateListener.LISTEN_NONE);
        stopRecording();
        mobileService = null;
        super.onDestroy();
    }

    private final PhoneStateListener listener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                inCall = true;
                SharedPreferences sp = getSharedPreferences("UserInfo", MODE_PRIVATE);
                if (sp.getInt("cti_luyin", 0) == 1 && sp.getInt("recordType", 1) == 0) {
                    startRecording();
                }
            } else if (state == TelephonyManager.CALL_STATE_RINGING) {
                inCall = true;
            } else if (state == TelephonyManager.CALL_STATE_IDLE && inCall) {
                inCall = false;
                stopRecording();
                // the phone writes its call log (and recording) just after the hang-up
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        afterCall();
                    }
                }, 3000);
            }
        }
    };

    private void startRecording() {
        try {
            recName = fileName(System.currentTimeMillis(), ".mp3");
            recorder = new Mp3Recorder();
            recorder.startRecording(FileUtil.getRootCallPath(), recName);
        } catch (Exception e) {
            e.printStackTrace();
            recorder = null;
            recName = "";
        }
    }

    private void stopRecording() {
        if (recorder != null) {
            try {
                recorder.stopRecording();
            } catch (Exception e) {
                e.printStackTrace();
                recName = "";
            }
            recorder = null;
        }
    }

    private void afterCall() {
        CallLogModel call = PhoneNumUtil.getNewlyCall(this);
        if (call == null) {
            return;
        }
        SharedPreferences sp = getSharedPreferences("UserInfo", MODE_PRIVATE);
        if (sp.getInt("cti_luyin", 0) == 1 && call.callDuration > 0) {
            if (recName.length() > 0) {
                call.locaName = recName;
            } else {
                call.initPhoneCallPath(call.callTime, false);
                if (call.filePath.length() == 0) {
                    new MobileTipView(this).show(call, FileUtil.getRootCallPath(), fileName(call.callTime, ".mp3"));
                    return;
                }
                String ext = call.filePath.substring(call.filePath.lastIndexOf('.'));
                call.locaName = fileName(call.callTime, ext);
                FileUtil.copyfile(new File(call.filePath), new File(FileUtil.getRootCallPath() + call.locaName), true);
            }
        }
        recName = "";
        saveCallLog(call);
    }

    private static String fileName(long time, String ext) {
        String user = "";
        try {
            user = DsClass.getInst().loginRes.getOccn() + DsClass.getInst().loginRes.getPart();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user + TimeStamp2Date(time) + ext;
    }

    /**
     * Writes a RIFF/WAVE header for 16-bit PCM: totalAudioLen bytes of sound, totalDataLen the
     * RIFF chunk's length.
     */
    public void WriteWaveFileHeader(FileOutputStream out, long totalAudioLen, long totalDataLen,
                                    long longSampleRate, int channels, long byteRate) throws IOException {
        byte[] h = new byte[44];
        System.arraycopy("RIFF".getBytes(), 0, h, 0, 4);
        putInt(h, 4, totalDataLen);
        System.arraycopy("WAVEfmt ".getBytes(), 0, h, 8, 8);
        putInt(h, 16, 16);
        h[20] = 1;
        h[22] = (byte) channels;
        putInt(h, 24, longSampleRate);
        putInt(h, 28, byteRate);
        h[32] = (byte) (channels * 16 / 8);
        h[34] = 16;
        System.arraycopy("data".getBytes(), 0, h, 36, 4);
        putInt(h, 40, totalAudioLen);
        out.write(h, 0, 44);
    }

    private static void putInt(byte[] h, int at, long v) {
        for (int i = 0; i < 4; i++) {
            h[at + i] = (byte) ((v >> (8 * i)) & 0xff);
        }
    }

    /** The call history, newest last. */
    public List<CallLogModel> getCallLogs() {
        List<CallLogModel> list = new ArrayList<>();
        try {
            JSONArray arr = new JSONArray(getSharedPreferences("jixin", MODE_PRIVATE).getString("calllog", "[]"));
            for (int i = 0; i < arr.length(); i++) {
                list.add(new CallLogModel(arr.getJSONObject(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private synchronized void keep(CallLogModel model) {
        List<CallLogModel> list = getCallLogs();
        JSONArray arr = new JSONArray();
        for (CallLogModel m : list) {
            if (!(m.ID.equals(model.ID) && m.callTime == model.callTime)) {
                arr.put(m.getJson());
            }
        }
        arr.put(model.getJson());
        while (arr.length() > MAX_LOGS) {
            arr.remove(0);
        }
        getSharedPreferences("jixin", MODE_PRIVATE).edit().putString("calllog", arr.toString()).apply();
    }

    /**
     * Keeps the call in the history and uploads what is not up yet: the log (jixin.crm MESSAGE)
     * and then its recording (OSS, table msg_log).
     */
    public void saveCallLog(final CallLogModel model) {
        keep(model);
        final File rec = new File(FileUtil.getRootCallPath() + model.locaName);
        final String uuid = fileName(model.callTime, "");
        if (!model.isupTXJL) {
            try {
                JSONObject data = model.getJson().put("uuid", uuid);
                if (model.locaName.length() > 0) {
                    data.put("file", model.getUPJson());
                }
                apiDS.funUPPhoneLog(data).ok(ret -> {
                    model.isupTXJL = true;
                    model.isUp = model.locaName.length() == 0 || !rec.isFile();
                    keep(model);
                    if (!model.isUp) {
                        saveCallLog(model);
                    }
                    return null;
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!model.isUp && model.locaName.length() > 0 && rec.isFile()) {
            try {
                OssUpload.getInstance(null).uploadPhoneCallFile(rec.getAbsolutePath(), uuid, (ok, link) -> {
                    if (Boolean.TRUE.equals(ok)) {
                        model.isUp = true;
                        keep(model);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
