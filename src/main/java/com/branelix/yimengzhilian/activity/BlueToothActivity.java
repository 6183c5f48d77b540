/*
 * Drives a Bluetooth screen: a switch that turns the radio on or off, a two-phase device scan, and
 * a tap-to-connect list. startScan runs a 2.5-second BLE search and, when it stops, chains into a
 * 2.5-second classic search. Both phases add to the shared list, which then backs myAdapter on
 * bluetoothList. The state listener keeps the switch, text and search button in step with the
 * radio and restarts scanning when it comes on. Tapping a result starts a BLE connect and
 * registers a per-address status listener. onDestroy stops searching and removes every listener
 * registered here.
 */
package com.branelix.yimengzhilian.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.receiver.listener.BluetoothBondListener;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.BluetoothAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.BluetoothBean;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.view.NoScrollListView;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks on bluetooth_layout (the radio toggle) and search_layout (start or stop
 * scanning).
 */
public class BlueToothActivity  extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.bluetooth_layout)
    View bluetoothLayout;
    @BindView(R.id.explain_text)
    TextView explainText;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.noScrollListView)
    NoScrollListView noScrollListView;
    @BindView(R.id.bluetooth_list)
    NoScrollListView bluetoothList;
    @BindView(R.id.search_icon)
    ImageView searchIcon;
    @BindView(R.id.search_text)
    TextView searchText;
    @BindView(R.id.haven_pair)
    LinearLayout havenPair;
    private BluetoothClient mClient;
    private BluetoothAdapter adapter;
    /**
     * Set when a scan starts and cleared when the classic phase stops or a scan is cancelled, so
     * it stays true across both phases. onClick uses it to choose between starting and stopping.
     */
    private boolean flag;
    private List<BluetoothBean> recentList;
    /**
     * Results from both scan phases. Duplicates are skipped through contains, which relies on
     * BluetoothBean equality. Click positions on bluetoothList index into this list.
     */
    private List<BluetoothBean> list;
    /**
     * Backs bluetoothList, the list that shows scan results and takes taps.
     */
    private BluetoothAdapter myAdapter;
    @BindView(R.id.searching)
    TextView searching;
    @BindView(R.id.available_layout)
    LinearLayout availableLayout;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    private String mac;
    /**
     * Holds each address passed to startConnect, at most once, so onDestroy knows which status
     * listeners to remove.
     */
    private final List<String> connectMacs = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_blue_tooth;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("蓝牙");
        titleBar.leftBack(this);
        searchLayout.setOnClickListener(this);
        bluetoothLayout.setOnClickListener(this);

        myAdapter=new BluetoothAdapter(this);
        adapter = new BluetoothAdapter(this);
        list = new ArrayList<>();
        mClient = new BluetoothClient(this);
        recentList = new ArrayList<>();
        // recentList was just created empty, so this always hides the paired-devices section.
        if (recentList.size() == 0) {
            havenPair.setVisibility(View.GONE);
        } else {
            havenPair.setVisibility(View.VISIBLE);
        }


        bluetoothList.setAdapter(myAdapter);
        noScrollListView.setAdapter(adapter);
        // Sets the first UI state from the radio. When it is off, search is dimmed to half alpha
        // and disabled. When it is on, a scan starts at once.
        if (!mClient.isBluetoothOpened()) {
            searchLayout.setAlpha(0.5f);
            searchLayout.setEnabled(false);
            switchButton.setChecked(false);
            explainText.setText("开启后可被附近的蓝牙设备发现");
        } else {
            explainText.setText("当前可被附近的蓝牙设备发现");
            searchLayout.setAlpha(1f);
            searchLayout.setEnabled(true);
            switchButton.setChecked(true);
            startScan();
        }

        // Registered after the first UI setup, so later radio changes redraw the same controls
        // through the listener.
        mClient.registerBluetoothStateListener(mBluetoothStateListener);


        bluetoothList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // isSlowClick filters repeated fast taps, so a quick double tap does not start two
                // connects. The position indexes list, the same list given to myAdapter.setList.
                if (FastClickUtil.isSlowClick()) {
                    mac = list.get(position).getAddress();
                    // Entries with an empty address are not connected.
                    if (!TextUtils.isEmpty(mac)) {
                        startConnect(mac);
                    }
                }
            }
        });

        mClient.registerBluetoothBondListener(mBluetoothBondListener);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any running search is stopped before the listeners are removed.
        mClient.stopSearch();
        // connectMacs holds every device tapped, so each address's status listener is removed
        // here.
        for (String address : connectMacs) {
            cancleConnectListener(address);
        }
        mClient.unregisterBluetoothBondListener(mBluetoothBondListener);
        mClient.unregisterBluetoothStateListener(mBluetoothStateListener);
    }

    /**
     * Second scan phase: 2500 ms of classic discovery. Its results are tagged "2", while BLE
     * results are tagged "1".
     */
    private void startScanClassic() {
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothClassicDevice(2500)
                .build();
        mClient.search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {
                flag=true;
                searchIcon.setImageResource(R.mipmap.ic_launcher_round);
                searchText.setText("停止扫描");
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                BluetoothBean searchResult = new BluetoothBean(device.getName(), "2", device.getAddress());
                if (!list.contains(searchResult)) {
                    list.add(searchResult);
                }
            }

            @Override
            public void onSearchStopped() {
                // If the BLE phase found nothing, the searching label is still up and the list
                // hidden; they are swapped here. The list is then pushed to the adapter and the
                // search button reset, which ends the whole scan.
                if (bluetoothList.getVisibility()==View.GONE){
                    searching.setVisibility(View.GONE);
                    bluetoothList.setVisibility(View.VISIBLE);
                }
                    myAdapter.setList(list);
                    flag=false;
                    searchIcon.setImageResource(R.drawable.icon_search);
                    searchText.setText("搜索设备");


            }

            @Override
            public void onSearchCanceled() {
                // Cancelling resets only the search button; list visibility is left as it is.
                flag=false;
                searchIcon.setImageResource(R.drawable.icon_search);
                searchText.setText("搜索设备");
            }
        });
    }


    private void startScan() {
        // Each scan starts from an empty list, so devices no longer in range drop out.
        list.clear();
        availableLayout.setVisibility(View.VISIBLE);
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(2500)
                .build();
        mClient.search(request, new SearchResponse() {

            @Override
            public void onSearchStarted() {
                flag=true;
                searching.setVisibility(View.VISIBLE);
                bluetoothList.setVisibility(View.GONE);
                searchIcon.setImageResource(R.mipmap.ic_launcher_round);
                searchText.setText("停止扫描");
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                BluetoothBean searchResult = new BluetoothBean(device.getName(), "1", device.getAddress());
                if (!list.contains(searchResult)) {
                    list.add(searchResult);
                }
            }

            @Override
            public void onSearchStopped() {
                // Views are swapped only if BLE found devices; otherwise "searching" stays up
                // through the classic phase. flag is not cleared here, so the button keeps showing
                // the stop text until the classic phase ends.
                if (list.size()>0){
                    searching.setVisibility(View.GONE);
                    bluetoothList.setVisibility(View.VISIBLE);
                    myAdapter.setList(list);
                }
                // After the BLE scan, continue with a classic scan
                startScanClassic();
            }

            @Override
            public void onSearchCanceled() {
                // Cancelling the BLE phase shows the list and resets the button without running
                // the classic phase.
                searching.setVisibility(View.GONE);
                bluetoothList.setVisibility(View.VISIBLE);
                flag=false;
                searchIcon.setImageResource(R.drawable.icon_search);
                searchText.setText("搜索设备");

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bluetooth_layout:
                // Opening shows a progress dialog, which the state listener hides once the radio
                // reports its new state.
                if (mClient.isBluetoothOpened()) {
                    mClient.closeBluetooth();
                } else {
                    CustomProgress.show(this,"蓝牙开启中...",false,null);
                    mClient.openBluetooth();
                }
                break;
            case R.id.search_layout:
                if (!flag){
                    startScan();
                }else {
                    // flag is cleared here directly, so the next tap starts a new scan.
                    mClient.stopSearch();
                    flag=false;
                }
                break;

        }
    }

    /**
     * Mirrors onCreate's two UI states whenever the radio turns on or off. Turning off also hides
     * the available and paired sections and empties list. Turning on starts a fresh scan.
     */
    private final BluetoothStateListener mBluetoothStateListener = new BluetoothStateListener() {
        @Override
        public void onBluetoothStateChanged(boolean openOrClosed) {
            if (CustomProgress.dialogIshowing()) {
                CustomProgress.hideProgress();
            }

            if (openOrClosed) {
                showToast("蓝牙已开启");
                explainText.setText("当前可被附近的蓝牙设备发现");
                searchLayout.setAlpha(1f);
                searchLayout.setEnabled(true);
                switchButton.setChecked(true);
                startScan();
            } else {
                showToast("蓝牙已关闭");
                explainText.setText("开启后可被附近的蓝牙设备发现");
                searchLayout.setAlpha(0.5f);
                searchLayout.setEnabled(false);
                switchButton.setChecked(false);
                availableLayout.setVisibility(View.GONE);
                havenPair.setVisibility(View.GONE);
                list.clear();
            }
        }
    };
    private final BluetoothBondListener mBluetoothBondListener = new BluetoothBondListener() {
        @Override
        public void onBondStateChanged(String mac, int bondState) {
        }
    };


    /**
     * Starts a BLE connection with the retry and timeout options below. The result callback does
     * nothing with the code or profile.
     */
    private void startConnect(String MAC) {
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(3)   // 连接如果失败重试3次
                .setConnectTimeout(30000)   // 连接超时30s
                .setServiceDiscoverRetry(3)  // 发现服务如果失败重试3次
                .setServiceDiscoverTimeout(20000)  // 发现服务超时20s
                .build();
        mClient.connect(MAC, options, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
            }
        });
        // The status listener is registered per address. onDestroy removes it for each address in connectMacs.
        mClient.registerConnectStatusListener(MAC, mBleConnectStatusListener);
        // The contains check keeps connectMacs free of duplicates, so repeated taps on one device
        // add it once and onDestroy unregisters it once.
        if (!connectMacs.contains(MAC)) {
            connectMacs.add(MAC);
        }
    }

    /**
     * One shared instance is passed to both register and unregister for every address, so the
     * unregister call gets the same listener that was added.
     */
    private final BleConnectStatusListener mBleConnectStatusListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
        }
    };

    private void cancleConnectListener(String MAC) {
        mClient.unregisterConnectStatusListener(MAC, mBleConnectStatusListener);
    }

    private void BreakConnect(String MAC) {
        mClient.getConnectStatus(MAC);
        mClient.disconnect(MAC);
    }


}
