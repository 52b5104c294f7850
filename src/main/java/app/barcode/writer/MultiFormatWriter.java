/*
 * Turns text into a barcode bit matrix by switching on the requested ZXing format. For each call
 * it builds a new ZXing writer for that format and passes the contents, size and hints through
 * unchanged. Because the writer is created inside the call, no state carries over between encodes.
 * Any WriterException thrown by the chosen writer reaches the caller as is.
 */
package app.barcode.writer;

import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCAWriter;
import com.google.zxing.oned.UPCEWriter;

/**
 * Picks a writer for the format and hands the whole call to it.
 */
public final class MultiFormatWriter implements Writer {

  /**
   * Contents, width, height and hints are not checked here; each is handed as-is to the writer
   * chosen below.
   */
  @Override
  public BitMatrix encode(String contents,
                    BarcodeFormat format,
                    int width,
                    int height,
                    Map<EncodeHintType,?> hints) throws WriterException {

      // Typed as the ZXing Writer interface rather than this package's Writer, so every case can
      // share the single encode call at the end.
      com.google.zxing.Writer writer;
      // MAXICODE, RSS_14, RSS_EXPANDED and UPC_EAN_EXTENSION have no writer.
      switch (format) {
          case AZTEC:
              writer = new com.google.zxing.aztec.AztecWriter();
              break;
          case CODABAR:
              writer = new com.google.zxing.oned.CodaBarWriter();
              break;
          case CODE_39:
              writer = new com.google.zxing.oned.Code39Writer();
              break;
          case CODE_93:
              writer = new com.google.zxing.oned.Code93Writer();
              break;
          case CODE_128:
              writer = new com.google.zxing.oned.Code128Writer();
              break;
          case DATA_MATRIX:
              writer = new com.google.zxing.datamatrix.DataMatrixWriter();
              break;
          case EAN_8:
              writer = new EAN8Writer();
              break;
          case EAN_13:
              writer = new EAN13Writer();
              break;
          case ITF:
              writer = new ITFWriter();
              break;
          case PDF_417:
              writer = new com.google.zxing.pdf417.PDF417Writer();
              break;
          case QR_CODE:
              writer = new com.google.zxing.qrcode.QRCodeWriter();
              break;
          case UPC_A:
              writer = new UPCAWriter();
              break;
          case UPC_E:
              writer = new UPCEWriter();
              break;
          // Unmatched formats fail with IllegalArgumentException rather than WriterException.
          default:
              throw new IllegalArgumentException("No encoder available for format " + format);
      }
      // The same format is passed on because each ZXing writer rejects a format other than the one
      // it produces.
      return writer.encode(contents, format, width, height, hints);
  }

}
