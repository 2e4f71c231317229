/*
 * Moves PDF stream bytes through a coder in each direction. Method c copies input into a c stream,
 * which writes every 4 bytes as 5 base-85 characters, and method a copies what b reads into
 * result.
 */
package cv;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class a_2 extends l {
  @Override
  protected void c(InputStream decoded, OutputStream encoded, com.tom_roush.pdfbox.cos.COSDictionary dict) throws IOException {
    final c outputStream = new c(encoded);
    com.tom_roush.pdfbox.io.IOUtils.copy(decoded, outputStream);
    // Closing c is what emits the zero-padded final group and the "~>" end marker.
    outputStream.close();
    encoded.flush();
  }

  @Override
  public k a(InputStream input, OutputStream result, com.tom_roush.pdfbox.cos.COSDictionary parameters, int index)
      throws IOException
  {
    b decoded = null;
    try
    {
      decoded = new b(input);
      com.tom_roush.pdfbox.io.IOUtils.copy(decoded, result);
      result.flush();
    }
    finally
    {
      com.tom_roush.pdfbox.io.IOUtils.closeQuietly(decoded);
    }
    return new k(parameters);
  }
}
