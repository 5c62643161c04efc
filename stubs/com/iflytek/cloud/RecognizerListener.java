// Stand-in for the iFlytek speech SDK (an outside speech service, not served): listening hands on to Android's own android.speech.SpeechRecognizer, whose recognised text comes back in the SDK's result form.
package com.iflytek.cloud;

import android.os.Bundle;

public interface RecognizerListener {
    void onVolumeChanged(int volume, byte[] data);
    void onBeginOfSpeech();
    void onEndOfSpeech();
    void onResult(RecognizerResult result, boolean isLast);
    void onError(SpeechError error);
    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
