/*
 * Covers the main list and what hangs off it: opening a heading's steps, the step adapter's
 * images, the interstitial cadence and its remote off switches, the language dialog, sharing, and
 * the double Back to leave. Every test starts MainTabulerActivity through GuideTestSupport.start.
 */
package com.bravevan.guidexender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bravevan.guidexender.adapter.AdapterStepsDescription;
import com.bravevan.guidexender.ui.DescriptionActivity;
import com.bravevan.guidexender.ui.MainTabulerActivity;
import com.bravevan.guidexender.utility.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

public class GuideListTest extends GuideTestSupport {

    /**
     * getChildAt indexes laid-out rows, so it matches the list position only while the list is not
     * scrolled.
     */
    private static void tap(MainTabulerActivity activity, int position) {
        ((ListView) activity.findViewById(R.id.listViewHeading)).getChildAt(position).performClick();
    }

    /**
     * Counts INFO lines under the Ads tag that contain the shown message; newProcess clears the
     * log, so the count covers this test only.
     */
    private static long interstitialsShown() {
        return logged("Ads", "Interstitial shown");
    }

    @Test
    public void tappingAHeadingOpensItsSteps() {
        tap(start(), 1);
        Intent intent = nextStarted();
        assertEquals(DescriptionActivity.class.getName(), intent.getComponent().getClassName());

        // The intent fired by the tap is replayed into a fresh DescriptionActivity, so the title
        // and position extras come from the tap itself.
        DescriptionActivity description = Robolectric.buildActivity(DescriptionActivity.class, intent).setup().get();
        assertEquals("How to send files", description.getActionBar().getTitle());
        RecyclerView steps = description.findViewById(R.id.recyclerSteps);
        assertEquals(3, steps.getChildCount());
        ViewGroup first = (ViewGroup) steps.getChildAt(0);
        assertEquals("Tap Send on the main screen.", ((TextView) first.findViewById(R.id.tvStepsDesc)).getText());
        assertNotNull(((ImageView) first.findViewById(R.id.imgStepsDesc)).getDrawable());
    }

    @Test
    public void aRecycledStepRowDropsTheImageOfItsEarlierStep() {
        // Row 0 has a real drawable and row 1 has resource id 0. Binding both to one holder checks
        // that the second bind clears the image the first one set.
        AdapterStepsDescription adapter = new AdapterStepsDescription(app, Arrays.asList("With image", "Without"),
                new ArrayList<>(Arrays.asList(R.drawable.img_step, 0)));
        AdapterStepsDescription.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertNull(((ImageView) holder.itemView.findViewById(R.id.imgStepsDesc)).getDrawable());
    }

    @Test
    public void interstitialShowsOnFirstAndThirdTapAndIsRequestedAgain() {
        MainTabulerActivity activity = start();
        // Taps 1, 2 and 3 give counts 1, 1 and 2, so an ad shows on the first and third taps only;
        // between them a fresh ad must already be loaded.
        tap(activity, 0);
        assertEquals(1, interstitialsShown());
        assertTrue("a new ad is requested after one closes", activity.mInterstitialAd.isLoaded());
        tap(activity, 1);
        assertEquals(1, interstitialsShown());
        tap(activity, 2);
        assertEquals(2, interstitialsShown());
    }

    @Test
    public void remoteFlagsStopTheInterstitial() throws Exception {
        // newProcess is called by hand on each pass to reset statics and reload the database, so
        // each flag is tested alone. The taps 0 and 2 that show ads above must show none here.
        for (String flag : new String[]{"isAllAdRemove", "isStartRemove"}) {
            newProcess();
            node("comLatestGuideXender/AdsManager").addProperty(flag, true);
            saveDatabase();
            MainTabulerActivity activity = start();
            tap(activity, 0);
            tap(activity, 2);
            assertEquals(flag, 0, interstitialsShown());
        }
    }

    /**
     * The menu click opens the dialog; showing finds it by the English radio button inside it.
     */
    private Dialog openLanguageDialog(MainTabulerActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_language);
        return showing(R.id.tvEnglish);
    }

    private static CharSequence heading(MainTabulerActivity activity, int position) {
        return (CharSequence) ((ListView) activity.findViewById(R.id.listViewHeading)).getAdapter().getItem(position);
    }

    @Test
    public void chosenLanguageIsSavedShownAndKept() {
        MainTabulerActivity activity = start();
        Dialog dialog = openLanguageDialog(activity);
        RadioButton english = dialog.findViewById(R.id.tvEnglish);
        assertTrue(english.isChecked());
        // The checked language is also drawn in colorPrimary.
        assertEquals(activity.getColor(R.color.colorPrimary), english.getCurrentTextColor());

        // One click on another language closes the dialog, moves the check, relabels the list and
        // saves the code.
        dialog.findViewById(R.id.tvFrench).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(((RadioButton) dialog.findViewById(R.id.tvFrench)).isChecked());
        assertFalse(english.isChecked());
        assertEquals("Comment envoyer des fichiers", heading(activity, 1));
        assertEquals("fr", new SessionManager(app).getLanguageString());

        // A second start reads the saved "fr" back, so both the headings and the checked button
        // survive a new activity.
        MainTabulerActivity again = start();
        assertEquals("Comment envoyer des fichiers", heading(again, 1));
        dialog = openLanguageDialog(again);
        assertTrue(((RadioButton) dialog.findViewById(R.id.tvFrench)).isChecked());
        assertFalse(((RadioButton) dialog.findViewById(R.id.tvEnglish)).isChecked());

        // Arabic and then English are picked, ending on the default so the heading returns to its
        // English text.
        dialog.findViewById(R.id.tvArabic).performClick();
        assertEquals("كيفية إرسال الملفات", heading(again, 1));
        openLanguageDialog(again).findViewById(R.id.tvEnglish).performClick();
        assertEquals("How to send files", heading(again, 1));
    }

    @Test
    public void shareOffersTheStoreLink() {
        MainTabulerActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("File Transfer Guide - https://play.google.com/store/apps/details?id=com.bravevan.guidexender",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backWarnsFirstThenGoesHome() {
        MainTabulerActivity activity = start();
        // The first Back only toasts and starts nothing, which is why newProcess resets the static
        // exit field. The second Back starts the home screen.
        activity.onBackPressed();
        assertEquals("Press Back again to Exit.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        activity.onBackPressed();
        Intent home = nextStarted();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
