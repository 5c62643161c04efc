// Stand-in for the iFlytek speech SDK (an outside speech service, not served): listening hands on to Android's own android.speech.SpeechRecognizer, whose recognised text comes back in the SDK's result form.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int code;

    public SpeechError(int code, String description) {
        super(description);
        this.code = code;
    }

    public int getErrorCode() { return code; }

    public String getErrorDescription() { return getMessage(); }

    public String getPlainDescription(boolean withCode) { return withCode ? getMessage() + " (" + code + ")" : getMessage(); }
}
