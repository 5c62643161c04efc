package com.pelsazo.ds.activity.paimingpian;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.pelsazo.ds.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * The back camera behind the business-card screen. A shot is focused, taken and saved as a JPEG
 * in strDir; the screen's handler then gets message 5 with the file's path (6 when there is no
 * storage, 0 when the shot failed).
 */
public class CameraManager {
    public static final String strDir = FileUtil.getRootPath() + "card/";

    private final Activity mActivity;
    private final Handler mHandler;
    private Camera mCamera;
    private int mPreviewWidth, mPreviewHeight;

    public CameraManager(Activity activity, Handler handler) {
        mActivity = activity;
        mHandler = handler;
    }

    public void openCamera(SurfaceHolder holder) throws IOException {
        if (mCamera == null) {
            mCamera = Camera.open();
        }
        if (mCamera == null) {
            throw new IOException("no camera");
        }
        mCamera.setPreviewDisplay(holder);
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(0, info);
        int degrees = mActivity.getWindowManager().getDefaultDisplay().getRotation() * 90;
        mCamera.setDisplayOrientation((info.orientation - degrees + 360) % 360);
    }

    public boolean isSupportFlash(String flashMode) {
        if (mCamera == null) {
            return false;
        }
        List<String> modes = mCamera.getParameters().getSupportedFlashModes();
        return modes != null && modes.contains(flashMode);
    }

    public String getDefaultFlashMode() {
        return mCamera == null ? null : mCamera.getParameters().getFlashMode();
    }

    public void setCameraFlashMode(String flashMode) {
        if (mCamera == null || flashMode == null || !isSupportFlash(flashMode)) {
            return;
        }
        Camera.Parameters p = mCamera.getParameters();
        p.setFlashMode(flashMode);
        mCamera.setParameters(p);
    }

    /** The surface's size, longer side first; the closest preview size the camera has is used. */
    public void setPreviewSize(int width, int height) {
        mPreviewWidth = width;
        mPreviewHeight = height;
    }

    public void initPreView() {
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters p = mCamera.getParameters();
            Camera.Size preview = closest(p.getSupportedPreviewSizes(), mPreviewWidth, mPreviewHeight);
            if (preview != null) {
                p.setPreviewSize(preview.width, preview.height);
            }
            Camera.Size picture = closest(p.getSupportedPictureSizes(), 1920, 1080);
            if (picture != null) {
                p.setPictureSize(picture.width, picture.height);
            }
            mCamera.setParameters(p);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        mCamera.startPreview();
    }

    private static Camera.Size closest(List<Camera.Size> sizes, int width, int height) {
        Camera.Size best = null;
        if (sizes == null || width <= 0 || height <= 0) {
            return null;
        }
        double ratio = (double) width / height, bestScore = 0;
        for (Camera.Size s : sizes) {
            // the aspect ratio counts first, then the width
            double score = Math.abs((double) s.width / s.height - ratio) * 10000 + Math.abs(s.width - width);
            if (best == null || score < bestScore) {
                best = s;
                bestScore = score;
            }
        }
        return best;
    }

    /** Focuses, then takes the picture (also when focusing is not possible). */
    public void requestFocuse() {
        if (mCamera == null) {
            mHandler.sendEmptyMessage(0);
            return;
        }
        try {
            mCamera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    takePicture();
                }
            });
        } catch (RuntimeException e) {
            takePicture();
        }
    }

    private void takePicture() {
        try {
            mCamera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    savePicture(data);
                }
            });
        } catch (RuntimeException e) {
            mHandler.sendEmptyMessage(0);
        }
    }

    private void savePicture(byte[] data) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mHandler.sendEmptyMessage(6);
            return;
        }
        try {
            new File(strDir).mkdirs();
            File file = new File(strDir, System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(data);
            } finally {
                out.close();
            }
            mHandler.sendMessage(mHandler.obtainMessage(5, file.getAbsolutePath()));
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(0);
        }
    }

    public void closeCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
