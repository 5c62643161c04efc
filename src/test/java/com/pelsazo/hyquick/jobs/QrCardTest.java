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

/** A share link shown as a QR card, from the 二维码 icon of the share's view (获客分享 tile, its list). */
@RunWith(RobolectricTestRunner.class)
public class QrCardTest {
    private final AppDriver app = new AppDriver(System.out);

    @BeforeClass
    public static void server() throws Exception { AppDriver.startServer(); }

    @AfterClass
    public static void stop() { AppDriver.stopServer(); }

    /** The card of the share listed as desc: its QR code read back, its title and its owner. */
    String[] card(Activity list, String desc) throws Exception {
        AppDriver.waitFor(() -> AppDriver.withText(list.getWindow().getDecorView(), desc) != null, 10000);
        Activity view = app.open(list, () -> app.tapItem(list, desc));
        String icon = view.getString(R.string.erweima);
        assertTrue(AppDriver.waitFor(() -> AppDriver.withText(view.getWindow().getDecorView(), icon) != null, 10000));
        app.tapText(view, icon);
        Activity qr = app.start(app.nextStarted(view, 5000));
        Bitmap b = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.img)).getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        return new String[]{read, ((TextView) qr.findViewById(R.id.title)).getText().toString(), ((TextView) qr.findViewById(R.id.name)).getText().toString()};
    }

    @Test
    public void eachSharesLinkShowsAsAQrCodeThatReadsBackWhole() throws Exception {
        Activity list = app.openTile(app.startAndLogIn("demo", "lina", "123456"), "获客分享");
        String[] mine = card(list, "展会客户登记");
        assertEquals("https://www.crm.example/jk/share/2.html?from=app&form=2", mine[0]);
        assertEquals("展会客户登记表", mine[1]);
        assertEquals("专属：李娜", mine[2]);
        // the boss's share, open to all
        String[] shared = card(list, "数控机床选型咨询表");
        assertEquals("https://www.crm.example/jk/share/1.html", shared[0]);
        assertEquals("机床选型咨询表", shared[1]);
        assertEquals("专属：张伟", shared[2]);
    }
}
