// Stand-in for the iFlytek speech SDK (an outside speech service, not served): listening hands on to Android's own android.speech.SpeechRecognizer, whose recognised text comes back in the SDK's result form.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String json;

    public RecognizerResult(String json) { this.json = json; }

    public String getResultString() { return json; }
}
