/*
 * Keeps a single OkHttp websocket to wsUrl and tracks its state in mCurrentStatus. startConnect
 * clears the manual-close flag and calls buildConnect, which opens the socket. The
 * WebSocketListener callbacks update the state and repost each event to the main thread for the
 * WsStatusListener. After a failure, a missing network or a refused send, tryReconnect schedules
 * reconnectRunnable on the main handler with a growing delay. stopConnect sets the manual-close
 * flag, cancels any pending retry and closes the socket.
 */
package com.branelix.yimengzhilian.utils.websocketUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.branelix.yimengzhilian.utils.NetworkUtil;
import com.branelix.yimengzhilian.utils.websocketUtils.listener.WsStatusListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * One websocket to wsUrl over OkHttp. Reports to its WsStatusListener on the main thread and,
 * with needReconnect, connects again after a failure (waiting longer after each attempt, up to
 * two minutes) until stopConnect().
 */
public class WsManager implements IWsManager {

    /**
     * Status values stored in mCurrentStatus; buildConnect starts a connection only from
     * DISCONNECTED or RECONNECT.
     */
    public static final int CONNECTED = 1;
    public static final int CONNECTING = 0;
    public static final int RECONNECT = 2;
    public static final int DISCONNECTED = -1;

    /**
     * Normal-closure code from the websocket standard, used for every close this class starts.
     */
    private static final int NORMAL_CLOSE = 1000;
    /**
     * Step added per attempt, capped by RECONNECT_MAX_TIME; both are in milliseconds.
     */
    private static final long RECONNECT_INTERVAL = 10 * 1000;
    private static final long RECONNECT_MAX_TIME = 120 * 1000;

