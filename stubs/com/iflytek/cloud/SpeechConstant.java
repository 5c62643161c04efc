// Stand-in for the iFlytek speech SDK (an outside speech service, not served): listening hands on to Android's own android.speech.SpeechRecognizer, whose recognised text comes back in the SDK's result form.
package com.iflytek.cloud;

public class SpeechConstant {
    public static final String PARAMS = "params", ENGINE_TYPE = "engine_type", LANGUAGE = "language", ACCENT = "accent",
            VAD_BOS = "vad_bos", VAD_EOS = "vad_eos", ASR_PTT = "asr_ptt", ASR_AUDIO_PATH = "asr_audio_path",
            TEXT_ENCODING = "text_encoding", SAMPLE_RATE = "sample_rate", RESULT_TYPE = "result_type",
            TYPE_CLOUD = "cloud", APPID = "appid";
}
