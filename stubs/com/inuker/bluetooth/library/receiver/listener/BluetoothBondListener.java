// Stand-in for BluetoothKit (com.inuker.bluetooth.library): bond state changes of a device.
package com.inuker.bluetooth.library.receiver.listener;

public interface BluetoothBondListener {
    void onBondStateChanged(String mac, int bondState);
}
