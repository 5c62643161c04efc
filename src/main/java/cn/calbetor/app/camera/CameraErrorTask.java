package cn.calbetor.app.camera;

import android.widget.Toast;

import com.pelsazo.hyquick.R;

/**
 * On the UI thread after a camera failure: says so and leaves the screen.
 */
final class CameraErrorTask implements Runnable {
    private final CameraBase base;

    CameraErrorTask(CameraBase base) {
        this.base = base;
    }

    public void run() {
        if (base.isFinishing()) return;
        Toast.makeText(base, R.string.camera_open_error, Toast.LENGTH_SHORT).show();
        base.onBackPressed();
    }
}
