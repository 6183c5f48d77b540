/*
 * Package-private contract for an OkHttp WebSocket connection: start and stop it, read or set an
 * int status, query connectivity, send text or ByteString frames with a boolean result, and expose
 * the socket.
 */
package com.branelix.yimengzhilian.utils.websocketUtils;

import okhttp3.WebSocket;

import okio.ByteString;

interface IWsManager {

    /**
     * 初始化
     */
    void startConnect();

    /**
     * 停止
     */
    void stopConnect();

    /**
     * 是否连接
     */
    boolean isWsConnected();

    /**
     * 获取连接状态
     */
    int getCurrentStatus();

    /**
     * 设置具体连接状态
     */
    void setCurrentStatus(int currentStatus);

    /**
     * 发送消息
     */
    boolean sendMessage(String msg);

    /**
     * 发送消息
     */
    boolean sendMessage(ByteString byteString);

    WebSocket getWebSocket();
}
