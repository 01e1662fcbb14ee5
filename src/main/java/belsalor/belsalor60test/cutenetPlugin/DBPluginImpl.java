package belsalor.belsalor60test.cutenetPlugin;

import cgc.cutenet.database.DatabaseBrowser;
import cgc.cutenet.database.DatabaseException;
import cgc.cutenet.database.plugin.DBInstance;
import cgc.cutenet.database.plugin.DBPlugin;

/**
 * Offers exactly one database instance. Each getDBInstance call builds a new DBInstanceImpl, which
 * calls PMFactory.getPersistenceManager again.
 */
public class DBPluginImpl implements DBPlugin {
    private static final String m_dbInstanceName = "BelsaLor 6.0 Test Database";

    /**
     * Stays null until set, and is never checked against the one instance name.
     */
    private String m_defaultDBInstanceName = null;
    private DatabaseBrowser m_databaseBrowser;

    public DBPluginImpl() {
    }

    /**
     * Returns the names of the available database instances
     */
    public String[] getDBInstancesNames() {
        return new String[]{m_dbInstanceName};
    }

    /**
     * Returns the name of the default database instance
     */
    public String getDefaultDBInstanceName() {
        return m_defaultDBInstanceName;
    }

    /**
     * Sets the name of the default database instance
     */
    public void setDefaultDBInstanceName(String name) {
        m_defaultDBInstanceName = name;
    }

    /**
     * Returns the database instance
     */
    public DBInstance getDBInstance(String name) throws DatabaseException {
        // Only the exact name from getDBInstancesNames is accepted; a null name also throws here.
        if (!m_dbInstanceName.equals(name)) {
            throw new DatabaseException("Unknown database name");
        }
        try {
            return new DBInstanceImpl(this, name);
        } catch (Exception ex) {
            ex.printStackTrace(System.out);
            // The cause is printed, then kept only as text in the new exception's message.
            throw new DatabaseException("Can't create a database instance because: " + ex);
        }
    }

    /**
     * Returns the plugin name
     */
    public String getPluginName() {
        return "BelsaLor 6.0 Test Database Plugin";
    }

    /**
     * Returns the plugin version
     */
    public String getPluginVersion() {
        return "Ver. 0.1";
    }

    /**
     * Sets the database browser.
     */
    public void setDatabaseBrowser(DatabaseBrowser databaseBrowser) {
        m_databaseBrowser = databaseBrowser;
    }

    /**
     * Returns the databaser broswer
     */
    public DatabaseBrowser getDatabaserBroswer() {
        return m_databaseBrowser;
    }

    // Internal accessors
    private final static String m_nameNameSpace = "ns://belsalor/BelsaLor60Test/0.1/name";
    /**
     * DBInstanceImpl tells name ids from action ids by comparing these strings, so ids built with
     * an old value would no longer match.
     */
    private final static String m_actionNameSpace = "ns://belsalor/BelsaLor60Test/0.1/action";

    /**
     * Static, although DBInstanceImpl calls it through an instance reference.
     */
    public static String getNameNameSpace() {
        return m_nameNameSpace;
    }

    public static String getActionNameSpace() {
        return m_actionNameSpace;
    }


}
