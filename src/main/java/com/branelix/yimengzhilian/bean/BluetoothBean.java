package com.branelix.yimengzhilian.bean;

public class BluetoothBean {
    private String address;
    private String name;
    private String type;

    public BluetoothBean(String name, String type, String address) {
        this.name = name;
        this.type = type;
        this.address = address;
    }

    /**
     * Two results are the same device when their addresses match, so a device reported twice by a
     * scan is listed once.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BluetoothBean)) return false;
        return address != null && address.equals(((BluetoothBean) o).address);
    }

    @Override
    public int hashCode() {
        return address == null ? 0 : address.hashCode();
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
