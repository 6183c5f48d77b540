// Stand-in for BluetoothKit (com.inuker.bluetooth.library): the Bluetooth client. Its on/off state is the
// device adapter's; no devices are reachable here, so searches run for their duration and find
// none, and connecting fails. Callbacks come on the main thread. Written from this project's calls.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.receiver.listener.BluetoothBondListener;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BluetoothClient {
    public static final int REQUEST_FAILED = -1;
    public static final int STATUS_DISCONNECTED = 0x20;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BluetoothStateListener> stateListeners = new ArrayList<>();
    private final List<BluetoothBondListener> bondListeners = new ArrayList<>();
    private final Map<String, List<BleConnectStatusListener>> statusListeners = new HashMap<>();
    private SearchResponse searching;
    private Runnable searchEnd;

    public BluetoothClient(Context context) {
    }

    public boolean isBluetoothOpened() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    @SuppressWarnings("MissingPermission")
    public void openBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // State listeners are told as soon as enable() or disable() is accepted, before the
        // adapter has changed state; the library reports changes it receives from the system's
        // Bluetooth state broadcasts, including changes made outside the app, which this stub
        // never reports.
        if (adapter != null && adapter.enable()) notifyState(true);
    }

    @SuppressWarnings("MissingPermission")
    public void closeBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.disable()) notifyState(false);
    }

    private void notifyState(final boolean on) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (BluetoothStateListener l : new ArrayList<>(stateListeners)) l.onBluetoothStateChanged(on);
            }
        });
    }

    public void registerBluetoothStateListener(BluetoothStateListener listener) {
        stateListeners.add(listener);
    }

    public void unregisterBluetoothStateListener(BluetoothStateListener listener) {
        stateListeners.remove(listener);
    }

    public void registerBluetoothBondListener(BluetoothBondListener listener) {
        // Bond listeners are only kept here and are never called; no bond change is ever reported.
        bondListeners.add(listener);
    }

    public void unregisterBluetoothBondListener(BluetoothBondListener listener) {
        bondListeners.remove(listener);
    }

    /**
     * Unlike the library, no scan is run: onSearchStarted is called at once, onDeviceFounded
     * never, and onSearchStopped is called after the request's summed duration.
     */
    public void search(SearchRequest request, final SearchResponse response) {
        stopSearch();
        searching = response;
        response.onSearchStarted();
        searchEnd = new Runnable() {
            @Override
            public void run() {
                searching = null;
                searchEnd = null;
                response.onSearchStopped();
            }
        };
        main.postDelayed(searchEnd, request.getDuration());
    }

    public void stopSearch() {
        if (searching == null) return;
        main.removeCallbacks(searchEnd);
        SearchResponse r = searching;
        searching = null;
        searchEnd = null;
        r.onSearchCanceled();
    }

    /**
     * No connection is attempted and the options are ignored: every call answers REQUEST_FAILED
     * with no profile on the main thread, then tells this mac's status listeners it is
     * disconnected.
     */
    public void connect(final String mac, BleConnectOptions options, final BleConnectResponse response) {
        main.post(new Runnable() {
            @Override
            public void run() {
                response.onResponse(REQUEST_FAILED, null);
                List<BleConnectStatusListener> ls = statusListeners.get(mac);
                if (ls != null) {
                    for (BleConnectStatusListener l : new ArrayList<>(ls)) l.onConnectStatusChanged(mac, STATUS_DISCONNECTED);
                }
            }
        });
    }

    /**
     * Does nothing here; the library disconnects a connected device.
     */
    public void disconnect(String mac) {
    }

    public int getConnectStatus(String mac) {
        return STATUS_DISCONNECTED;
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> ls = statusListeners.get(mac);
        if (ls == null) statusListeners.put(mac, ls = new ArrayList<>());
        ls.add(listener);
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> ls = statusListeners.get(mac);
        if (ls != null) ls.remove(listener);
    }
}
