/*
 * Encodes and decodes the broadcast payload. convertIndicesToByteArray turns a dot-separated list
 * of numbers into big-endian 16-bit values, and prepareMessage puts the three ASCII bytes of "CUE"
 * in front. parseMessage checks for that prefix and rebuilds the dotted string from what follows.
 * parse turns CUESymbols JSON into an object using one shared Gson and records how long the parse
 * took. No method keeps per-call state, so everything goes through the single INSTANCE.
 */
package com.selrodor.cuetv.broadcast.utils;

import com.selrodor.model.CUESymbols;
import com.google.gson.Gson;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CUEBroadcastUtils {

    public static final CUEBroadcastUtils INSTANCE = new CUEBroadcastUtils();

	private static final String WATERMARK = "CUE";
	private static final Gson gson = new Gson();

	private CUEBroadcastUtils() {
	}

	public final CUESymbols parse(final String json) {
		Intrinsics.checkParameterIsNotNull(json, "json");

		// The elapsed time covers only the Gson call and is passed to withParseLatency in
		// milliseconds.
		long startTime = System.currentTimeMillis();
		return gson.fromJson(json, CUESymbols.class)
				.withParseLatency(System.currentTimeMillis() - startTime);
	}

	public final byte[] prepareMessage(byte[] bytes) {
		Intrinsics.checkParameterIsNotNull(bytes, "bytes");
		// Example: payload {0,1,0,2} gives a 7-byte array 'C','U','E',0,1,0,2.
		byte[] out = new byte[WATERMARK.length() + bytes.length];
		for (int i = 0; i < WATERMARK.length(); i++) {
			out[i] = (byte) WATERMARK.charAt(i);
		}
		ArraysKt.copyInto(bytes, out, WATERMARK.length(), 0, bytes.length);
		return out;
	}

    public final byte[] convertIndicesToByteArray(String indices) {
        Intrinsics.checkParameterIsNotNull(indices, "indices");
        // Each part takes two bytes, so the string is split once here just to size the buffer.
        // Example: "1.2" gives {0,1,0,2} in ByteBuffer's default big-endian order.
        ByteBuffer buffer = ByteBuffer.allocate(2 * StringsKt.split(indices, new String[] { "." }, false, 0).size());
        Iterable parts = (Iterable) StringsKt.split(indices, new String[] { "." }, false, 0);
        Collection values = (Collection) new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
        Iterator partIterator = parts.iterator();
        String part;
        while(partIterator.hasNext()) {
            part = (String)partIterator.next();
            // An empty part, as in "" or "1..2", or a value outside -32768..32767 makes parseShort
            // throw NumberFormatException.
            values.add(Short.parseShort(part));
        }
        Iterator valueIterator = ((List)values).iterator();
        while(valueIterator.hasNext()) {
            Number value = (Number)valueIterator.next();
            buffer.putShort(value.shortValue());
        }
        byte[] result = buffer.array();
        Intrinsics.checkExpressionValueIsNotNull(result, "buffer.array()");
        return result;
    }

    public final String parseMessage(byte[] bytes) {
        Intrinsics.checkParameterIsNotNull(bytes, "bytes");
        ByteBuffer buffer = ByteBuffer.allocate(bytes.length);
        buffer.put(bytes);
        // Flipping sets the limit to the copied length and the position back to 0, so reading
        // starts at the watermark.
        buffer.flip();
        Intrinsics.checkExpressionValueIsNotNull(buffer, "buffer");
        // The check consumes the three watermark bytes, which leaves the position at the first
        // payload byte.
        if (checkMessageWatermark(buffer)) {
            Collection shorts = (List) (new ArrayList());
            while(buffer.hasRemaining()) {
                // Values are read in pairs; an odd number of payload bytes makes the last getShort
                // throw BufferUnderflowException.
                shorts.add(buffer.getShort());
            }
            StringBuilder joiner = new StringBuilder();
            for (Object element : (Iterable) shorts) {
                if (joiner.length() > 0) {
                    joiner.append('.');
                }
                short shortValue = ((Number) element).shortValue();
                // Values come back signed: the bytes 0xFF,0xFF become -1, and "CUE" followed by
                // {0,1,0,2} becomes "1.2".
                joiner.append(shortValue);
            }
            return joiner.toString();
        } else return null;
    }

    private boolean checkMessageWatermark(ByteBuffer buffer) {
        // Requires at least one byte beyond the watermark. A buffer holding only "CUE", or
        // anything shorter, is rejected before any read can underflow.
        if (WATERMARK.length() >= buffer.capacity()) return false;
        for (int i = 0; i < WATERMARK.length(); i++) {
            char sym = WATERMARK.charAt(i);
            // Bytes are widened to char, so negative bytes become high chars that never match an
            // ASCII letter.
            char charPosition = (char) buffer.get();
            if (charPosition != sym) return false;
        }
        return true;
    }

}
