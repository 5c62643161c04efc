package cn.calbetor.app.camera;

/**
 * On the UI thread once the camera is released and not opened again: drops the focus retries still
 * posted for it.
 */
final class DestroyCameraSuccessTask implements Runnable {
    private final CameraBase base;

    DestroyCameraSuccessTask(CameraBase base) {
        this.base = base;
    }

    public void run() {
        base.handler.removeCallbacksAndMessages(null);
    }
}
