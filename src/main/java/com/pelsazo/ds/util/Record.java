package com.pelsazo.ds.util;

import android.os.Handler;
import android.util.Log;

import com.buihha.audiorecorder.Mp3Recorder;
import com.iflytek.record.PcmRecorderOut;

import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class Record implements PcmRecorderOut.PcmRecordListenerOut{

    private Mp3Recorder mp3Recorder;

    private ConcurrentLinkedQueue<byte[]> mRecordQueue = new ConcurrentLinkedQueue<>();//录音数据

    private BlockingQueue<short[]> mRecordQueue_s = new LinkedBlockingQueue<>();//录音数据

    private PcmRecorderOut mRecorder;//录音类

    String filepath,filename;

    long startDate;

    public Record(String filepath, String filename) {
        this.filepath = filepath;
        this.filename = filename;
    }

    /**
     * Both queues are emptied so chunks from an earlier session don't mix with the new one.
     */
    public void startRecord() {
        mRecordQueue.clear();
        mRecordQueue_s.clear();

        Log.d("debug", "########## startRecord ++++++++++++++");

        if (mRecorder == null) {
            mRecorder = new PcmRecorderOut(16000, 40);
        }
        try {
            mRecorder.startRecording(this, new Handler());


            if (mp3Recorder == null) {
                mp3Recorder=new Mp3Recorder();
            }
            // Skipped while the MP3 recorder is already running, so a repeated call doesn't
            // restart its file.
            if(!mp3Recorder.isRecording ()){
                mp3Recorder.startRecording (filepath,filename);
            }

            Date date=new Date();
            // Set after both recorders start. The ten-minute limit in the buffer callback is
            // measured from here.
            startDate=date.getTime();

        } catch (Exception e) {
            e.printStackTrace();
            stopRecord();
        }
    }

    public void stopRecord(){
        //保存录音文件
        if (mRecorder != null) {
            mRecorder.stopRecord();
            mRecorder.release();
            mRecorder = null;
        }

        if(mp3Recorder != null && mp3Recorder.isRecording()){
            mp3Recorder.stopRecording ();
        }
    }

    //录音回调 写字节
    @Override
    public void onRecoedBuffer(byte[] buffer, int readSize, int length) {
        if(length>0){
            // Copies length bytes starting at offset readSize, so each queued chunk holds its own
            // data.
            byte[] tmpbuffer = new byte[length];
            System.arraycopy(buffer, readSize, tmpbuffer, 0, length);

            if (buffer != null && buffer.length != 0) {
                mRecordQueue.add(tmpbuffer);

                // Uses half the byte count, so an odd trailing byte is dropped from the sample
                // queue.
                mRecordQueue_s.add(byteToShort(tmpbuffer,tmpbuffer.length/2));
            }

            Date date=new Date();
            // Whole seconds elapsed. At 600 the recording is stopped from inside this callback.
            long s=(date.getTime()-startDate)/1000;

            Log.i("##debug", "通话时间： "+s );

            //达到十分钟关闭
            if(s>=10*60) stopRecord();

        }

    }

    @Override
    public void onError(int error) {
    }

    @Override
    public void onRecordStarted(boolean isSelfStart) {
    }

    /**
     * Decodes little-endian 16-bit samples, so b needs at least 2*srcLength bytes. {0x34,0x12}
     * gives 4660; {0x00,0xFF} gives -256 because the high byte keeps its sign.
     */
    public static short[] byteToShort(byte[] b,int srcLength) {
        short[] s = new short[srcLength];
        for (int iLoop = 0; iLoop < s.length; iLoop++) {
            s[iLoop] = (short) ((b[iLoop * 2] & 0xFF) | (b[iLoop * 2 + 1] << 8));
        }
        return s;
    }
}
