package com.quasanor.philipstvremote;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Looks up what a screen or dialog shows. */
public final class TestViews {
    private TestViews() {
    }

    /** The first TextView under root whose text starts with prefix, or null. */
    public static TextView findText(View root, String prefix) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
