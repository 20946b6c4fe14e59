package com.welvolix.property;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Opening the screens the app starts, clicking views and finding rows, for the screen tests. */
public class Screens {

    /**
     * Every screen started here is kept, so that destroyAll can reach it.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<ActivityController<? extends Activity>>();

    public <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume. settle() then finishes requests those steps made.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        started.add(c);
        ServerRule.settle();
        return c.get();
    }

    /** The screen that the given one started last, opened as the app asked for it. */
    @SuppressWarnings("unchecked")
    public Activity next(Activity from) {
        // This takes the intent off the list, so a second call returns the screen started after
        // it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        try {
            // This works only for intents naming a component. An implicit intent gives a
            // NullPointerException here.
            return start((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Destroys the started screens, so that none stays registered on the (static) EventBus. */
    public void destroyAll() {
        for (ActivityController<? extends Activity> c : started) {
            try {
                // Screens are torn down in lifecycle order: pause, stop, destroy.
                c.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the screen itself
            }
        }
    }

    public static void click(View v) {
        assertNotNull(v);
        // performClick only runs the listener. settle() then runs what it posted or requested.
        v.performClick();
        ServerRule.settle();
    }

    /** The shown TextView with exactly this text, or null. */
    public static TextView text(Activity a, String text) {
        return text(a.getWindow().getDecorView(), text);
    }

    public static TextView text(View v, String text) {
        // A hidden view's whole subtree is skipped. Search is depth-first and the first match
        // wins.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = text(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of this type under root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        // The root itself can match. Unlike text(), visibility is not checked.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row (direct child of the list) that shows this text, or null. */
    public static View row(ViewGroup list, String text) {
        // Only direct children are searched. In a ListView these are only the rows currently laid
        // out.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
