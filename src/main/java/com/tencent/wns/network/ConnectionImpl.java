/*
 * Runs one client connection over java.net sockets on two threads. A daemon worker takes tasks
 * from a bounded queue one at a time, so connects, sends, disconnects and posted messages happen
 * in queue order. A daemon reader, started for each socket, passes received chunks to the callback
 * and reports a lost socket. The two threads share the volatile socket field: whoever clears it
 * owns the close, and a reader reports a loss only for the socket that is still current.
 */
package com.tencent.wns.network;

import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.session.MsgProc;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A socket connection to an access server. A worker thread runs the posted messages, the connect
 * and the sends in order; a reader thread hands each chunk received to the callback. Type 1 sends
 * the packets as they are (TCP); type 2 sends each as the body of an HTTP POST on a kept-alive
 * socket, through the proxy when one is given.
 */
public class ConnectionImpl implements IConnection {

    private static final String TAG = "ConnectionImpl";
    public static final int ERR_CONNECT_FAILED = 516;
    public static final int ERR_CONNECT_TIMEOUT = 514;
    public static final int ERR_SOCKET = 516;
    /**
     * Queue bound: once 256 tasks wait, offer fails, and connect, disconnect, SendData and
     * PostMessage return false instead of blocking.
     */
    private static final int MAX_QUEUE = 256;

    private final int type;
    private final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>(MAX_QUEUE);
    private final Set<Integer> sendDone = Collections.synchronizedSet(new HashSet<Integer>());
    /**
     * Sequence numbers cancelled by removeSendData; a queued send with such a number is dropped
     * when its turn comes.
     */
    private final Set<Integer> removed = Collections.synchronizedSet(new HashSet<Integer>());
    private volatile IConnectionCallback callback;
    private volatile Thread worker;
    private volatile Socket socket;
    private volatile String serverIP;
    private volatile int serverPort;
    private volatile String proxyIP;

    public ConnectionImpl(int type) {
        this.type = type;
    }

    /** The connection is plain Java: there is no native library to wait for. */
    protected boolean isLibLoaded() {
        return true;
    }

