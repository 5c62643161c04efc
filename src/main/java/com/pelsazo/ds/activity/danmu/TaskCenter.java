package com.pelsazo.ds.activity.danmu;

import android.net.Uri;
import android.util.Log;

import com.pelsazo.ds.DsHttp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The danmaku connection: one TCP socket to the danmaku server, text lines both ways. Connecting
 * and sending run on one worker thread, reading on its own thread; every line read goes to the
 * receive callback. The address is a setting: "danmuhost" (default: the host of the server URL)
 * and "danmuport".
 */
public class TaskCenter {
    private static final String TAG = "TaskCenter";
    private static TaskCenter instance;

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private Socket socket;
    private OutputStream out;
    private OnServerConnectedCallbackBlock connectedCallback;
    private OnServerDisconnectedCallbackBlock disconnectedCallback;
    private OnReceiveCallbackBlock receivedCallback;

    public interface OnServerConnectedCallbackBlock {
        void callback();
    }

    public interface OnServerDisconnectedCallbackBlock {
        void callback(IOException e);
    }

    public interface OnReceiveCallbackBlock {
        void callback(String receicedMessage);
    }

    public static synchronized TaskCenter sharedCenter() {
        if (instance == null) {
            instance = new TaskCenter();
        }
        return instance;
    }

    public void setConnectedCallback(OnServerConnectedCallbackBlock callback) {
        connectedCallback = callback;
    }

    public void setDisconnectedCallback(OnServerDisconnectedCallbackBlock callback) {
        disconnectedCallback = callback;
    }

    public void setReceivedCallback(OnReceiveCallbackBlock callback) {
        receivedCallback = callback;
    }

    public boolean isConnected() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    /** Opens a new connection (closing a former one). */
    public void connect() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                close(null);
                try {
                    String host = DsHttp.setting("danmuhost", Uri.parse(DsHttp.setting("URL", "")).getHost());
                    int port = Integer.parseInt(DsHttp.setting("danmuport", "9600"));
                    Socket s = new Socket();
                    s.connect(new InetSocketAddress(host, port), 10000);
                    socket = s;
                    out = s.getOutputStream();
                    startReading(s);
                    if (connectedCallback != null) {
                        connectedCallback.callback();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "connect", e);
                    close(e instanceof IOException ? (IOException) e : new IOException(e));
                }
            }
        });
    }

    public void disconnect() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                close(null);
            }
        });
    }

    public void send(final byte[] data) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                OutputStream o = out;
                if (o == null || !isConnected()) {
                    return;
                }
                try {
                    o.write(data);
                    o.flush();
                } catch (IOException e) {
                    close(e);
                }
            }
        });
    }

    private void startReading(final Socket s) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
                    String line;
                    while ((line = in.readLine()) != null) {
                        if (line.length() > 0 && receivedCallback != null) {
                            receivedCallback.callback(line);
                        }
                    }
                    closeIfCurrent(s, null);
                } catch (IOException e) {
                    closeIfCurrent(s, e);
                }
            }
        }, TAG).start();
    }

    private synchronized void closeIfCurrent(Socket s, IOException e) {
        if (socket == s) {
            close(e);
        }
    }

    /** Closes the socket, if any, and tells the disconnect callback (e: the cause, null when asked for). */
    private synchronized void close(IOException e) {
        Socket s = socket;
        socket = null;
        out = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
        if ((s != null || e != null) && disconnectedCallback != null) {
            disconnectedCallback.callback(e);
        }
    }
}
