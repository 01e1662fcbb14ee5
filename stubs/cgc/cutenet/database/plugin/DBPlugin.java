/*
 * Stand-in for CuteNet's cgc.cutenet.database.plugin.DBPlugin (CuteNet cannot be had): what the
 * host asks of a database plug-in.
 */
package cgc.cutenet.database.plugin;

import cgc.cutenet.database.DatabaseBrowser;
import cgc.cutenet.database.DatabaseException;

public interface DBPlugin {
    String[] getDBInstancesNames();

    String getDefaultDBInstanceName();

    void setDefaultDBInstanceName(String name);

    DBInstance getDBInstance(String name) throws DatabaseException;

    String getPluginName();

    String getPluginVersion();

    void setDatabaseBrowser(DatabaseBrowser databaseBrowser);

    DatabaseBrowser getDatabaserBroswer();
}
