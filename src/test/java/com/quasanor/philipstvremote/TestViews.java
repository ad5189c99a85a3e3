package com.quasanor.philipstvremote;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Looks up what a screen or dialog shows, and waits for what background threads do. */
public final class TestViews {
    private TestViews() {
    }

    /** Runs the main looper until condition holds; fails after 20 seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out");
            }
            Thread.sleep(20);
        }
    }

    /** The first TextView under root whose text starts with prefix, or null. */
    public static TextView findText(View root, String prefix) {
        return (TextView) find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix));
    }

    /** The first view under root, root included, that matches, or null. */
    public static View find(View root, Predicate<View> matches) {
        if (matches.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
