/*
 * Static helpers around one cached default BluetoothAdapter, plus registration of a receiver for
 * Bluetooth broadcasts. getInstance or init fills the cache; isOpen, searchDevices and
 * cancelDiscovery read the field directly, so they return false or do nothing until one of those
 * has run. Registration puts six actions into one filter on the given activity.
 */
package com.pelsazo.ds.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.util.Log;

public class BluetoothController {
    /**
     * Null until getInstance runs, and stays null on a device without Bluetooth.
     */
    private static BluetoothAdapter adapter;

    public static BluetoothAdapter getInstance() {
        if (adapter == null) {
            adapter = BluetoothAdapter.getDefaultAdapter();
        }
        return adapter;
    }

    /**
     * Returns false when there is no adapter; when Bluetooth is off it returns enable's result,
     * which reports that switching on started, not that it finished.
     */
    public static boolean init() {
        getInstance();
        if (adapter == null) {
            Log.e(BluetoothController.class.getName(), "设备没有蓝牙");
            return false;
        }
        if (!adapter.isEnabled()) {
            return adapter.enable();
        } else {
            return true;
        }
    }


    public static boolean isOpen() {
        return adapter != null ? adapter.isEnabled() : false;
    }


    public static void searchDevices() {
        if (adapter != null) {
            adapter.startDiscovery();
        }
    }

    public static void cancelDiscovery() {
        if (adapter != null) {
            adapter.cancelDiscovery();
        }
    }

    /**
     * 注册蓝牙广播接受者
     *
     * @param receiver
     */
    public static void registerBluetoothReceiver(BroadcastReceiver receiver, Activity activity) {
        // A null receiver or activity makes both register and unregister do nothing, so the two
        // stay symmetric.
        if (receiver == null || activity == null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);      //扫描开始
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);     //扫描结束
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);          //蓝牙状态变化
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);                   //一个新设备被发现
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);      //配对状态改变
        intentFilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);         //配对请求
        activity.registerReceiver(receiver, intentFilter);
    }


    /**
     * 注销蓝牙广播接受者
     *
     * @param receiver
     */
    public static void unregisterBluetoothReceiver(BroadcastReceiver receiver, Activity activity) {
        if (receiver == null || activity == null) {
            return;
        }
        activity.unregisterReceiver(receiver);
    }


}
