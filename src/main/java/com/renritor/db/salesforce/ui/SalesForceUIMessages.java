/*
 * Holds the localized UI strings for the Salesforce configurators. NLS.initializeMessages fills
 * each public static String field from the bundle entry whose key matches the field name. The
 * private constructor stops the class from being instantiated.
 */
package com.renritor.db.salesforce.ui;

import org.eclipse.osgi.util.NLS;

public class SalesForceUIMessages extends NLS {
    /**
     * A field with no matching bundle key is not filled with that field's text.
     */
    private static final String BUNDLE_NAME = "com.renritor.db.salesforce.ui.SalesForceUIMessages"; //$NON-NLS-1$

    public static String auth_configurator_token_label;
    public static String auth_configurator_token_tip;

    public static String auth_configurator_client_id;
    public static String auth_configurator_client_id_tip;
    public static String auth_configurator_client_id_message;

    public static String auth_configurator_client_secret;
    public static String auth_configurator_client_secret_tip;
    public static String auth_configurator_client_secret_message;
    public static String auth_configurator_oauth_flow_type;
    public static String auth_configurator_oauth_flow_type_tip;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, SalesForceUIMessages.class);
    }

    private SalesForceUIMessages() {}
}
