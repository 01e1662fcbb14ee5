/*
 * Loads journal records into the persistent store, one identifier at a time. The constructor takes
 * a persistence manager and a journal factory from PMFactory. For each id, importJournals asks the
 * factory for the Journal and persists it in a transaction of its own, so one failing id is
 * printed and rolled back while the rest still load.
 */
package belsalor.belsalor60test.load;

import belsalor.belsalor60test.articleDatabase.JournalFactory;
import belsalor.belsalor60test.commandLine.PMFactory;
import belsalor.belsalor60test.object_model.Journal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.jdo.PersistenceManager;

public class ImportJournals
{
  PersistenceManager m_pm;
  JournalFactory m_journalFactory;
  public ImportJournals()
    throws Exception
  {
    m_pm =PMFactory.getPersistenceManager();
    m_journalFactory = PMFactory.getJournalFactory();
  }

  void importJournals(List journals)
    throws Exception
  {
    Iterator it = journals.iterator();
    while (it.hasNext())
    {
      // The cast sits outside the try, so a non-String element throws ClassCastException out of
      // importJournals and ends the whole run, not just that entry.
      String journalId= (String)it.next();
      try
      {
        m_pm.currentTransaction().begin();
        Journal j = m_journalFactory.getJournal(journalId);
        m_pm.makePersistent(j);
        m_pm.currentTransaction().commit();
      }
      catch (Exception e)
      {
        System.out.println("Can't load " + journalId + " because: ");
        e.printStackTrace(System.out);
        // the next id needs a fresh transaction
        if (m_pm.currentTransaction().isActive())
          m_pm.currentTransaction().rollback();
      }
    }
  }


  public static void main(String[] args)
    throws Exception
  {
    List journals = new ArrayList();
    journals.add("BIOCHEMBIOPHYSRESCOMMUN");
    journals.add("PROGNEUROPHYCHBIOLPHYCH");

    // The constructor can throw while getting the manager or factory; main declares Exception, so
    // such a failure ends the program before any id is tried.
    ImportJournals ij = new ImportJournals();
    ij.importJournals(journals);
  }

}
