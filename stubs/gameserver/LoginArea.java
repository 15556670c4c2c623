// Part of the stand-in game server (see GameServer): sign-in and the session's own account.
package gameserver;

class LoginArea {
    private final GameServer server;

    LoginArea(GameServer server) {
        this.server = server;
    }
}
