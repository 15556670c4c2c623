package com.game.casino.philippinegame.clientserver;

/**
 * Only holds the listener that ListernerServer registers; no game of this client uses it.
 */
public class XiToHandler {
    private static IChatListener listenner;

    public static void setListenner(IChatListener listenner) {
        XiToHandler.listenner = listenner;
    }
}
