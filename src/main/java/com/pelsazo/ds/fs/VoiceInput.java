/*
 * Streams microphone audio into a cloud SpeechRecognizer and inserts each recognized phrase into
 * an EditText at the cursor, while also writing the recording to an MP3 file. Callers take the
 * shared instance from getInstance, call set with the Activity and EditText, then startRecord.
 * PcmRecorderOut hands audio chunks to onRecoedBuffer, which queues them in mRecordQueue. The
 * RecorderTranslation AsyncTask drains that queue into the recognizer. The recognizer callbacks
 * parse the "ws"/"cw" JSON into sbuf and call updateSpan, and after a last or null result they
 * restart listening, so dictation runs until voicestop.
 */
package com.pelsazo.ds.fs;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.buihha.audiorecorder.Mp3Recorder;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.record.PcmRecorderOut;
import com.pelsazo.hyquick.R;

import java.io.File;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class VoiceInput implements PcmRecorderOut.PcmRecordListenerOut {

    /**
     * Creates the shared instance on first use; on later calls it first stops any recording and
     * recognition left from the previous session. The Activity and EditText from earlier set()
     * calls stay until replaced.
     */
    public static VoiceInput getInstance() {
        if (voiceInput == null) {
            voiceInput = new VoiceInput();
        } else {
            voiceInput.voicestop();
        }
        return voiceInput;
    }

    public static VoiceInput voiceInput;
    public Activity activity;
    public EditText editText;

    /**
     * Must run before startRecord, which reads resources and builds a Toast from activity;
     * updateSpan writes into editText.
     */
    public void set(Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }
    /**
     * Releases the PCM recorder and nulls it so recording() builds a fresh one, stops the MP3
     * recorder only while it is recording, then stops the recognizer task, whose loop still drains
     * queued chunks before it exits.
     */
    public void voicestop() {
        isUserEnd = true;
        if (mRecorder != null) {
            mRecorder.stopRecord();
            mRecorder.release();
            mRecorder = null;
        }

        if (mp3Recorder != null && mp3Recorder.isRecording()) {
            mp3Recorder.stopRecording();
        }
        if (translate != null) {
            translate.stop();
        }
    }

    /**
     * Task of the current session; each recording() call replaces it, and voicestop stops only the
     * latest one.
     */
    RecorderTranslation translate;

    private final static  String TAG = "##SayDayrepActivity";

    /**
     * Folder for the MP3 file; recording() joins it with fileOutName into mPath.
     */
    String fileOutPath=Environment.getExternalStorageDirectory()+File.separator+"belnetia/zzb/voice";
    String fileOutName="voice.mp3";
    String mPath;
    private Mp3Recorder mp3Recorder;
    /**
     * Creates the Toast that showTip reuses, so the first session must start here rather than
     * through recording() directly.
     */
    public void startRecord(Handler handler) {
        colors = new int[] {
            activity.getResources().getColor(R.color.changing_text1),
            activity.getResources().getColor(R.color.changing_text2),
            activity.getResources().getColor(R.color.changing_text3),
        };

        mToast = Toast.makeText(activity, "", Toast.LENGTH_SHORT);
        recording(handler);
    }


    private PcmRecorderOut mRecorder = null;
    /**
     * Raw PCM chunks: added by onRecoedBuffer on the recorder's callback and taken by the
     * background loop, hence a concurrent queue.
     */
    private ConcurrentLinkedQueue<byte[]> mRecordQueue = new ConcurrentLinkedQueue<>();
    /**
     * The same audio as 16-bit samples; the recognizer loop empties it after each write.
     */
    private BlockingQueue<short[]> mRecordQueue_s = new LinkedBlockingQueue<>();
    /**
     * Read and written through the synchronized accessors; set true on detected speech and false
     * after a last or null result.
     */
    private boolean isRunning = true;
    private boolean isUserEnd = false;
    private boolean isFirstStart = false;


    public void recording(Handler handler) {
        // Clears audio left from a previous session so it is not fed to the new recognizer.
        mRecordQueue.clear();
        mRecordQueue_s.clear();
        isUserEnd = false;
        isFirstStart = true;
        if (mRecorder == null) {
            // A new recorder is built only when voicestop has released the previous one.
            mRecorder = new PcmRecorderOut(16000, 40);
        }
        try {
            mRecorder.startRecording(this,handler);
            mPath=fileOutPath+"/"+fileOutName;
            if(mp3Recorder==null)
                mp3Recorder=new Mp3Recorder();
            // Skips starting the MP3 recorder when it is already recording, so one file is not
            // opened twice.
            if(!mp3Recorder.isRecording()) {
                mp3Recorder.startRecording(fileOutPath, fileOutName);
            }
        } catch (Exception e)
        {
            // A failure to start either recorder is only logged; the recognizer task below still
            // starts and polls an empty queue until stopped.
            Log.i(TAG, e.toString());
        }
        // A new task per session, since an AsyncTask instance can execute only once.
        translate =new RecorderTranslation(activity);
        // The queue is the only varargs element, read back as params[0] in doInBackground.
        translate.execute(new ConcurrentLinkedQueue[]{mRecordQueue});
    }

    /**
     * Runs on the AsyncTask background thread: creates and configures the recognizer, starts
     * listening, then feeds it queued audio until stopped.
     */
    public class RecorderTranslation extends AsyncTask<ConcurrentLinkedQueue<byte[]>, Integer, String> {

        private SpeechRecognizer mSpeech;
        private Context mContext;

        // stop status
        private volatile boolean mStop = false;

        public RecorderTranslation(Context mContext) {
            super();
            this.mContext = mContext;
            this.mStop = false;
        }

        @Override
        protected String doInBackground(ConcurrentLinkedQueue<byte[]>... params) {
            Log.i(TAG,"doInBackground#########################");
            // The recognizer is created here, so a stop() that arrives earlier finds mSpeech null
            // and only sets mStop.
            mSpeech = SpeechRecognizer.createRecognizer(this.mContext, mInitListener);
            setParam();
            mSpeech.startListening(recognizerListener);
            ConcurrentLinkedQueue<byte[]> recordQueue = params[0];

            // Keeps going after mStop while chunks remain, so audio captured before the stop is
            // still written. Example: a stop with 3 chunks queued gives three more writes, then
            // stopListening.
            while (!mStop|| !recordQueue.isEmpty()) {
                byte[] temp =  recordQueue.poll();
                if (null == temp) {
                    try {
                        // A 5 ms pause while the queue is empty keeps the loop from spinning.
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }

                mSpeech.writeAudio(temp, 0, temp.length);
                // The sample queue has no reader, so it is emptied here to keep it from growing.
                mRecordQueue_s.clear();

                try {
                    // A 10 ms pause after each write paces the feed to the recognizer.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            mSpeech.stopListening();
            return null;
        }

        /**
         * Always sets mStop; the recognizer is only stopped once doInBackground has created
         * mSpeech.
         */
        public void stop() {
            this.mStop = true;
            if (mSpeech != null) {
                mSpeech.stopListening();
                mSpeech.cancel();
            }
        }

        private InitListener mInitListener = new InitListener() {

            @Override
            public void onInit(int code) {
                // Any nonzero code is only logged; doInBackground still calls setParam and
                // startListening.
                if (code != 0) {
                    Log.d(TAG, "初始化失败,错误码：" + code);
                }
            }
        };

        private RecognizerListener recognizerListener = new RecognizerListener() {

            @Override
            public void onVolumeChanged(int volume, byte[] arg1) {
            }

            @Override
            public void onBeginOfSpeech() {
                // Marks a session active when speech is detected; isFirstStart is cleared on the
                // first detection after recording().
                setIsRunning(true);
                if (isFirstStart) {
                    isFirstStart = false;
                }

            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onError(SpeechError error) {
                // Once the Activity is destroyed, everything is stopped instead of showing a tip
                // or touching the EditText.
                if (activity.isDestroyed()) {
                    voicestop();
                    return;
                }
                showTip(error.getPlainDescription(true));
                // Code 0 clears sbuf, so updateSpan inserts nothing, then listening stops. Code
                // 10118 restarts listening at once. Other codes only show the tip.
                if (error.getErrorCode() == 0) {
                    sbuf = "";
                    updateSpan();
                    mSpeech.stopListening();
                } else if (error.getErrorCode() == 10118) {
                    // 重新开始监听
                    mSpeech.startListening(recognizerListener);
                    return;
                }
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle msg) {
            }

            @Override
            public void onResult(RecognizerResult results, boolean isLast) {

                if (activity.isDestroyed()) {
                    voicestop();
                    return;
                }
                try {
                    // A null result pauses 250 ms and restarts listening, rechecking the Activity
                    // after the pause since it may be destroyed meanwhile.
                    if (null == results) {
                        setIsRunning(false);
                        Thread.sleep(250);
                        if (activity.isDestroyed()) {
                            voicestop();
                            return;
                        }
                        mSpeech.startListening(recognizerListener);
                        return;
                    }
                    String text = results.getResultString();
                    Log.d(TAG, "-->result:" + text);
                    JSONTokener
                            tokener = new JSONTokener(text);
                    JSONObject joResult = new JSONObject(tokener);

                    String sn = joResult.getInt("sn") + "";


                    if (!sn.equals("" + ibufsn)) {
                        sbuf = "";
                    }

                    // Joins every "w" of every "cw" entry inside each "ws" item. Example: ws
                    // [{cw:[{w:"a"}]},{cw:[{w:"b"}]}] gives "ab".
                    JSONArray words = joResult.getJSONArray("ws");
                    String str = "";
                    for (int i = 0; i < words.length(); i++) {
                        JSONArray cw = words.getJSONObject(i).getJSONArray("cw");
                        for (int j=0; j<cw.length(); j++) {
                            str += cw.getJSONObject(j).getString("w");
                        }
                    }
                    // sbuf holds only this result's text; updateSpan inserts it, so each result
                    // adds to the field instead of replacing earlier text.
                    sbuf = str;
                    ibufsn = Integer.parseInt(sn);
                    updateSpan();


                    // After the last result of a session it waits 250 ms and starts listening
                    // again, so dictation continues until voicestop.
                    if (isLast) {
                        // 最后的结果
                        setIsRunning(false);
                        Thread.sleep(250);
                        if (activity.isDestroyed()) {
                            voicestop();
                            return;
                        }
                        mSpeech.startListening(recognizerListener);

                    }
                } catch (Exception e) {
                    // A parse error drops the result, and listening is not restarted for it.
                    e.printStackTrace();
                }
            }

        };

        /**
         * 参数设置
         */
        public void setParam() {
            // 清空参数
            mSpeech.setParameter("params", null);
            // 设置识别引擎
            mSpeech.setParameter("engine_type", "cloud");
            // 设置返回结果格式
            mSpeech.setParameter("result_type", "json");


            // Replaces the params value cleared above with one comma-separated string of settings.
            String pam = "audio_source=-1,plain_result=1,speech_timeout=1000000,vad_enable=0";

            mSpeech.setParameter("params", pam);

            mSpeech.setParameter("language", "zh_cn");

            mSpeech.setParameter("domain","iat");

            mSpeech.setParameter("asr_ptt", "1");
        }
    }

    private Toast mToast;
    /**
     * One Toast is reused, so a new tip replaces the text of the one showing.
     */
    private void showTip(String str) {
        mToast.setText(str);
        mToast.show();
    }


    /**
     * Returns a value from min to max-1. Example: RandomInt(2,5) yields 2, 3 or 4. max must exceed
     * min, since nextInt throws for a bound of zero or less.
     */
    public static int RandomInt(int min, int max) {
        return min + new Random().nextInt(max-min);
    }

    /**
     * sn of the last parsed result.
     */
    private int ibufsn = 1;
    private int[] colors;
    private String sbuf = "";


    /**
     * Inserts sbuf at the cursor, or appends when there is no cursor (-1) or it sits at the end.
     * Example: in "abcdef", cursor 3 inserts at 3; cursor 6 equals the length and appends.
     */
    public void updateSpan() {
        Log.i("##debug", "sbuf  " + "" + sbuf);
        // A result starting with "。" has just that first character dropped before insertion.
        if (sbuf.toString().startsWith("。")) {
            int mStart = editText.getSelectionStart();
            Editable edit_text = editText.getEditableText();
            if (mStart >= 0 && mStart < edit_text.length()) {
                edit_text.insert(mStart, sbuf.toString().substring(1, sbuf.toString().length()));
            } else {
                edit_text.append(sbuf.toString().substring(1, sbuf.toString().length()));
            }
        } else {
            int mStart = editText.getSelectionStart();
            Editable edit_text = editText.getEditableText();
            if (mStart >= 0 && mStart < edit_text.length()) {
                edit_text.insert(mStart, sbuf);
            } else {
                edit_text.append(sbuf);
            }
        }
    }

    /**
     * boolean 是否可以继续录音 没有中间出错的情况
     */
    protected synchronized boolean getIsRunning() {
        return isRunning;
    }

    /**
     * synchronized 保持原子性
     */
    protected synchronized void setIsRunning(boolean isRunning) {
        this.isRunning = isRunning;
    }


    /**
     * pcm数据存储，PcmRecorder返回的是byte[]数组
     */
    @Override
    public void onRecoedBuffer(byte[] data, int offset, int length) {
        // Copies the chunk so the queued array does not share the caller's buffer. The short form
        // has length/2 samples: 1280 bytes give 640, and an odd trailing byte is dropped.
        if (length > 0) {
            byte[] tempBuffer = new byte[length];
            System.arraycopy(data, offset, tempBuffer, 0, length);
            if (data == null || data.length ==0){
                return;
            }

            mRecordQueue.add(tempBuffer);
            mRecordQueue_s.add(byteToShort(tempBuffer,length / 2));
        }
    }

    /**
     * 错误处理
     */
    @Override
    public void onError(int errorCode) {
        Log.i(TAG,errorCode+"");
    }



    /**
     * Decodes little-endian 16-bit samples: b[2i] is the low byte, b[2i+1] the high byte. Adding
     * 256 turns sign-extended bytes into 0..255 so the OR gets no stray sign bits. Example:
     * 0x34,0x12 gives 0x1234, and 0xFF,0xFF gives -1 after the cast. b needs at least 2*size
     * bytes.
     */
    public short[] byteToShort(byte[] b, int size) {
        short[] s = new short[size];
        for (int iterator = 0; iterator < s.length; iterator++) {
            int MSB = (int)b[2*iterator+1];
            int LSB = (int)b[2*iterator];
            if (MSB < 0) {
                MSB += 256;
            }
            if (LSB < 0) {
                LSB += 256;
            }
            s[iterator] = (short)(LSB | MSB << 8);
        }
        return s;
    }

    @Override
    public void onRecordStarted(boolean success) {

    }
}
