package cn.calbetor.app.camera;

import android.hardware.Camera;

/**
 * Reads and writes the open camera's parameters; a read without a camera, or one the camera refuses,
 * gives null, and a refused write is dropped.
 */
public class CameraParam {
    private final CameraBase base;

    public CameraParam(CameraBase base) {
        this.base = base;
    }

    public Camera.Parameters getParameters() {
        try {
            return base.mCamera == null ? null : base.mCamera.getParameters();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void setParameters(Camera.Parameters parameters) {
        try {
            if (base.mCamera != null) base.mCamera.setParameters(parameters);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
