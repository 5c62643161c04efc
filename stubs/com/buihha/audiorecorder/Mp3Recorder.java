// Stand-in for the MP3 audio recorder library (com.buihha.audiorecorder, not served; the microphone is a device): records through Android's MediaRecorder into the file named.
package com.buihha.audiorecorder;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

public class Mp3Recorder {
    private MediaRecorder recorder;

    public boolean isRecording() { return recorder != null; }

    public void startRecording(String dir, String name) throws IOException {
        File folder = new File(dir);
        folder.mkdirs();
        MediaRecorder r = new MediaRecorder();
        r.setAudioSource(MediaRecorder.AudioSource.MIC);
        r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        r.setOutputFile(new File(folder, name).getAbsolutePath());
        r.prepare();
        r.start();
        recorder = r;
    }

    public void stopRecording() {
        if (recorder == null) return;
        try {
            recorder.stop();
        } finally {
            recorder.release();
            recorder = null;
        }
    }
}
