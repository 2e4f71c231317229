package cv;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

final class c extends FilterOutputStream implements AutoCloseable {
    private int a = 72;
    private int e = 72;

    private int b = 0;
    private byte[] c = new byte[4];
    private byte[] d = new byte[5];

    private boolean f = true;

    private char g = '~';

    c(final OutputStream out) {
        super(out);
    }

    private void l() {
        long val = ((0xff & c[0]) << 24) | ((0xff & c[1]) << 16) | ((0xff & c[2]) << 8) | ((0xff & c[3]) << 0);
        val &= 0xffffffffL;

        if (val == 0) {
            d[0] = 'z';
            d[1] = 0;
        } else {
            long rem = val / (85 * 85 * 85 * 85);
            d[0] = (byte) (rem + '!');

            val -= rem * (85 * 85 * 85 * 85);
            rem = val / (85 * 85 * 85);
            d[1] = (byte) (rem + '!');

            val -= rem * (85 * 85 * 85);
            rem = val / (85 * 85);
            d[2] = (byte) (rem + '!');

            val -= rem * (85 * 85);
            rem = val / 85;
            d[3] = (byte) (rem + '!');

            val -= rem * 85;
            d[4] = (byte) (val + '!');
        }
    }

    public void close() throws IOException {
        try {
            flush();
            super.close();
        } finally {
            d = null;
            c = null;
        }
    }

    public void flush() throws IOException {
        if (!f) {
            if (b > 0) {
                for (int i = b; i < 4; i++) {
                    c[i] = '\u0000';
                }

                l();

                if (d[0] == 'z') {
                    for (int i = 0; i < 5; i++) {
                        d[i] = '!';
                    }
                }

                for (int i = 0; i < b + 1; i++) {
                    out.write(d[i]);
                    if (--a == 0) {
                        out.write('\n');
                        a = e;
                    }
                }
            }

            // Output EOD (end of data) marker.
            if (--a == 0) {
                out.write('\n');
            }

            out.write(g);
            out.write('>');
            out.write('\n');

            b = 0;
            a = e;
            f = true;

            super.flush();
        }
    }

    public void write(final int value) throws IOException {
        f = false;
        c[b++] = (byte) value;
        if (b < 4) {
            return;
        }

        l();

        for (int i = 0; i < 5; i++) {
            if (d[i] == 0) {
                break;
            }

            out.write(d[i]);
            if (--a == 0) {
                out.write('\n');
                a = e;
            }
        }
        b = 0;
    }
}
