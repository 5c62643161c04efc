package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.pelsazo.ds.activity.repository.RepositoryShareActivity;
import com.pelsazo.ds.activity.wuqiyun.WqyDownLoad;
import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import server.CrmServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The cloud file library, and chats shared from WeChat kept as actions. */
@RunWith(RobolectricTestRunner.class)
public class CloudFilesTest {
    private final AppDriver app = new AppDriver(System.out);

    @BeforeClass
    public static void server() throws Exception { AppDriver.startServer(); }

    @AfterClass
    public static void stop() { AppDriver.stopServer(); }

    static String text(File f) {
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    public void theLibraryShowsItsFoldersAndFetchesTheScripts() throws Exception {
        Activity library = app.openTile(app.startAndLogIn("demo", "lina", "123456"), "武器云");
        File mine = new File(FileUtil.getWqyPath(), "私有话术.txt"), shared = new File(FileUtil.getWqyPath(), "公有话术.txt");
        assertTrue(AppDriver.waitFor(() -> mine.exists() && shared.exists(), 20000));
        assertEquals("王总您好，上次提到的报价已更新。\n", text(mine));
        assertEquals("您好，我是云帆销售顾问，请问您方便沟通吗？\n", text(shared));

        Activity folder = productFolder(library);
        assertNotNull(folder);
        AppDriver.waitFor(() -> AppDriver.withText(folder.getWindow().getDecorView(), "产品说明.txt") != null, 5000);
        assertTrue(AppDriver.texts(folder.getWindow().getDecorView()).contains("产品说明.txt"));
    }

    @Test
    public void aFileTappedWhileAnotherDownloadsIsDownloadedToo() throws Exception {
        JsonObject doc = new JsonObject();
        doc.addProperty("dir_id", "1");
        doc.addProperty("filename", "报价单.txt");
        doc.addProperty("key", "1001/document/公有话术.txt");
        doc.addProperty("size", 64);
        doc.addProperty("upart", "1");
        doc.addProperty("utime", 1717100000);
        CrmServer.store().insert("1001", "document", doc);
        // a third file is missing from the object store: each fetch of it fails
        JsonObject gone = doc.deepCopy();
        gone.addProperty("filename", "缺失.txt");
        gone.addProperty("key", "1001/document/missing.txt");
        CrmServer.store().insert("1001", "document", gone);
        AtomicInteger asked = new AtomicInteger();
        CountDownLatch held = new CountDownLatch(1);
        CrmServer.context("/xt-upload/1001/document/missing.txt", ex -> {
            if (asked.incrementAndGet() > 2) try { held.await(10, TimeUnit.SECONDS); } catch (InterruptedException e) { }
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        File first = new File(FileUtil.getWqyPath(), "产品说明.txt"), second = new File(FileUtil.getWqyPath(), "报价单.txt");
        first.delete();
        second.delete();
        WqyDownLoad.instance(null).reset();
        Activity folder = productFolder(app.openTile(app.startAndLogIn("demo", "lina", "123456"), "武器云"));
        View root = folder.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.withText(root, "报价单.txt") != null, 5000));
        // the second file is tapped while the first one is still on its way
        ListView rows = folder.findViewById(R.id.list);
        for (String name : new String[]{"产品说明.txt", "报价单.txt"}) {
            View row = AppDriver.withText(root, name);
            while (row.getParent() != rows) row = (View) row.getParent();
            int pos = rows.getPositionForView(row);
            rows.performItemClick(row, pos, rows.getItemIdAtPosition(pos));
        }
        assertTrue(AppDriver.waitFor(() -> first.exists() && second.exists(), 20000));
        assertEquals("您好，我是云帆销售顾问，请问您方便沟通吗？\n", text(second));
        // the missing file is tried once more, then left alone
        rows.setSelection(2);
        AppDriver.settle();
        View missing = AppDriver.withText(root, "缺失.txt");
        assertNotNull(missing);
        rows.performItemClick(missing, 2, rows.getItemIdAtPosition(2));
        assertTrue(AppDriver.waitFor(() -> asked.get() >= 2, 10000));
        AppDriver.waitFor(() -> asked.get() > 2, 3000);
        assertEquals(2, asked.get());
        // tapped again, and the user logs out while it is on its way
        rows.performItemClick(missing, 2, rows.getItemIdAtPosition(2));
        assertTrue(AppDriver.waitFor(() -> asked.get() == 3, 5000));
        WqyDownLoad.instance(null).reset();
        held.countDown();
        AppDriver.waitFor(() -> asked.get() > 3, 2000);
        assertEquals(3, asked.get());
    }

    /** Scrolls the library's folders until 产品资料 is listed (they come from the server), and opens it. */
    private Activity productFolder(Activity library) throws Exception {
        android.support.v7.widget.RecyclerView tiles = library.findViewById(R.id.list);
        assertTrue(AppDriver.waitFor(() -> {
            if (AppDriver.withText(tiles, "产品资料") != null) return true;
            tiles.scrollBy(0, 200);
            return false;
        }, 20000));
        return app.open(library, () -> app.tapText(library, "产品资料"));
    }

    static Intent chat(String text) {
        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
        share.setClassName("com.pelsazo.hyquick", RepositoryShareActivity.class.getName());
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text);
        share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<Uri>());
        return share;
    }

    static List<JsonObject> actions() {
        return CrmServer.store().all("1001", "action");
    }

    @Test
    public void aSharedChatIsKeptAsAnActionOfTheCustomerWhoseContactWrote() throws Exception {
        app.start(app.logIn("demo", "lina", "123456"));
        int before = actions().size();
        String text = "静静Jing 和 李娜在微信上的聊天记录如下，请查收。\n\n静静Jing  10:20\n报价收到了，下周安排验收。";
        Activity share = app.start(chat(text));
        assertTrue(AppDriver.waitFor(() -> AppDriver.withText(share.getWindow().getDecorView(), "西部能源股份") != null, 10000));

        share.findViewById(R.id.add).performClick();
        assertTrue(AppDriver.waitFor(() -> actions().size() > before, 10000));
        JsonObject a = actions().get(actions().size() - 1);
        assertEquals("4", a.get("cu_id").getAsString());
        assertEquals("21", a.get("con_id").getAsString());
        assertEquals(text, a.get("content").getAsString());
        assertEquals("2", a.get("owner").getAsString());
    }

    @Test
    public void aFileOpenedWithTheAppIsKeptInItsLocalFiles() throws Exception {
        app.start(app.logIn("demo", "lina", "123456"));
        File doc = new File(FileUtil.getRootPath(), "验收单.txt");
        Files.write(doc.toPath(), "验收合格".getBytes(StandardCharsets.UTF_8));
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(doc));
        view.setClassName("com.pelsazo.hyquick", com.pelsazo.ds.activity.repository.FileShareActivity.class.getName());
        Activity files = app.start(view);
        app.agree(AppDriver.alert());
        assertEquals("验收合格", text(new File(FileUtil.getSharePath(), "验收单.txt")));
        AppDriver.settle();
        assertTrue(AppDriver.texts(files.getWindow().getDecorView()).contains("验收单.txt"));
    }

    @Test
    public void aPaymentCommandInASharedChatIsBookedForTheCustomer() throws Exception {
        app.start(app.logIn("demo", "lina", "123456"));
        Activity share = app.start(chat("静静Jing 和 李娜在微信上的聊天记录如下，请查收。\n\n新回款\n金额:5000\n客户:何静 13911110021"));
        app.agree(AppDriver.alert());
        Intent result = app.nextStarted(share, 10000);
        Activity done = app.start(result);
        assertTrue(AppDriver.texts(done.getWindow().getDecorView()).contains("执行成功"));
        JsonObject g = CrmServer.store().all("1001", "gathering").stream().filter(r -> r.get("money").getAsString().equals("5000.00")).findFirst().get();
        assertEquals("4", g.get("cu_id").getAsString());
    }
}
