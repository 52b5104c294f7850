package app.barcode.writer;

import java.util.Map;

import app.barcode.writer.a;
import app.barcode.writer.c_2;
import app.barcode.writer.h_2;
import r9.b_2;

public interface Writer {

  /**
   * Encodes contents for the given format at the requested width and height, with optional hints.
   */
  b_2 encode(String contents,
             a format,
             int width,
             int height,
             Map<c_2,?> hints) throws h_2;

}
