/*
 * Robolectric tests of MainActivity's screen. Before each test the shared activity field gets a
 * fresh activity from Launch.start. Each test then presses views by their id name and checks the
 * value button texts, the score line, the info popup or the intent that was started. The private
 * helpers read the same views, so the tests share one way of reading the screen.
 */
package com.solnotra.atriastrokeriskscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        // Launch.start also gives the window focus, so the text sizing the size test checks has
        // already run before any test body.
        activity = Launch.start();
    }

    @Test
    public void startShowsTitleDefaultsAndScore() {
        assertEquals("Atria stroke risk", activity.titleText.getText().toString());
        for (String row : Launch.ROWS) {
            // Age is the one row whose default is "< 65"; every other row starts at "No".
            assertEquals(row.equals("age") ? "< 65" : "No", value(row));
        }
        assertEquals("Score: 0 - Low risk (< 1%) of stroke per year", score());
    }

    @Test
    public void linkOpensPublication() {
        Launch.press(activity, "linkToReferencePublication");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://www.ncbi.nlm.nih.gov/pmc/articles/PMC3698792/", started.getDataString());
    }

    @Test
    public void windowFocusGivesRowsOneTextSizeAndTitleItsOwn() {
        // The row size is the heartfailure label's fitted size scaled by 0.9. Every row button,
        // the score and the link must match it, while the title uses its own fitted size times
        // 0.95 and 0.9.
        float size = activity.fitTextSize(activity.heartfailureTextButton) * 0.9f;
        assertTrue(size > 1);
        assertEquals(activity.fitTextSize(activity.titleText) * 0.95f * 0.9f, activity.titleText.getTextSize(), 0.001f);
        for (String row : Launch.ROWS) {
            assertEquals(size, Launch.button(activity, row + "TextButton").getTextSize(), 0.001f);
            assertEquals(size, Launch.button(activity, row + "ValueButton").getTextSize(), 0.001f);
        }
        assertEquals(size, activity.scoreText.getTextSize(), 0.001f);
        assertEquals(size, activity.linkToReferencePublication.getTextSize(), 0.001f);
    }

    @Test
    public void yesNoAnswersToggleOnePoint() {
        // Stroke history and age are left out because pressing them does not add exactly one
        // point.
        for (String row : new String[] {"female", "diabetes", "heartfailure", "hypertension", "proteinuria", "egfr"}) {
            Launch.press(activity, row + "ValueButton");
            assertEquals("Yes", value(row));
            assertTrue(score().startsWith("Score: 1 "));
            Launch.press(activity, row + "ValueButton");
            assertEquals("No", value(row));
            assertTrue(score().startsWith("Score: 0 "));
        }
    }

    @Test
    public void ageCyclesWithPointsThatGoWithStrokeHistory() {
        String[] groups = {"65-74", "75-84", "\u2265 85", "< 65"};
        // The first array gives the score after each age press with no stroke history, the second
        // after stroke history is pressed once. For example, 65-74 scores 3 without history and 7
        // with it. The fourth press wraps back to "< 65", which scores 0 without history and 8
        // with it.
        int[][] points = {{3, 5, 6, 0}, {7, 7, 9, 8}};
        for (int[] historyPoints : points) {
            for (int i = 0; i < groups.length; i++) {
                Launch.press(activity, "ageValueButton");
                assertEquals(groups[i], value("age"));
                assertTrue(score(), score().startsWith("Score: " + historyPoints[i] + " "));
            }
            // Pressing the button twice over the two passes returns stroke history to "No", as the
            // next assert checks; age is back at "< 65" after each pass.
            Launch.press(activity, "strokehistoryValueButton");
        }
        assertEquals("No", value("strokehistory"));
    }

    @Test
    public void scoreBands() {
        // Two presses reach 75-84, which scores 5 (low). Female adds 1 for 6 (moderate), and
        // diabetes adds 1 for 7 (high).
        Launch.press(activity, "ageValueButton");
        Launch.press(activity, "ageValueButton");
        assertEquals("Score: 5 - Low risk (< 1%) of stroke per year", score());
        Launch.press(activity, "femaleValueButton");
        assertEquals("Score: 6 - Moderate risk ( 1-<2%) of stroke per year", score());
        Launch.press(activity, "diabetesValueButton");
        assertEquals("Score: 7 - High risk ( \u2265 2%) of stroke per year", score());
    }

    @Test
    public void labelOpensItsPopupAndClosesIt() {
        Launch.press(activity, "diabetesTextButton");
        assertEquals(activity.getString(R.string.diabetes_info), popupText());
        Launch.press(activity, "diabetesTextButton");
        assertFalse(popup().isShowing());
    }

    @Test
    public void anotherLabelSwitchesThePopup() {
        Launch.press(activity, "diabetesTextButton");
        // A reference is kept because pressing another label replaces the popupWindow field, and
        // the old window must be checked as closed.
        PopupWindow diabetes = popup();
        Launch.press(activity, "egfrTextButton");
        assertFalse(diabetes.isShowing());
        assertEquals(activity.getString(R.string.egfr_info), popupText());
    }

    @Test
    public void valueButtonClosesThePopupAndStillAnswers() {
        Launch.press(activity, "diabetesTextButton");
        Launch.press(activity, "diabetesValueButton");
        assertFalse(popup().isShowing());
        assertEquals("Yes", value("diabetes"));
    }

    private String value(String row) {
        return Launch.button(activity, row + "ValueButton").getText().toString();
    }

    private String score() {
        return activity.scoreText.getText().toString();
    }

    private PopupWindow popup() {
        // This is null until a label has been pressed, so every caller presses one first.
        return activity.resultsPopup.popupWindow;
    }

    private String popupText() {
        // The check comes first so that a closed popup fails the test instead of its stale text
        // being compared.
        assertTrue(popup().isShowing());
        return ((TextView) popup().getContentView()).getText().toString();
    }
}
