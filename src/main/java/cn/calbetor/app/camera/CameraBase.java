package cn.calbetor.app.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.calbetor.app.McBaseActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class CameraBase extends McBaseActivity implements Camera.AutoFocusCallback,
        Camera.PictureCallback, SurfaceHolder.Callback {
    /**
     * This is static, so it holds the hash of the most recently created instance. Older instances
     * use it to suppress their error callbacks.
     */
    private static long hcode;
    public Camera mCamera;
    FocusCallback callback;
    CamSoundPlayer camSound;
    Handler handler;
    CreateCameraModule moduleCreateCamera;
    DestroyCameraModule moduleDestroyCamera;
    PictureTakenModule modulePictureTaken;
    DestroyCameraState muDestroyCamera;
    ExecutorService exec;
    private SurfaceView mSurfaceView;
    private CreateCameraState muCreateCamera;
    private AutoFocusModule moduleAutoFocus;
    private StartPreviewModule moduleStartPreview;
    private CameraParam csParam;
    private long exitTime = 0;

    public CameraBase() {
        // A single thread means queued camera work runs one task at a time, in order.
        exec = Executors.newFixedThreadPool(1);
    }

    final void subCreateCamera() {
        boolean su = false;
        try {
            if (mCamera == null) {
                mCamera = Camera.open();
            }
            if (mCamera != null) {
                // Parameters are applied before the preview surface is attached and the preview
                // starts.
                base_onSetParam(csParam);
                mCamera.setPreviewDisplay(mSurfaceView.getHolder());
                mCamera.startPreview();
                su = true;
            }
        } catch (Exception e) {
            onCatchException(e);
        }
        // State flags change and the success task is posted only if the camera opened and the
        // preview was started without an exception.
        if (su) {
            muCreateCamera.setCameraReleased(false);
            muDestroyCamera.setCameraOpen(true);
            runOnUiThread(new CreateCameraSuccessTask(this));
        }
    }

    final void subDestroyCamera() {
        boolean su = false;
        try {
            if (mCamera != null) {
                safeStopPreview();
                mCamera.release();
                mCamera = null;
            }
            // This also counts as success when no camera was open.
            su = true;
        } catch (Exception e) {
            onCatchException(e);
        }
        if (su) {
            muDestroyCamera.setCameraOpen(false);
            muCreateCamera.setCameraReleased(true);
            // The destroy-success task is posted only when muCreateCamera.check() returns false.
            if (!muCreateCamera.check()) {
                runOnUiThread(new DestroyCameraSuccessTask(this));
            }
        }
    }

    private void subUserBack() {
        muCreateCamera.setAllowed(false);
        muDestroyCamera.setDestroyRequested(true);
        base_onBack();
    }

    protected abstract void base_onAutoFocus();

    protected abstract int base_onAutoFocusQuery(boolean flag);

    protected abstract void base_onBack();

    protected abstract void base_onCreate();

    protected abstract void base_onPictureTaken(byte data[]);

    protected abstract void base_onSetParam(CameraParam cameraparam);

    public void onAutoFocus(boolean success, Camera camera) {
        if (success && callback != null) {
            callback.focuseSuccess();
        }
    }

    public void onBackPressed() {
        subUserBack();
    }

    protected void onCatchException(Exception e) {
        // Further camera creation is blocked until something sets it allowed again.
        muCreateCamera.setAllowed(false);
        if (mCamera != null) {
            safeStopPreview();
            try {
                mCamera.release();
            } catch (Exception exception) {
            }
            mCamera = null;
        }
        // Only the most recently created instance reports the error to the UI.
        if (hcode != hashCode()) return;
        runOnUiThread(new CameraErrorTask(this));
    }

    protected void onCreate(Bundle savedInstanceState) {
        // This is recorded before super.onCreate, so the new instance owns error reporting from
        // the start.
        hcode = hashCode();
        super.onCreate(savedInstanceState);
        handler = new Handler();
        muCreateCamera = new CreateCameraState(this, (byte) 0);
        muDestroyCamera = new DestroyCameraState(this, (byte) 0);
        moduleCreateCamera = new CreateCameraModule(this, (byte) 0);
        moduleDestroyCamera = new DestroyCameraModule(this, (byte) 0);
        moduleAutoFocus = new AutoFocusModule(this, (byte) 0);
        modulePictureTaken = new PictureTakenModule(this, (byte) 0);
        moduleStartPreview = new StartPreviewModule(this, (byte) 0);
        csParam = new CameraParam(this);
        camSound = new CamSoundPlayer(this, (byte) 0);
    }

    public void onFocus(Point point, Camera.AutoFocusCallback callBack) {
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFocusMode("auto");
            boolean focusStarted = false;
            final Camera.AutoFocusCallback cb = callBack;
            try {
                mCamera.setParameters(parameters);
                mCamera.autoFocus(new Camera.AutoFocusCallback() {
                    public void onAutoFocus(boolean success, Camera camera) {
                        Camera.Parameters p = camera.getParameters();
                        if (p.getSupportedFocusModes().contains("continuous-picture")) {
                            p.setFocusMode("continuous-picture");
                            camera.setParameters(p);
                            camera.cancelAutoFocus();
                        }
                        if (cb != null) {
                            cb.onAutoFocus(success, camera);
                        }
                    }
                });
                focusStarted = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // This block switches back to continuous-picture focus, when supported, if the
                // single auto-focus attempt above threw before it started.
                if (!focusStarted && parameters.getSupportedFocusModes().contains(
                        "continuous-picture")) {
                    parameters = mCamera.getParameters();
                    parameters.setFocusMode("continuous-picture");
                    mCamera.setParameters(parameters);
                    mCamera.autoFocus(callBack);
                    mCamera.cancelAutoFocus();
                }
            }
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves the hardware camera key unhandled by this activity.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) return false;
        else return super.onKeyDown(keyCode, event);

    }

    protected void onPause() {
        muCreateCamera.setResumed(false);
        muDestroyCamera.setDestroyRequested(true);
        super.onPause();
    }

    public final void onPictureTaken(byte data[], Camera camera) {
        // The picture is delivered and the preview restarted only if no destroy is pending.
        if (!muDestroyCamera.check()) {
            base_onPictureTaken(data);
            moduleStartPreview.execute();
        }
        // Idle is reset whether or not the picture was delivered, so userTake can fire again.
        muDestroyCamera.setIdle(true);
    }

    protected void onResume() {
        muCreateCamera.setResumed(true);
        super.onResume();
    }

    void safeStartPreview() {
        if (mCamera != null) {
            try {
                mCamera.startPreview();
            } catch (Exception exception) {
            }
        }
    }

    void safeStopPreview() {
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
            } catch (Exception exception) {
            }
        }
    }

    public void seFocusSuccessCallback(FocusCallback callback) {
        this.callback = callback;
    }

    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mCamera == null) return;
        mCamera.autoFocus(this);
        mCamera.cancelAutoFocus();
    }

    public final void surfaceCreated(SurfaceHolder holder) {
        muCreateCamera.setSurfaceReady(true);
    }

    public final void surfaceDestroyed(SurfaceHolder holder) {
        muCreateCamera.setSurfaceReady(false);
        muDestroyCamera.setDestroyRequested(true);
    }

    protected final void userBack() {
        subUserBack();
    }

    protected final void userChangeFocus(String focusMode) {
        moduleAutoFocus.focusMode = focusMode;
    }

    protected final void userInit(SurfaceView surfaceView) {
        mSurfaceView = surfaceView;
        mSurfaceView.getHolder().addCallback(this);
        // The value 3 is SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS.
        mSurfaceView.getHolder().setType(3);
    }

    protected final void userTake() {
        boolean cameraOpen = muDestroyCamera.isCameraOpen();
        boolean idle = muDestroyCamera.isIdle();

        // The shutter works only while the camera is open and no capture is already in progress.
        if (cameraOpen && idle) {
            camSound.play();
            // Idle is cleared before focusing starts, so repeated taps are ignored until
            // onPictureTaken runs.
            muDestroyCamera.setIdle(false);
            moduleAutoFocus.execute();
        }
    }


}
