package com.branelix.yimengzhilian.bean;

public class BluetoothBean {
    private String address;

    public String getAddress() {
        return address;
    }
}
