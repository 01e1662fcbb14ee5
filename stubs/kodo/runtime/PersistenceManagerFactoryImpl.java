/*
 * Stand-in for Kodo's persistence manager factory (Kodo cannot be had): loader.properties names
 * it as javax.jdo.PersistenceManagerFactoryClass, and it hands on to DataNucleus's JDO factory.
 * It first sets java.version to 1.8.0 for a moment, so that DataNucleus 3.2 reads Java 17 right.
 */
package kodo.runtime;

import java.util.HashMap;
import java.util.Map;

import javax.jdo.PersistenceManagerFactory;

import org.datanucleus.api.jdo.JDOPersistenceManagerFactory;
import org.datanucleus.util.JavaUtils;

public class PersistenceManagerFactoryImpl {
    public static synchronized PersistenceManagerFactory getPersistenceManagerFactory(Map props) {
        // DataNucleus 3.2 reads "17.0.x" as older than 1.3 and maps no types; its answer is cached
        String version = System.getProperty("java.version");
        System.setProperty("java.version", "1.8.0");
        try {
            JavaUtils.getJREMajorVersion();
        } finally {
            System.setProperty("java.version", version);
        }
        // DataNucleus builds the class that the settings name, so they name its own
        Map dnProps = new HashMap(props);
        dnProps.put("javax.jdo.PersistenceManagerFactoryClass", JDOPersistenceManagerFactory.class.getName());
        return JDOPersistenceManagerFactory.getPersistenceManagerFactory(dnProps);
    }
}
