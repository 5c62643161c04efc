package com.iflytek.record;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Decodes an audio file (e.g. an AMR call recording) to 16-bit PCM with the platform's
 * MediaExtractor and MediaCodec. startAsync decodes on its own thread and hands every decoded
 * chunk, in order, to the OnCompleteListener; the list is null when the file cannot be decoded.
 */
public class AudioDecode {
    private static final String TAG = "AudioDecode";

    private String filePath;
    private MediaExtractor extractor;
    private MediaCodec codec;
    private OnCompleteListener onCompleteListener;

    public interface OnCompleteListener {
        void completed(ArrayList<byte[]> list);
    }

    public static AudioDecode newInstance() {
        return new AudioDecode();
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.onCompleteListener = listener;
    }

    /** Opens the file and a decoder for its first audio track; on failure decoding yields null. */
    public void prepare() {
        try {
            extractor = new MediaExtractor();
            extractor.setDataSource(filePath);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    extractor.selectTrack(i);
                    codec = MediaCodec.createDecoderByType(mime);
                    codec.configure(format, null, null, 0);
                    return;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "prepare " + filePath, e);
        }
        release();
    }

    public void startAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<byte[]> list = decode();
                if (onCompleteListener != null) {
                    onCompleteListener.completed(list);
                }
            }
        }, TAG).start();
    }

    private ArrayList<byte[]> decode() {
        if (codec == null) {
            return null;
        }
        ArrayList<byte[]> list = new ArrayList<>();
        try {
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            while (true) {
                if (!inputDone) {
                    int in = codec.dequeueInputBuffer(10000);
                    if (in >= 0) {
                        ByteBuffer buf = codec.getInputBuffer(in);
                        int size = extractor.readSampleData(buf, 0);
                        if (size < 0) {
                            codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                int out = codec.dequeueOutputBuffer(info, 10000);
                if (out >= 0) {
                    if (info.size > 0) {
                        ByteBuffer buf = codec.getOutputBuffer(out);
                        byte[] chunk = new byte[info.size];
                        buf.position(info.offset);
                        buf.get(chunk);
                        list.add(chunk);
                    }
                    codec.releaseOutputBuffer(out, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
            return list;
        } catch (Exception e) {
            Log.e(TAG, "decode " + filePath, e);
            return null;
        }
    }

    public void release() {
        if (codec != null) {
            try {
                codec.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            codec = null;
        }
        if (extractor != null) {
            extractor.release();
            extractor = null;
        }
    }
}
