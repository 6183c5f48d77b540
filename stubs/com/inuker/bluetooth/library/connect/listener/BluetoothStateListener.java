// Stand-in for BluetoothKit (com.inuker.bluetooth.library): Bluetooth turned on / off.
package com.inuker.bluetooth.library.connect.listener;

public interface BluetoothStateListener {
    void onBluetoothStateChanged(boolean openOrClosed);
}
