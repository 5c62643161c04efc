// Stand-in for the iFlytek speech SDK (an outside speech service, not served): listening hands on to Android's own android.speech.SpeechRecognizer, whose recognised text comes back in the SDK's result form.
package com.iflytek.cloud;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private final Context context;
    private final Map<String, String> params = new HashMap<>();
    private android.speech.SpeechRecognizer recognizer;
    private boolean listening;
    /** Sentence number of the results (the SDK's "sn"). */
    private int sn;
    /** Android's recogniser is used from the main thread only; the SDK may be called from any. */
    private final Handler main = new Handler(Looper.getMainLooper());

    private SpeechRecognizer(Context context) { this.context = context; }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer r = new SpeechRecognizer(context);
        if (listener != null) listener.onInit(ErrorCode.SUCCESS);
        return r;
    }

    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) params.clear();
        else params.put(key, value);
        return true;
    }

    public String getParameter(String key) { return params.get(key); }

    public int updateLexicon(String name, String lexicon, LexiconListener listener) {
        if (listener != null) listener.onLexiconUpdated(name, null);
        return ErrorCode.SUCCESS;
    }

    public boolean isListening() { return listening; }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else main.post(r);
    }

    public int startListening(final RecognizerListener listener) {
        listening = true;
        onMain(() -> listen(listener));
        return ErrorCode.SUCCESS;
    }

    private void listen(final RecognizerListener listener) {
        if (recognizer == null) recognizer = android.speech.SpeechRecognizer.createSpeechRecognizer(context);
        recognizer.setRecognitionListener(new RecognitionListener() {
            @Override public void onReadyForSpeech(Bundle b) { }
            @Override public void onBeginningOfSpeech() { listener.onBeginOfSpeech(); }
            @Override public void onRmsChanged(float rms) { listener.onVolumeChanged(Math.max(0, Math.round(rms)), null); }
            @Override public void onBufferReceived(byte[] buffer) { listener.onVolumeChanged(0, buffer); }
            @Override public void onEndOfSpeech() { listener.onEndOfSpeech(); }
            @Override public void onError(int error) {
                listening = false;
                boolean noMatch = error == android.speech.SpeechRecognizer.ERROR_NO_MATCH || error == android.speech.SpeechRecognizer.ERROR_SPEECH_TIMEOUT;
                listener.onError(new SpeechError(noMatch ? ErrorCode.ERROR_NO_MATCH : 20000 + error, "speech recognition error " + error));
            }
            @Override public void onResults(Bundle results) {
                listening = false;
                listener.onResult(new RecognizerResult(toJson(results, ++sn)), true);
            }
            @Override public void onPartialResults(Bundle partial) { }
            @Override public void onEvent(int type, Bundle b) { listener.onEvent(type, 0, 0, b); }
        });
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        String lang = params.get(SpeechConstant.LANGUAGE);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en_us".equals(lang) ? "en-US" : "zh-CN");
        recognizer.startListening(intent);
    }

    /** The recognised text in the SDK's result form: {"sn":1,"ls":true,"ws":[{"cw":[{"w":"..."}]}]}. */
    static String toJson(Bundle results, int sn) {
        ArrayList<String> texts = results == null ? null : results.getStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION);
        try {
            JSONArray ws = new JSONArray();
            if (texts != null && !texts.isEmpty())
                ws.put(new JSONObject().put("cw", new JSONArray().put(new JSONObject().put("w", texts.get(0)))));
            return new JSONObject().put("sn", sn).put("ls", true).put("ws", ws).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    /** Audio written by the app (audio source -1) is not recognised here: the device's recogniser listens itself. */
    public int writeAudio(byte[] data, int offset, int length) { return ErrorCode.SUCCESS; }

    public void stopListening() {
        onMain(() -> {
            if (recognizer != null) recognizer.stopListening();
        });
    }

    public void cancel() {
        listening = false;
        onMain(() -> {
            if (recognizer != null) recognizer.cancel();
        });
    }

    public boolean destroy() {
        cancel();
        onMain(() -> {
            if (recognizer != null) recognizer.destroy();
            recognizer = null;
        });
        return true;
    }
}
