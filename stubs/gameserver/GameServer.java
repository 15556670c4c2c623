// Stand-in for the game's own server, which is not part of this project. It speaks the client's
// wire protocol (command byte, 4-byte big-endian length, payload) on 127.0.0.1 and answers each
// request from the request and a little state in memory. The protocol is split by area: each area
// class registers the commands it answers.
package gameserver;

import com.game.casino.philippinegame.statics.Res;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public class GameServer {
    /** Answers one request: the session that sent it and a reader over its payload. */
    public interface Handler {
        void handle(Session session, DataInputStream in) throws IOException;
    }

    /** Accounts by login id, in the order they were created. */
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final List<Session> sessions = new ArrayList<>();
    /** Run when a session's connection closes, with the server's lock held. */
    public final List<Consumer<Session>> onClose = new ArrayList<>();
    private final Map<Byte, Handler> handlers = new HashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
    private ServerSocket serverSocket;

    public final LoginArea login;
    public final SocialArea social;
    public final ShopArea shop;
    public final TableArea tables;
    public final MiniPokerArea miniPoker;

    public GameServer() {
        login = new LoginArea(this);
        social = new SocialArea(this);
        shop = new ShopArea(this);
        tables = new TableArea(this);
        miniPoker = new MiniPokerArea(this);
    }

    public void on(int command, Handler handler) {
        handlers.put((byte) command, handler);
    }

    /** Runs task after the given milliseconds, holding the server's lock like every handler. */
    public void later(long millis, Runnable task) {
        timer.schedule(() -> {
            synchronized (GameServer.this) {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }, millis, TimeUnit.MILLISECONDS);
    }

    public Session online(String nick) {
        for (Session s : sessions) {
            if (s.account != null && s.account.nick.equals(nick)) return s;
        }
        return null;
    }

    /** Sends 109 with the account's money to the session. */
    public void sendMoney(Session s) {
        s.account.maxMoney = Math.max(s.account.maxMoney, s.account.money);
        s.send(new Out(109).u(s.account.nick).i(s.account.money).i(0).i(0));
    }

    public Account byNick(String nick) {
        for (Account a : accounts.values()) {
            if (a.nick.equals(nick)) return a;
        }
        return null;
    }

    /** Listens on 127.0.0.1 at the given port (0 picks a free one) and returns the port. */
    public int start(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket socket = serverSocket.accept();
                    new Thread(() -> serve(socket), "session").start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "accept");
        accept.setDaemon(true);
        accept.start();
        return serverSocket.getLocalPort();
    }

    public void stop() throws IOException {
        serverSocket.close();
        timer.shutdownNow();
    }

    private void serve(Socket socket) {
        Session session = new Session(socket);
        synchronized (this) {
            sessions.add(session);
        }
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            while (true) {
                byte command = in.readByte();
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                Handler handler = handlers.get(command);
                if (handler == null) {
                    System.out.println("stand-in server: no answer for command " + command);
                    continue;
                }
                synchronized (this) {
                    try {
                        handler.handle(session, new DataInputStream(new ByteArrayInputStream(data)));
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (IOException e) {
            // the client closed the connection
        }
        synchronized (this) {
            sessions.remove(session);
            for (Consumer<Session> c : onClose) c.accept(session);
        }
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = new GameServer().start(Integer.getInteger("game.port", Res.PORT));
        System.out.println("stand-in game server listening on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }
}
