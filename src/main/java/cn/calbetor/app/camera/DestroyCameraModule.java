package cn.calbetor.app.camera;

/**
 * Stops the preview and releases the camera on the camera thread.
 */
final class DestroyCameraModule implements Runnable {
    private final CameraBase base;

    DestroyCameraModule(CameraBase base, byte unused) {
        this.base = base;
    }

    void execute() {
        base.exec.execute(this);
    }

    public void run() {
        base.subDestroyCamera();
    }
}
