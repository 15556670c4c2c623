package com.game.casino.philippinegame;

import static org.junit.Assert.fail;

import com.game.casino.philippinegame.statics.Res;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Another player in a test: a plain client of the wire protocol (command byte, 4-byte length,
 * payload) on the stand-in server at game.port. Received messages are kept until a test takes them.
 */
public class ProtocolClient implements Closeable {
    public interface Payload {
        void write(DataOutputStream out) throws IOException;
    }

    private final Socket socket = new Socket("127.0.0.1", Integer.getInteger("game.port"));
    private final DataOutputStream out = new DataOutputStream(socket.getOutputStream());
    private final List<Object[]> received = new ArrayList<>();

    public ProtocolClient() throws IOException {
        Thread reader = new Thread(() -> {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    byte command = in.readByte();
                    byte[] data = new byte[in.readInt()];
                    in.readFully(data);
                    synchronized (this) {
                        received.add(new Object[]{command, data});
                        notifyAll();
                    }
                }
            } catch (IOException e) {
                // closed
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    /** Connects and signs in as name (id "pc:" + name); returns once the login reply has come. */
    public static ProtocolClient login(String name) throws IOException {
        ProtocolClient c = new ProtocolClient();
        c.send(0, o -> {
            o.writeUTF("pc:" + name);
            o.writeUTF(name);
            o.writeShort(1);
            o.writeUTF(Res.version);
        });
        c.await(0);
        return c;
    }

    public void send(int command, Payload payload) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        payload.write(new DataOutputStream(bytes));
        synchronized (out) {
            out.writeByte(command);
            out.writeInt(bytes.size());
            bytes.writeTo(out);
            out.flush();
        }
    }

    /** Takes the first received message with this command, waiting up to 10 s for it. */
    public synchronized DataInputStream await(int command) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            for (Object[] m : received) {
                if ((Byte) m[0] == (byte) command) {
                    received.remove(m);
                    return new DataInputStream(new ByteArrayInputStream((byte[]) m[1]));
                }
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) fail("no message " + command + " came to the protocol client");
            try {
                wait(left);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
