/*
 * Callbacks, one per Bluetooth broadcast action, each given the received Intent; BluetoothActivity
 * dispatches to them.
 */
package com.pelsazo.ds.bluetooth;

import android.content.Intent;

public interface BtInterface {
    void btStartDiscovery(Intent intent);

    void btFinishDiscovery(Intent intent);

    void btStatusChanged(Intent intent);

    void btFoundDevice(Intent intent);

    void btBondStatusChange(Intent intent);

    void btPairingRequest(Intent intent);
}
