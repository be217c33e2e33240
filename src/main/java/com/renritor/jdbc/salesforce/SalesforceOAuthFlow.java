package com.renritor.jdbc.salesforce;

/**
 * OAuth 2.0 flows; each name is the grant type, listed by the flow combo and saved under "oauth_flow_type".
 */
public enum SalesforceOAuthFlow {

    OAUTH2_CODE("authorization_code"),
    OAUTH2_CLIENT_CREDENTIALS("client_credentials");

    private final String name;

    SalesforceOAuthFlow(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
