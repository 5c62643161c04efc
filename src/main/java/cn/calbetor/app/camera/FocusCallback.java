package cn.calbetor.app.camera;

/**
 * Told by CameraBase when the camera reports a successful focus.
 */
public interface FocusCallback {
    void focuseSuccess();
}
