/*
 * Shows a receipt preview fetched from a print server and prints it to the Bluetooth device chosen
 * in SearchBlueoothActivity. onCreateEx builds the request URL from the _id extra and session
 * fields, and initData fetches it. showPrintData joins the returned JSON array into the preview
 * text on the UI thread. The toolbar print icon hands print to a single-thread pool, which opens
 * an RFCOMM socket, writes a header, the preview text and a footer through PrintUtils, and reports
 * the outcome on the UI thread. What gets printed is whatever text the preview shows at that
 * moment.
 */
package com.pelsazo.ds.activity.bluetooth;

import android.bluetooth.BluetoothSocket;
import android.databinding.DataBindingUtil;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.DsHttp;
import com.pelsazo.ds.bluetooth.PrintUtils;
import com.pelsazo.ds.util.BDHttpClient;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityBlueoothPrintBinding;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.df;

public class BlueoothPrintActivity extends ActCompat {

    ActivityBlueoothPrintBinding v;
    ListToolbarView bar;
    String _id;
    /**
     * Static, so it is shared by every instance of this activity, and prints started from
     * different screens still run one at a time.
     */
    static final ExecutorService printPool = Executors.newSingleThreadExecutor();

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();

        v = DataBindingUtil.setContentView(this, R.layout.activity_blueooth_print);
        bar = new ListToolbarView(this, v.viewToolbar, "预览");
        // Without a "|" the split yields one element, so the [1] lookup below throws and
        // onCreateEx fails.
        _id = getIntent().getStringExtra("_id");
        String url = "";
        JSONObject sess = DsClass.getInst().d.getJSONObject("session");
        // "211" picks the fixed test host; "zs" reads printhost from settings, with a default. Any
        // other value leaves url empty, so the request string starts with the id.
        if (DsHttp.getEnableTest().equals("211")) {
            url = "https://dev.print-server.example/sys/printmb/muban_print_receipt.xt?id=";
        } else if (DsHttp.getEnableTest().equals("zs")) {
            url =  DsHttp.setting("printhost", "https://print-server.example") + "/sys/printmb/muban_print_receipt.xt?id=";
        }
        // _id 格式为 "db|id"
        String data = url + _id.split("\\|")[1] + "&db=" + _id.split("\\|")[0] + "&num=00&cominput=" + sess.getString("comi");
        // getString throws JSONException when a session field is missing, and that leaves
        // onCreateEx through its throws clause.
        url = data + "&user=" + sess.getString("user") + "&app=" + sess.getString("app") + "&db_ser=" + sess.getString("db_ser") + "&com=" + sess.getString("com") + "&part=" + sess.getString("part");
        Log.e("2222", url);
        initData(url);

        // print() runs on printPool, one print after another, so a slow printer does not hold up
        // this thread; "打印完成", or "打印失败" when print() failed, comes back to it afterwards.
        bar.addIcon("dayin", new Func0() {

            @Override
            public void run() throws Exception {
                Toast.makeText(BlueoothPrintActivity.this, "正在打印, 请稍等...", Toast.LENGTH_SHORT).show();
                printPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        final boolean printed = print();
                        df.runOnUi(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                Toast.makeText(BlueoothPrintActivity.this, printed ? "打印完成" : "打印失败", Toast.LENGTH_SHORT).show();
                                return null;
                            }
                        });
                    }
                });
            }
        });

    }

    /**
     * Uses the device stored by SearchBlueoothActivity. If it is null, the call throws and the
     * catch below handles it. Returns false when the print failed.
     */
    private boolean print() {
        try {
            BluetoothSocket socket = null;
            // device is the static field set on a row tap in SearchBlueoothActivity; the fixed PIN
            // bytes are set before the socket is created.
            SearchBlueoothActivity.device.setPin("0000".getBytes());

            socket = SearchBlueoothActivity.device.createRfcommSocketToServiceRecord(UUID.fromString("0001101-0000-1000-8000-00805F9B34FB"));
            // connect blocks until the link is up or fails, which is why print runs on printPool
            // rather than the UI thread.
            socket.connect();

            PrintUtils.setOutputStream(socket.getOutputStream());

            // Header: a centered, bold, enlarged title, then bold off and three blank lines.
            PrintUtils.printBytes(PrintUtils.alignCenter());
            PrintUtils.printBytes(PrintUtils.emphasizedOn());
            PrintUtils.printBytes(PrintUtils.fontSizeSetBig(1));
            PrintUtils.printText("订单小票");

            PrintUtils.printBytes(PrintUtils.emphasizedOff());
            PrintUtils.printLine();
            PrintUtils.printLine();
            PrintUtils.printLine();

            // Body: left aligned at normal size, carrying the preview text.
            PrintUtils.printBytes(PrintUtils.alignLeft());
            PrintUtils.printBytes(PrintUtils.fontSizeSetBig(0));
            PrintUtils.printText(v.printTv.getText().toString());

            PrintUtils.printLine();
            PrintUtils.printBytes(PrintUtils.alignCenter());
            PrintUtils.printText("感谢惠顾");
            PrintUtils.printLine();
            PrintUtils.printLine();
            PrintUtils.printLine();

            // Feeds and partially cuts the paper before closing; an exception anywhere above skips
            // close and returns false.
            PrintUtils.printBytes(PrintUtils.feedPaperCutPartial());
            socket.close();
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void initData(String url) {

        // onFailure does nothing, so on a network error the preview stays as laid out; onResponse
        // calls showPrintData directly, and that method moves the view updates to the UI thread.
        BDHttpClient.doGet(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory, and an OkHttp body can be read this
                // way only once.
                String dataStr = response.body().string();

                Log.e("2222", dataStr);
                showPrintData(dataStr);

            }
        });
    }

    private void showPrintData(String dataStr) {
        try {
            // Expects a JSON array, with each element becoming one line: ["A","B"] gives "A\nB\n".
            // Any other text is caught below and the preview is left unchanged.
            JSONArray jsonArray = new JSONArray(dataStr);
            String printTvData = "";
            for (int i = 0; i < jsonArray.length(); i++) {
                printTvData += jsonArray.getString(i) + "\n";
            }

            // Copied into a local that is never reassigned so the anonymous Function0 can capture
            // it.
            String finalPrintTvData = printTvData;
            df.runOnUi(new Function0<Unit>() {
                @Override
                public Unit invoke() {

                    v.printTv.setText(finalPrintTvData);

                    // The title and exit views appear only once data has been shown.
                    v.printTitle.setVisibility(View.VISIBLE);
                    v.printExit.setVisibility(View.VISIBLE);
                    return null;
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
