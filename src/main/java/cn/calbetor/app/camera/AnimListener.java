package cn.calbetor.app.camera;

/**
 * Told by CameraAnimations when an animation ends; know is true when a picture is on show.
 */
public interface AnimListener {
    void onAnimEnd(boolean know);
}
