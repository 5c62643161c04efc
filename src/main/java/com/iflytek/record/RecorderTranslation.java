/*
 * Streams queued PCM buffers into a cloud speech recognizer on the AsyncTask's background thread.
 * doInBackground creates and configures the recognizer, starts listening, and then writes buffers
 * from the queue. It keeps going until stop() has been called and the queue is empty, then stops
 * listening and returns the text gathered so far. Recognizer callbacks append each parsed result
 * and start a new listening session after every end of speech while the task has not been stopped.
 */
package com.iflytek.record;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.pelsazo.ds.util.JsonParser;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Feeds queued PCM buffers to a cloud recognizer and collects the recognized text in mTextBuffer,
 * which is the task's result.
 */
public class RecorderTranslation extends AsyncTask<ConcurrentLinkedQueue<byte[]>, Integer, String> {
    protected static final String TAG = "RecorderTranslation";
    private SpeechRecognizer mSpeech;
    private SpeechRecognizer mIat;
    private Context mContext;
    private String mToken;
    /**
     * StringBuffer's methods are synchronized, so appends from callbacks and the final toString do
     * not interleave.
     */
    private StringBuffer mTextBuffer=new StringBuffer();
    /**
     * Written by stop() on the caller's thread and read by the background loop and onEndOfSpeech.
     */
    private volatile boolean mStop=false;

    public RecorderTranslation(Context context) {
        mContext = context;
        mStop=false;

    }

    @Override
    protected String doInBackground(ConcurrentLinkedQueue<byte[]>... mQueues) {
        Log.d(TAG, "doInBackground");
        // setParam needs mSpeech to exist and must run before startListening so the session uses
        // these settings.
        mSpeech = SpeechRecognizer.createRecognizer(mContext, mInitListener);
        setParam();
        mSpeech.startListening(recognizerListener);
        ConcurrentLinkedQueue<byte[]> mQueue = mQueues[0];
        // The loop continues while not stopped or while buffers remain, so everything queued
        // before stop() is still written.
        while (!mStop || !mQueue.isEmpty()) {
            byte[] data = mQueue.poll();
            if (data == null) {
                try {
                    // An empty queue is polled again every 5 ms.
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                mSpeech.writeAudio(data, 0, data.length);
                try {
                    // Pauses 10 ms after each written buffer to pace delivery.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            continue;
        }
        // Closes the current session once the queue is drained after stop(), then returns the
        // accumulated text.
        mSpeech.stopListening();
        return mTextBuffer.toString();
    }
    public void stop(){
        mStop=true;
    }

    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            Log.d(TAG, "SpeechRecognizer init() code = " + code);
            if (code != 0) {
                Log.d(TAG, "初始化失败,错误码："+code);
            }
        }
    };
    private RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int volume, byte[] bytes) {

        }

        @Override
        public void onBeginOfSpeech() {
            Log.d(TAG, ">>>>>>>>>>>>>>> onBegin");
        }

        @Override
        public void onEndOfSpeech() {
            Log.d(TAG, "结束说话");
            Log.d(TAG, ">>>>>>>>>>>>>>> onEndOfSeech");
            // 未停止时继续监听
            if (!mStop) {
                // Starts a fresh session with the same listener so audio written after the end of
                // speech is still recognized, until stop() sets mStop.
                mSpeech.startListening(recognizerListener);
            }

        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            if (recognizerResult == null) {
                return;
            }
            // Every result fragment is appended, whether or not isLast is set.
            String text = JsonParser.parseIatResult(recognizerResult.getResultString());
            mTextBuffer.append(text);
            Log.d(TAG, "onResult : " + text+" isLast : "+isLast);

        }
        @Override
        public void onError(SpeechError speechError) {
            Toast.makeText(mContext, speechError.getPlainDescription(true), Toast.LENGTH_LONG).show();
            Log.d(TAG, speechError.getPlainDescription(true));
            Log.d(TAG, ">>>>>>>>>>>>>>> onError");

        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };


    public void setParam(){
        // 清空参数
        mSpeech.setParameter("params", null);
        // 设置听写引擎
        mSpeech.setParameter("engine_type", "cloud");
        // 设置返回结果格式
        mSpeech.setParameter("result_type", "json");
        // The params string replaces the one cleared above. It pairs audio_source=-1 with the
        // writeAudio feeding in doInBackground and turns voice activity detection off.
        mSpeech.setParameter("params", "audio_source=-1,plain_result=1,speech_timeout=1000000,vad_enable=0");
        // 设置语言
        mSpeech.setParameter("language", "zh_cn");
        // 设置语言区域
        mSpeech.setParameter("domain", "iat");
        mSpeech.setParameter("asr_ptt", "1");

    }
}
