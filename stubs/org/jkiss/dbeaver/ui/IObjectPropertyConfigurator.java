// Stand-in for the host platform's configurator interface, through which the host drives a settings panel.
package org.jkiss.dbeaver.ui;

import org.eclipse.swt.widgets.Composite;

public interface IObjectPropertyConfigurator<OBJECT, SETTINGS> {

    void createControl(Composite panel, OBJECT object, Runnable propertyChangeListener);

    void loadSettings(SETTINGS settings);

    void saveSettings(SETTINGS settings);

    void resetSettings(SETTINGS settings);

    boolean isComplete();
}
