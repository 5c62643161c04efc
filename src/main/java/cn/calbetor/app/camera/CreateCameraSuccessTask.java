package cn.calbetor.app.camera;

/**
 * On the UI thread once the camera is open and previewing.
 */
final class CreateCameraSuccessTask implements Runnable {
    private final CameraBase base;

    CreateCameraSuccessTask(CameraBase base) {
        this.base = base;
    }

    public void run() {
        base.base_onCreate();
    }
}
