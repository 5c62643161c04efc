/*
 * Captures mono 16-bit PCM from the microphone on its own thread, passes each chunk it reads to a
 * listener, and posts the chunk's peak absolute sample value to a Handler. startRecording stores
 * the listener and handler, then starts the thread. run sets up the AudioRecord, retrying if that
 * throws. It then reads about every mReadInterval ms until stopRecord sets exit, and releases the
 * recorder at the end. stopRecord is called from another thread, which is why the exit flag and
 * the listener are volatile.
 */
package com.iflytek.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class PcmRecorderOut extends Thread {

    private static final short DEFAULT_CHANNELS = 1;
    private final short DEFAULT_BIT_SAMPLES = 16; // 16bit

    private static final int RECORD_BUFFER_TIMES_FOR_FRAME = 4;
    public static final int DEF_RECORD_INTERVAL = 40;

    private int mRate = 16000; // 16k
    private int mInterval = DEF_RECORD_INTERVAL; // 40-100ms
    private int mReadInterval = 40;

    private byte[] mDataBuffer = null;
    private AudioRecord mRecorder = null;
    Handler handler;
    private volatile PcmRecordListenerOut mOutListener = null;
    private volatile boolean exit = false;


    /**
     * An interval outside 40..100 ms falls back to 40. The sleep between reads is fixed at 10 ms
     * whatever interval is given.
     */
    public PcmRecorderOut(int rate, int interval) {
        mRate = rate;
        mInterval = interval;
        if (mInterval < 40 || mInterval > 100) {
            mInterval = DEF_RECORD_INTERVAL;
        }
        mReadInterval = 10;
    }

    public void initRecord(short channelNum, int rate, int interval) {
        // Releasing first means a re-init never leaves an earlier AudioRecord open.
        if (mRecorder != null) {
            release();
        }


        // For example, 16000 Hz at 40 ms gives 16000*40/1000 = 640 samples.
        int intervalSamples = rate * interval / 1000; // 每间隔的采样点数
        // The recorder's internal buffer holds four intervals: 640*4*16*1/8 = 5120 bytes for mono
        // at the example rate.
        int dwMinBufSize = intervalSamples * RECORD_BUFFER_TIMES_FOR_FRAME
                * DEFAULT_BIT_SAMPLES * channelNum / 8;
        int channelConf = channelNum == 1 ? AudioFormat.CHANNEL_CONFIGURATION_MONO
                : AudioFormat.CHANNEL_CONFIGURATION_STEREO;
        int fastMinBufSize = AudioRecord.getMinBufferSize(rate, channelConf,
                AudioFormat.ENCODING_PCM_16BIT);

        // The size is raised to the platform minimum when four intervals are smaller than it.
        if (dwMinBufSize < fastMinBufSize) {
            dwMinBufSize = fastMinBufSize;
        }

        mRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC, rate,
                channelConf, AudioFormat.ENCODING_PCM_16BIT, dwMinBufSize);

        // 计算音频分帧参数
        int nFmtFrmSize = intervalSamples * channelNum * DEFAULT_BIT_SAMPLES
                / 8; // 一个buffer大小
        // One interval's worth of bytes, 640*1*16/8 = 1280 in the example, so each read returns at
        // most one interval.
        mDataBuffer = new byte[nFmtFrmSize];

        if (mRecorder.getState() != AudioRecord.STATE_INITIALIZED) {
            mOutListener.onError(20006);

        }

    }

    private int readRecordData() {
        int nSize = 0;

        // Returns 0 without reading when there is no recorder or no listener, so no data is
        // delivered once stopRecord has cleared the listener.
        if (mRecorder == null || mOutListener == null) {
            return nSize;
        }

        // read can return fewer bytes than asked, or a negative error code. Only positive counts
        // are forwarded.
        nSize = mRecorder.read(mDataBuffer, 0, mDataBuffer.length);
        if (nSize > 0) {
            if (mOutListener != null) {
                mOutListener.onRecoedBuffer(mDataBuffer, 0, nSize);
                int volume = getVolumeMax(nSize, mDataBuffer);
                // The peak travels as an Integer in msg.obj. The handler was set in
                // startRecording.
                Message msg = new Message();
                msg.obj = volume;
                handler.sendMessage(msg);
            }
        }

        return nSize;

    }

    public  void stopRecord() {
        // The read loop sees exit after its current read and sleep, then ends and releases the
        // recorder.
        exit = true;
        mOutListener = null;
    }

    /**
     * Thread.start can be called only once, so each instance records a single session.
     */
    public void startRecording(PcmRecordListenerOut listener, Handler h) {
        handler = h;
        mOutListener = listener;

        setPriority(MAX_PRIORITY);
        start();
    }


    @Override
    public void run() {
        try {
            Log.d("debug", "#### recorder run ++++++++++");
            int nRetry = 0;
            int nOverrunTime = 0;
            // The outer loop repeats only to retry a failed init. Failures 1 to 3 sleep 40 ms and
            // retry; the fourth reports the error and stops.
            while (true) {
                try {
                    if (!exit) {
                        initRecord(DEFAULT_CHANNELS, mRate, mInterval);
                    }

                } catch (final Exception e) {
                    nRetry++;
                    if (nRetry < 4) {
                        sleep(40);
                        continue;
                    }
                    mOutListener.onError(20006);
                    break;
                }

                if (mRecorder.getState() == AudioRecord.RECORDSTATE_RECORDING) {
                    mOutListener.onError(20006);
                }
                if (!exit) {
                    mRecorder.startRecording();
                }
                if (mOutListener != null) {
                    mOutListener
                            .onRecordStarted(true);
                }



                while (!exit) {

                    readRecordData();
                    if (mRecorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                        // nOverrunTime is never reset, so the fifth check that finds the recorder
                        // not recording ends the read loop.
                        if (++nOverrunTime > 4) {
                            mOutListener.onError(20006);
                            break;
                        }

                    }

                    sleep(mReadInterval);

                }

                // Leaves the outer loop once the read loop ends, so init happens only once after
                // any retries.
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mOutListener != null) {
                mOutListener
                        .onError(20006);
            }


        }

        // Runs after a normal stop and after an exception alike.
        release();
        Log.d("debug", "#### recorder run ------------");

    }


    @Override
    protected void finalize() throws Throwable {
        release();
        super.finalize();

    }

    //   释放资源
    public void release() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }
    /**
     * Peak absolute value over the first size/2 samples. Math.abs on an int lets -32768 count as
     * 32768.
     */
    private int getVolumeMax(int size, byte[] buffer) {
        int length = size / 2;
        int iAmplitude = 0;
        int v = 0;
        short[] volumeBuffer = byteArray2ShortArray(buffer, length);
        int cur_volume = 0;
        if (size > 0) {
            // 取最大振幅
            for (int i = 0; i < length; i++) {
                if (Math.abs(volumeBuffer[i]) > v) {
                    v = Math.abs(volumeBuffer[i]);
                }


            }

            iAmplitude = v;
        }
        cur_volume = iAmplitude;
        return cur_volume;
    }


    /**
     * Little-endian: the low byte comes first, so bytes 0x34, 0x12 become 0x1234.
     */
    private short[] byteArray2ShortArray(byte[] data, int items) {
        short[] retVal = new short[items];
        for (int i = 0; i < retVal.length; i++)
            retVal[i] = (short) ((data[i * 2] & 0xff) | (data[i * 2 + 1] & 0xff) << 8);

        return retVal;
    }

    /**
     * Callbacks are invoked from the recording thread, not the thread that called startRecording.
     */
    public interface PcmRecordListenerOut {


        /**
         * 音频录制成功。
         */
        void onRecoedBuffer(byte[] data, int offset, int length);

        /**
         * 音频录制开始成功。
         */
        void onRecordStarted(boolean recordSuccess);

        /**
         * 音频录制失败。
         */
        void onError(int errorCode);
    }


}
