/*
 * Runs a single-screen stroke risk calculator: eight string fields hold the answers, each shown on
 * a value button, and updateScore turns them into a point score and a risk band shown in
 * scoreText. Tapping a value button cycles its field, relabels the button and calls showResults.
 * showResults opens, swaps or closes the ResultsPopup keyed on the tapped view's tag, then
 * recomputes the score. Tapping a text button only does the popup step and the recompute. onCreate
 * starts ad initialization, binds every button, seeds labels from the fields and computes the
 * first score. onWindowFocusChanged later resizes all text from fitted sizes.
 */
package com.solnotra.atriastrokeriskscore;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import java.util.Objects;

import p1.e_2;
import p1.f;

import u2.bs;
import u2.e80;
import u2.g00;
import u2.n80;
import u2.rq;

import util.ResultsPopup;
import util.ScoreCalculator;

import v1.h2_2;
import v1.i2_2;
import v1.k2_2;
import v1.l2_2;
import v1.m_2;

public class MainActivity extends AppCompatActivity {

    /**
     * Multiplier on the size fitTextSize finds, so body text ends up at 90% of the fitted size.
     */
    public double textScale = 0.9;
    /**
     * Extra multiplier for the title only, applied on top of textScale, giving 0.95 × 0.9 = 0.855
     * of the title's own fitted size.
     */
    public double titleScale = 0.95;

    /**
     * Answer fields: updateScore compares them, ignoring case, against "Yes"/"No" and the four
     * age-group labels. A value outside those matches no scoring branch for that factor.
     */
    public String strokeHistory = "No";
    /**
     * Cycles through "< 65", "65-74", "75-84" and "≥ 85" in ageValueButtonClicked; a default
     * outside those is missed by both the cycle and the scoring.
     */
    public String ageGroup = "< 65";
    public String female = "No";
    public String diabetes = "No";
    public String heartFailure = "No";
    public String hypertension = "No";
    public String proteinuria = "No";
    public String egfr = "No";

    /**
     * When false, showResults skips all popup handling but still recomputes the score.
     */
    public boolean resultsEnabled = true;

    /**
     * Label buttons: tapping one only opens or closes its popup through showResults.
     */
    public Button strokehistoryTextButton;
    public Button ageTextButton;
    public Button femaleTextButton;
    public Button diabetesTextButton;
    public Button heartfailureTextButton;
    public Button hypertensionTextButton;
    public Button proteinuriaTextButton;
    public Button egfrTextButton;

    /**
     * Value buttons: each shows its matching answer field and cycles it when tapped; the handlers
     * set each label by hand after changing the field.
     */
    public Button strokehistoryValueButton;
    public Button ageValueButton;
    public Button femaleValueButton;
    public Button diabetesValueButton;
    public Button heartfailureValueButton;
    public Button hypertensionValueButton;
    public Button proteinuriaValueButton;
    public Button egfrValueButton;

    public Button titleText;
    public Button scoreText;
    public Button linkToReferencePublication;

    /**
     * Created in onCreate; showResults reads its popupWindow and tag to decide whether to close,
     * swap or open a popup.
     */
    public ResultsPopup resultsPopup;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Initialize ads
        InitializationCallback callback = new InitializationCallback();
        // Shared instance from l2_2.b(). Under lock a, the block below queues the callback and
        // decides whether this call is the one that starts initialization.
        l2_2 mobileAds = l2_2.b();
        boolean startInitialization = false;
        synchronized (mobileAds.a) {
            // c set: a start is already under way, so the callback is only queued.
            if (mobileAds.c) {
                mobileAds.b.add(callback);
            } else if (!mobileAds.d) {
                mobileAds.c = true;
                mobileAds.b.add(callback);
                startInitialization = true;
            } else {
                // d set: mobileAds.a() is called instead of queuing the callback.
                mobileAds.a();
            }
        }
        if (startInitialization) {
            // Initialization runs under the second lock e. A RemoteException from the setup calls
            // is passed to n80.h, and the steps after the try block still run.
            synchronized (mobileAds.e) {
                try {
                    mobileAds.e(this);
                    mobileAds.f.I1(new k2_2(mobileAds));
                    mobileAds.f.m2(new g00());
                    Objects.requireNonNull(mobileAds.g);
                } catch (RemoteException ex) {
                    n80.h("MobileAdsSettingManager initialization failed", ex);
                }
                rq.c(this);
                // Both flags from bs.a and rq.S7 choose executor e80.a. The bs.b pair chooses
                // e80.b. Otherwise d(this) runs on the current thread, which is onCreate's.
                if ((Boolean) bs.a.e() && (Boolean) m_2.d.c.a(rq.S7)) {
                    n80.b("Initializing on bg thread");
                    e80.a.execute(new h2_2(mobileAds, this, callback));
                } else if ((Boolean) bs.b.e() && (Boolean) m_2.d.c.a(rq.S7)) {
                    e80.b.execute(new i2_2(mobileAds, this, callback));
                } else {
                    n80.b("Initializing on calling thread");
                    mobileAds.d(this);
                }
            }
        }

