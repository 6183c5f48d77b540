package com.branelix.yimengzhilian.utils.websocketUtils.listener;

import okhttp3.Response;

import okio.ByteString;

/**
 * What a WsManager reports about its websocket; every call comes on the main thread. Override
 * the ones wanted.
 */
public abstract class WsStatusListener {

    public void onOpen(Response response) {
    }

    public void onMessage(String text) {
    }

    public void onMessage(ByteString bytes) {
    }

    /**
     * A new connection attempt starts after the connection was lost.
     */
    public void onReconnect() {
    }

    public void onClosing(int code, String reason) {
    }

    public void onClosed(int code, String reason) {
    }

    public void onFailure(Throwable t, Response response) {
    }
}
