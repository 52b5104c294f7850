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
 * Picks a writer from the format's ordinal and hands the whole call to it.
 */
public final class MultiFormatWriter implements Writer {

  @Override
  public BitMatrix encode(String contents,
                    BarcodeFormat format,
                    int width,
                    int height,
                    Map<EncodeHintType,?> hints) throws WriterException {

      com.google.zxing.Writer writer;
      // This switches on ordinal, so reordering the constants of BarcodeFormat changes which writer runs.
      // Ordinals 9, 12 and 13 have no writer.
      switch (format.ordinal()) {
          case 0:
              writer = new com.google.zxing.aztec.AztecWriter();
              break;
          case 1:
              writer = new com.google.zxing.oned.CodaBarWriter();
              break;
          case 2:
              writer = new com.google.zxing.oned.Code39Writer();
              break;
          case 3:
              writer = new com.google.zxing.oned.Code93Writer();
              break;
          case 4:
              writer = new com.google.zxing.oned.Code128Writer();
              break;
          case 5:
              writer = new com.google.zxing.datamatrix.DataMatrixWriter();
              break;
          case 6:
              writer = new EAN8Writer();
              break;
          case 7:
              writer = new EAN13Writer();
              break;
          case 8:
              writer = new ITFWriter();
              break;
          case 10:
              writer = new com.google.zxing.pdf417.PDF417Writer();
              break;
          case 11:
              writer = new com.google.zxing.qrcode.QRCodeWriter();
              break;
          case 14:
              writer = new UPCAWriter();
              break;
          case 15:
              writer = new UPCEWriter();
              break;
          // Unmatched ordinals fail with IllegalArgumentException rather than WriterException.
          default:
              throw new IllegalArgumentException("No encoder available for format " + format);
      }
      // Each call gets a new writer, with the same arguments passed on unchanged.
      return writer.encode(contents, format, width, height, hints);
  }

}
