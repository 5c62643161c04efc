package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.app.Instrumentation;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.OssUpload;
import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Files and photos go to OSS with the server's callback (from a record's view); downloads and deletes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class OssUploadTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
    }

    @After
    public void stop() {
        app.closeAll();
        AppDriver.stopServer();
    }

    static List<JsonObject> files() {
        return server.CrmServer.store().all("1001", "attach");
    }

    /**
     * Uploads files of the share folder (name, content, name, content ...) in one 上传 to the requirement's
     * 现场附件 from its view (the field's upload, 文件): the file list opens from the view, refuses a 上传 with
     * nothing chosen, and closes once the uploads are recorded; the view then comes back to the front.
     */
    Activity upload(String... files) throws Exception {
        for (int i = 0; i < files.length; i += 2)
            Files.write(new File(FileUtil.getSharePath(), files[i]).toPath(), files[i + 1].getBytes(StandardCharsets.UTF_8));
        int before = files().size();
        Activity view = app.openPage("view", "_id=demand|1");
        assertTrue(AppDriver.waitFor(() -> AppDriver.withText(view.getWindow().getDecorView(), "上传现场附件") != null, 10000));
        ((View) AppDriver.withText(view.getWindow().getDecorView(), "上传现场附件").getParent()).findViewById(R.id.add).performClick();
        AppDriver.dialogWith(R.id.addfile).findViewById(R.id.addfile).performClick();
        Activity list = app.start(app.nextStarted(view, 5000));
        app.tapText(list, "上传");
        assertEquals("未选择附件", AppDriver.lastToast());
        for (int i = 0; i < files.length; i += 2) app.tapText(list, files[i]);
        app.tapText(list, "上传");
        assertTrue("the server recorded the uploads", AppDriver.waitFor(() -> files().size() == before + files.length / 2, 20000));
        assertTrue("the list closed", AppDriver.waitFor(list::isFinishing, 5000));
        new Instrumentation().callActivityOnPause(view);
        new Instrumentation().callActivityOnResume(view);
        return view;
    }

    @Test
    public void aFileUploadedToARecordIsStoredAndComesBack() throws Exception {
        Activity desktop = app.start(app.logIn("demo", "lina", "123456"));
        byte[] data = "报价单 2024".getBytes(StandardCharsets.UTF_8);
        upload("报价单.txt", "报价单 2024");
        JsonObject f = files().get(files().size() - 1);
        assertEquals("demand|1|pic", f.get("dtname").getAsString() + "|" + f.get("did").getAsString() + "|" + f.get("field").getAsString());
        assertEquals("1001/demand/1/" + com.pelsazo.zzbplus.util.MD.getMD5Str("报价单 2024"), f.get("key").getAsString());

        String[] r = new String[2];
        OssUpload.getInstance(desktop).Downloadappendix(f.get("key").getAsString(), "back.txt", p -> { }, (ok, res) -> {
            r[1] = res;
            r[0] = String.valueOf(ok);
        });
        assertTrue(AppDriver.waitFor(() -> r[0] != null, 20000));
        assertEquals(r[1], "true", r[0]);
        assertArrayEquals(data, Files.readAllBytes(new File(r[1]).toPath()));
    }

    @Test
    public void twoFilesInOneUploadCloseTheListAndShowOnTheView() throws Exception {
        app.start(app.logIn("demo", "lina", "123456"));
        Activity view = upload("验收单.txt", "三台设备已联网", "现场照片说明.txt", "二号车间 OPC UA 网关");
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(view.getWindow().getDecorView()).containsAll(List.of("验收单.txt", "现场照片说明.txt")), 10000));
    }

    @Test
    public void aFileOfAnothersCustomerIsNotDeletedByWhoMayNotEditIt() throws Exception {
        JsonObject f = new JsonObject();
        f.addProperty("dtname", "customer");
        f.addProperty("did", "1");
        f.addProperty("type", "6");
        f.addProperty("filename", "合同.pdf");
        f.addProperty("key", "1001/customer/1/0");
        f.addProperty("owner", "2");
        String id = server.CrmServer.store().insert("1001", "attach", f).get("id").getAsString();

        Activity desktop = app.start(app.logIn("demo", "wangqiang", "123456"));
        String[] r = new String[2];
        OssUpload.getInstance(desktop).removePic(id, "1001/customer/1/0", (ok, res) -> {
            r[1] = res;
            r[0] = String.valueOf(ok);
        });
        assertTrue(AppDriver.waitFor(() -> r[0] != null, 10000));
        assertEquals("false", r[0]);
        assertEquals("您没有删除该文件的权限", r[1]);
        assertTrue(files().stream().anyMatch(o -> o.get("id").getAsString().equals(id)));
    }
}
