package com.solnotra.atriastrokeriskscore;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does Android's part for MainActivity, presses the views named in -Dpress=id,id,... and
 * prints what the screen shows. Not a test; surefire runs it only when named (-Dtest=Launch).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /**
     * Each entry is a row prefix: the layout holds a <row>TextButton label and a <row>ValueButton
     * answer.
     */
    static final String[] ROWS = {"strokehistory", "age", "female", "diabetes", "heartfailure", "hypertension", "proteinuria", "egfr"};

    // built as the launcher builds it: create, start, resume, visible, then window focus
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
    }

    static void press(MainActivity activity, String id) {
        button(activity, id).performClick();
    }

    @Test
    public void run() {
        MainActivity activity = start();
        // An unset or empty property gives one empty id, and stray commas give more; all empty ids
        // are skipped.
        for (String id : System.getProperty("press", "").split(",")) {
            if (!id.isEmpty()) {
                press(activity, id);
            }
        }
        System.out.println(activity.titleText.getText());
        for (String row : ROWS) {
            System.out.println(button(activity, row + "TextButton").getText() + ": " + button(activity, row + "ValueButton").getText());
        }
        System.out.println(activity.scoreText.getText());
        // popupWindow stays null until a label is first pressed, and a dismissed popup is not
        // printed.
        if (activity.resultsPopup.popupWindow != null && activity.resultsPopup.popupWindow.isShowing()) {
            System.out.println("Popup: " + ((TextView) activity.resultsPopup.popupWindow.getContentView()).getText());
        }
        // Only the first activity started by the presses is printed.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            System.out.println("Started: " + started.getAction() + " " + started.getDataString());
        }
    }

    static Button button(MainActivity activity, String id) {
        // An unknown id gives 0, so findViewById returns null and the caller's next call on it
        // throws.
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }
}
