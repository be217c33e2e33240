// Stand-in for the host platform's native auth panel: user name and password kept on the connection.
package org.jkiss.dbeaver.ui.dialogs.connection;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.access.DBAAuthModel;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.ui.IObjectPropertyConfigurator;
import org.jkiss.dbeaver.ui.UIUtils;
import org.jkiss.dbeaver.ui.internal.UIConnectionMessages;
import org.jkiss.utils.CommonUtils;

public class DatabaseNativeAuthModelConfigurator implements IObjectPropertyConfigurator<DBAAuthModel<?>, DBPDataSourceContainer> {

    protected Label usernameLabel;
    protected Text usernameText;
    protected Text passwordText;

    @Override
    public void createControl(Composite authPanel, DBAAuthModel<?> object, Runnable propertyChangeListener) {
        usernameLabel = UIUtils.createLabel(authPanel, UIConnectionMessages.dialog_connection_auth_label_username);
        createUserNameControls(authPanel, propertyChangeListener);
        createPasswordControls(authPanel, propertyChangeListener);
    }

    /**
     * This stub never uses propertyChangeListener, so edits to the user name or password never
     * call it; the real configurator runs it from modify listeners on these fields.
     */
    protected void createUserNameControls(Composite authPanel, Runnable propertyChangeListener) {
        usernameText = new Text(authPanel, SWT.BORDER);
        usernameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    }

    protected void createPasswordControls(Composite authPanel, Runnable propertyChangeListener) {
        passwordText = UIUtils.createLabelText(authPanel, UIConnectionMessages.dialog_connection_auth_label_password, "", SWT.BORDER | SWT.PASSWORD);
    }

    @Override
    public void loadSettings(DBPDataSourceContainer dataSource) {
        DBPConnectionConfiguration configuration = dataSource.getConnectionConfiguration();
        usernameText.setText(CommonUtils.notEmpty(configuration.getUserName()));
        passwordText.setText(CommonUtils.notEmpty(configuration.getUserPassword()));
    }

    @Override
    public void saveSettings(DBPDataSourceContainer dataSource) {
        DBPConnectionConfiguration configuration = dataSource.getConnectionConfiguration();
        configuration.setUserName(usernameText.getText());
        configuration.setUserPassword(passwordText.getText());
    }

    @Override
    public void resetSettings(DBPDataSourceContainer dataSource) {
        loadSettings(dataSource);
    }

    @Override
    public boolean isComplete() {
        return true;
    }
}
