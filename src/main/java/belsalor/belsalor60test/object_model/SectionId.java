/*
 * SectionId is the identity class for Section: it wraps the long key and gives it value equality
 * and a decimal string form. The string constructor and toString are inverses, so an id can travel
 * as text and be rebuilt.
 */
package belsalor.belsalor60test.object_model;

import java.io.Serializable;

public class SectionId
    implements Serializable
{
    /**
     * This is public because Section's key-copy methods read and assign it directly.
     */
    public long sectionId;
    static Class sectionClass;

    // Loading Section makes it register itself with the JDO implementation helper.
    static
    {
        if (sectionClass == null)
        {
            sectionClass = classForName(
                "belsalor.belsalor60test.object_model.Section");
        }
    }

    public SectionId()
    {
    }

    /**
     * A string that Long.parseLong cannot parse throws NumberFormatException.
     */
    public SectionId(String oid)
    {
        fromString(oid);
    }

    public String toString()
    {
        return String.valueOf(sectionId);
    }

    public int hashCode()
    {
        // This XORs the high 32 bits of the key into the low 32 bits; for example, 1L<<32 gives 1
        // ^ 0 = 1.
        return (int) (sectionId ^ (sectionId >>> 32));
    }

    public boolean equals(Object other)
    {
        if (other == this)
            return true;
        // The exact class comparison means an instance of a subclass never equals a SectionId.
        if ((other == null) || (other.getClass() != this.getClass()))
            return false;

        SectionId _jdo_o = (SectionId) other;

        return sectionId == _jdo_o.sectionId;
    }

    private void fromString(String oid)
    {
        this.sectionId = Long.parseLong(oid);
    }

    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
