/*
 * Converts between bytes and Base64 text. decode strips trailing padding and whitespace, maps each
 * character to its 6-bit value and packs four values into three bytes. It then handles a two- or
 * three-character tail and returns null on bad input. encode turns every three bytes into four
 * characters of the standard alphabet and pads the tail with '='. The class has no state and
 * cannot be instantiated.
 */
package app.io;

import java.io.UnsupportedEncodingException;

final class Base64Codec {
    private Base64Codec() {
    }

    /**
     * The index is the 6-bit value: 0..25 upper case, 26..51 lower case, 52..61 digits, 62 '+' and
     * 63 '/'. Encoded output uses only this table.
     */
    private static final byte[] alphabet = 
            new byte[]{
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K',
            'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V',
            'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f', 'g',
            'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r',
            's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2',
            '3', '4', '5', '6', '7', '8', '9', '+', '/'};

    public static byte[] decode(String s) {
        // Ignore trailing padding and whitespace.
        int limit;
        for (limit = s.length(); limit > 0; --limit) {
            char at = s.charAt(limit - 1);
            if (at != 61 && at != 10 && at != 13 && at != 32 && at != 9) {
                break;
            }
        }

        // Upper bound of six bits per character, rounded down. For "TWE=" the limit is 3, so the
        // array holds 3*6/8 = 2 bytes.
        byte[] decodedBytes = new byte[(int) ((long) limit * 6L / 8L)];
        int pos = 0;
        int buffer = 0;
        int outCount = 0;

        for (int index = 0; index < limit; ++index) {
            int charShifted = s.charAt(index);
            // Accepts both the standard ('+', '/') and the URL-safe ('-', '_') alphabet.
            if (charShifted >= 65 && charShifted <= 90) {
                // 'A'..'Z' become 0..25. The next branches give 26..51 for 'a'..'z' (97-71 = 26)
                // and 52..61 for '0'..'9' (48+4 = 52).
                charShifted -= 65;
            } else if (charShifted >= 97 && charShifted <= 122) {
                charShifted -= 71;
            } else if (charShifted >= 48 && charShifted <= 57) {
                charShifted += 4;
            } else if (charShifted != 43 && charShifted != 45) {
                if (charShifted != 47 && charShifted != 95) {
                    if (charShifted != 10 && charShifted != 13 && charShifted != 32 && charShifted != 9) {
                        // Any character outside both alphabets and whitespace makes the whole
                        // input invalid.
                        return null;
                    }
                    // Embedded whitespace is skipped without advancing pos, so it does not split a
                    // group of four.
                    continue;
                }
                charShifted = 63;
            } else {
                charShifted = 62;
            }

            // Only the low 24 bits matter. Older bits shift past the top of the int, and the byte
            // casts below ignore them.
            buffer = buffer << 6 | (byte) charShifted;
            ++pos;
            if (pos % 4 == 0) {
                decodedBytes[outCount++] = (byte) (buffer >> 16);
                decodedBytes[outCount++] = (byte) (buffer >> 8);
                decodedBytes[outCount++] = (byte) buffer;
            }
        }

        // A single leftover character carries only 6 bits, too few for a byte, so it is rejected.
        // Two characters give 12 bits and one byte; three give 18 bits and two bytes. Tracing
        // "TWE": buffer is 19*4096+22*64+4 = 79236, and after the shift by 6 it yields 77 and 97,
        // the bytes of "Ma".
        switch (pos % 4) {
            case 1:
                return null;
            case 2:
                decodedBytes[outCount++] = (byte) (buffer << 12 >> 16);
                break;
            case 3:
                buffer <<= 6;
                decodedBytes[outCount++] = (byte) (buffer >> 16);
                decodedBytes[outCount++] = (byte) (buffer >> 8);
        }

        // The lengths differ only when whitespace inside the text was skipped, because the size
        // estimate counted it.
        if (outCount == decodedBytes.length) {
            return decodedBytes;
        } else {
            byte[] decodedBytesCpy = new byte[outCount];
            System.arraycopy(decodedBytes, 0, decodedBytesCpy, 0, outCount);
            return decodedBytesCpy;
        }
    }

    public static String encode(byte[] in) {
        return encodeWith(in, alphabet);
    }

    private static String encodeWith(byte[] in, byte[] map) {
        // Four characters per started group of three bytes. For example, 4 input bytes give
        // ((4+2)/3)*4 = 8 characters.
        final byte[] out = new byte[((in.length + 2) / 3) * 4];
        // Start of the 1- or 2-byte tail. With 4 bytes, the loop covers bytes 0..2 and the tail
        // starts at 3.
        final int chunkOffset = in.length - (in.length % 3);

        int outCount = 0;
        for (int inCount = 0; inCount < chunkOffset; inCount += 3) {
            out[outCount++] = map[(in[inCount] & 0xff) >> 2];
            out[outCount++] = map[((in[inCount] & 0x03) << 4) | ((in[inCount + 1] & 0xff) >> 4)];
            out[outCount++] = map[((in[inCount + 1] & 0x0f) << 2) | ((in[inCount + 2] & 0xff) >> 6)];
            out[outCount++] = map[in[inCount + 2] & 0x3f];
        }

        // A one-byte tail yields two characters and "==", and a two-byte tail yields three
        // characters and "=". Empty input skips both the loop and the tail and returns an empty
        // string.
        switch (in.length % 3) {
            case 1:
                out[outCount++] = map[(in[chunkOffset] & 0xff) >> 2];
                out[outCount++] = map[(in[chunkOffset] & 0x03) << 4];
                out[outCount++] = '=';
                out[outCount] = '=';

                break;
            case 2:
                out[outCount++] = map[(in[chunkOffset] & 0xff) >> 2];
                out[outCount++] = map[((in[chunkOffset] & 0x03) << 4) |
                        ((in[chunkOffset + 1] & 0xff) >> 4)];
                out[outCount++] = map[(in[chunkOffset + 1] & 0x0f) << 2];
                out[outCount] = '=';
        }

        try {
            // US-ASCII is a charset every Java platform must support, so the catch is not expected
            // to run.
            return new String(out, "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
