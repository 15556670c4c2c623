// Part of the stand-in game server (see GameServer): one client connection.
package gameserver;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class Session {
    private final Socket socket;
    private final DataOutputStream out;
    /** The signed-in account, null before the login. */
    public Account account;

    Session(Socket socket) {
        this.socket = socket;
        DataOutputStream o = null;
        try {
            o = new DataOutputStream(socket.getOutputStream());
        } catch (IOException e) {
            e.printStackTrace();
        }
        out = o;
    }

    public void send(Out message) {
        byte[] data = message.bytes();
        synchronized (out) {
            try {
                out.writeByte(message.command);
                out.writeInt(data.length);
                out.write(data);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }
    }

    public void close() {
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
