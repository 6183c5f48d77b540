// Stand-in for BluetoothKit (com.inuker.bluetooth.library): connection state changes of one device.
package com.inuker.bluetooth.library.connect.listener;

public interface BleConnectStatusListener {
    void onConnectStatusChanged(String mac, int status);
}
