package com.melverio.game.opengl;

import java.nio.ByteBuffer;

/**
 * The index data shared by every quad drawn from BoundUtil's four corners.
 */
public class BitmapConstants {

	protected static final short[] INDEX_ARRAY = { 0, 1, 2, 1, 3, 2 };

	protected static final ByteBuffer indicesBytes = ByteUtil.byteBuffer(2 * INDEX_ARRAY.length);

	static {
		ByteUtil.asShortBuffer(indicesBytes).put(INDEX_ARRAY);
	}
}
