// Stand-in for the host platform's data source container: one connection and its configuration.
package org.jkiss.dbeaver.model;

import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;

public class DBPDataSourceContainer {

    private final DBPConnectionConfiguration connectionConfiguration = new DBPConnectionConfiguration();

    public DBPConnectionConfiguration getConnectionConfiguration() {
        return connectionConfiguration;
    }
}
