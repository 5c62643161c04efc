package cn.calbetor.app.camera;

/**
 * A requested release of the camera, carried out once the camera is open and no capture is under
 * way (idle).
 */
final class DestroyCameraState {
    private final CameraBase base;
    private boolean destroyRequested;
    private boolean cameraOpen;
    private boolean idle = true;

    DestroyCameraState(CameraBase base, byte unused) {
        this.base = base;
    }

    synchronized void setDestroyRequested(boolean b) {
        destroyRequested = b;
        check();
    }

    synchronized void setCameraOpen(boolean b) {
        cameraOpen = b;
        check();
    }

    synchronized void setIdle(boolean b) {
        idle = b;
        check();
    }

    synchronized boolean isCameraOpen() {
        return cameraOpen;
    }

    synchronized boolean isIdle() {
        return idle;
    }

    /**
     * True while a release is pending; queues it when the camera is open and idle.
     */
    synchronized boolean check() {
        if (!destroyRequested) return false;
        if (cameraOpen && idle) {
            destroyRequested = false;
            base.moduleDestroyCamera.execute();
        }
        return true;
    }
}
