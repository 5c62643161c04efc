package cn.calbetor.app.camera;

/**
 * When the camera may be opened: it is released, opening is allowed, the screen is resumed and the
 * preview surface exists. Each change but the release flag checks at once.
 */
final class CreateCameraState {
    private final CameraBase base;
    private boolean cameraReleased = true;
    private boolean allowed = true;
    private boolean resumed;
    private boolean surfaceReady;

    CreateCameraState(CameraBase base, byte unused) {
        this.base = base;
    }

    synchronized void setCameraReleased(boolean b) {
        cameraReleased = b;
    }

    synchronized void setAllowed(boolean b) {
        allowed = b;
        check();
    }

    synchronized void setResumed(boolean b) {
        resumed = b;
        check();
    }

    synchronized void setSurfaceReady(boolean b) {
        surfaceReady = b;
        check();
    }

    /**
     * Queues the opening when all holds and says whether it did; the release flag is cleared so it
     * is queued once.
     */
    synchronized boolean check() {
        if (!(cameraReleased && allowed && resumed && surfaceReady)) return false;
        cameraReleased = false;
        base.moduleCreateCamera.execute();
        return true;
    }
}
