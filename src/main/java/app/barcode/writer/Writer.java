/*
 * Contract for turning contents into a barcode BitMatrix of a given format and size, with optional
 * hints; failures surface as WriterException.
 */
package app.barcode.writer;

import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public interface Writer {

  BitMatrix encode(String contents,
             BarcodeFormat format,
             int width,
             int height,
             Map<EncodeHintType,?> hints) throws WriterException;

}
