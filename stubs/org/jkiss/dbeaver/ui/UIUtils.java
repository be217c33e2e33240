// Stand-in for the host platform's UIUtils: a label, then its control, in a two-column GridLayout panel.
package org.jkiss.dbeaver.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class UIUtils {

    public static Label createLabel(Composite parent, String text) {
        Label label = new Label(parent, SWT.NONE);
        label.setText(text);
        return label;
    }

    public static Text createLabelText(Composite parent, String label, String value, int style) {
        createLabel(parent, label);
        Text text = new Text(parent, style);
        text.setText(value);
        text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        return text;
    }

    public static Combo createLabelCombo(Composite parent, String label, String toolTip, int style) {
        createLabel(parent, label).setToolTipText(toolTip);
        Combo combo = new Combo(parent, style);
        combo.setToolTipText(toolTip);
        combo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        return combo;
    }
}
