/*
 * Checks NetworkUtil's singleton connection against a ServerSocket on the loopback address: how
 * the first message is framed on the wire, how replies reach a registered MessageHandler, and
 * which connection events are raised. The test handler turns each callback into a string in a
 * blocking queue. Each check then takes from that queue in order, so the order of events is
 * checked as well as their content.
 */
package com.game.casino.philippinegame.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.casino.philippinegame.clientserver.ProcessHandler;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

/** The connection's framing and its events, against a plain socket on this machine. */
public class NetworkUtilTest {
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

    private final MessageHandler handler = new MessageHandler() {
        public void onConnectOk() { events.add("ok"); }
        public void onDisconnected() { events.add("lost"); }
        public void onConnectionFail() { events.add("fail"); }
        protected void serviceMessage(Message message, int action) {
            try {
                // Records the command with the body read as one UTF string, so "-100:abc" shows
                // both the signed command and the payload.
                events.add(action + ":" + message.reader().readUTF());
            } catch (IOException e) {
                events.add("bad");
            }
        }
    };

    @After
    public void restore() {
        // The singleton outlives each test; closing it and registering ProcessHandler again keeps
        // this test's handler from receiving any later traffic.
        NetworkUtil.GI().close();
        NetworkUtil.GI().registerHandler(ProcessHandler.getInstance());
    }

    private String next() throws InterruptedException {
        // Returns null after five seconds, so a missing event fails an assertEquals instead of
        // blocking.
        return events.poll(5, TimeUnit.SECONDS);
    }

    private static void pointAt(int port) {
        // connect finds the server through these two properties.
        System.setProperty("game.host", "127.0.0.1");
        System.setProperty("game.port", String.valueOf(port));
    }

    @Test
    public void sendsTheFirstMessageFramedAndHandsOnRepliesWithSignedCommands() throws Exception {
        // Port 0 takes any free port; a backlog of 1 is enough for the single client.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            pointAt(server.getLocalPort());
            NetworkUtil.GI().registerHandler(handler);
            Message first = new Message((byte) -88);
            first.writer().writeInt(7);
            NetworkUtil.GI().connect(first);
            try (Socket s = server.accept()) {
                DataInputStream in = new DataInputStream(s.getInputStream());
                assertEquals(-88, in.readByte());
                // The frame is the command byte, an int length, then the body; the body is the
                // single int 7, so the length is 4.
                assertEquals(4, in.readInt());
                assertEquals(7, in.readInt());
                DataOutputStream out = new DataOutputStream(s.getOutputStream());
                // The reply uses the same frame: writeUTF of "abc" is a 2-byte length plus 3
                // bytes, so 5.
                out.writeByte(-100);
                out.writeInt(5);
                out.writeUTF("abc");
                out.flush();
                assertEquals("ok", next());
                // The command arrives as -100, a signed byte, and the ok event comes before it.
                assertEquals("-100:abc", next());
            }
            // Closing the accepted socket at the end of the block is what raises lost.
            assertEquals("lost", next());
        }
    }

    @Test
    public void aRefusedConnectFailsAndTheClientsOwnCloseRaisesNothing() throws Exception {
        int port;
        // Opening and closing a server leaves a port with no listener, so the connect is refused
        // and fail is raised.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        pointAt(port);
        NetworkUtil.GI().registerHandler(handler);
        NetworkUtil.GI().connect(new Message((byte) 0));
        assertEquals("fail", next());

        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            pointAt(server.getLocalPort());
            NetworkUtil.GI().connect(new Message((byte) 0));
            try (Socket s = server.accept()) {
                DataInputStream in = new DataInputStream(s.getInputStream());
                assertEquals(0, in.readByte());
                // An empty message is still framed, as command 0 and length 0.
                assertEquals(0, in.readInt());
                assertEquals("ok", next());
                NetworkUtil.GI().close();
                // The client's own close ends the stream, so the server reads -1.
                assertEquals(-1, in.read());
            }
            // No lost event follows within half a second of the client's own close.
            assertTrue(events.poll(500, TimeUnit.MILLISECONDS) == null);
        }
    }
}