        // Load ad
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(f.h);
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mAdView = findViewById(R.id.adView);
        // An e_2 request built from a default e_2.a_2 builder is passed to a() on mAdView.
        e_2.a_2 builder = new e_2.a_2();
        e_2 adRequest = new e_2(builder);
        mAdView.a(adRequest);

        // These lookups need setContentView to have run first, and each id must name a view in
        // activity_main that can be cast to Button.
        titleText = findViewById(R.id.titleText);
        scoreText = findViewById(R.id.scoreText);

        strokehistoryValueButton = findViewById(R.id.strokehistoryValueButton);
        ageValueButton = findViewById(R.id.ageValueButton);
        femaleValueButton = findViewById(R.id.femaleValueButton);
        diabetesValueButton = findViewById(R.id.diabetesValueButton);
        heartfailureValueButton = findViewById(R.id.heartfailureValueButton);
        hypertensionValueButton = findViewById(R.id.hypertensionValueButton);
        proteinuriaValueButton = findViewById(R.id.proteinuriaValueButton);
        egfrValueButton= findViewById(R.id.egfrValueButton);

        strokehistoryTextButton = findViewById(R.id.strokehistoryTextButton);
        ageTextButton = findViewById(R.id.ageTextButton);
        femaleTextButton = findViewById(R.id.femaleTextButton);
        diabetesTextButton = findViewById(R.id.diabetesTextButton);
        heartfailureTextButton = findViewById(R.id.heartfailureTextButton);
        hypertensionTextButton = findViewById(R.id.hypertensionTextButton);
        proteinuriaTextButton = findViewById(R.id.proteinuriaTextButton);
        egfrTextButton= findViewById(R.id.egfrTextButton);

        linkToReferencePublication = findViewById(R.id.linkToReferencePublication);

        // setup popup panel
        resultsPopup = new ResultsPopup(this);

        String title = "Atria stroke risk";
        titleText.setText(title);

        // Labels are seeded from the fields, so the screen matches the values updateScore reads.
        strokehistoryValueButton.setText(strokeHistory);
        ageValueButton.setText(ageGroup);
        femaleValueButton.setText(female);
        diabetesValueButton.setText(diabetes);
        heartfailureValueButton.setText(heartFailure);
        hypertensionValueButton.setText(hypertension);
        proteinuriaValueButton.setText(proteinuria);
        egfrValueButton.setText(egfr);


