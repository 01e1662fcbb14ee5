/*
 * Wraps one long identifier as a serializable key with value equality, parsed from and printed as
 * decimal text. Its hashCode folds the long into an int, and equals matches only objects of
 * exactly the same class. Loading this class also loads the TermMention class by name.
 */
package belsalor.belsalor60test.object_model;

import java.io.Serializable;

public class TermMentionId  implements Serializable
    {
    public      long                    termMentionId;
    
    public      TermMentionId                      ()
        {
        }
    
    /**
     * Long.parseLong needs plain decimal digits, so null, empty or non-numeric text throws
     * NumberFormatException.
     */
    public      TermMentionId                      (String mentionId)
        {
        fromString(mentionId);  
        }
    
    public String toString    ()
        {
        return String.valueOf(termMentionId); 
        }
    
    //~hashCode----------------------------------------------------------------
    public int hashCode() 
        {
        // XORs the high and low 32 bits; for example 4294967297 (2^32 + 1) gives 1 ^ 1 = 0.
        return (int) (termMentionId ^ (termMentionId >>> 32));
        }

    //~equals-------------------------------------------------------------------

    public boolean equals(Object o) 
        {
        if (this == o) 
            return true;
        // Because classes are compared exactly, a subclass instance never equals a TermMentionId.
        if (o == null || o.getClass() != getClass()) 
            return false;
    
        TermMentionId other = (TermMentionId)o;
        return (termMentionId == other.termMentionId);
        }
    
    private void fromString(String termId)
        {
        termMentionId = Long.parseLong(termId);     
        }

    
    static Class termMentionClass;
        
    static 
        {
        // If TermMention cannot be found, loading this class fails with NoClassDefFoundError.
        Class c = termMentionClass == null ? termMentionClass = classForName("belsalor.belsalor60test.object_model.TermMention") : termMentionClass;
        } 
        
    static Class classForName(String s) 
        { try { return Class.forName(s); }
                catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }
    }
