// Stand-in for the host platform's auth model type, which the host hands to createControl.
package org.jkiss.dbeaver.model.access;

public interface DBAAuthModel<CREDENTIALS> {
}
