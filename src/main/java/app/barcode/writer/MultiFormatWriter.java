package app.barcode.writer;

import java.util.Map;

import app.barcode.writer.a;
import app.barcode.writer.c_2;
import app.barcode.writer.h_2;
import r9.b_2;
import v9.j_2;
import v9.k_2;
import v9.l_2;
import v9.o_2;
import v9.s_2;

/**
 * Picks a writer from the format's ordinal and hands the whole call to it.
 */
public final class MultiFormatWriter implements Writer {

  @Override
  public b_2 encode(String contents,
                    a format,
                    int width,
                    int height,
                    Map<c_2,?> hints) throws h_2 {

      Writer writer;
      // This switches on ordinal, so reordering the constants of a changes which writer runs.
      // Ordinals 9, 12 and 13 have no writer.
      switch (format.ordinal()) {
          case 0:
              writer = new p9.a();
              break;
          case 1:
              writer = new v9.b_2();
              break;
          case 2:
              writer = new v9.f_2();
              break;
          case 3:
              writer = new v9.h_2();
              break;
          case 4:
              writer = new v9.d_2();
              break;
          case 5:
              writer = new t9.a();
              break;
          case 6:
              writer = new k_2();
              break;
          case 7:
              writer = new j_2();
              break;
          case 8:
              writer = new l_2();
              break;
          case 10:
              writer = new w9.a();
              break;
          case 11:
              writer = new y9.a();
              break;
          case 14:
              writer = new o_2();
              break;
          case 15:
              writer = new s_2();
              break;
          // Unmatched ordinals fail with IllegalArgumentException rather than h_2.
          default:
              throw new IllegalArgumentException("No encoder available for format " + format);
      }
      // Each call gets a new writer, with the same arguments passed on unchanged.
      return writer.encode(contents, format, width, height, hints);
  }

}
