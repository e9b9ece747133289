// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.network;

import java.util.Arrays;

/** A growing byte buffer, read from the start in the order it was written. */
public class FriendlyByteBuf {
	private byte[] bytes = new byte[16];
	private int writerIndex;
	private int readerIndex;

	/** Seven bits a byte, low bits first; the top bit says that more follow. */
	public FriendlyByteBuf writeVarInt(int value) {
		while ((value & ~0x7F) != 0) {
			writeByte(value & 0x7F | 0x80);
			value >>>= 7;
		}
		writeByte(value);
		return this;
	}

	public int readVarInt() {
		int value = 0;
		int shift = 0;
		byte read;
		do {
			if (shift >= 35)
				throw new IllegalStateException("VarInt too big");
			// Nothing checks against writerIndex, so reading past what was written gives zero
			// bytes or an array index error, where Netty's buffer throws.
			read = bytes[readerIndex++];
			value |= (read & 0x7F) << shift;
			shift += 7;
		} while ((read & 0x80) != 0);
		return value;
	}

	public int readableBytes() {
		return writerIndex - readerIndex;
	}

	private void writeByte(int value) {
		if (writerIndex == bytes.length)
			bytes = Arrays.copyOf(bytes, bytes.length * 2);
		bytes[writerIndex++] = (byte) value;
	}
}
