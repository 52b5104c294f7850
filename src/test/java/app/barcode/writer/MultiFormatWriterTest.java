/*
 * Checks how MultiFormatWriter handles each barcode format. QR and EAN-13 come out at exactly the
 * requested size, the other supported formats each give a non-empty matrix, and formats with no
 * writer or content a format rejects raise IllegalArgumentException.
 */
package app.barcode.writer;

import static org.junit.Assert.*;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import org.junit.Test;

public class MultiFormatWriterTest {
    private final MultiFormatWriter writer = new MultiFormatWriter();

    @Test
    public void encodesQrCodeAndEan13AtTheAskedSize() throws Exception {
        BitMatrix qr = writer.encode("hello", BarcodeFormat.QR_CODE, 200, 180, null);
        assertEquals(200, qr.getWidth());
        assertEquals(180, qr.getHeight());
        // The thirteenth digit 7 is the valid EAN-13 check digit for the first twelve, so the
        // content is accepted.
        BitMatrix ean = writer.encode("5901234123457", BarcodeFormat.EAN_13, 300, 90, null);
        assertEquals(300, ean.getWidth());
        assertEquals(90, ean.getHeight());
    }

    @Test
    public void everyOtherSupportedFormatReachesItsOwnWriter() throws Exception {
        // Each format gets content it accepts: EAN_8, UPC_A and UPC_E are one digit short of full
        // length so the writer adds the check digit, and CODABAR content is wrapped in the start
        // and stop characters A and B.
        Object[][] samples = {
            {BarcodeFormat.AZTEC, "hello"}, {BarcodeFormat.CODABAR, "A123B"},
            {BarcodeFormat.CODE_39, "ABC"}, {BarcodeFormat.CODE_93, "ABC"},
            {BarcodeFormat.CODE_128, "abc"}, {BarcodeFormat.DATA_MATRIX, "hello"},
            {BarcodeFormat.EAN_8, "1234567"}, {BarcodeFormat.ITF, "123456"},
            {BarcodeFormat.PDF_417, "hello"}, {BarcodeFormat.UPC_A, "12345678901"},
            {BarcodeFormat.UPC_E, "0123456"}};
        for (Object[] s : samples) {
            BitMatrix m = writer.encode((String) s[1], (BarcodeFormat) s[0], 100, 100, null);
            assertTrue(s[0].toString(), m.getWidth() > 0 && m.getHeight() > 0);
        }
    }

    @Test
    public void formatsWithoutWriterAndBadContentThrow() {
        // None of these four formats reaches an encoder, so each throws whatever the content is.
        for (BarcodeFormat f : new BarcodeFormat[] {BarcodeFormat.MAXICODE, BarcodeFormat.RSS_14,
                BarcodeFormat.RSS_EXPANDED, BarcodeFormat.UPC_EAN_EXTENSION}) {
            assertThrows(f.toString(), IllegalArgumentException.class,
                    () -> writer.encode("123", f, 100, 100, null));
        }
        // EAN-13 accepts only digits, so thirteen letters are rejected.
        assertThrows(IllegalArgumentException.class,
                () -> writer.encode("ABCDEFGHIJKLM", BarcodeFormat.EAN_13, 100, 100, null));
    }
}
