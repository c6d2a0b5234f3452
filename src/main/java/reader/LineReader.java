/*
 * Reads UTF-8 text lines from a byte stream through an 8192-byte buffer, splitting on LF and
 * dropping a CR just before it. start and end mark the unread part of the buffer. readLine scans
 * that part, refills through fillBuffer when it is empty, and collects a line that spans several
 * reads in a growable byte stream. The end of input shows up as an EOFException, not as a null
 * return. readLine and close both lock the input stream, and close sets buffer to null so that
 * later reads fail.
 */
package reader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class LineReader implements Closeable {
    public final InputStream input;
    public final Charset charset;
    public byte[] buffer;
    public int start;
    public int end;

    /**
     * Only UTF-8 is accepted: a null charset throws NullPointerException and any other charset
     * throws IllegalArgumentException.
     */
    public LineReader(InputStream in, Charset charset) {
        if (charset == null) {
            throw new NullPointerException();
        } else if (charset.equals(StandardCharsets.UTF_8)) {
            this.input = in;
            this.charset = charset;
            this.buffer = new byte[8192];
        } else {
            throw new IllegalArgumentException("Unsupported encoding");
        }
    }

    /**
     * Refills the buffer from offset 0. A read that returns -1 throws EOFException and leaves
     * start and end unchanged.
     */
    public final void fillBuffer() throws IOException {
        int result = this.input.read(this.buffer, 0, this.buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        this.start = 0;
        this.end = result;
    }

    public String readLine() throws IOException {
        synchronized (this.input) {
            if (this.buffer == null) {
                throw new IOException("LineReader is closed");
            }
            if (this.start >= this.end) {
                fillBuffer();
            }
            int i = this.start;
            while (i != this.end) {
                if (this.buffer[i] == 10) {
                    // Works out the end index of the line, stepping back over a CR before the LF.
                    // For the bytes a, b, CR, LF at 0 to 3, i is 3 and the line is "ab".
                    int length = (i == this.start || this.buffer[i - 1] != 13) ? i : i - 1;
                    String result = new String(this.buffer, this.start, length - this.start, this.charset.name());
                    this.start = i + 1;
                    return result;
                }
                i++;
            }
            // No LF was found in the buffered bytes, so they are copied out and refilling
            // continues. toString strips a trailing CR, which also covers a CR and LF split across
            // two reads.
            ByteArrayOutputStream out = new ByteArrayOutputStream((this.end - this.start) + 80) {
                @Override
                public String toString() {
                    int length = this.count;
                    if (length > 0) {
                        if (buf[length - 1] == 13) {
                            length--;
                        }
                    }
                    try {
                        return new String(buf, 0, length, LineReader.this.charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                out.write(this.buffer, this.start, this.end - this.start);
                this.end = -1;
                fillBuffer();
                i = this.start;
                while (i != this.end) {
                    if (this.buffer[i] == 10) {
                        if (i != this.start) {
                            out.write(this.buffer, this.start, i - this.start);
                        }
                        this.start = i + 1;
                        return out.toString();
                    }
                    i++;
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (this.input) {
            if (this.buffer != null) {
                this.buffer = null;
                this.input.close();
            }
        }
    }
}
