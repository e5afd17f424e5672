/*
 * Static helpers that each feed one value into a Hasher through its matching put method: a single
 * primitive, a character sequence with or without a charset, a whole byte array, a slice of one,
 * or a ByteBuffer. Each returns the PrimitiveSink that the Hasher's call gives back, so callers
 * can chain further writes. These methods only delegate, so the byte order and encoding of the
 * hashed input are left to the Hasher.
 */
package com.google.common.hash;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class HasherPuts {

	public static PrimitiveSink putInt(Hasher hasher, int value) {
		return hasher.putInt(value);
	}

	/**
	 * The offset and length are passed through unchecked, so any range validation happens in the
	 * Hasher.
	 */
	public static PrimitiveSink putBytes(Hasher hasher, byte[] bytes, int offset, int length) {
		return hasher.putBytes(bytes, offset, length);
	}


	public static PrimitiveSink putShort(Hasher hasher, short value)  {
		return hasher.putShort(value);
	}

	public static PrimitiveSink putByte(Hasher hasher, byte value) {
		return hasher.putByte(value);
	}

    public static PrimitiveSink putLong(Hasher hasher, long value) {
		return hasher.putLong(value);
	}

	/**
	 * No charset is given here, unlike putString, so the characters go to putUnencodedChars as they
	 * are.
	 */
	public static PrimitiveSink putUnencodedChars(Hasher hasher, CharSequence chars) {
		return hasher.putUnencodedChars(chars);
	}

	public static PrimitiveSink putDouble(Hasher hasher, double value) {
		return hasher.putDouble(value);
	}

	public static PrimitiveSink putBoolean(Hasher hasher, boolean value) {
		return hasher.putBoolean(value);
	}

	/**
	 * The charset is forwarded with the characters, which is the only difference from
	 * putUnencodedChars.
	 */
	public static PrimitiveSink putString(Hasher hasher, CharSequence chars, Charset charset) {
		return hasher.putString(chars, charset);
	}

	public static PrimitiveSink putChar(Hasher hasher, char value) {
		return hasher.putChar(value);
	}

	public static PrimitiveSink putBytes(Hasher hasher, ByteBuffer buffer) {
		return hasher.putBytes(buffer);
	}

	public static PrimitiveSink putBytes(Hasher hasher, byte[] bytes) {
		return hasher.putBytes(bytes);
	}

	public static PrimitiveSink putFloat(Hasher hasher, float value) {
		return hasher.putFloat(value);
	}
}
