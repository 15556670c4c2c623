/*
 * Checked exception a MessageHandler may throw while handling a message.
 */
package com.game.casino.philippinegame.network;

public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
