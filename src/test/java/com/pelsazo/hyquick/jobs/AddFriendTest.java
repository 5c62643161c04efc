package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelsazo.ds.activity.yunmai.YunMaiImgActivity;
import com.pelsazo.hyquick.AppDriver;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.util.List;

import server.CrmServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A WeChat friend's profile screenshot becomes a customer with the picture. The screen
 * capture itself needs the device (media projection); the screenshot tip hands its picture on as
 * below, and the picture carries its text as a QR code (no OCR engine here).
 */
@RunWith(RobolectricTestRunner.class)
public class AddFriendTest {
    private final AppDriver app = new AppDriver(System.out);

    @BeforeClass
    public static void server() throws Exception { AppDriver.startServer(); }

    @AfterClass
    public static void stop() { AppDriver.stopServer(); }

    @Test
    public void aFriendsProfileScreenshotBecomesACustomerWithThePicture() throws Exception {
        Activity add = app.openTile(app.startAndLogIn("demo", "lina", "123456"), "微信好友加客户");
        app.tapText(add, "开始添加");
        assertEquals("未检测到安装微信", AppDriver.lastToast());
        android.content.pm.PackageInfo wx = new android.content.pm.PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(add.getPackageManager()).installPackage(wx);
        app.tapText(add, "开始添加");
        // the screen-capture consent, granted: the screenshot tip floats over WeChat
        ShadowActivity.IntentForResult consent = shadowOf(add).getNextStartedActivityForResult();
        shadowOf(add).receiveResult(consent.intent, Activity.RESULT_OK, new Intent());
        List<View> tips = ((ShadowWindowManagerImpl) Shadow.extract(add.getSystemService(Context.WINDOW_SERVICE))).getViews();
        assertTrue(tips.stream().anyMatch(v -> AppDriver.texts(v).containsAll(List.of("截图", "×"))));
        assertEquals("com.tencent.mm", shadowOf(add).getNextStartedActivity().getComponent().getPackageName());

        File shot = OcrCardTest.card("何静♀\n昵称：静静Jing\n微信号：jingjing88\n地区：上海\n电话号码13911110021");
        Intent fromTip = new Intent().setClassName("com.pelsazo.hyquick", YunMaiImgActivity.class.getName());
        fromTip.putExtra("type", 0);
        fromTip.putExtra("path", shot.getPath());
        Activity read = app.start(fromTip);
        ShadowActivity.IntentForResult crop = shadowOf(read).getNextStartedActivityForResult();
        shadowOf(read).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(shot)));
        AppDriver.waitFor(() -> AppDriver.withText(read.getWindow().getDecorView(), "静静Jing") != null, 10000);

        app.tapText(read, "保存");
        assertTrue(AppDriver.waitFor(() -> CrmServer.store().all("1001", "attach").stream().anyMatch(f -> f.get("dtname").getAsString().equals("customer")), 20000));
        JsonObject friend = CrmServer.store().all("1001", "contact").stream().filter(c -> c.get("name").getAsString().equals("何静") && c.has("weixin")
                && c.get("weixin").getAsString().equals("jingjing88")).findFirst().get();
        assertEquals("静静Jing", friend.get("wx_name").getAsString());
        assertEquals("13911110021", friend.get("mphone").getAsString());
        JsonObject picture = CrmServer.store().all("1001", "attach").stream().filter(f -> f.get("dtname").getAsString().equals("customer")).findFirst().get();
        assertEquals(friend.get("cu_id").getAsString(), picture.get("did").getAsString());
    }
}
