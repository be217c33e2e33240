/*
 * Exercises the three Salesforce auth configurators in a real SWT shell against a stub connection.
 * Each test builds a panel with createControl, drives its widgets, calls loadSettings,
 * saveSettings or resetSettings, and then checks the widgets or the stored auth properties.
 * Widgets are found by their position among the shell's children, so the helpers depend on each
 * configurator adding its rows as a label followed by a control, in a fixed order. JUnit makes a
 * new instance for each test, which gives every test its own configurator, connection and shell,
 * while one Display serves the whole class. The last test checks the message bundle rather than a
 * panel.
 */
package com.renritor.db.salesforce.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renritor.db.salesforce.model.auth.SalesForceOAuthModel;
import com.renritor.db.salesforce.ui.cdp.SalesForceCDPPasswordAuthConfigurator;

import java.lang.reflect.Field;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.ui.IObjectPropertyConfigurator;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class AuthConfiguratorsTest {

    private static Display display;
    private Shell shell;
    private final SalesForceOAuthConfigurator oauth = new SalesForceOAuthConfigurator();
    private final DBPDataSourceContainer connection = new DBPDataSourceContainer();
    /**
     * This is the connection's own configuration object, so values written by saveSettings can be
     * read back through this field.
     */
    private final DBPConnectionConfiguration configuration = connection.getConnectionConfiguration();

    @BeforeClass
    public static void openDisplay() {
        display = new Display();
    }

    @AfterClass
    public static void closeDisplay() {
        display.dispose();
    }

    @Before
    public void openShell() {
        // Two columns match the label-and-control pairs that the configurators add to the panel.
        shell = new Shell(display);
        shell.setLayout(new GridLayout(2, false));
    }

    private void open(IObjectPropertyConfigurator<? super SalesForceOAuthModel, ?> configurator) {
        // Every configurator gets a non-null model here, the password ones included.
        configurator.createControl(shell, new SalesForceOAuthModel(), () -> {});
    }

    /** The text of the panel's row; each row is a label, then its control. */
    private Text text(int row) {
        // Row r's control is child 2r+1, with its label at 2r; for example, row 1 gives child 3.
        return (Text) shell.getChildren()[2 * row + 1];
    }

    private Combo flowType() {
        // Child 5 is the control of row 2, which is the third row after client id and client
        // secret.
        return (Combo) shell.getChildren()[5];
    }

    @Test
    public void oauthLoadsStoredValuesAndDefaultsFlowType() {
        open(oauth);
        // The combo lists the grant names in the enum's declared order.
        assertArrayEquals(new String[] {"authorization_code", "client_credentials"}, flowType().getItems());
        configuration.setAuthProperty("client_id", "id");
        configuration.setAuthProperty("client_secret", "secret");
        configuration.setAuthProperty("oauth_flow_type", "client_credentials");
        oauth.loadSettings(connection);
        assertEquals("id", text(0).getText());
        assertEquals("secret", text(1).getText());
        assertEquals("client_credentials", flowType().getText());

        // The flow type is stored as an empty string, not removed, so this checks that a blank
        // value loads as authorization_code.
        configuration.setAuthProperty("oauth_flow_type", "");
        oauth.loadSettings(connection);
        assertEquals("authorization_code", flowType().getText());
    }

    @Test
    public void oauthSavesTrimmedValuesAndBlankFlowTypeAsCode() {
        open(oauth);
        // The padding checks that saved values are trimmed, and the combo is left untouched so
        // that its blank text is saved as authorization_code.
        text(0).setText("  id ");
        text(1).setText(" secret  ");
        oauth.saveSettings(connection);
        assertEquals("id", configuration.getAuthProperty("client_id"));
        assertEquals("secret", configuration.getAuthProperty("client_secret"));
        assertEquals("authorization_code", configuration.getAuthProperty("oauth_flow_type"));

        // Index 1 is client_credentials, the second enum constant.
        flowType().select(1);
        oauth.saveSettings(connection);
        assertEquals("client_credentials", configuration.getAuthProperty("oauth_flow_type"));
    }

    @Test
    public void oauthResetDropsUnsavedEdits() {
        open(oauth);
        configuration.setAuthProperty("client_id", "id");
        oauth.loadSettings(connection);
        text(0).setText("edited");
        flowType().select(1);
        // Reset reloads the stored client id, and since no flow type is stored, the combo falls
        // back to authorization_code.
        oauth.resetSettings(connection);
        assertEquals("id", text(0).getText());
        assertEquals("authorization_code", flowType().getText());
    }

    @Test
    public void oauthWithoutOrDisposedControlsLeavesConnectionAsItWas() {
        // Saving and loading before createControl, and again after the shell is disposed, must not
        // throw or write anything, which the empty property map confirms.
        oauth.saveSettings(connection);
        oauth.loadSettings(connection);
        open(oauth);
        shell.dispose();
        oauth.loadSettings(connection);
        oauth.saveSettings(connection);
        assertTrue(configuration.getAuthProperties().isEmpty());
    }

    @Test
    public void oauthCompleteOnlyWithClientId() {
        open(oauth);
        // A secret alone is not enough to make the page complete.
        text(1).setText("secret");
        assertFalse(oauth.isComplete());
        text(0).setText("id");
        assertTrue(oauth.isComplete());
    }

    /** Types the values into the panel's rows, saves, clears the rows and loads them back. */
    private void typeSaveAndLoad(IObjectPropertyConfigurator<? super SalesForceOAuthModel, DBPDataSourceContainer> configurator, String... values) {
        // Rows 0 and 1 are the inherited user name and password, which is why the checks at the
        // end expect "user" and "pass" on the connection.
        open(configurator);
        for (int row = 0; row < values.length; row++) {
            text(row).setText(values[row]);
        }
        configurator.saveSettings(connection);
        for (int row = 0; row < values.length; row++) {
            text(row).setText("");
        }
        configurator.loadSettings(connection);
        for (int row = 0; row < values.length; row++) {
            // Every row is expected back trimmed, so " token " comes back as "token".
            assertEquals(values[row].trim(), text(row).getText());
        }
        assertEquals("user", configuration.getUserName());
        assertEquals("pass", configuration.getUserPassword());
    }

    @Test
    public void passwordSavesTokenTrimmed() {
        typeSaveAndLoad(new SalesForcePasswordAuthConfigurator(), "user", "pass", " token ");
        // The password configurator keeps its token under "auth-token".
        assertEquals("token", configuration.getAuthProperty("auth-token"));
    }

    @Test
    public void dataCloudSavesClientUnderItsOwnKeys() {
        typeSaveAndLoad(new SalesForceCDPPasswordAuthConfigurator(), "user", "pass", " id ", " secret ");
        assertEquals("id", configuration.getAuthProperty("clientId"));
        assertEquals("secret", configuration.getAuthProperty("clientSecret"));
        // The cdp configurator stores its client under camel-case keys, not under the oauth keys.
        assertNull(configuration.getAuthProperty("client_id"));
    }

    @Test
    public void everyScreenTextComesFromTheBundle() throws Exception {
        // Each public static field of the message class must have a value, and none may hold the
        // "NLS missing message" text that Eclipse NLS puts in fields it finds no entry for.
        for (Field field : SalesForceUIMessages.class.getFields()) {
            String text = (String) field.get(null);
            assertFalse(field.getName(), text == null || text.startsWith("NLS missing message"));
        }
    }
}
