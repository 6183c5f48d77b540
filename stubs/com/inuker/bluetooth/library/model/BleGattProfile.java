// Stand-in for BluetoothKit (com.inuker.bluetooth.library): the services of a connected device.
package com.inuker.bluetooth.library.model;

public class BleGattProfile {
}