        // Fills scoreText before any tap.
        updateScore();

    }

    /**
     * Shared by every button handler. v's tag selects which popup ResultsPopup.setTag prepares;
     * when setTag returns false, nothing is shown.
     */
    public void showResults(View v){

        System.out.println("showResulsts");

        if(resultsEnabled) {

            // Popup open: a view with no tag, or the same tag as the open popup, closes it, so a
            // second tap on one button toggles it off. A different tag closes it and opens that
            // button's popup instead.
            if (resultsPopup.popupWindow != null && resultsPopup.popupWindow.isShowing()) {

                // There is an opened popup window
                if(v.getTag() == null || resultsPopup.tag.equalsIgnoreCase(v.getTag().toString())){
                    // close it if the button is pressed is the same as the one that opened this popup

                    if (resultsPopup.popupWindow != null && resultsPopup.popupWindow.isShowing()) {
                        resultsPopup.popupWindow.dismiss();
                    }
                }else{
                    // close this and open one that belongs to the button pressed

                    // close it
                    if (resultsPopup.popupWindow != null && resultsPopup.popupWindow.isShowing()) {
                        resultsPopup.popupWindow.dismiss();
                    }
                    // open it
                    if(resultsPopup.setTag(v)){
                        resultsPopup.showResults(v);
                    }


                }

            } else {


                // No opened popup window
                if(resultsPopup.setTag(v)){
                    resultsPopup.showResults(v);
                }

            }
        }

        // Runs whatever resultsEnabled is, so a value changed just before this call always reaches
        // scoreText.
        updateScore();

    }

    /**
     * Builds "Score: N - band". The stroke/age pair supplies one combined point value, then each
     * of six yes/no factors supplies 1.0 for "Yes" and 0.0 for "No". Each step passes the running
     * score and those points to ScoreCalculator.accumulate and casts the result to int.
     */
    public final void updateScore(){

        StringBuilder sb = new StringBuilder();

        sb.append("Score: ");

        int score = 0;

        // points for stroke history combined with age group
        if(strokeHistory.equalsIgnoreCase("No") && ageGroup.equalsIgnoreCase("< 65")){
            score = (int) ScoreCalculator.accumulate(score, score, score, 0.0);
        }
        if(strokeHistory.equalsIgnoreCase("Yes") && ageGroup.equalsIgnoreCase("< 65")){
            score = (int) ScoreCalculator.accumulate(score, score, score, 8.0);
        }
        if(strokeHistory.equalsIgnoreCase("No") && ageGroup.equalsIgnoreCase("65-74")){
            score = (int) ScoreCalculator.accumulate(score, score, score, 3.0);
        }
        if(strokeHistory.equalsIgnoreCase("Yes") && ageGroup.equalsIgnoreCase("65-74")){
            score = (int) ScoreCalculator.accumulate(score, score, score, 7.0);
        }
        if(strokeHistory.equalsIgnoreCase("No") && ageGroup.equalsIgnoreCase("75-84")){
            score = (int) ScoreCalculator.accumulate(score, score, score, 5.0);
        }
        if(strokeHistory.equalsIgnoreCase("yes") && ageGroup.equalsIgnoreCase("75-84")){
            score = (int) ScoreCalculator.accumulate(score, score, score, 7.0);
        }
        if(strokeHistory.equalsIgnoreCase("No") && ageGroup.equalsIgnoreCase("\u2265 85")){
            score = (int) ScoreCalculator.accumulate(score, score, score, 6.0);
        }
        if(strokeHistory.equalsIgnoreCase("Yes") && ageGroup.equalsIgnoreCase("\u2265 85")){
            score = (int) ScoreCalculator.accumulate(score, score, score, 9.0);
        }

        // Each factor has one "No" and one "Yes" branch, so at most one runs per factor.
        if(female.equalsIgnoreCase("No")){
            score = (int) ScoreCalculator.accumulate(score, score, score, 0.0);
        }
        if(female.equalsIgnoreCase("Yes")){
            score = (int) ScoreCalculator.accumulate(score, score, score, 1.0);
        }
        if(diabetes.equalsIgnoreCase("No")){
            score = (int) ScoreCalculator.accumulate(score, score, score, 0.0);
        }
        if(diabetes.equalsIgnoreCase("Yes")){
            score = (int) ScoreCalculator.accumulate(score, score, score, 1.0);
        }
        if(heartFailure.equalsIgnoreCase("No")){
            score = (int) ScoreCalculator.accumulate(score, score, score, 0.0);
        }
        if(heartFailure.equalsIgnoreCase("Yes")){
            score = (int) ScoreCalculator.accumulate(score, score, score, 1.0);
        }
        if(hypertension.equalsIgnoreCase("No")){
            score = (int) ScoreCalculator.accumulate(score, score, score, 0.0);
        }
        if(hypertension.equalsIgnoreCase("Yes")){
            score = (int) ScoreCalculator.accumulate(score, score, score, 1.0);
        }
        if(proteinuria.equalsIgnoreCase("No")){
            score = (int) ScoreCalculator.accumulate(score, score, score, 0.0);
        }
        if(proteinuria.equalsIgnoreCase("Yes")){
            score = (int) ScoreCalculator.accumulate(score, score, score, 1.0);
        }
        if(egfr.equalsIgnoreCase("No")){
            score = (int) ScoreCalculator.accumulate(score, score, score, 0.0);
        }
        if(egfr.equalsIgnoreCase("Yes")){
            score = (int) ScoreCalculator.accumulate(score, score, score, 1.0);
        }
        sb.append(score);

        // The three tests split every integer so exactly one band applies: up to 5 is low, exactly
        // 6 is moderate, and 7 or more is high. For example, a score of 6 gets the moderate text
        // and 7 the high text.
        if(score <= 5){
            sb.append(" - Low risk (< 1%) of stroke per year");
        }
        if(score == 6){
            sb.append(" - Moderate risk ( 1-<2%) of stroke per year");
        }
        if(score > 6){
            sb.append(" - High risk ( \u2265 2%) of stroke per year");
        }

        scoreText.setText(sb.toString());

    }

    /**
     * Text-button handlers only route to showResults, so the popup they get depends only on the
     * view's tag.
     */
    public void ageTextButtonClicked(View v){
        showResults(v);

    }

    /**
     * Advances the age group one step, wrapping "≥ 85" back to "< 65". An unrecognized value
     * becomes the empty string, which no branch here or in updateScore matches.
     */
    public void ageValueButtonClicked(View v){

        String ageGroup = "";
        // Every test reads the field this.ageGroup, not the local variable, and the field only
        // changes at the assignment below. So just one branch fires: "65-74" becomes "75-84" and
        // stops there instead of running on to "≥ 85".
        if(this.ageGroup.equalsIgnoreCase("< 65")){
            ageGroup = "65-74";
        }
        if(this.ageGroup.equalsIgnoreCase("65-74")){
            ageGroup = "75-84";
        }
        if(this.ageGroup.equalsIgnoreCase("75-84")){
            ageGroup = "\u2265 85";
        }
        if(this.ageGroup.equalsIgnoreCase("\u2265 85")){
            ageGroup = "< 65";
        }
        this.ageGroup = ageGroup;

        ageValueButton.setText(ageGroup);

        // Passing the value button opens its popup and recomputes the score with the new age.
        showResults(v);
    }


    public void diabetesTextButtonClicked(View v){
        showResults(v);

    }

    /**
     * Swaps "No" and "Yes". The second test reads the unchanged field, not b, so it cannot undo
     * the first; any other value becomes the empty string.
     */
    public void diabetesValueButtonClicked(View v){

        String b = "";
        if(diabetes.equalsIgnoreCase("No")){
            b = "Yes";
        }
        if(diabetes.equalsIgnoreCase("Yes")){
            b = "No";
        }
        diabetes = b;
        diabetesValueButton.setText(diabetes);

        showResults(v);
    }

    public void egfrTextButtonClicked(View v){
        showResults(v);

    }

    /**
     * Same toggle as diabetesValueButtonClicked, applied to egfr.
     */
    public void egfrValueButtonClicked(View v){

        String b = "";
        if(egfr.equalsIgnoreCase("No")){
            b = "Yes";
        }
        if(egfr.equalsIgnoreCase("Yes")){
            b = "No";
        }
        egfr = b;
        egfrValueButton.setText(egfr);

        showResults(v);
    }

    public void femaleTextButtonClicked(View v){
        showResults(v);

    }

    /**
     * Same toggle, applied to female.
     */
    public void femaleValueButtonClicked(View v){

        String b = "";
        if(female.equalsIgnoreCase("No")){
            b = "Yes";
        }
        if(female.equalsIgnoreCase("Yes")){
            b = "No";
        }
        female = b;
        femaleValueButton.setText(female);

        showResults(v);
    }


    public void heartfailureTextButtonClicked(View v){
        showResults(v);

    }

    /**
     * Same toggle, applied to heartFailure; the two tests sharing one line still run in sequence.
     */
    public void heartfailureValueButtonClicked(View v){

        String b = "";
        if(heartFailure.equalsIgnoreCase("No")){
            b = "Yes";
        }if(heartFailure.equalsIgnoreCase("Yes")){
            b = "No";
        }
        heartFailure = b;
        heartfailureValueButton.setText(heartFailure);

        showResults(v);
    }


    public void hypertensionTextButtonClicked(View v){
        showResults(v);

    }

    /**
     * Same toggle, applied to hypertension.
     */
    public void hypertensionValueButtonClicked(View v){

        String b = "";
        if(hypertension.equalsIgnoreCase("No")){
            b = "Yes";
        }
        if(hypertension.equalsIgnoreCase("Yes")){
            b = "No";
        }
        hypertension = b;
        hypertensionValueButton.setText(hypertension);

        showResults(v);
    }



    public void proteinuriaTextButtonClicked(View v){
        showResults(v);

    }

    /**
     * Same toggle, applied to proteinuria.
     */
    public void proteinuriaValueButtonClicked(View v){

        String b = "";
        if(proteinuria.equalsIgnoreCase("No")){
            b = "Yes";
        }
        if(proteinuria.equalsIgnoreCase("Yes")){
            b = "No";
        }
        proteinuria = b;
        proteinuriaValueButton.setText(proteinuria);

        showResults(v);
    }


    public void strokehistoryTextButtonClicked(View v){
        showResults(v);

    }

    /**
     * Stroke history feeds the combined stroke/age points, so toggling it changes which of the
     * eight cases matches.
     */
    public void strokehistoryValueButtonClicked(View v){

        String b = "";
        if(strokeHistory.equalsIgnoreCase("No")){
            b = "Yes";
        }
        if(strokeHistory.equalsIgnoreCase("Yes")){
            b = "No";
        }
        strokeHistory = b;
        strokehistoryValueButton.setText(strokeHistory);


        showResults(v);
    }


    /**
     * Sends an ACTION_VIEW intent for the reference article's web address. startActivity throws
     * ActivityNotFoundException when no installed app handles the intent.
     */
    public void linkToReferencePublicationClicked(View v){

        // open link to reference publication
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.ncbi.nlm.nih.gov/pmc/articles/PMC3698792/"));
        startActivity(browser);

    }


    /**
     * Runs when window focus is gained or lost, after layout, so button widths and heights are
     * known. hasFocus is not checked, so sizes are recomputed in both cases.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);

        // One fitted size, taken from the heart-failure label, is shared by all body text; for
        // example, a fit of 40 gives 36 px.
        int size = fitTextSize(heartfailureTextButton);

        float textSize = size*(float)textScale;
        // The title is fitted to its own button, then both multipliers apply: a fit of 50 gives 50
        // × 0.95 × 0.9 = 42.75 px.
        float titleSize = fitTextSize(titleText)*(float)titleScale*(float)textScale;

        // COMPLEX_UNIT_PX is used because fitTextSize measures in raw pixels against the view's
        // size.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        strokehistoryTextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        ageTextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        femaleTextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        diabetesTextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        heartfailureTextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        hypertensionTextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        proteinuriaTextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        egfrTextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        scoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        linkToReferencePublication.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        strokehistoryValueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        ageValueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        femaleValueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        diabetesValueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        heartfailureValueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        hypertensionValueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        proteinuriaValueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        egfrValueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

    }

    // largest whole text size at which the button's text still fits inside the button
    public final int fitTextSize(final Button view) {

        // A standalone Paint with the button's typeface measures the text without changing the
        // button.
        final Paint paint = new Paint();
        final Rect bounds = new Rect();

        paint.setTypeface(view.getTypeface());

        float xScale = view.getTextScaleX();
        // Both values are zero until the view is laid out, so the fit only reflects the button
        // once layout has run.
        float maxWidth = view.getWidth();
        float maxHeight = view.getHeight();

        float currentSize = 1;
        float finalSize = 1;

        paint.setTextSize(currentSize);

        final String text = view.getText().toString();

        paint.getTextBounds(text, 0, text.length() - 1, bounds);

        // Grows the size one unit at a time until the text bounds exceed the width or height,
        // keeping the last size that fit. If size 1 already overflows, the loop never runs and 1
        // is returned. For example, if 23 fits and 24 is too tall, the method returns 23.
        while ( bounds.width() <= maxWidth && bounds.height() <= maxHeight) {
            finalSize = currentSize;
            currentSize += 1;

            paint.setTextSize(currentSize);

            paint.getTextBounds(text, 0, text.length(), bounds);

        }


        return (int)Math.floor(finalSize);
    }

}
