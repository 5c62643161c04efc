package cn.calbetor.app.camera;

/**
 * Opens the camera and starts the preview on the camera thread.
 */
final class CreateCameraModule implements Runnable {
    private final CameraBase base;

    CreateCameraModule(CameraBase base, byte unused) {
        this.base = base;
    }

    void execute() {
        base.exec.execute(this);
    }

    public void run() {
        base.subCreateCamera();
    }
}
