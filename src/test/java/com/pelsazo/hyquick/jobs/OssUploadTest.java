package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.OssUpload;
import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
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

/** Job 23: files and photos go to OSS with the server's callback (from a record's view); downloads and deletes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class OssUploadTest {
    private final AppDriver app = new AppDriver(System.out);

    @BeforeClass
    public static void server() throws Exception { AppDriver.startServer(); }

    @AfterClass
    public static void stop() { AppDriver.stopServer(); }

    static List<JsonObject> files() {
        return server.CrmServer.store().all("1001", "attach");
    }

    /**
     * Uploads a file of the share folder to the requirement's 现场附件 from its view (the field's
     * upload, 文件): the file list opens from the view, and closes once the upload is recorded.
     */
    JsonObject upload(String name, byte[] data) throws Exception {
        Files.write(new File(FileUtil.getSharePath(), name).toPath(), data);
        int before = files().size();
        Activity view = app.openPage("view", "_id=demand|1");
        assertTrue(AppDriver.waitFor(() -> AppDriver.withText(view.getWindow().getDecorView(), "上传现场附件") != null, 10000));
        ((View) AppDriver.withText(view.getWindow().getDecorView(), "上传现场附件").getParent()).findViewById(R.id.add).performClick();
        AppDriver.dialogWith(R.id.addfile).findViewById(R.id.addfile).performClick();
        Activity list = app.start(app.nextStarted(view, 5000));
        app.tapText(list, name);
        app.tapText(list, "上传");
        assertTrue("the server recorded the upload", AppDriver.waitFor(() -> files().size() > before, 20000));
        assertTrue(AppDriver.waitFor(list::isFinishing, 5000));
        return files().get(files().size() - 1);
    }

    @Test
    public void aFileUploadedToARecordIsStoredAndComesBack() throws Exception {
        Activity desktop = app.start(app.logIn("demo", "lina", "123456"));
        byte[] data = "报价单 2024".getBytes(StandardCharsets.UTF_8);
        JsonObject f = upload("报价单.txt", data);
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
