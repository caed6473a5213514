// Stand-in for Minecraft's RegistryFriendlyByteBuf, over a Netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;

public record RegistryFriendlyByteBuf(ByteBuf buffer) {
    /**
     * Always four bytes; Minecraft's VarInt takes one to five.
     */
    public void writeVarInt(int value) { buffer.writeInt(value); }
    public int readVarInt() { return buffer.readInt(); }
    public void writeBoolean(boolean value) { buffer.writeBoolean(value); }
    public boolean readBoolean() { return buffer.readBoolean(); }
    public void writeBlockPos(BlockPos pos) { buffer.writeInt(pos.getX()).writeInt(pos.getY()).writeInt(pos.getZ()); }
    public BlockPos readBlockPos() { return new BlockPos(buffer.readInt(), buffer.readInt(), buffer.readInt()); }
    public void writeEnum(Enum<?> value) { buffer.writeInt(value.ordinal()); }
    public <T extends Enum<T>> T readEnum(Class<T> type) { return type.getEnumConstants()[buffer.readInt()]; }
    public void writeIdentifier(Identifier id) { writeUtf(id.toString()); }
    public Identifier readIdentifier() { return Identifier.parse(readUtf()); }
    public void writeNbt(CompoundTag tag) { writeUtf(tag.toString()); }
    public CompoundTag readNbt() { return CompoundTag.parse(readUtf()); }

    private void writeUtf(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // No maximum length is checked here; Minecraft's writeUtf throws past its limit.
        buffer.writeInt(bytes.length).writeBytes(bytes);
    }

    private String readUtf() { return buffer.readCharSequence(buffer.readInt(), StandardCharsets.UTF_8).toString(); }
}
