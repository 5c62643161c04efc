package com.pelsazo.hyquick.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The phone's contacts become customers with their contact. */
@RunWith(RobolectricTestRunner.class)
public class ContactsImportTest {
    private final AppDriver app = new AppDriver(System.out);

    /** The phone's address book: rows of ContactsContract.Data, by raw contact. */
    public static class PhoneContacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"raw_contact_id", "mimetype", "data1", "data2", "data3", "data4", "data5"});
            c.addRow(new Object[]{1, "vnd.android.cursor.item/name", "王五", "五", "王", null, null});
            c.addRow(new Object[]{1, "vnd.android.cursor.item/phone_v2", "13911112222", 2, null, null, null});
            c.addRow(new Object[]{1, "vnd.android.cursor.item/organization", "星海贸易有限公司", 0, null, null, null});
            c.addRow(new Object[]{1, "vnd.android.cursor.item/email_v2", "wangwu@example.com", 1, null, null, null});
            c.addRow(new Object[]{2, "vnd.android.cursor.item/name", "赵六", "六", "赵", null, null});
            c.addRow(new Object[]{2, "vnd.android.cursor.item/phone_v2", "021-55550000", 3, null, null, null});
            return c;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** An address book of 32 contacts (one full batch of the upload). */
    public static class ThirtyTwoContacts extends PhoneContacts {
        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"raw_contact_id", "mimetype", "data1", "data2", "data3", "data4", "data5"});
            for (int i = 1; i <= 32; i++) {
                c.addRow(new Object[]{i, "vnd.android.cursor.item/name", "批量" + i, null, null, null, null});
                c.addRow(new Object[]{i, "vnd.android.cursor.item/phone_v2", "1390000" + (1000 + i), 2, null, null, null});
            }
            return c;
        }
    }

    @BeforeClass
    public static void server() throws Exception { AppDriver.startServer(); }

    @AfterClass
    public static void stop() { AppDriver.stopServer(); }

    @Before
    public void phone() {
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    static List<String> customers() {
        return server.CrmServer.store().all("1001", "customer").stream().map(r -> r.get("cu_name").getAsString()).collect(Collectors.toList());
    }

    /** Selects all shown contacts, adds them as company customers, and lets the customer list the app opens send them. */
    void addAll(Activity book) throws Exception {
        book.findViewById(R.id.quanxuan).performClick();
        app.tapText(book, book.getString(R.string.add));
        AlertDialog choose = (AlertDialog) AppDriver.alert();
        shadowOf(choose).clickOnItem(0);
        app.start(app.nextStarted(book, 5000));
        AppDriver.waitFor(() -> false, 3000);
    }

    @Test
    public void pickedContactsBecomeCustomersWithTheirContact() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        Activity book = app.openTile(desktop, "通讯录导入");
        assertTrue(AppDriver.texts(book.getWindow().getDecorView()).contains("联系人共:2条"));

        addAll(book);
        assertTrue(customers().toString(), customers().contains("星海贸易有限公司"));
        assertTrue(customers().toString(), customers().contains("赵六(企业)"));
        JsonObject wang = server.CrmServer.store().all("1001", "contact").stream().filter(r -> r.get("name").getAsString().equals("王五")).findFirst().get();
        assertEquals("13911112222", wang.get("mphone").getAsString());
        assertEquals("wangwu@example.com", wang.get("email").getAsString());
        assertEquals("2", wang.get("owner").getAsString());
    }

    @Test
    public void thirtyTwoPickedContactsBecomeCustomersAndTheCustomerListOpens() throws Exception {
        Robolectric.setupContentProvider(ThirtyTwoContacts.class, ContactsContract.AUTHORITY);
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        Activity book = app.openTile(desktop, "通讯录导入");
        assertTrue(AppDriver.texts(book.getWindow().getDecorView()).contains("联系人共:32条"));
        int before = customers().size();
        book.findViewById(R.id.quanxuan).performClick();
        app.tapText(book, book.getString(R.string.add));
        shadowOf((AlertDialog) AppDriver.alert()).clickOnItem(0);
        // the batch goes up with the sync 5 s later, then the page closes onto the customer list
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNotNull(app.nextStarted(book, 10000));
        assertTrue(book.isFinishing());
        assertEquals(before + 32, customers().size());
    }

    @Test
    public void aTickedContactIsNotCarriedOntoTheRowsASearchShows() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        Activity book = app.openTile(desktop, "通讯录导入");
        int before = customers().size();
        ListView list = book.findViewById(R.id.contactsList);
        list.performItemClick(null, 0, 0);
        assertEquals(1, list.getCheckedItemCount());
        ((EditText) book.findViewById(R.id.contactsSearchEdit)).setText("赵");
        book.findViewById(R.id.contacts_search).performClick();
        app.tapText(book, book.getString(R.string.add));
        assertEquals("请选择联系人", AppDriver.lastToast());
        assertEquals(before, customers().size());
    }

    @Test
    public void selectAllTakesOnlyTheContactsTheSearchFound() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        Activity book = app.openTile(desktop, "通讯录导入");
        int before = customers().size();
        ((EditText) book.findViewById(R.id.contactsSearchEdit)).setText("赵");
        book.findViewById(R.id.contacts_search).performClick();
        assertTrue(AppDriver.texts(book.getWindow().getDecorView()).contains("联系人共:1条"));

        addAll(book);
        assertEquals(before + 1, customers().size());
        assertTrue(customers().contains("赵六(企业)"));
    }
}
