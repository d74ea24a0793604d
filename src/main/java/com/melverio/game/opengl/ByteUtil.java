package com.melverio.game.opengl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * GL reads client arrays from direct buffers in the platform's byte order.
 */
public class ByteUtil {

	public static ByteBuffer byteBuffer(int bytes) {
		ByteBuffer buffer = ByteBuffer.allocateDirect(bytes);
		buffer.order(ByteOrder.nativeOrder());
		return buffer;
	}

	public static FloatBuffer asFloatBuffer(ByteBuffer buffer) {
		return buffer.asFloatBuffer();
	}

	public static ShortBuffer asShortBuffer(ByteBuffer buffer) {
		return buffer.asShortBuffer();
	}
}
