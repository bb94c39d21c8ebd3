/*
 * Declares a byte sink that is both an okio Sink and an NIO WritableByteChannel. It exposes an
 * okio Buffer and writers for byte strings, arrays, UTF-8 text and numbers in decimal or
 * hexadecimal form. Most writers return the sink itself so calls can be chained; writeAll instead
 * returns a long.
 */
package app.io;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

import okio.Buffer;
import okio.ByteString;
import okio.Sink;
import okio.Source;

public interface BufferSink extends Sink, WritableByteChannel {
    Buffer buffer();

    BufferSink write(ByteString chunk) throws IOException;

    BufferSink write(byte[] source) throws IOException;

    BufferSink write(byte[] source, int offset, int byteCount) throws IOException;

    long writeAll(Source source) throws IOException;

    BufferSink writeUtf8(String string) throws IOException;

    BufferSink writeByte(int value) throws IOException;

    BufferSink writeShort(int value) throws IOException;

    BufferSink writeInt(int value) throws IOException;

    BufferSink writeDecimalLong(long value) throws IOException;

    BufferSink writeHexadecimalLong(long value) throws IOException;

    BufferSink emitCompleteSegments() throws IOException;

    BufferSink emit() throws IOException;

    @Override
    void flush() throws IOException;
}
