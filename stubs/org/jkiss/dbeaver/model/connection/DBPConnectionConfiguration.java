// Stand-in for the host platform's connection configuration: user name, password and auth properties.
package org.jkiss.dbeaver.model.connection;

import java.util.Map;
import java.util.TreeMap;

public class DBPConnectionConfiguration {

    private String userName;
    private String userPassword;
    private final Map<String, String> authProperties = new TreeMap<>();

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getAuthProperty(String name) {
        return authProperties.get(name);
    }

    public void setAuthProperty(String name, String value) {
        authProperties.put(name, value);
    }

    public Map<String, String> getAuthProperties() {
        return authProperties;
    }
}
