/*
 * Discovers nearby Bluetooth devices, lists them and opens BlueoothPrintActivity for the one
 * tapped. onCreateEx reads the param field of the para JSON extra as the receipt id and starts
 * discovery through BluetoothController. Its tap listener stores the device in the static device
 * field before launching the print screen. btFoundDevice, an override of BluetoothActivity, adds
 * each device from its intent that has a name and is not yet listed. btStatusChanged asks for the
 * adapter to be turned on when it is off and starts discovery when it is on, and onStop cancels
 * discovery.
 */
package com.pelsazo.ds.activity.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.pelsazo.ds.bluetooth.BluetoothActivity;
import com.pelsazo.ds.bluetooth.BluetoothController;
import com.pelsazo.ds.bluetooth.PrintUtils;
import com.pelsazo.ds.util.BDHttpClient;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivitySearchBlueoothBinding;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchBlueoothActivity extends BluetoothActivity {

    ActivitySearchBlueoothBinding v;
    ListToolbarView bar;
    private List<BluetoothDevice> mList;
    private BlueoothListAdapter mAdapter;
    String _id;

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        v = DataBindingUtil.setContentView(this, R.layout.activity_search_blueooth);
        bar = new ListToolbarView(this, v.viewToolbar, "蓝牙列表");
        initRecyclerView();

        // para must be a JSON object with a param string; otherwise the JSONException leaves
        // onCreateEx through its throws clause.
        String msg = getIntent().getStringExtra("para");
        JSONObject obj = new JSONObject(msg);

        _id = obj.getString("param");
        searchBlueoothList();

        mAdapter.setOnItemClickListener(new BlueoothListAdapter.CallBack() {
            @Override
            public void clickBluoothItem(BluetoothDevice blluetoothDevice) {
                // The device is handed over through the static field, which
                // BlueoothPrintActivity.print reads; only _id goes through the intent.
                device = blluetoothDevice;
                Intent intent = new Intent(SearchBlueoothActivity.this, BlueoothPrintActivity.class);
                intent.putExtra("_id", _id);
                startActivity(intent);
            }
        });

    }

    private void connectBlt(BluetoothDevice blluetoothDevice) {
    }

    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        v.recyclerView.setLayoutManager(layoutManager);
        // This is the same list instance the adapter holds, so btFoundDevice adds to it directly
        // and setDatas then refreshes the rows.
        mList = new ArrayList<>();
        mAdapter = new BlueoothListAdapter(this, mList);
        v.recyclerView.setAdapter(mAdapter);
    }

    private void searchBlueoothList() {
        BluetoothController.searchDevices();
    }

    /**
     * Last tapped device, shared with BlueoothPrintActivity; null until a row has been tapped.
     */
    public static BluetoothDevice device = null;

    /**
     * Fetches a receipt from a fixed URL and prints each JSON array element followed by a line
     * break to the given device, all inside the HTTP callback. Errors from parsing, connecting or
     * writing are printed and dropped.
     */
    public void getJIekouData(final BluetoothDevice blluetoothDevice) {
        String url = "https://dev.print-server.example/sys/printmb/muban_print_receipt.xt?id=7274&db=contract&num=00&cominput=demo&user=demo&app=demo&db_ser=da&com=demo&part=B100";
        BDHttpClient.doGet(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String data = response.body().string();
                    JSONArray array = new JSONArray(data);

                    BluetoothSocket socket;
                    socket = blluetoothDevice.createRfcommSocketToServiceRecord(UUID.fromString("0001101-0000-1000-8000-00805F9B34FB"));
                    socket.connect();

                    PrintUtils.setOutputStream(socket.getOutputStream());
                    for (int i = 0; i < array.length(); i++) {
                        PrintUtils.printText(array.getString(i));
                        PrintUtils.printLine();
                    }
                    socket.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Creates the socket in its constructor and connects in run; wirte uses the stream from that
     * connection, so run must have finished connecting before wirte is called.
     */
    private class ConnectSocket extends Thread {

        private BluetoothSocket socket;
        private OutputStream outputStream;

        public ConnectSocket(BluetoothDevice blluetoothDevice) {
            try {
                socket = blluetoothDevice.createRfcommSocketToServiceRecord(UUID.fromString("0001101-0000-1000-8000-00805F9B34FB"));
            } catch (Exception e) {
            }
        }

        @Override
        public void run() {
            super.run();
            if (socket != null) {
                try {
                    socket.connect();
                    outputStream = socket.getOutputStream();
                } catch (Exception e) {
                }
            }

        }

        public void wirte(String data) {
            PrintUtils.setOutputStream(outputStream);
            PrintUtils.printText(data);
        }

        public void close() {
            // Closes only a connected socket, closing the stream before the socket.
            if (socket != null) {
                if (socket.isConnected()) {
                    try {
                        outputStream.close();
                        socket.close();
                    } catch (Exception e) {

                    }
                }
            }

        }

    }

    @Override
    public void btStatusChanged(Intent data) {
        // The state is read anew for each check; discovery starts only on a call that already
        // finds STATE_ON.
        if (BluetoothController.getInstance().getState() == BluetoothAdapter.STATE_OFF) {
            BluetoothController.getInstance().enable();
        }
        if (BluetoothController.getInstance().getState() == BluetoothAdapter.STATE_ON) {
            searchDeviceOrOpenBluetooth();
        }
    }

    private void searchDeviceOrOpenBluetooth() {
        // isOpen is checked again before searching, so a call while the adapter is not open does
        // nothing.
        if (BluetoothController.isOpen()) {
            BluetoothController.searchDevices();
        }
    }

    @Override
    public void btFoundDevice(Intent data) {
        //发现附近的蓝牙设备，会返回该设备的信息
        BluetoothDevice device = data.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        Log.d("1", "!");
        // Unnamed devices are skipped. contains relies on BluetoothDevice equality, which compares
        // addresses, so a device reported twice is listed once.
        if (BluetoothController.getInstance() != null && device != null && device.getName() != null) {
            if (!mList.contains(device)) {
                mList.add(device);
                mAdapter.setDatas(mList);
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Discovery stops whenever the screen leaves view, including when the print screen opens
        // over it after a tap.
        BluetoothController.cancelDiscovery();
    }
}
