package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 32: a share link shown as a QR card, from the 二维码 icon of the share record's view. */
@RunWith(RobolectricTestRunner.class)
public class QrCardTest {
    private final AppDriver app = new AppDriver(System.out);

    @BeforeClass
    public static void server() throws Exception { AppDriver.startServer(); }

    @AfterClass
    public static void stop() { AppDriver.stopServer(); }

    @Test
    public void theShareLinkShowsAsAQrCodeThatReadsBackWhole() throws Exception {
        app.logIn("demo", "lina", "123456");
        Activity view = app.openPage("view", "_id=jk_share|2");
        String icon = view.getString(R.string.erweima);
        assertTrue(AppDriver.waitFor(() -> AppDriver.withText(view.getWindow().getDecorView(), icon) != null, 10000));
        app.tapText(view, icon);
        Activity qr = app.start(app.nextStarted(view, 5000));

        Bitmap b = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.img)).getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        assertEquals(server.CrmServer.store().get("1001", "jk_share", "2").get("url").getAsString(), read);
        assertEquals("展会客户登记表", ((TextView) qr.findViewById(R.id.title)).getText().toString());
        assertEquals("专属：李娜", ((TextView) qr.findViewById(R.id.name)).getText().toString());
    }
}
