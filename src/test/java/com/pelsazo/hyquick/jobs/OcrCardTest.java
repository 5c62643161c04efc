package com.pelsazo.hyquick.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.gson.JsonObject;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.paimingpian.CardEditActivity;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import server.CrmServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A business card picked from the gallery is read (its QR code: no OCR engine here) into a new customer. */
@RunWith(RobolectricTestRunner.class)
public class OcrCardTest {
    private final AppDriver app = new AppDriver(System.out);

    @BeforeClass
    public static void server() throws Exception { AppDriver.startServer(); }

    @AfterClass
    public static void stop() { AppDriver.stopServer(); }

    /** A picture of a card: white, with the QR code of the given text (none when text is null). */
    static File card(String text) throws Exception {
        BufferedImage img = new BufferedImage(400, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) for (int x = 0; x < 400; x++) img.setRGB(x, y, 0xFFFFFF);
        if (text != null) {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200, Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            for (int y = 0; y < 200; y++) for (int x = 0; x < 200; x++) if (m.get(x, y)) img.setRGB(180 + x, 20 + y, 0);
        }
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card" + System.nanoTime() + ".png");
        ImageIO.write(img, "png", f);
        return f;
    }

    /** Opens "拍名片加客户" from the desktop's 名片扫描, picks the picture from the gallery and waits for the server's answer. */
    Activity pick(File picture) throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity cards = app.openTile(desktop, "名片扫描");
        cards.findViewById(R.id.businessPhoto).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(cards).getNextStartedActivityForResult();
        shadowOf(cards).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        return cards;
    }

    @Test
    public void aCardsDetailsBecomeANewCustomerToEdit() throws Exception {
        Activity cards = pick(card("MECARD:N:孙丽;ORG:远航科技有限公司;TITLE:采购经理;TEL:13700001111;EMAIL:sunli@example.com;;"));
        Intent edit = app.nextStarted(cards, 20000);
        while (edit != null && edit.getComponent() == null) edit = app.nextStarted(cards, 20000); // the gallery's own intent
        assertNotNull(AppDriver.lastToast(), edit);
        assertEquals(CardEditActivity.class.getName(), edit.getComponent().getClassName());
        String sid = new org.json.JSONObject(edit.getStringExtra("para")).getString("param").split("[=&]")[1];
        org.json.JSONObject d = DsClass.getInst().ReCallfcField(sid);
        assertEquals("孙丽", d.optString("name"));
        assertEquals("远航科技有限公司", d.optString("cu_name"));
        assertEquals("13700001111", d.optString("mphone"));
        assertEquals("采购经理", d.optString("headship"));

        Activity form = app.start(edit);
        app.tapText(form, "保存");
        assertTrue(AppDriver.waitFor(() -> CrmServer.store().all("1001", "attach").stream().anyMatch(f -> f.get("dtname").getAsString().equals("contact")), 20000));
        JsonObject customer = CrmServer.store().all("1001", "customer").stream().filter(r -> r.get("cu_name").getAsString().equals("远航科技有限公司")).findFirst().get();
        JsonObject contact = CrmServer.store().all("1001", "contact").stream().filter(r -> r.get("name").getAsString().equals("孙丽")).findFirst().get();
        assertEquals(customer.get("id").getAsString(), contact.get("cu_id").getAsString());
        assertEquals("13700001111", contact.get("mphone").getAsString());
        JsonObject picture = CrmServer.store().all("1001", "attach").stream().filter(f -> f.get("dtname").getAsString().equals("contact")).findFirst().get();
        assertEquals(contact.get("id").getAsString(), picture.get("did").getAsString());
    }

    @Test
    public void aPictureWithoutReadableDetailsSaysSo() throws Exception {
        Activity cards = pick(card(null));
        AppDriver.waitFor(() -> AppDriver.lastToast() != null, 20000);
        assertEquals("未识别到名片内容", AppDriver.lastToast());
    }
}
