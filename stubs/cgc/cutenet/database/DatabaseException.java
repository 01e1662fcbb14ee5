/*
 * Stand-in for CuteNet's cgc.cutenet.database.DatabaseException (CuteNet cannot be had): what a
 * plug-in throws to the host when a database call fails.
 */
package cgc.cutenet.database;

public class DatabaseException extends Exception {
    public DatabaseException(String message) {
        super(message);
    }
}
