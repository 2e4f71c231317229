package cv;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class a_2 extends l {
  @Override
  protected void c(InputStream decoded, OutputStream encoded, bv.d dict) throws IOException {
    final c outputStream = new c(encoded);
    dv.a_2.c(decoded, outputStream);
    // Closing writes the last partial group and end marker, only if any byte was written, and
    // closes encoded too.
    outputStream.close();
    encoded.flush();
  }

  @Override
  public k a(InputStream input, OutputStream result, bv.d parameters, int index)
      throws IOException
  {
    b decoded = null;
    try
    {
      decoded = new b(input);
      dv.a_2.c(decoded, result);
      result.flush();
    }
    finally
    {
      // Runs even if copying throws; decoded is still null if the b constructor failed.
      dv.a_2.b(decoded);
    }
    return new k(parameters);
  }
}
