// Stand-in for Minecraft's PacketByteBuf, over netty's ByteBuf.
package net.minecraft;

import com.google.gson.JsonParser;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteBuf buf;

    public class_2540(ByteBuf buf) {
        this.buf = buf;
    }

    public class_2540 method_53002(int value) {
        buf.writeInt(value);
        return this;
    }

    public int readInt() {
        return buf.readInt();
    }

    public class_2540 method_52964(boolean value) {
        buf.writeBoolean(value);
        return this;
    }

    public boolean readBoolean() {
        return buf.readBoolean();
    }

    /**
     * Writes an int length then JSON text, with -1 for null, unlike Minecraft, which writes binary
     * NBT.
     */
    public class_2540 method_10794(class_2520 nbt) {
        byte[] bytes = nbt == null ? new byte[0] : nbt.toString().getBytes(StandardCharsets.UTF_8);
        buf.writeInt(nbt == null ? -1 : bytes.length);
        buf.writeBytes(bytes);
        return this;
    }

    public class_2487 method_10798() {
        int length = buf.readInt();
        if (length < 0) return null;
        return class_2487.field_25128.decode(JsonParser.parseString(buf.readCharSequence(length, StandardCharsets.UTF_8).toString()));
    }
}
