/*
 * Adds client ID and masked client secret fields beneath the parent's native username and password
 * controls. They are stored as the "clientId" and "clientSecret" auth properties, which are
 * separate keys from the "client_id" and "client_secret" used by the OAuth form. loadSettings and
 * saveSettings use both fields without checks, so createControl has to run first.
 */
package com.renritor.db.salesforce.ui.cdp;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.access.DBAAuthModel;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.ui.UIUtils;
import org.jkiss.dbeaver.ui.dialogs.connection.DatabaseNativeAuthModelConfigurator;
import org.jkiss.utils.CommonUtils;

public class SalesForceCDPPasswordAuthConfigurator extends DatabaseNativeAuthModelConfigurator {

    private Text clientIdText;
    private Text clientSecretText;

    public SalesForceCDPPasswordAuthConfigurator() {
        super();
    }

    @Override
    public void createControl(Composite authPanel, DBAAuthModel<?> object, Runnable propertyChangeListener) {
        // The parent builds its username and password controls first, so the two new fields appear
        // after them.
        super.createControl(authPanel, object, propertyChangeListener);

        // The labels are fixed English strings, not entries from SalesForceUIMessages.
        clientIdText = UIUtils.createLabelText(authPanel, "Client ID", "", SWT.BORDER);
        clientSecretText = UIUtils.createLabelText(authPanel, "Client Secret", "", SWT.BORDER | SWT.PASSWORD);
    }

    @Override
    public void loadSettings(DBPDataSourceContainer dataSource) {
        super.loadSettings(dataSource);

        DBPConnectionConfiguration configuration = dataSource.getConnectionConfiguration();
        // notEmpty maps missing properties to "", which SWT setText accepts.
        clientIdText.setText(CommonUtils.notEmpty(configuration.getAuthProperty("clientId")));
        clientSecretText.setText(CommonUtils.notEmpty(configuration.getAuthProperty("clientSecret")));
    }

    @Override
    public void saveSettings(DBPDataSourceContainer dataSource) {
        super.saveSettings(dataSource);

        DBPConnectionConfiguration configuration = dataSource.getConnectionConfiguration();
        // Values are trimmed before storing, so an empty field saves "" rather than clearing the
        // property.
        configuration.setAuthProperty(
            "clientId",
            clientIdText.getText().trim()
        );
        configuration.setAuthProperty(
            "clientSecret",
            clientSecretText.getText().trim()
        );
    }

}
