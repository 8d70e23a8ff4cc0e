/*
 * ByteArrayOutputStream subclass adding only a default constructor and one taking an initial
 * capacity.
 */
package elvilia;

import java.io.ByteArrayOutputStream;

/**
 * 缓存输出流
 */
public class BufferStream extends ByteArrayOutputStream {

    public BufferStream() {
    }

    public BufferStream(int size) {
        super(size);
    }
}
