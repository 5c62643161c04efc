/*
 * Shows a centred overlay window for composing a voice-dictated message and sends it through
 * apiDS. showDialog inflates the layout, sets up the volume handler and buttons, and adds the view
 * to the WindowManager. startRecord must follow showDialog, because it hands VoiceInput the text
 * box and handler that showDialog creates, and stopRecord needs the VoiceInput that startRecord
 * stores. The send button works in two taps: the first ends recognition and relabels the button,
 * and the second builds a JSON command, sends it to the anchor view's tag, and closes the overlay
 * on success. The window manager, root view and text box are static, so opening another dialog
 * replaces them for every instance.
 */
package com.pelsazo.ds.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.iflytek.cloud.SpeechError;
import com.belnetia.teamin.util.SpeechExt;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.fs.VoiceInput;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.hyquick.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class ShanXin_Dialog{
    /**
     * Static and shared by all instances; each constructor call overwrites it with the given
     * activity's window manager, and the button listeners use it to remove the overlay.
     */
    static WindowManager mWindowManager;
    /**
     * Static root of the overlay on screen; each showDialog replaces it, so removeView targets the
     * most recently inflated overlay.
     */
    static View shanxin_dialog;
    Activity context;
    /**
     * VoiceInput fills this text box with recognised text and the send step reads it; it is null
     * until showDialog runs.
     */
    public static EditText edit;
    /**
     * Set only by startRecord, and stopRecord dereferences it, so stopping before starting throws
     * a NullPointerException.
     */
    VoiceInput voiceInput;

    public ShanXin_Dialog(Activity context) {
        this.context = context;
        mWindowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void showDialog(View anchor){
        WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
        // Android O introduced TYPE_APPLICATION_OVERLAY for app overlays, and older versions use
        // TYPE_SYSTEM_ALERT; either needs the draw-over-other-apps permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else {
            mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.gravity = Gravity.CENTER;
        shanxin_dialog = LayoutInflater.from(context).inflate(R.layout.shanxin_dialog, null);
        edit = shanxin_dialog.findViewById(R.id.edittext);
        final VoiceLineView voiceLine = shanxin_dialog.findViewById(R.id.voicLine);
        // Turns raw volume readings into a decibel-like value for the waveform. The value is
        // divided by 10 with integer division, converted with 20·log10 only when above 1, and
        // drawn only when its integer part exceeds 30. For example 5000 gives 500 and then 53,
        // which is drawn; 300 gives 30 and then about 29.5, which is not; 15 gives 1 and stays 0.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Integer volume = (Integer)msg.obj/10;
                double db = 0;
                if (volume > 1){
                    db = 20 * Math.log10(volume);
                }
                Log.i("##debug", db + "@@@@@###");
                if ((int)db > 30)
                    voiceLine.setVolume((int)db);
            }
        };
        final Switch bihui = shanxin_dialog.findViewById(R.id.bihui);
        // Cancel closes the overlay without sending anything, then stops recording.
        shanxin_dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindowManager.removeView(shanxin_dialog);
                stopRecord();
            }
        });
        final Button send = shanxin_dialog.findViewById(R.id.send);
        send.setText("识别完了");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label doubles as the state. The first tap ends recognition and
                // switches to the send label, so the text can be reviewed and edited before the
                // second tap sends it.
                if (send.getText().toString().equals("识别完了")) {
                    send.setText("发送");
                    stopRecord();
                }else {
                    // This blocks repeated sends. The button stays disabled unless the message
                    // cannot be built, and the overlay closes only in the success callback.
                    send.setEnabled(false);

                    // The anchor's tag is the recipient passed to funTouMingXiaoXi, so the anchor
                    // must carry a tag.
                    String kh_id = anchor.getTag().toString();
                    JSONObject data = new JSONObject();
                    // With the switch on, the command is shanxin_bihui. The message gets the value
                    // stored under the session's part in d.p.pr.pr appended in parentheses, and
                    // the options ask for the looping shanxin_long sound. Otherwise a plain
                    // shanxin command with empty options is sent.
                    if (bihui.isChecked()) {
                        try {
                            data.put("cmd", "shanxin_bihui");
                            JSONObject params = new JSONObject();
                            params.put("title", "示例闪信");
                            // The session's part keys the lookup below and is also sent as its own
                            // field.
                            String sendpart = DsClass.getInst().d.optJSONObject("session").optString("part");
                            params.put("msg", edit.getText().toString() + "(" +
                                    DsClass.getInst().d.optJSONObject("p").optJSONObject("pr").optJSONObject("pr").
                                    optString(sendpart)
                                    + ")");
                            params.put("sendpart", sendpart);
                            params.put("sendtime", BaseUtil.getFormatTime(System.currentTimeMillis()));
                            data.put("params", params);

                            JSONObject options = new JSONObject();
                            options.put("sound", "shanxin_long");
                            options.put("loop", true);
                            data.put("options", options);
                        } catch (Exception e) {
                            e.printStackTrace();
                            send.setEnabled(true);
                            return;
                        }
                    }else {
                        try {
                            data.put("cmd", "shanxin");
                            JSONObject params = new JSONObject();
                            params.put("title", "示例闪信");
                            String sendpart = DsClass.getInst().d.optJSONObject("session").optString("part");
                            params.put("msg", edit.getText().toString());
                            params.put("sendpart", sendpart);
                            params.put("sendtime", BaseUtil.getFormatTime(System.currentTimeMillis()));
                            data.put("params", params);

                            JSONObject options = new JSONObject();
                            data.put("options", options);
                        } catch (Exception e) {
                            e.printStackTrace();
                            send.setEnabled(true);
                            return;
                        }
                    }
                    apiDS.funTouMingXiaoXi(0, kh_id, data).activity(context).ok(new Function1<JSONObject, Unit>() {
                        @Override
                        public Unit invoke(JSONObject result) {
                            mWindowManager.removeView(shanxin_dialog);
                            return null;
                        }
                    });
                }
            }
        });
        // Adding the view is the last step, and startRecord should run only after it, so that the
        // handler and text box exist.
        mWindowManager.addView(shanxin_dialog, mParams);
    }

    /**
     * Hands the shared VoiceInput the activity and text box, then starts recording with the volume
     * handler; both are created by showDialog.
     */
    public void startRecord() {
        voiceInput = VoiceInput.getInstance();
        voiceInput.set(context, edit);
        voiceInput.startRecord(handler);
    }

    /**
     * Builds a SpeechExt recogniser by reflection with punctuation on. Each volume reading is
     * doubled and posted to handler as a what=1 message (50 becomes 100), and each recognised
     * string is posted as a what=2 message. The byte, error and end-of-speech callbacks do
     * nothing, and instantiation failures are only printed.
     */
    private void record() {
        try {
            SpeechExt.class.newInstance().hasPunc(true).onByte(new Function1<byte[], Unit>() {
                @Override
                public Unit invoke(byte[] bytes) {
                    return null;
                }
            }).onVolumeChange(new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer volume) {
                    Message msg = new Message();
                    msg.obj = volume * 2;
                    msg.what = 1;
                    handler.sendMessage(msg);
                    return null;
                }
            }).onResult(new Function1<String, Unit>() {
                @Override
                public Unit invoke(String s) {
                    Log.i("##debug", "#####" + s);
                    Message msg = new Message();
                    msg.obj = s;
                    msg.what = 2;
                    handler.sendMessage(msg);
                    return null;
                }
            }).onError(new Function1<SpeechError, Unit>() {
                @Override
                public Unit invoke(SpeechError speechError) {
                    return null;
                }
            }).onEndOfSpeech(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    return null;
                }
            }).startListening();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


    }

    /**
     * Stops the VoiceInput that startRecord set up; both the finish tap and cancel call it.
     */
    public void stopRecord() {
        voiceInput.voicestop();
    }

    /**
     * Created in showDialog and passed to VoiceInput by startRecord; it is null before showDialog
     * runs.
     */
    Handler handler;
}