    public void setCallback(IConnectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean start() {
        if (worker != null) {
            return true;
        }
        worker = new Thread("WnsConnection-" + type) {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onStart();
                }
                // The loop ends once stop clears worker or a later start installs a new thread. A
                // task that throws a RuntimeException is logged, and the loop goes on.
                while (worker == this) {
                    try {
                        queue.take().run();
                    } catch (InterruptedException e) {
                        break;
                    } catch (RuntimeException e) {
                        WnsLog.e(TAG, "task failed", e);
                    }
                }
            }
        };
        worker.setDaemon(true);
        worker.start();
        return true;
    }

    @Override
    public boolean stop() {
        Thread t = worker;
        // worker is cleared first so the loop exits. The socket is then closed through
        // closeSocket, which nulls the field, so its reader raises no onError or OnDisconnect.
        worker = null;
        closeSocket();
        // Pending tasks are dropped, and the interrupt wakes a worker that is blocked in take.
        queue.clear();
        if (t != null) {
            t.interrupt();
        }
        return true;
    }

    public boolean isRunning() {
        return worker != null;
    }

    @Override
    public boolean connect(final String ip, final int port, final String proxyIp, final int proxyPort,
                           final int connectTimeout, int socketTimeout) {
        // Target and proxy are recorded at once, before the task runs, so getServerIP reflects the
        // requested server while the connect still waits in the queue.
        serverIP = ip;
        serverPort = port;
        proxyIP = proxyIp;
        return queue.offer(new Runnable() {
            @Override
            public void run() {
                closeSocket();
                Socket s = new Socket();
                // The proxy is used only with a non-empty host and a positive port; otherwise the
                // socket goes straight to ip:port.
                boolean viaProxy = proxyIp != null && proxyIp.length() > 0 && proxyPort > 0;
                try {
                    // Socket.connect reads 0 as "wait forever" and rejects a negative timeout, so
                    // both become 1 ms; 5000 stays 5000.
                    s.connect(viaProxy ? new InetSocketAddress(proxyIp, proxyPort) : new InetSocketAddress(ip, port),
                            Math.max(connectTimeout, 1));
                    s.setTcpNoDelay(true);
                    socket = s;
                    startReader(s);
                    callback.OnConnect(true, 0);
                } catch (SocketTimeoutException e) {
                    WnsLog.w(TAG, "connect timeout " + ip + ":" + port);
                    callback.OnConnect(false, ERR_CONNECT_TIMEOUT);
                } catch (IOException e) {
                    WnsLog.w(TAG, "connect failed " + ip + ":" + port + " " + e);
                    callback.OnConnect(false, ERR_CONNECT_FAILED);
                }
            }
        });
    }

    private void startReader(final Socket s) {
        Thread reader = new Thread("WnsConnectionReader-" + type) {
            @Override
            public void run() {
                // One buffer is reused for every read, so each chunk is copied into its own n-byte
                // array before the callback gets it; a 300-byte read gives a 300-byte array.
                byte[] buf = new byte[8192];
                try {
                    InputStream in = s.getInputStream();
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        callback.OnRecv(Arrays.copyOf(buf, n));
                    }
                } catch (IOException e) {
                    WnsLog.w(TAG, "read ended " + e);
                }
                // End of stream and read errors land here. Only a socket that is still current is
                // reported, so a close done by stop, disconnect or a new connect raises nothing.
                if (socket == s) {
                    socket = null;
                    closeQuietly(s);
                    callback.onError(ERR_SOCKET);
                    callback.OnDisconnect();
                }
            }
        };
        reader.setDaemon(true);
        reader.start();
    }

    @Override
    public boolean disconnect() {
        return queue.offer(new Runnable() {
            @Override
            public void run() {
                // OnDisconnect fires only when a socket was open; because the disconnect is
                // queued, it runs after the sends posted before it.
                if (closeSocket()) {
                    callback.OnDisconnect();
                }
            }
        });
    }

    @Override
    public void wakeUp() {
        // The worker wakes by itself when a task is queued.
    }

    @Override
    public boolean SendData(final byte[] data, final int seqNo, int sendTimeout, int recvTimeout) {
        if (data == null) {
            return false;
        }
        // A new send clears an earlier cancel of the same number, so that cancel cannot drop it.
        removed.remove(seqNo);
        return queue.offer(new Runnable() {
            @Override
            public void run() {
                Socket s = socket;
                if (removed.remove(seqNo)) {
                    return;
                }
                if (s == null) {
                    callback.onError(ERR_SOCKET);
                    return;
                }
                callback.onSendBegin(seqNo);
                try {
                    OutputStream out = s.getOutputStream();
                    if (type == 2) {
                        String target = proxyIP != null ? "http://" + serverIP + ":" + serverPort + "/" : "/";
                        // Content-Length is the packet size, so 120 bytes give Content-Length:
                        // 120, and the body follows the blank line.
                        out.write(("POST " + target + " HTTP/1.1\r\nHost: " + serverIP + ":" + serverPort
                                + "\r\nConnection: Keep-Alive\r\nContent-Type: application/octet-stream"
                                + "\r\nContent-Length: " + data.length + "\r\n\r\n").getBytes("US-ASCII"));
                    }
                    out.write(data);
                    out.flush();
                    // The number is marked done before onSendEnd, so the callback already sees
                    // isSendDone return true.
                    sendDone.add(seqNo);
                    callback.onSendEnd(seqNo);
                } catch (IOException e) {
                    WnsLog.w(TAG, "send failed " + e);
                    callback.onError(ERR_SOCKET);
                }
            }
        });
    }

    public void removeSendData(int seqNo) {
        removed.add(seqNo);
    }

    /**
     * Clears the whole queue, so pending connects, disconnects and posted messages are dropped
     * along with the sends.
     */
    public void removeAllSendData() {
        queue.clear();
    }

    @Override
    public boolean isSendDone(int seqNo) {
        return sendDone.contains(seqNo);
    }

    @Override
    public boolean PostMessage(final int msg, final Object data, final int param, final MsgProc proc) {
        // A null proc returns false without queuing anything; otherwise proc runs on the worker
        // thread, in order with the sends.
        return proc != null && queue.offer(new Runnable() {
            @Override
            public void run() {
                proc.OnMsgProc(msg, data, param);
            }
        });
    }

    @Override
    public String getServerIP() {
        return serverIP;
    }

    @Override
    public int getServerPort() {
        return serverPort;
    }

    @Override
    public int getConnectionType() {
        return type;
    }

    /**
     * Returns whether a socket was open; the field is cleared before the close so that socket's
     * reader stays silent.
     */
    private boolean closeSocket() {
        Socket s = socket;
        socket = null;
        if (s != null) {
            closeQuietly(s);
            return true;
        }
        return false;
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException e) {
            WnsLog.w(TAG, "close failed " + e);
        }
    }
}
