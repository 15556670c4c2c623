/*
 * Keeps one lazily made instance. connect replaces any earlier socket, and every socket gets its
 * own reader thread; that thread checks it still owns the current socket before reporting failure
 * or loss, so a replaced connection ends silently. Writes go through sendMessage and are dropped
 * while no connection is up.
 */
package com.game.casino.philippinegame.network;

import com.game.casino.philippinegame.statics.Res;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * The connection to the game server. connect() opens it on a thread of its own, sends the first
 * message and then hands every message it reads to the registered handler on that thread. The
 * server's address is Res.IP and Res.PORT unless the system properties game.host and game.port
 * name another.
 */
public class NetworkUtil {
    private static NetworkUtil instance;
    private MessageHandler handler;
    private Socket socket;
    private DataOutputStream out;

    public static NetworkUtil GI() {
        if (instance == null) {
            instance = new NetworkUtil();
        }
        return instance;
    }

    public void registerHandler(MessageHandler handler) {
        this.handler = handler;
    }

    public synchronized void connect(final Message first) {
        // Closing first makes an older reader thread's read fail while socket no longer equals its
        // own, so it ends without a callback.
        close();
        final Socket s = new Socket();
        socket = s;
        new Thread(new Runnable() {
            @Override
            public void run() {
                listen(s, first);
            }
        }, "network").start();
    }

    private void listen(Socket s, Message first) {
        DataInputStream in;
        try {
            // Waits at most 10000 ms for the connect; a failure is reported only if this socket is
            // still the current one.
            s.connect(new java.net.InetSocketAddress(System.getProperty("game.host", Res.IP),
                    Integer.getInteger("game.port", Res.PORT)), 10000);
            in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            synchronized (this) {
                // A later connect() or close() replaced the socket while this one was connecting,
                // so it is closed and the thread ends without any callback.
                if (socket != s) {
                    s.close();
                    return;
                }
                out = new DataOutputStream(s.getOutputStream());
            }
        } catch (IOException e) {
            if (socket == s) handler.onConnectionFail();
            return;
        }
        handler.onConnectOk();
        // onConnectOk runs first, then the first message goes out before any reply is read.
        sendMessage(first);
        try {
            while (true) {
                byte command = in.readByte();
                // One frame: a command byte, a four-byte length, then readFully blocks until that
                // many payload bytes arrive.
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                // A failing handler only prints its stack trace, so one bad message does not end
                // the reading loop.
                try {
                    handler.processMessage(new Message(command, data));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            boolean lost;
            synchronized (this) {
                // Only the current socket's loss is reported; after close() or a new connect() the
                // field no longer holds s, so no onDisconnected follows.
                lost = socket == s;
                if (lost) close();
            }
            if (lost) handler.onDisconnected();
        }
    }

    public synchronized void sendMessage(Message message) {
        // Synchronized, so frames from several threads never interleave; with no open connection
        // the message is dropped.
        if (out == null) return;
        byte[] data = message.getData();
        try {
            out.writeByte(message.command());
            out.writeInt(data.length);
            out.write(data);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Clearing out makes sendMessage drop later messages until a new connection is set up.
        socket = null;
        out = null;
    }
}
