package cn.calbetor.app.camera;

import android.hardware.Camera;

import java.util.List;

/**
 * Picks the preview and picture sizes whose shape comes nearest the screen's (landscape), the
 * largest of those; a preview no larger than the screen when one fits.
 */
public class CameraSizeHelper {
    public CameraSizeHelper(CameraBase activity) {
    }

    public void applySize(Camera.Parameters params, int screenWidth, int screenHeight) {
        int w = Math.max(screenWidth, screenHeight), h = Math.min(screenWidth, screenHeight);
        Camera.Size preview = best(params.getSupportedPreviewSizes(), w, h, true);
        if (preview != null) params.setPreviewSize(preview.width, preview.height);
        Camera.Size picture = best(params.getSupportedPictureSizes(), w, h, false);
        if (picture != null) params.setPictureSize(picture.width, picture.height);
    }

    private static Camera.Size best(List<Camera.Size> sizes, int w, int h, boolean fitScreen) {
        if (sizes == null) return null;
        double ratio = (double) w / h;
        Camera.Size best = null;
        for (Camera.Size s : sizes) {
            if (fitScreen && Math.max(s.width, s.height) > w) continue;
            if (best == null || shapeOff(s, ratio) < shapeOff(best, ratio) - 0.01
                    || (shapeOff(s, ratio) <= shapeOff(best, ratio) + 0.01
                    && s.width * s.height > best.width * best.height)) {
                best = s;
            }
        }
        return best != null || !fitScreen ? best : best(sizes, w, h, false);
    }

    private static double shapeOff(Camera.Size s, double ratio) {
        return Math.abs((double) Math.max(s.width, s.height) / Math.min(s.width, s.height) - ratio);
    }
}
