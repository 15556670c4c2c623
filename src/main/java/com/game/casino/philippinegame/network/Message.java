package com.game.casino.philippinegame.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One message of the game protocol: a command id and a payload. An outgoing message is written
 * through writer(); a received one is read through reader(). On the wire it is the command (1 byte),
 * the payload length (4 bytes, big-endian), then the payload.
 */
public class Message {
    private final byte command;
    private ByteArrayOutputStream os;
    private DataOutputStream dos;
    private DataInputStream dis;

    public Message(byte command) {
        this.command = command;
        os = new ByteArrayOutputStream();
        dos = new DataOutputStream(os);
    }

    Message(byte command, byte[] data) {
        this.command = command;
        dis = new DataInputStream(new ByteArrayInputStream(data));
    }

    public byte command() {
        return command;
    }

    public DataOutputStream writer() {
        return dos;
    }

    public DataInputStream reader() {
        return dis;
    }

    byte[] getData() {
        return os == null ? new byte[0] : os.toByteArray();
    }
}
