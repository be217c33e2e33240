// Example that does the host tool's part, which can't run here: one connection's auth page with the
// configurator that its argument names (oauth, password or cdp); Save prints what the connection holds.
package com.renritor.db.salesforce.ui.example;

import com.renritor.db.salesforce.model.auth.SalesForceOAuthModel;
import com.renritor.db.salesforce.ui.SalesForceOAuthConfigurator;
import com.renritor.db.salesforce.ui.SalesForcePasswordAuthConfigurator;
import com.renritor.db.salesforce.ui.cdp.SalesForceCDPPasswordAuthConfigurator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.ui.IObjectPropertyConfigurator;

/**
 * Each Save or Reset press works on the one connection made below, so values saved by Save are
 * what a later Reset loads back into the fields.
 */
public class ConnectionPageExample {

    public static void main(String[] args) {
        // With no argument the oauth page opens, and "cdp" as the first argument picks
        // SalesForceCDPPasswordAuthConfigurator.
        String mode = args.length > 0 ? args[0] : "oauth";
        // The bound "? super SalesForceOAuthModel" lets all three configurators share one
        // variable, and an unknown mode throws before any window is made.
        IObjectPropertyConfigurator<? super SalesForceOAuthModel, DBPDataSourceContainer> configurator = switch (mode) {
            case "oauth" -> new SalesForceOAuthConfigurator();
            case "password" -> new SalesForcePasswordAuthConfigurator();
            case "cdp" -> new SalesForceCDPPasswordAuthConfigurator();
            default -> throw new IllegalArgumentException("Expected oauth, password or cdp, not " + mode);
        };
        // A new container starts with an empty configuration, so the first loadSettings fills the
        // fields with blanks or defaults.
        DBPDataSourceContainer connection = new DBPDataSourceContainer();

        Display display = new Display();
        Shell shell = new Shell(display);
        shell.setText("Salesforce connection: " + mode);
        shell.setLayout(new GridLayout(1, false));
        Composite authPanel = new Composite(shell, SWT.NONE);
        authPanel.setLayout(new GridLayout(2, false));
        authPanel.setLayoutData(new GridData(GridData.FILL_BOTH));

        // Only the oauth mode gets a model and the other two get null. The change listener does
        // nothing, so completeness is only checked when Save prints it.
        configurator.createControl(authPanel, "oauth".equals(mode) ? new SalesForceOAuthModel() : null, () -> {});
        // loadSettings writes into the widgets that createControl made, so it has to come after
        // it.
        configurator.loadSettings(connection);

        Composite buttons = new Composite(shell, SWT.NONE);
        buttons.setLayout(new GridLayout(2, true));
        Button save = new Button(buttons, SWT.PUSH);
        save.setText("Save");
        // Save writes the widgets into the connection first and then prints from the
        // configuration, so the output shows the values as stored. Auth properties print in key
        // order, because the configuration keeps them in a TreeMap.
        save.addListener(SWT.Selection, event -> {
            configurator.saveSettings(connection);
            DBPConnectionConfiguration configuration = connection.getConnectionConfiguration();
            System.out.println("complete: " + configurator.isComplete());
            System.out.println("user name: " + configuration.getUserName());
            System.out.println("password: " + configuration.getUserPassword());
            configuration.getAuthProperties().forEach((name, value) -> System.out.println(name + ": " + value));
        });
        Button reset = new Button(buttons, SWT.PUSH);
        reset.setText("Reset");
        // Reset reloads the fields from the connection, which drops any edits made since the last
        // Save.
        reset.addListener(SWT.Selection, event -> configurator.resetSettings(connection));

        shell.setSize(480, 260);
        shell.open();
        // The usual SWT loop dispatches events until the window is closed, and sleep waits
        // whenever no event is queued.
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
        // The display is freed only after the loop ends, once the shell is already disposed.
        display.dispose();
    }
}
