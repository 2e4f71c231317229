package pdf.cos;

public abstract class COSBase implements com.tom_roush.pdfbox.pdmodel.common.COSObjectable
{
    /**
     * @return the COS object for this element
     */
    @Override
    public COSBase getCOSObject()
    {
        return this;
    }

    private boolean dirty;

    public void setDirty(boolean dirty)
    {
        this.dirty = dirty;
    }
}
