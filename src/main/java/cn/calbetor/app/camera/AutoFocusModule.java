package cn.calbetor.app.camera;

import android.hardware.Camera;

/**
 * Focuses before a picture in focusMode (when set). After the camera answers, base_onAutoFocusQuery
 * decides: 2 focuses again, anything else takes the picture.
 */
final class AutoFocusModule implements Camera.AutoFocusCallback, Runnable {
    private final CameraBase base;
    String focusMode;

    AutoFocusModule(CameraBase base, byte unused) {
        this.base = base;
    }

    void execute() {
        Camera camera = base.mCamera;
        if (camera == null) {
            base.muDestroyCamera.setIdle(true);
            return;
        }
        try {
            if (focusMode != null) {
                Camera.Parameters p = camera.getParameters();
                p.setFocusMode(focusMode);
                camera.setParameters(p);
            }
            base.base_onAutoFocus();
            camera.autoFocus(this);
        } catch (Exception e) {
            // A camera that cannot focus in this mode still takes the picture.
            base.modulePictureTaken.execute();
        }
    }

    public void onAutoFocus(boolean success, Camera camera) {
        if (base.base_onAutoFocusQuery(success) == 2) {
            base.handler.post(this);
        } else {
            base.modulePictureTaken.execute();
        }
    }

    public void run() {
        execute();
    }
}
