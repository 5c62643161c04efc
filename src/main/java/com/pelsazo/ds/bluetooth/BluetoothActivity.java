/*
 * Activity that listens for Bluetooth adapter and device broadcasts while started and sends each
 * action to one BtInterface hook. The receiver is registered in onStart and unregistered in onStop
 * through BluetoothController, so hooks fire only between those calls. Every hook here is empty; a
 * subclass can override the ones it needs and read the details from the passed Intent.
 */
package com.pelsazo.ds.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import rxaa.df.ActCompat;

public class BluetoothActivity extends ActCompat implements BtInterface {
    protected BroadcastReceiver mBtReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent, or one without an action, is ignored.
            if (intent == null) {
                return;
            }
            System.out.println("哈哈哈哈");
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            // Actions match the six added in registerBluetoothReceiver, one hook each; any other
            // action calls nothing.
            if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                System.out.println("哈哈哈哈111");
                btStartDiscovery(intent);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                System.out.println("哈哈哈哈222");
                btFinishDiscovery(intent);
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                System.out.println("哈哈哈哈333");
                btStatusChanged(intent);
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                System.out.println("哈哈哈哈444");
                btFoundDevice(intent);
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                System.out.println("哈哈哈哈555");
                btBondStatusChange(intent);
            } else if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action)) {
                System.out.println("哈哈哈哈666");
                btPairingRequest(intent);
            }

        }
    };

    @Override
    public void btStartDiscovery(Intent intent) {

    }

    @Override
    public void btFinishDiscovery(Intent intent) {

    }

    @Override
    public void btStatusChanged(Intent intent) {

    }

    @Override
    public void btFoundDevice(Intent intent) {

    }

    @Override
    public void btBondStatusChange(Intent intent) {

    }

    @Override
    public void btPairingRequest(Intent intent) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Must stay paired with the unregister in onStop, since unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        BluetoothController.registerBluetoothReceiver(mBtReceiver, this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        BluetoothController.unregisterBluetoothReceiver(mBtReceiver, this);
    }

}
