package cn.calbetor.app.camera;

import android.text.TextUtils;

import cn.calbetor.app.OcrApp;
import cn.calbetor.ctrl.module.RpBase;
import cn.calbetor.uploadSdk.OcrBackUpload;

import java.io.File;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * OcrApp.uploader: sends saved pictures to the OCR server one at a time on its own thread while
 * started. A sent (or vanished) picture leaves the record; one not sent (no authorisation,
 * prohibited, failed) stays and is tried on the next start. The upload listener hears each try.
 */
public final class ImageUploader implements Runnable {
    private final OcrApp app;
    private final LinkedBlockingQueue<Object[]> queue = new LinkedBlockingQueue<>();
    private final Set<String> queued = ConcurrentHashMap.newKeySet();
    private Thread thread;

    public ImageUploader(OcrApp app) {
        this.app = app;
    }

    public void add(String imgFile, long time) {
        if (imgFile != null && queued.add(imgFile)) queue.add(new Object[]{imgFile, time});
    }

    /**
     * Queues the recorded pictures and starts sending.
     */
    public synchronized void start() {
        if (thread != null) return;
        for (String[] kv : ImageSaver.waiting(app)) add(kv[1], Long.parseLong(kv[0]));
        thread = new Thread(this, "ocr-upload");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Stops after the picture being sent; the rest stay recorded.
     */
    public synchronized void stop() {
        if (thread == null) return;
        thread.interrupt();
        thread = null;
        queue.clear();
        queued.clear();
    }

    public void run() {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                Object[] e = queue.take();
                final String file = (String) e[0];
                queued.remove(file);
                if (app.config.prohibit || TextUtils.isEmpty(app.config.uid)) continue;
                if (!new File(file).isFile()) {
                    ImageSaver.remove(app, file);
                    continue;
                }
                final RpBase rp = app.http.upload(file, (Long) e[1]);
                if (rp.code == 0) ImageSaver.remove(app, file);
                final OcrBackUpload listener = app.uploadListener;
                if (listener != null) app.http.post(new Runnable() {
                    public void run() {
                        listener.onBack(rp.code, rp.msg, file);
                    }
                });
            }
        } catch (InterruptedException ignored) {
        }
    }
}
