/*
 * Wraps an iFlytek cloud SpeechRecognizer for dictation, with a lazily created shared instance in
 * inst. Construction configures the recognizer for Mandarin with punctuation, 20-second endpoint
 * timeouts, 16 kHz audio saved to the fileMenu path, and uploads the names in peopleMap as a
 * contact lexicon. Callers register callbacks through chained setters that return this, then call
 * startListening. Each partial JSON result is parsed by parseIatResult and appended to resultStr,
 * and resultFun receives the whole text once the last result arrives. isStop records whether a
 * final result or an error has already ended the session, so that stopListening fires the end
 * callback itself only when neither has.
 */
package com.belnetia.teamin.util

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle

import com.iflytek.cloud.ErrorCode
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.LexiconListener
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.pelsazo.zzbplus.peopleMap

import org.json.JSONObject
import org.json.JSONTokener

import rxaa.df.*

/**
 * 语音识别
 */
class SpeechExt {

    companion object {
        /**
         * Created on first access, which runs the init block and so configures the recognizer and
         * uploads the lexicon at that moment.
         */
        val inst by lazy { SpeechExt() }

        /**
         * 音频保存位置
         */
        fun fileMenu(): String {
            // Path under the app cache directory that init passes as ASR_AUDIO_PATH, so recorded
            // audio is written here.
            return cacheDir.toString() + "/iflytek/wavaudio.pcm";
        }

        /**
         * 获取音频时长
         */
        fun getVoiceLength(file: String): Int {
            // Returns the duration in milliseconds, releasing the player after reading it; yields
            // 0 when create returns null or any exception is thrown.
            return try {
                MediaPlayer.create(appContext, Uri.parse("file://" + file))?.run {
                    val dur = duration
                    release()
                    dur
                } ?: 0
            } catch (e: Exception) {

                logException(e, false)

                0
            }
        }

        /**
         * 解析听写结果json,拼接各词的首选结果
         */
        fun parseIatResult(json: String): String {
            // Each ws element is one word, and the w of its first cw candidate is taken as the top
            // choice, e.g. ws [{cw:[{w:"你"}]},{cw:[{w:"好"}]}] gives "你好"; on malformed JSON, the
            // words appended before the failure are returned.
            val ret = StringBuffer()
            try {
                val tokener = JSONTokener(json)
                val words = JSONObject(tokener).getJSONArray("ws")
                for (i in 0..words.length() - 1) {
                    ret.append(words.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ret.toString()
        }

    }

    /**
     * 是否已经停止过
     */
    private var isStop: Boolean = false;

    fun hasPunc(has: Boolean): SpeechExt {

        // Writes "1" or "0" to turn punctuation on or off, replacing the "1" set in init.
        mIat.setParameter("asr_ptt", if (has) "1" else "0");
        return this;
    }

    // 引擎类型
    private val mEngineType = "cloud"

    fun release() {
        // Cancels any running session before destroying; mIat is a lazy val, so it is not
        // recreated and this instance cannot be used again.
        mIat.cancel();
        mIat.destroy();
    }

    //放弃本次识别, 不回调结果
    fun cancel() {
        // Unlike stopListening, this does not invoke the end-of-speech callback.
        mIat.cancel();
    }

    fun stopListening() {
        mIat.stopListening();
        //未停止时自行调用结束回调
        if (!isStop)
            // Reached only when no final result or error has set isStop, so callers still get one
            // end notification; exceptions from the callback are logged rather than thrown.
            try {
                onEndOfSpeechFunc();
            } catch (ex: Throwable) {
                logException(ex);
            }
    }

    private val mIat by lazy {
        // First touched inside init, so the recognizer is created during construction; a nonzero
        // init code is shown to the user through msg.
        SpeechRecognizer.createRecognizer(appContext, InitListener { code ->
            if (code != ErrorCode.SUCCESS) {
                msg("初始化失败,错误码："+code)
            }
        })
    }

    init {
        mIat.setParameter(SpeechConstant.PARAMS, null);
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        val lag = "mandarin"
        // lag is fixed to "mandarin", so only the else branch runs, giving zh_cn with the mandarin
        // accent.
        if ("en_us" == lag) {
            mIat.setParameter(SpeechConstant.LANGUAGE, "en_us");
        } else {
            mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            // 设置语言区域
            mIat.setParameter(SpeechConstant.ACCENT, lag);
        }
        //设置端点检测
        // 设置等待录音的时间为20秒
        var waitMs = "20000";
        // The same 20000 ms value serves both as the wait for speech to begin and as the silence
        // that ends it.
        mIat.setParameter(SpeechConstant.VAD_BOS, waitMs);
        // 设置说话多久后自动断句
        mIat.setParameter(SpeechConstant.VAD_EOS, waitMs);

        // 设置字尾添加标点,
        mIat.setParameter(SpeechConstant.ASR_PTT, "1");
        // 设置音频保存路径
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, fileMenu());


        // 语音编码
        mIat.setParameter(SpeechConstant.TEXT_ENCODING, "utf-8");
        mIat.setParameter(SpeechConstant.SAMPLE_RATE, "16000");

        // Builds newline-terminated names, e.g. two people A and B give "A\nB\n".
        var lexicon = "";
        for (kv in peopleMap) {
            lexicon += kv.value.name + "\n";
        }

        // Uploaded under the name "contact"; errors reported later by the listener are logged,
        // while a failing return code right away is written to the log below.
        val ret = mIat.updateLexicon("contact", lexicon, LexiconListener { lexiconId, error ->
            if (error != null) {
                logException(error, false);
            }
        })

        if (ret != ErrorCode.SUCCESS) {
            writeLog("上传联系人失败:" + ret);
        }

    }

    // Text accumulated for the current session, cleared by startListening.
    var resultStr = "";


    // No-op defaults, so events arriving before a callback is registered are ignored.
    private var resultFun = { res: String -> };

    fun onResult(f: (String) -> Unit): SpeechExt {
        resultFun = f;
        return this;
    }

    private var onVolumeChangeFunc = { res: Int -> };
    private var onByteFunc = { res: ByteArray -> };
    private var onErrorFunc = { res: SpeechError? -> };
    private var onEndOfSpeechFunc = {};

    fun onVolumeChange(f: (Int) -> Unit): SpeechExt {
        onVolumeChangeFunc = f
        return this;
    }

    fun onByte(f: (ByteArray) -> Unit): SpeechExt {
        onByteFunc = f;
        return this;
    }

    fun onError(f: (SpeechError?) -> Unit): SpeechExt {
        onErrorFunc = f;
        return this;
    }

    fun onEndOfSpeech(f: () -> Unit): SpeechExt {
        onEndOfSpeechFunc = f;
        return this;
    }

    fun startListening() {
        // Clears state so that each session accumulates its own text and stopListening can again
        // fire the end callback.
        isStop = false;
        resultStr = ""

        // 开始听写
        mIat.startListening(object : RecognizerListener {
            override fun onBeginOfSpeech() {
            }


            override fun onEndOfSpeech() {
            }

            override fun onResult(results: RecognizerResult?, isLast: Boolean) {
                if (results == null) return;
                // Partial results are concatenated in arrival order; a null resultString parses to
                // an empty string.
                resultStr += parseIatResult(results.resultString ?: "");
                if (isLast) {
                    try {
                        // Set before calling back, so a later stopListening skips its own end
                        // callback.
                        isStop = true;
                        // 最后的结果
                        resultFun(resultStr);
                    } catch (ex: Throwable) {
                        logException(ex);
                    }
                }
            }

            override fun onVolumeChanged(volume: Int, data: ByteArray?) {
                try {
                    // Raw audio is forwarded only when present, while the volume is forwarded on
                    // every call.
                    if (data != null)
                        onByteFunc(data);
                    onVolumeChangeFunc(volume);
                } catch (ex: Throwable) {
                    logException(ex);
                }
            }

            override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
            }

            override fun onError(error: SpeechError?) {
                // An error also ends the session, so stopListening will not fire the end callback
                // afterwards.
                isStop = true;
                inst
                try {
                    onErrorFunc(error);
                } catch (ex: Throwable) {
                    logException(ex)
                }
            }
        })

    }


}