    private final Context mContext;
    private final String wsUrl;
    private final boolean isNeedReconnect;
    private OkHttpClient mOkHttpClient;
    private WebSocket mWebSocket;
    private WsStatusListener wsStatusListener;
    private int mCurrentStatus = DISCONNECTED;
    /**
     * Set by stopConnect and cleared by startConnect. It blocks tryReconnect and makes a late
     * onOpen close its socket.
     */
    private boolean isManualClose = false;
    private int reconnectCount = 0;
    private final Handler wsMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main thread and tells the listener a retry is starting before the attempt is
     * made.
     */
    private final Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            if (wsStatusListener != null) {
                wsStatusListener.onReconnect();
            }
            buildConnect();
        }
    };

    private final WebSocketListener mWebSocketListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, final Response response) {
            // A connection that completes after stopConnect is closed at once and is never stored
            // or reported.
            if (isManualClose) {
                webSocket.close(NORMAL_CLOSE, "normal close");
                return;
            }
            mWebSocket = webSocket;
            setCurrentStatus(CONNECTED);
            // Success resets the backoff, so the next failure waits 10 s again.
            reconnectCount = 0;
            wsMainHandler.post(() -> {
                if (wsStatusListener != null) {
                    wsStatusListener.onOpen(response);
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, final String text) {
            wsMainHandler.post(() -> {
                if (wsStatusListener != null) {
                    wsStatusListener.onMessage(text);
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, final ByteString bytes) {
            wsMainHandler.post(() -> {
                if (wsStatusListener != null) {
                    wsStatusListener.onMessage(bytes);
                }
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, final int code, final String reason) {
            wsMainHandler.post(() -> {
                if (wsStatusListener != null) {
                    wsStatusListener.onClosing(code, reason);
                }
            });
        }

        @Override
        public void onClosed(WebSocket webSocket, final int code, final String reason) {
            // A close, unlike a failure, does not schedule a reconnect.
            setCurrentStatus(DISCONNECTED);
            wsMainHandler.post(() -> {
                if (wsStatusListener != null) {
                    wsStatusListener.onClosed(code, reason);
                }
            });
        }

        @Override
        public void onFailure(WebSocket webSocket, final Throwable t, final Response response) {
            setCurrentStatus(DISCONNECTED);
            wsMainHandler.post(() -> {
                if (wsStatusListener != null) {
                    wsStatusListener.onFailure(t, response);
                }
            });
            // Called on OkHttp's thread; the retry itself is posted to the main handler.
            tryReconnect();
        }
    };

    public WsManager(Builder builder) {
        mContext = builder.mContext;
        wsUrl = builder.wsUrl;
        isNeedReconnect = builder.needReconnect;
        mOkHttpClient = builder.mOkHttpClient;
    }

    public void setWsStatusListener(WsStatusListener wsStatusListener) {
        this.wsStatusListener = wsStatusListener;
    }

    @Override
    public WebSocket getWebSocket() {
        return mWebSocket;
    }

    @Override
    public synchronized boolean isWsConnected() {
        return mCurrentStatus == CONNECTED;
    }

    @Override
    public synchronized int getCurrentStatus() {
        return mCurrentStatus;
    }

    @Override
    public synchronized void setCurrentStatus(int currentStatus) {
        this.mCurrentStatus = currentStatus;
    }

    @Override
    public void startConnect() {
        isManualClose = false;
        buildConnect();
    }

    @Override
    public void stopConnect() {
        isManualClose = true;
        wsMainHandler.removeCallbacks(reconnectRunnable);
        reconnectCount = 0;
        // The reference stays non-null after closing, so getWebSocket still returns the last
        // socket. send is guarded by the status set below.
        if (mWebSocket != null) {
            mWebSocket.close(NORMAL_CLOSE, "normal close");
        }
        setCurrentStatus(DISCONNECTED);
    }

    private synchronized void buildConnect() {
        // Without network the attempt is skipped and scheduled again, which also raises the
        // backoff.
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            setCurrentStatus(DISCONNECTED);
            tryReconnect();
            return;
        }
        // Avoids opening a second socket while one is open or opening.
        if (mCurrentStatus == CONNECTED || mCurrentStatus == CONNECTING) {
            return;
        }
        setCurrentStatus(CONNECTING);
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder().retryOnConnectionFailure(true).build();
        }
        Request request = new Request.Builder().url(wsUrl).build();
        // Cancels every call queued or running on this client's dispatcher. That includes other
        // requests when the client was supplied through Builder.client.
        mOkHttpClient.dispatcher().cancelAll();
        mOkHttpClient.newWebSocket(request, mWebSocketListener);
    }

    private void tryReconnect() {
        if (!isNeedReconnect || isManualClose) {
            return;
        }
        setCurrentStatus(RECONNECT);
        // Delay example: reconnectCount 0 gives 10 s, 2 gives 30 s, 11 gives 120 s, and 12 or more
        // stays at 120 s.
        long delay = Math.min(RECONNECT_INTERVAL * (reconnectCount + 1), RECONNECT_MAX_TIME);
        reconnectCount++;
        wsMainHandler.postDelayed(reconnectRunnable, delay);
    }

    @Override
    public boolean sendMessage(String msg) {
        return send(msg);
    }

    @Override
    public boolean sendMessage(ByteString byteString) {
        return send(byteString);
    }

    private boolean send(Object msg) {
        boolean isSend = false;
        // Sends only while CONNECTED; otherwise it returns false without scheduling a retry.
        if (mWebSocket != null && mCurrentStatus == CONNECTED) {
            if (msg instanceof String) {
                isSend = mWebSocket.send((String) msg);
            } else if (msg instanceof ByteString) {
                isSend = mWebSocket.send((ByteString) msg);
            }
            // A refused send means the connection is gone.
            if (!isSend) {
                tryReconnect();
            }
        }
        return isSend;
    }

    public static final class Builder {

        private final Context mContext;
        private String wsUrl;
        /**
         * Reconnecting is on unless needReconnect(false) is called.
         */
        private boolean needReconnect = true;
        private OkHttpClient mOkHttpClient;

        public Builder(Context val) {
            mContext = val;
        }

        public Builder wsUrl(String val) {
            wsUrl = val;
            return this;
        }

        public Builder client(OkHttpClient val) {
            mOkHttpClient = val;
            return this;
        }

        public Builder needReconnect(boolean val) {
            needReconnect = val;
            return this;
        }

        public WsManager build() {
            return new WsManager(this);
        }
    }
}
