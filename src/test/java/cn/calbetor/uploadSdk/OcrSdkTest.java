package cn.calbetor.uploadSdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.Camera;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import cn.calbetor.ctrl.http.HttpClient;
import server.CrmServer;
import server.Ocr;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = OcrSdkTest.JpegCamera.class)
public class OcrSdkTest {
    static byte[] jpeg;

    /** The camera's JPEG: a real picture instead of Robolectric's empty one. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback s, Camera.PictureCallback raw, Camera.PictureCallback cb) {
            cb.onPictureTaken(jpeg, null);
        }
    }

    static void until(Callable<Boolean> c) throws Exception {
        for (int i = 0; i < 200 && !c.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(c.call());
    }

    @Test
    public void authTakeUploadSync() throws Exception {
        BufferedImage img = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", bo);
        jpeg = bo.toByteArray();
        CrmServer.start(0);
        Ocr.install();
        HttpClient.server = Ocr.baseUrl();
        OcrServer s = OcrServer.getServer(RuntimeEnvironment.getApplication());
        final Object[] got = new Object[3];
        s.auth("hyquick", "wrong", "u1", (code, msg) -> got[0] = code);
        until(() -> got[0] != null);
        assertNotEquals(0, got[0]);
        s.auth("hyquick", "hyquick-stub-key", "u1", (code, msg) -> got[1] = code);
        until(() -> got[1] != null);
        assertEquals(0, got[1]);
        assertTrue(s.isAuth());
        s.toBeTakeNext(true);
        final String[] uploaded = new String[1];
        s.setUploadListener((code, msg, f) -> { if (code == 0) uploaded[0] = f; });

        ActivityController<OcrActivityCamera> ctl = Robolectric.buildActivity(OcrActivityCamera.class).setup();
        final OcrActivityCamera a = ctl.get();
        a.surfaceCreated(a.drWindow.previewSurface().getHolder());
        until(() -> a.mCamera != null && shadowOf(a.mCamera).isPreviewing());
        a.drWindow.takeButton().performClick();
        assertTrue(shadowOf(a.mCamera).hasRequestedAutoFocus());
        shadowOf(a.mCamera).invokeAutoFocusCallback(true, a.mCamera);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(a.bm);
        assertEquals(android.view.View.VISIBLE, a.drWindow.nextTakeButton().getVisibility());
        a.drWindow.nextTakeButton().performClick();
        assertEquals(1, a.pic_num);
        until(() -> uploaded[0] != null);

        s.getDataWithTime(0, (code, msg, cards) -> got[2] = cards);
        until(() -> got[2] != null);
        OcrCard[] cards = (OcrCard[]) got[2];
        assertEquals(1, cards.length);
        assertEquals(new File(uploaded[0]).getName(), cards[0].extras);
        final byte[][] pic = new byte[1][];
        s.getCardImage(cards[0].id, (code, msg, b) -> pic[0] = b);
        until(() -> pic[0] != null);
        assertArrayEquals(Files.readAllBytes(new File(uploaded[0]).toPath()), pic[0]);

        final Camera cam = a.mCamera;
        a.drWindow.closeButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        until(() -> shadowOf(cam).isReleased());
        CrmServer.stop();
    }

    /** Android sizes the preview surface right after creating it, while the camera thread is still opening the camera. */
    @Test
    public void theSurfaceSizedBeforeTheCameraOpensLeavesTheScreenPreviewing() throws Exception {
        final OcrActivityCamera a = Robolectric.buildActivity(OcrActivityCamera.class).setup().get();
        a.surfaceCreated(a.drWindow.previewSurface().getHolder());
        a.surfaceChanged(a.drWindow.previewSurface().getHolder(), android.graphics.PixelFormat.OPAQUE, 1280, 720);
        until(() -> a.mCamera != null && shadowOf(a.mCamera).isPreviewing());
        final Camera cam = a.mCamera;
        a.drWindow.closeButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        until(() -> shadowOf(cam).isReleased());
    }
}
