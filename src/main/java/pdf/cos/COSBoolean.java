package pdf.cos;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The private constructor means only TRUE and FALSE ever exist, so instances can be compared with
 * ==.
 */
public final class COSBoolean extends COSBase
{

    private final boolean value;

    public static final byte[] TRUE_BYTES = new byte[] {'t', 'r', 'u', 'e'};

    public static final byte[] FALSE_BYTES = new byte[] {'f', 'a', 'l', 's', 'e'};

    /**
     * The true boolean.
     */
    public static final COSBoolean TRUE = new COSBoolean(true);

    /**
     * The false boolean.
     */
    public static final COSBoolean FALSE = new COSBoolean(false);

    /**
     * Constructor.
     * 
     * @param aValue The boolean value for this object.
     */
    private COSBoolean(boolean aValue)
    {
        value = aValue;
    }

    /**
     * Return the primitive boolean value for this object.
     * 
     * @return The boolean value of this object.
     * 
     */
    public boolean getValue()
    {
        return value;
    }

    /**
     * A factory method to get the proper object.
     * 
     * @param aValue The boolean value for this object.
     * 
     * @return Either the true or false object depending on the input parameter;
     * 
     */
    public static COSBoolean valueOf(boolean aValue)
    {
        if (aValue)
        {
            return TRUE;
        }
        return FALSE;
    }

    /**
     * Write the PDF representation of this object.
     * 
     * @param output The stream to write data to.
     * @throws IOException If there is an error writing to the stream.
     */
    public void writeTo(OutputStream output) throws IOException
    {
        if (value)
        {
            output.write(TRUE_BYTES);
        }
        else
        {
            output.write(FALSE_BYTES);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        return String.valueOf(value);
    }

}
