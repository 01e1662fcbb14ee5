/*
 * Imports name dictionaries into a JDO store. main reads each dictionary named on the command line
 * from the dictDir directory and passes it to load. load runs in two passes. The first resolves
 * every name, cut to 200 characters, to a stored Name or a new one with a generated ID. The second
 * builds one entity per dictionary entry, of the class picked from the dbid, and links its names
 * and, for species-bearing classes, its species. New names and then new entities are stored in two
 * separate transactions. The species caches live on the instance and are shared by every
 * dictionary it loads.
 */
package belsalor.belsalor60test.load;

import belsalor.belsalor60test.commandLine.PMFactory;
import belsalor.belsalor60test.object_model.Name;
import belsalor.belsalor60test.object_model.NamedEntity;
import belsalor.belsalor60test.object_model.Species;
import belsalor.belsalor60test.object_model.SpeciesEntity;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.jdo.Extent;
import javax.jdo.PersistenceManager;
import javax.jdo.Query;

import kodo.runtime.KodoHelper;
import kodo.runtime.SequenceGenerator;

public class ImportDictionary {
    PersistenceManager m_pm;
    Extent m_nameExtent;
    Query  m_nameQuery;
    Extent m_speciesExtent;
    Query  m_speciesQuery;

    SequenceGenerator m_nameIdGen;
    SequenceGenerator m_namedEntityIdGen;
    SequenceGenerator m_speciesEntityIdGen;
    SequenceGenerator m_speciesIdGen;

    /**
     * dbids whose entities carry species links and so become SpeciesEntity.
     */
    private Set m_speciesEntityClasses = new HashSet();
    /**
     * Species found so far, by accession number; m_unknownSpecies remembers misses so each unknown
     * ID is queried and warned about only once.
     */
    Map m_species;
    Set m_unknownSpecies;
        
    
    /**
     * A dbid ending in "species" is checked first and gives Species; "swissprot", for example,
     * gives SpeciesEntity, and any other dbid gives a plain NamedEntity.
     */
    NamedEntity buildNamedEntity(String dbId) {
        if (dbId.endsWith("species")) return new Species();
        if (m_speciesEntityClasses.contains(dbId)) return new SpeciesEntity();
        return new NamedEntity();
    }

    /**
     * Returns null for an unknown ID. The query only matches records whose dbId is "species", and
     * more than one match ends the JVM.
     */
    Species getSpecies(String speciesId) {
        Species sp=(Species)m_species.get(speciesId);
        if (sp != null) return sp;

        if (m_unknownSpecies.contains(speciesId))
            return null;

        Collection coll = (Collection)m_speciesQuery.execute(speciesId);
        if (coll.size() > 1) {
            System.out.println("ASSERT(duplicated name: |"+speciesId+"|)");
            System.exit(1);
        }

        if (coll.size() == 0) {
            System.out.println("WARNING(unknown sss name: |"+speciesId+"|)");
            m_unknownSpecies.add(speciesId);
            return null;
        }

        sp=(Species)coll.iterator().next();
        m_species.put(speciesId, sp);
        return sp;
    }


    /**
     * nameMap is keyed by the name cut to 200 characters; the entity pass looks names up with
     * cut() so both passes use the same key.
     */
    void load(Dictionary dict) throws Exception
    {
        int n=0;
        int namesCreated=0;
        long bT=new Date().getTime();

        HashMap nameMap=new HashMap();
        Vector namesToCreate = new Vector();

        // Built only to print which class this dictionary's entities will use.
        NamedEntity templateEntity=buildNamedEntity(dict.getDbid());
        System.out.println("\tUsing "+templateEntity.getClass().getName()+" class");

        // This transaction brackets only the name lookups and is committed before the two storing
        // transactions begin.
        m_pm.currentTransaction().begin();

        for (Iterator nameIterator=dict.getNamesIterator(); nameIterator.hasNext(); ) {
            String name=(String)nameIterator.next();
            cont: {
                // Overlong names are truncated to 200 characters
                if (name.length() > 200) {
                    System.out.println("WARNIGN: A name has length of "+name.length()+" |"+name+"|");
                    name = name.substring(0, 200);
                    if (nameMap.containsKey(name)) break cont;
                }

                Name r;

                // Find this name:
                Collection coll = (Collection)m_nameQuery.execute(name);
                if (coll.size() > 1) {
                    System.out.println("ASSERT(duplicated name: |"+name+"|)");
                    System.exit(1);
                }
                
                if (coll.size() == 1) {
                    // Name already exists in the names database
                    r=(Name)coll.iterator().next();
                    nameMap.put(name, r);
                } else {
                    // Name does not exist in the names database:
                    r=new Name();
                    // The ID comes from the Name sequence before the object is made persistent.
                    r.setNameId(m_nameIdGen.getNext().longValue());
                    r.setName(name);
                    nameMap.put(name, r);
                    namesToCreate.add(r);
                    namesCreated++;
                }


                // A progress line every 1000 entries, with seconds since load began.
                if (n%1000==0)
                    System.out.println("\tn: "+n+" time: "+(new Date().getTime()-bT)/1000+" seconds");
            }
            n++;
        }
        
        int entitiesCreated=0;
        Vector entitiesToCreate = new Vector();
        
        System.out.println("\tCreating "+dict.getEntitiesCount()+" entities...");

        n=0;
        for(Iterator entityIterator=dict.getEntitiesIterator(); entityIterator.hasNext(); ) {
            Dictionary.Entity entity=(Dictionary.Entity)entityIterator.next();
                
            // A fresh object per entry, of the same class chosen for the whole dictionary.
            NamedEntity namedEntity=buildNamedEntity(dict.getDbid());

            namedEntity.setOid(m_namedEntityIdGen.getNext().longValue());
            // the names were cut to 200 characters, and are found so
            namedEntity.setPreferredName((Name)nameMap.get(cut(entity.preferredName)));
            namedEntity.setAccessionNumber(entity.accessionNumber);
            namedEntity.setDbId(dict.getDbid());

            HashSet names=new HashSet();
            for (Iterator entityNameIterator=entity.names.iterator(); entityNameIterator.hasNext(); )
                names.add(nameMap.get(cut((String)entityNameIterator.next())));
            namedEntity.setNames(names);

            if (namedEntity instanceof SpeciesEntity) {
                HashSet species=new HashSet();
                for (Iterator speciesIdIterator=entity.speciesIds.iterator(); speciesIdIterator.hasNext(); ) {
                    // Unknown species are dropped from the set, after the single warning
                    // getSpecies prints.
                    Species found=getSpecies((String)speciesIdIterator.next());
                    if (found != null)
                        species.add(found);
                }
                ((SpeciesEntity)namedEntity).setSpecies(species);
            }
            entitiesToCreate.add(namedEntity);
            entitiesCreated++;

            if (n%1000==0)
                System.out.println("\tn: "+n+" time: "+(new Date().getTime()-bT)/1000+" seconds");
            n++;
        }
        
        if (m_pm.currentTransaction().isActive())
            m_pm.currentTransaction().commit();

        System.out.println("\tCommiting ("+namesCreated+" names created)...");
        m_pm.currentTransaction().begin();
        // New names are stored in their own transaction ahead of the entities that refer to them.
        m_pm.makePersistentAll(namesToCreate);
        m_pm.currentTransaction().commit();
        System.out.println("\tDone!!! time: "+(new Date().getTime()-bT)/1000+" seconds");

        System.out.println("\tCommiting ("+entitiesCreated+" entities created)...");
        m_pm.currentTransaction().begin();
        m_pm.makePersistentAll(entitiesToCreate);
        m_pm.currentTransaction().commit();
        System.out.println("\tDone!!! time: "+(new Date().getTime()-bT)/1000+" seconds\n\n\n");
    }


