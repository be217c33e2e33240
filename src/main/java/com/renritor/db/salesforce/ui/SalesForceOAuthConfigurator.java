/*
 * Builds the Salesforce OAuth settings form and copies its values to and from the connection
 * configuration's auth properties. The form has a client ID field, a masked client secret field
 * and a read-only combo of flow types. createControl must run before the other methods fill the
 * fields. loadSettings and saveSettings skip any widget that is null or disposed. Both fall back
 * to the name of OAUTH2_CODE when the flow type is empty, so saving through a live combo always
 * writes a flow type.
 */
package com.renritor.db.salesforce.ui;

import com.renritor.db.salesforce.model.auth.SalesForceOAuthModel;
import com.renritor.jdbc.salesforce.SalesforceOAuthFlow;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.ui.IObjectPropertyConfigurator;
import org.jkiss.dbeaver.ui.UIUtils;
import org.jkiss.utils.CommonUtils;

public class SalesForceOAuthConfigurator implements IObjectPropertyConfigurator<SalesForceOAuthModel, DBPDataSourceContainer> {

    /**
     * Created in createControl; until then they are null, which the load and save guards tolerate.
     */
    private Text clientIDText;
    private Text clientSecretText;
    private Combo oauthFlowType;

    @Override
    public void createControl(Composite authPanel, SalesForceOAuthModel object, Runnable propertyChangeListener) {

        clientIDText = UIUtils.createLabelText(authPanel, SalesForceUIMessages.auth_configurator_client_id, "", SWT.BORDER);
        clientIDText.setMessage(SalesForceUIMessages.auth_configurator_client_id_message);
        clientIDText.setToolTipText(SalesForceUIMessages.auth_configurator_client_id_tip);

        clientSecretText = UIUtils.createLabelText(authPanel, SalesForceUIMessages.auth_configurator_client_secret, "", SWT.BORDER | SWT.PASSWORD);
        clientSecretText.setMessage(SalesForceUIMessages.auth_configurator_client_secret_message);
        clientSecretText.setToolTipText(SalesForceUIMessages.auth_configurator_client_secret_tip);

        // Read-only, so the user can only pick one of the flow names added below, not type free
        // text.
        oauthFlowType = UIUtils.createLabelCombo(
            authPanel,
            SalesForceUIMessages.auth_configurator_oauth_flow_type,
            SalesForceUIMessages.auth_configurator_oauth_flow_type_tip,
            SWT.BORDER | SWT.READ_ONLY);
        // Items are the getName() values in enum order, the same strings loadSettings and
        // saveSettings use for the "oauth_flow_type" property.
        for (SalesforceOAuthFlow value : SalesforceOAuthFlow.values()) {
            oauthFlowType.add(value.getName());
        }
    }

    @Override
    public void loadSettings(DBPDataSourceContainer dataSourceContainer) {
        DBPConnectionConfiguration connectionInfo = dataSourceContainer.getConnectionConfiguration();
        if (clientIDText != null && !clientIDText.isDisposed()) {
            // notEmpty turns a missing property into "", because SWT Text.setText rejects null.
            clientIDText.setText(CommonUtils.notEmpty(connectionInfo.getAuthProperty("client_id")));
        }
        if (clientSecretText != null && !clientSecretText.isDisposed()) {
            clientSecretText.setText(CommonUtils.notEmpty(connectionInfo.getAuthProperty("client_secret")));
        }
        if (oauthFlowType != null && !oauthFlowType.isDisposed()) {
            String flowType = connectionInfo.getAuthProperty("oauth_flow_type");
            // A connection that has never stored a flow type, for example a new one, shows the
            // OAUTH2_CODE entry instead of a blank combo.
            if (CommonUtils.isEmpty(flowType)) {
                flowType = SalesforceOAuthFlow.OAUTH2_CODE.getName();
            }
            // On a read-only SWT combo, text that matches none of the items is not applied.
            oauthFlowType.setText(flowType);
        }
    }

    @Override
    public void saveSettings(DBPDataSourceContainer dataSourceContainer) {
        DBPConnectionConfiguration connectionInfo = dataSourceContainer.getConnectionConfiguration();
        if (clientIDText != null && !clientIDText.isDisposed()) {
            // Trimming drops whitespace picked up by pasting; an empty field is stored as ""
            // rather than removed.
            connectionInfo.setAuthProperty("client_id", clientIDText.getText().trim());
        }
        if (clientSecretText != null && !clientSecretText.isDisposed()) {
            connectionInfo.setAuthProperty("client_secret", clientSecretText.getText().trim());
        }
        if (oauthFlowType != null && !oauthFlowType.isDisposed()) {
            String flowType = oauthFlowType.getText().trim();
            // A read-only combo with nothing selected returns "", so this stores the same default
            // that loadSettings shows.
            if (CommonUtils.isEmpty(flowType)) {
                flowType = SalesforceOAuthFlow.OAUTH2_CODE.getName();
            }
            connectionInfo.setAuthProperty("oauth_flow_type", flowType);
        }
    }

    @Override
    public void resetSettings(DBPDataSourceContainer dataSourceContainer) {
        // Resetting re-reads the stored properties and throws away edits that have not been saved.
        loadSettings(dataSourceContainer);
    }

    /**
     * Only the raw, untrimmed client ID text is checked; the secret and flow type do not affect
     * completeness.
     */
    public boolean isComplete() {
        return !clientIDText.getText().isEmpty(); // TODO Make sure what we need here?
    }

}
