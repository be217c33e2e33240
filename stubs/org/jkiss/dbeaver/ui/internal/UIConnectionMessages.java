// Stand-in for the host platform's connection page texts.
package org.jkiss.dbeaver.ui.internal;

public class UIConnectionMessages {

    public static String dialog_connection_auth_label_username = "User name";
    public static String dialog_connection_auth_label_password = "Password";
}
