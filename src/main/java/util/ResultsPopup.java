package util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A row's info popup, opened under the row's label. Its text is the string named by the label's tag
 * and "_info".
 */
public class ResultsPopup {

    public PopupWindow popupWindow;
    public String tag;

    private final Activity activity;

    public ResultsPopup(Activity activity) {
        this.activity = activity;
    }

    // keeps the view's tag as the popup's key; a view with no tag has no popup
    public boolean setTag(View v) {
        if (v.getTag() == null) {
            return false;
        }
        tag = v.getTag().toString();
        return true;
    }

    /**
     * Call only after setTag returned true. A tag with no matching "_info" string gives id 0, and
     * setText then throws.
     */
    public void showResults(View v) {
        TextView text = new TextView(activity);
        text.setText(activity.getResources().getIdentifier(tag + "_info", "string", activity.getPackageName()));
        text.setTextColor(Color.BLACK);
        text.setBackgroundColor(Color.rgb(255, 244, 190));
        text.setPadding(24, 24, 24, 24);
        // The popup is as wide as the label and as tall as its text, and opens just below the
        // label.
        popupWindow = new PopupWindow(text, v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(v);
    }
}
