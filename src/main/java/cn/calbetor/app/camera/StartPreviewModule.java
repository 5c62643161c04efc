package cn.calbetor.app.camera;

/**
 * Restarts the preview after a picture, on the camera thread behind any queued work.
 */
final class StartPreviewModule implements Runnable {
    private final CameraBase base;

    StartPreviewModule(CameraBase base, byte unused) {
        this.base = base;
    }

    void execute() {
        base.exec.execute(this);
    }

    public void run() {
        base.safeStartPreview();
    }
}
