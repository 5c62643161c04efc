package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelsazo.ds.PageManage;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;

/** Job 32: a share link shown as a QR card (opened as the share record's QR button opens it). */
@RunWith(RobolectricTestRunner.class)
public class QrCardTest {
    private final AppDriver app = new AppDriver(System.out);

    @BeforeClass
    public static void server() throws Exception { AppDriver.startServer(); }

    @AfterClass
    public static void stop() { AppDriver.stopServer(); }

    @Test
    public void theShareLinkShowsAsAQrCodeThatReadsBackWhole() throws Exception {
        Activity desktop = app.start(app.logIn("demo", "lina", "123456"));
        String url = "https://www.crm.example/jk_share?id=1&from=app";
        Activity qr = app.open(desktop, () -> PageManage.erweima.go(desktop, "url=" + URLEncoder.encode(url, "UTF-8") + "&_id=jk_share|1"));

        Bitmap b = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.img)).getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        assertEquals(url, read);
    }
}
