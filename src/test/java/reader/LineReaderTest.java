/*
 * Pins down LineReader's contract: lines end at LF, with a CR just before it dropped, bytes are
 * decoded as UTF-8, reading past the end or a last line without LF throws EOFException, close is
 * idempotent and closes the stream only once, and the constructor accepts only UTF-8.
 */
package reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class LineReaderTest {

    static LineReader reader(String text) {
        return new LineReader(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    }

    @Test
    public void linesEndingInLfOrCrLfReadBackWithoutTheirEnds() throws IOException {
        // Each é takes two bytes in UTF-8, so a per-byte decode would fail here; a bare LF reads
        // back as an empty line.
        LineReader reader = reader("één\r\n\ntwo\n");
        assertEquals("één", reader.readLine());
        assertEquals("", reader.readLine());
        assertEquals("two", reader.readLine());
        assertThrows(EOFException.class, reader::readLine);
    }

    @Test
    public void aLongLineIsReadWholeAcrossRefillsAndACrSplitFromItsLfIsDropped() throws IOException {
        // 20000 x's span more than two 8192-byte reads, so the line must be gathered across
        // refills.
        String longLine = "x".repeat(20000);
        // bytes 20001 to 24574 are y's, so the CR is the last byte of the third 8192-byte read and
        // its LF the first byte of the fourth
        String splitLine = "y".repeat(4574);
        LineReader reader = reader(longLine + "\n" + splitLine + "\r\nend\n");
        assertEquals(longLine, reader.readLine());
        assertEquals(splitLine, reader.readLine());
        assertEquals("end", reader.readLine());
    }

    @Test
    public void aLastLineWithoutLfEndsInEofException() throws IOException {
        // The unterminated "half" is not returned: the partial last line ends in EOFException.
        LineReader reader = reader("done\nhalf");
        assertEquals("done", reader.readLine());
        assertThrows(EOFException.class, reader::readLine);
    }

    @Test
    public void aClosedReaderRefusesToReadAndClosesItsStreamOnce() throws IOException {
        // A one-element array is a counter the anonymous stream can change, since it may capture
        // only effectively final locals.
        int[] closes = {0};
        InputStream in = new ByteArrayInputStream("a\n".getBytes(StandardCharsets.UTF_8)) {
            @Override
            public void close() {
                closes[0]++;
            }
        };
        LineReader reader = new LineReader(in, StandardCharsets.UTF_8);
        reader.close();
        reader.close();
        assertEquals(1, closes[0]);
        // assertThrows accepts subclasses, so any IOException after close passes, EOFException
        // included.
        assertThrows(IOException.class, reader::readLine);
    }

    @Test
    public void onlyUtf8IsAccepted() {
        InputStream in = new ByteArrayInputStream(new byte[0]);
        // The stream is empty, so the failure must come from the charset check, not from reading.
        assertThrows(NullPointerException.class, () -> new LineReader(in, null));
        assertThrows(IllegalArgumentException.class, () -> new LineReader(in, StandardCharsets.ISO_8859_1));
    }
}
