package pdf.cos;

public abstract class COSBase implements hv.c
{
    /**
     * @return the COS object for this element
     */
    @Override
    public COSBase A()
    {
        return this;
    }

    private boolean dirty;

    public void setDirty(boolean dirty)
    {
        this.dirty = dirty;
    }
}
