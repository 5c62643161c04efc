package cn.calbetor.app.camera;

/**
 * Takes the JPEG picture; it arrives at CameraBase.onPictureTaken. A failed try counts as a camera
 * error and ends the capture.
 */
final class PictureTakenModule {
    private final CameraBase base;

    PictureTakenModule(CameraBase base, byte unused) {
        this.base = base;
    }

    void execute() {
        try {
            base.mCamera.takePicture(null, null, base);
        } catch (Exception e) {
            base.onCatchException(e);
            base.muDestroyCamera.setIdle(true);
        }
    }
}
