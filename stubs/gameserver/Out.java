// Part of the stand-in game server (see GameServer): an outgoing message, written field by field.
package gameserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class Out {
    final byte command;
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream data = new DataOutputStream(bytes);

    public Out(int command) {
        this.command = (byte) command;
    }

    public Out b(int v) {
        try { data.writeByte(v); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    public Out s(int v) {
        try { data.writeShort(v); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    public Out i(int v) {
        try { data.writeInt(v); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    public Out l(long v) {
        try { data.writeLong(v); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    public Out z(boolean v) {
        try { data.writeBoolean(v); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    public Out u(String v) {
        try { data.writeUTF(v); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    byte[] bytes() {
        return bytes.toByteArray();
    }
}
