package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelsazo.ds.activity.bluetooth.SearchBlueoothActivity;
import com.pelsazo.ds.bluetooth.BluetoothController;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A record's receipt printed on a Bluetooth printer (page lanyadayin, SearchBlueoothActivity,
 * BlueoothPrintActivity). Robolectric's Bluetooth shadows are the radio and the printer.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothPrintTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    @After
    public void stop() { AppDriver.stopServer(); }

    /** The contract's receipt icon turns Bluetooth on and opens the printer search for the record. */
    Activity preview(String user, String id) throws Exception {
        app.logIn("demo", user, "123456");
        assertTrue(BluetoothController.init());
        Activity search = app.openPage("lanyadayin", id);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        ((ShadowBluetoothDevice) Shadow.extract(printer)).setName("POS-58");
        search.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        shadowOf(Looper.getMainLooper()).idle();
        View row = AppDriver.layout(search).findViewById(R.id.layout);
        assertEquals("名称:POS-58", ((TextView) row.findViewById(R.id.blueooth_name)).getText().toString());
        row.performClick();
        return app.start(app.nextStarted(search, 5000));
    }

    @Test
    public void aFoundPrinterPrintsTheContractsReceiptFromTheServersTemplate() throws Exception {
        Activity print = preview("admin", "contract|1");
        TextView text = print.findViewById(R.id.print_tv);
        AppDriver.waitFor(() -> text.getText().length() > 0, 10000);
        assertTrue(text.getText().toString(), text.getText().toString().startsWith("演示科技有限公司\n合同：2024年度设备供货合同\n"));
        app.tapText(print, print.getString(R.string.dayin));
        assertTrue(AppDriver.waitFor(() -> "打印完成".equals(AppDriver.lastToast()), 5000));
        BluetoothSocket socket = ReflectionHelpers.getStaticField(ShadowBluetoothDevice.class, "bluetoothSocket");
        InputStream printed = ((ShadowBluetoothSocket) Shadow.extract(socket)).getOutputStreamSink();
        byte[] b = new byte[printed.available()];
        printed.read(b);
        String out = new String(b, Charset.forName("GBK"));
        assertTrue(out, out.contains("订单小票") && out.contains(text.getText().toString()) && out.contains("感谢惠顾"));
    }

    @Test
    public void aSlowPrinterLeavesThePreviewFreeWhileItPrints() throws Exception {
        Activity print = preview("admin", "contract|1");
        TextView text = print.findViewById(R.id.print_tv);
        AppDriver.waitFor(() -> text.getText().length() > 0, 10000);
        ShadowBluetoothSocket printer = Shadow.extract(SearchBlueoothActivity.device.createRfcommSocketToServiceRecord(UUID.randomUUID()));
        printer.blockConnect();
        // the printer answers once the tap has come back, or after 10 s when it does not
        Thread answer = new Thread(() -> {
            try { Thread.sleep(10000); } catch (InterruptedException e) { }
            printer.unblockConnect();
        });
        answer.start();
        app.tapText(print, print.getString(R.string.dayin));
        assertEquals("正在打印, 请稍等...", AppDriver.lastToast());
        answer.interrupt();
        assertTrue(AppDriver.waitFor(() -> "打印完成".equals(AppDriver.lastToast()), 5000));
        assertTrue(printer.getOutputStreamSink().available() > 0);
    }

    @Test
    public void aPrinterOutOfRangeIsReportedAsAFailedPrint() throws Exception {
        Activity print = preview("admin", "contract|1");
        TextView text = print.findViewById(R.id.print_tv);
        AppDriver.waitFor(() -> text.getText().length() > 0, 10000);
        // the connection to the printer fails
        BluetoothSocket socket = SearchBlueoothActivity.device.createRfcommSocketToServiceRecord(UUID.randomUUID());
        ((ShadowBluetoothSocket) Shadow.extract(socket)).setConnectException(new IOException("printer out of range"));
        socket.close();
        app.tapText(print, print.getString(R.string.dayin));
        AppDriver.waitFor(() -> !"正在打印, 请稍等...".equals(AppDriver.lastToast()), 5000);
        assertEquals("打印失败", AppDriver.lastToast());
    }

    @Test
    public void aUserWhoMayNotSeeTheRecordGetsNoReceiptToPrint() throws Exception {
        Activity print = preview("zhaomin", "contract|1");
        AppDriver.waitFor(() -> false, 2000);
        assertEquals("", ((TextView) print.findViewById(R.id.print_tv)).getText().toString());
    }
}
