package com.game.casino.philippinegame.network;

/**
 * Receives the connection events and the messages that NetworkUtil reads, on its reader thread.
 */
public abstract class MessageHandler {
    public abstract void onConnectOk();

    public abstract void onDisconnected();

    public abstract void onConnectionFail();

    protected abstract void serviceMessage(Message message, int action) throws ServiceException;

    public void processMessage(Message message) throws ServiceException {
        serviceMessage(message, message.command());
    }
}
