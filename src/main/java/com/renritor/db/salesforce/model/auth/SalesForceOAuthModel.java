package com.renritor.db.salesforce.model.auth;

import org.jkiss.dbeaver.model.access.DBAAuthModel;

/**
 * OAuth auth model, handed by the host to SalesForceOAuthConfigurator.
 */
public class SalesForceOAuthModel implements DBAAuthModel<Object> {
}
