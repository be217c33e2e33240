/*
 * Extends the native username/password configurator with a masked token field stored under the
 * "auth-token" auth property. createControl builds the username row and calls the inherited
 * username and password builders, then adds the token field. loadSettings and saveSettings let the
 * parent handle username and password first, then handle the token.
 */
package com.renritor.db.salesforce.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.access.DBAAuthModel;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.ui.UIUtils;
import org.jkiss.dbeaver.ui.dialogs.connection.DatabaseNativeAuthModelConfigurator;
import org.jkiss.dbeaver.ui.internal.UIConnectionMessages;
import org.jkiss.utils.CommonUtils;

public class SalesForcePasswordAuthConfigurator extends DatabaseNativeAuthModelConfigurator {

    private Text authTokenText;

    public SalesForcePasswordAuthConfigurator() {
        super();
    }

    @Override
    public void createControl(Composite authPanel, DBAAuthModel<?> object, Runnable propertyChangeListener) {

        // Calls the inherited builders directly instead of super.createControl and assigns the
        // inherited usernameLabel field itself, so the label comes before the username input.
        usernameLabel = UIUtils.createLabel(authPanel, UIConnectionMessages.dialog_connection_auth_label_username);
        usernameLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
        createUserNameControls(authPanel, propertyChangeListener);
        createPasswordControls(authPanel, propertyChangeListener);

        authTokenText = UIUtils.createLabelText(authPanel, SalesForceUIMessages.auth_configurator_token_label, "", SWT.BORDER | SWT.PASSWORD);
        authTokenText.setMessage(SalesForceUIMessages.auth_configurator_token_tip);
    }

    @Override
    public void loadSettings(DBPDataSourceContainer dataSource) {
        // The parent fills the username and password before the token is set here.
        super.loadSettings(dataSource);

        final DBPConnectionConfiguration connectionInfo = dataSource.getConnectionConfiguration();
        if (authTokenText != null && !authTokenText.isDisposed()) {
            // A missing token shows as an empty field, because notEmpty maps null to "".
            authTokenText.setText(CommonUtils.notEmpty(connectionInfo.getAuthProperty("auth-token")));
        }
    }

    @Override
    public void saveSettings(DBPDataSourceContainer dataSource) {
        super.saveSettings(dataSource);

        final DBPConnectionConfiguration connectionInfo = dataSource.getConnectionConfiguration();
        if (authTokenText != null && !authTokenText.isDisposed()) {
            // The trimmed token is stored; an empty field saves "" under "auth-token".
            connectionInfo.setAuthProperty("auth-token", authTokenText.getText().trim());
        }
    }

}
