package pdf.cos;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class COSArray extends COSBase implements Iterable<COSBase>
{
    /**
     * The List where we store the elements that are contained in this Array
     */
    private final List<COSBase> objects = new ArrayList<COSBase>();

    /**
     * A null argument is ignored; passing this array itself doubles its contents.
     */
    public void addAllFromArray(COSArray other)
    {
        if (other != null) objects.addAll(other.objects);
    }

    /**
     * ArrayList.addAll throws NullPointerException for a null collection.
     */
    public void addAllItems(Collection<COSBase> items)
    {
        objects.addAll(items);
    }

    public void addAllAt(int start, Collection<COSBase> items)
    {
        this.objects.addAll(start, items);
    }

    public COSBase getObject(int index)
    {
        return objects.get(index);
    }

    public void insertAt(int index, COSBase element)
    {
        objects.add(index, element);
    }

    @Override
    public Iterator<COSBase> iterator()
    {
        return objects.iterator();
    }

    public void add(COSBase object)
    {
        objects.add(object);
    }

    /**
     * Stores the result of A(); for a COSBase argument that is the object itself.
     */
    public void add(com.tom_roush.pdfbox.pdmodel.common.COSObjectable object)
    {
        objects.add(object.getCOSObject());
    }

    public void setAt(int index, COSBase object)
    {
        objects.set(index, object);
    }

    public int size()
    {
        return objects.size();
    }

    /**
     * Only the upper bound is checked: a negative index still throws IndexOutOfBoundsException.
     * Only elements that are directly of type k count.
     */
    public int getIntOrDefault(int index, int defaultValue)
    {
        if (index < size())
        {
            COSBase obj = objects.get(index);
            if (obj instanceof k)
            {
                return ((k) obj).B0();
            }
        }
        return defaultValue;
    }

    /**
     * @param index array index which should be returned. If the array size is smaller than (index + 1) it returns -1
     * @return integer value at index {@code index} or -1 if either there is no value at that location or it isn't a number
     */
    public int getInt(int index)
    {
        return getIntOrDefault(index, -1);
    }

    /**
     *
     * @param index
     * @return the String value at the given index or null of there is no String at the given index
     */
    public String getStringAt(int index)
    {
        return getStringOrDefault(index, null);
    }

    /**
     * Same bounds rule as getIntOrDefault; only elements that are directly of type i count.
     */
    public String getStringOrDefault(int index, String stringndDefault)
    {
        if (index < size())
        {
            COSBase obj = objects.get(index);
            if (obj instanceof i)
            {
                return ((i) obj).e0();
            }
        }
        return stringndDefault;
    }

    /**
     * @param index array index that should be returned
     */
    public COSBase getDirectObject(int index)
    {
        COSBase item = objects.get(index);
        if (item instanceof l)
        {
            item = ((l) item).D0();
        }
        return item instanceof j ? null : item;
    }

    /**
     * @param base COSBase item that should be compared with the the current element
     * @return index of the passed COSBase item in the current COSArray or -1 if it isn't present
     */
    public int indexOf(COSBase base)
    {
        for (int i = 0; i < size(); i++)
        {
            COSBase cosItem = this.getObject(i);
            if ((cosItem == null) ? cosItem == base : cosItem.equals(base)
                    || (cosItem instanceof l && ((l) cosItem).D0()
                    .equals(base)))
            {
                return i;
            }
        }
        return -1;
    }

    public boolean removeItem(COSBase item)
    {
        return objects.remove(item);
    }

    public COSBase removeAt(int index)
    {
        return objects.remove(index);
    }

    /**
     * An equal element is removed first; only if none exists is the first l whose D0() equals the
     * item removed.
     */
    public boolean removeItemOrIndirect(COSBase removeItem)
    {
        boolean removed = removeItem(removeItem);
        if (!removed)
        {
            for (int i = 0; i < this.size(); i++)
            {
                COSBase item = this.getObject(i);
                if (item instanceof l
                        && ((l) item).D0()
                        .equals(removeItem))
                {
                    return removeItem(item);
                }
            }
        }
        return removed;
    }

    /**
     * The result always has size() entries; an element that does not resolve to a k becomes 0f,
     * for example [k 2, name] gives {2.0, 0.0}.
     */
    public float[] toFloatArray()
    {
        float[] retval = new float[size()];
        for (int i = 0; i < retval.length; i++)
        {
            COSBase base = getDirectObject(i);
            retval[i] = base instanceof k ? ((k) base).e0() : 0f;
        }
        return retval;
    }

    /**
     * Existing contents are replaced, not appended; an empty array leaves this array empty.
     */
    public void setFloats(float[] value)
    {
        clear();
        for (float v : value)
        {
            add(new f_2(v));
        }
    }

    /**
     * The returned list is a copy; changing it does not alter this array, though the elements are
     * shared.
     */
    public List<? extends COSBase> asList()
    {
        return new ArrayList<COSBase>(this.objects);
    }

    public void clear()
    {
        this.objects.clear();
    }

    @Override
    public String toString()
    {
        return "COSArray{" + objects + '}';
    }
}
