/*
 * Declares a byte source that is both an okio Source and an NIO ReadableByteChannel. It exposes
 * its okio Buffer plus readers for fixed-width integers (with Le-suffixed variants), decimal and
 * hexadecimal numbers, byte strings, arrays, lines and text in a chosen charset. It can also be
 * read through an InputStream or copied out with readAll.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.ByteString;
import okio.Sink;
import okio.Source;

public interface BufferSource extends Source, ReadableByteChannel {
    Buffer buffer();

    boolean exhausted() throws IOException;

    /**
     * request reports through its boolean result, but require returns nothing. So require can
     * signal a shortfall only through the declared IOException.
     */
    void require(long byteCount) throws IOException;

    boolean request(long byteCount) throws IOException;

    byte readByte() throws IOException;

    short readShort() throws IOException;

    short readShortLe() throws IOException;

    int readInt() throws IOException;

    int readIntLe() throws IOException;

    long readLong() throws IOException;

    long readDecimalLong() throws IOException;

    long readHexadecimalLong() throws IOException;

    ByteString readByteString(long byteCount) throws IOException;

    String readUtf8LineStrict() throws IOException;

    boolean rangeEquals(long offset, ByteString bytes) throws IOException;

    void readFully(byte[] sink) throws IOException;

    String readUtf8(long byteCount) throws IOException;

    byte[] readByteArray() throws IOException;

    byte[] readByteArrayLong(long byteCount) throws IOException;

    void skip(long byteCount) throws IOException;

    void readFully(Buffer sink, long byteCount) throws IOException;

    long readAll(Sink sink) throws IOException;

    long indexOf(byte value) throws IOException;

    InputStream inputStream();

    String readString(Charset charset) throws IOException;
}