    public ImportDictionary() throws Exception{
        m_speciesEntityClasses.add("flybase");
        m_speciesEntityClasses.add("swissprot");
        m_speciesEntityClasses.add("locuslink");
        m_speciesEntityClasses.add("disorders");

        m_species=new HashMap();
        m_unknownSpecies=new HashSet();

        m_pm = PMFactory.getPersistenceManager();

        // The true flag includes subclasses in the extent.
        m_nameExtent = m_pm.getExtent(nameClass==null?(nameClass=classForName("belsalor.belsalor60test.object_model.Name")):nameClass, true);
        m_nameQuery = m_pm.newQuery(m_nameExtent, "name == namep");
        m_nameQuery.declareParameters("String namep");
        // With the cache not ignored, queries also consider objects already held in the
        // persistence manager's cache.
        m_nameQuery.setIgnoreCache(false);

        m_speciesExtent=m_pm.getExtent(speciesClass==null?(speciesClass=classForName("belsalor.belsalor60test.object_model.Species")):speciesClass, true);
        m_speciesQuery=m_pm.newQuery(m_speciesExtent, "accessionNumber == anp && dbId==\"species\"");
        m_speciesQuery.declareParameters("String anp");
        m_speciesQuery.setIgnoreCache(false);

        // One sequence generator per persistent class, each resolving and caching its Class on
        // first use.
        m_nameIdGen        =KodoHelper.getSequenceGenerator(m_pm, nameClass==null?(nameClass=classForName("belsalor.belsalor60test.object_model.Name")):nameClass);
        m_namedEntityIdGen =KodoHelper.getSequenceGenerator(m_pm, namedEntityClass==null?(namedEntityClass=classForName("belsalor.belsalor60test.object_model.NamedEntity")):namedEntityClass);
        m_speciesEntityIdGen=KodoHelper.getSequenceGenerator(m_pm, speciesEntityClass==null?(speciesEntityClass=classForName("belsalor.belsalor60test.object_model.SpeciesEntity")):speciesEntityClass);
        m_speciesIdGen     =KodoHelper.getSequenceGenerator(m_pm, speciesClass==null?(speciesClass=classForName("belsalor.belsalor60test.object_model.Species")):speciesClass);
    }

    /**
     * The same 200-character limit load applies, so lookups hit the keys load stored.
     */
    static String cut(String name) {
        return name.length() > 200 ? name.substring(0, 200) : name;
    }

    static Class nameClass, speciesClass, namedEntityClass, speciesEntityClass;
    static Class classForName(String className) {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public static void main(String[] args) throws Exception {
        // The dictionary directory comes from the dictDir system property, defaulting to
        // "dictDir".
        String dictDir=System.getProperty("dictDir", "dictDir");

        if(args.length < 1) {
            System.out.println("Need an argument");
            System.exit(1);
        }
        
        ImportDictionary imp=new ImportDictionary();

        // Each argument names one dictionary. They are loaded in order by the same importer, so
        // species found or missed in one dictionary carry over to the next.
        for (int i=0; i<args.length; i++) {
            System.out.println("Loading database: "+args[i]+"...");
            Dictionary dict=new Dictionary(dictDir);
            dict.load(args[i]);
            System.out.println("\tLoaded "+dict.getNamesCount()+" names and "+dict.getEntitiesCount()+" entities");
            imp.load(dict);
        }
    }
}
