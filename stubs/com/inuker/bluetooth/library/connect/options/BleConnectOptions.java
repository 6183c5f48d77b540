// Stand-in for BluetoothKit (com.inuker.bluetooth.library): retries and timeouts of a connect request.
package com.inuker.bluetooth.library.connect.options;

public class BleConnectOptions {
    public final int connectRetry;
    public final int connectTimeout;
    public final int serviceDiscoverRetry;
    public final int serviceDiscoverTimeout;

    private BleConnectOptions(Builder b) {
        connectRetry = b.connectRetry;
        connectTimeout = b.connectTimeout;
        serviceDiscoverRetry = b.serviceDiscoverRetry;
        serviceDiscoverTimeout = b.serviceDiscoverTimeout;
    }

    public static class Builder {
        private int connectRetry, connectTimeout, serviceDiscoverRetry, serviceDiscoverTimeout;

        public Builder setConnectRetry(int n) { connectRetry = n; return this; }
        public Builder setConnectTimeout(int ms) { connectTimeout = ms; return this; }
        public Builder setServiceDiscoverRetry(int n) { serviceDiscoverRetry = n; return this; }
        public Builder setServiceDiscoverTimeout(int ms) { serviceDiscoverTimeout = ms; return this; }

        public BleConnectOptions build() {
            return new BleConnectOptions(this);
        }
    }
}
