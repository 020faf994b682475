/*
 * Checks the dialogs and the notification driven by the remote database. It covers the
 * once-per-run promotion and alert, their wait for a started activity, the dated notification, ad
 * flags on a database error, the rate prompt, the update prompt and version comparison, the
 * offline dialog, and the promo image's delayed close button. Many tests start twice in one
 * process to show how static flags and saved values behave.
 */
package com.bravevan.guidexender;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravevan.guidexender.firebase.utility.Dialogs;
import com.bravevan.guidexender.ui.MainTabulerActivity;
import com.bravevan.guidexender.utility.SessionManager;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;
import java.util.List;

public class RemoteSettingsTest extends GuideTestSupport {

    /**
     * Store address prefix; tests append the package name to it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    private static CharSequence text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText();
    }

    /**
     * Idles the main looper for one second after the click, so delayed work posted by the button
     * has run before the checks.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Counts every dialog ever shown with that title, open or closed, unlike titled, which returns
     * one showing dialog.
     */
    private static long shownWithTitle(String title) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tvDiaTitle) != null
                && title.contentEquals(text(d, R.id.tvDiaTitle))).count();
    }

    @Test
    public void promoAndAlertShowOncePerRun() {
        start();
        Dialog promo = titled("Try our other app");
        assertEquals("A simple file manager from the same team.", text(promo, R.id.tvDiaMessage));
        assertEquals("Yes", text(promo, R.id.btnDiaOk));
        assertEquals("No", text(promo, R.id.btnDiaCancel));
        Dialog alert = titled("Welcome");
        assertEquals("New guides are added every month.", text(alert, R.id.tvDiaMessage));
        assertEquals("OK", text(alert, R.id.btnDiaOk));
        assertEquals(View.GONE, alert.findViewById(R.id.btnDiaCancel).getVisibility());

        // A second start must not add another promo or alert, since shownWithTitle counts all
        // dialogs shown in the test.
        start();
        assertEquals(1, shownWithTitle("Try our other app"));
        assertEquals(1, shownWithTitle("Welcome"));

        // The dialogs of the first start are still the ones clicked; Yes closes the promo and
        // opens its url.
        click(promo, R.id.btnDiaOk);
        assertFalse(promo.isShowing());
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/file-manager", open.getDataString());
        click(alert, R.id.btnDiaOk);
        assertFalse(alert.isShowing());
    }

    @Test
    public void remoteDialogsWaitWhileTheAppIsStopped() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Stopping before resume and idling shows that no remote dialog appears while stopped;
        // after restart and resume it does.
        controller = Robolectric.buildActivity(MainTabulerActivity.class, launch).create().start().stop();
        idle();
        assertNull(titled("Try our other app"));
        controller.restart().resume();
        idle();
        assertNotNull(titled("Try our other app"));
    }

    @Test
    public void promoNoOnlyCloses() {
        start();
        Dialog promo = titled("Try our other app");
        click(promo, R.id.btnDiaCancel);
        assertFalse(promo.isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void disabledPromoAndAlertAreNotShown() throws Exception {
        node("userad").addProperty("enable", false);
        node("alert").addProperty("enable", false);
        saveDatabase();
        start();
        assertEquals(0, shownWithTitle("Try our other app"));
        assertEquals(0, shownWithTitle("Welcome"));
    }

    @Test
    public void notificationIsPostedThenHeldBackForItsDays() throws Exception {
        // With days 25, the hold-back ends at least 25 × 86400000 = 2,160,000,000 ms from now.
        // That exceeds the int range, hence the long literal.
        node("notific").addProperty("days", 25);
        saveDatabase();
        long before = System.currentTimeMillis();
        start();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        List<Notification> posted = notifications.getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("New guide", notification.extras.getCharSequence(Notification.EXTRA_TITLE));
        assertEquals("Open the app to read how to copy a whole phone.", notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertEquals("A new guide is ready", notification.tickerText);
        assertEquals(MainTabulerActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        long heldUntil = new SessionManager(app).getAppTime();
        assertTrue(heldUntil >= before + 25 * 86400000L);

        // Cancelling empties the manager, so a zero count after the next start proves nothing new
        // was posted while appTime lies ahead.
        manager.cancelAll();
        start();
        assertEquals("held back", 0, notifications.size());

        // appTime goes back to 0 so that silence after this start can only come from enable false.
        new SessionManager(app).setAppTime(0);
        node("notific").addProperty("enable", false);
        saveDatabase();
        start();
        assertEquals("disabled", 0, notifications.size());
    }

    @Test
    public void databaseErrorTurnsAllAdFlagsOn() throws Exception {
        // All four flags start false, so the test proves the failed read sets each one true.
        MainTabulerActivity.isBannerAds = MainTabulerActivity.isNativeAds = false;
        MainTabulerActivity.isClickAds = MainTabulerActivity.isTabAds = false;
        // Points the database at a file that does not exist, so the read fails.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, folder.getRoot() + "/missing.json");
        start();
        assertTrue(MainTabulerActivity.isBannerAds && MainTabulerActivity.isNativeAds
                && MainTabulerActivity.isClickAds && MainTabulerActivity.isTabAds);
    }

    @Test
    public void rateUsComesFromTheSecondStartUntilAnswered() {
        start();
        // The first start does not ask; the second is the first to show the prompt.
        assertNull(titled("Rate us"));
        start();
        Dialog rate = titled("Rate us");
        assertEquals("Do you like the guides? Please rate us.", text(rate, R.id.tvDiaMessage));
        assertEquals("Rate", text(rate, R.id.btnDiaOk));
        assertEquals("No", text(rate, R.id.btnDiaCancel));
        assertEquals("Later", text(rate, R.id.btnDiaLater));
        // Later only closes, so the next start asks again. Rate opens the store page and ends the
        // prompts.
        click(rate, R.id.btnDiaLater);
        assertFalse(rate.isShowing());

        start();
        click(titled("Rate us"), R.id.btnDiaOk);
        assertEquals(STORE + "com.bravevan.guidexender", nextStarted().getDataString());
        start();
        assertNull(titled("Rate us"));
    }

    @Test
    public void rateUsNoSendsFeedbackAndEndsIt() {
        start();
        start();
        // No sends feedback by email with type message/rfc822 and also ends the prompts.
        click(titled("Rate us"), R.id.btnDiaCancel);
        Intent email = nextStarted();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[]{"feedback@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        start();
        assertNull(titled("Rate us"));
    }

    @Test
    public void updateDialogShowsForANewerRemoteVersion() throws Exception {
        // Remote 1.5 shows the prompt with Cancel; adding isForceUpdate hides Cancel.
        node("comLatestGuideXender/UpdateApplication").addProperty("Version", "1.5");
        saveDatabase();
        start();
        Dialog update = titled("Update");
        assertEquals("A new version is available.", text(update, R.id.tvDiaMessage));
        assertEquals(View.VISIBLE, update.findViewById(R.id.btnDiaCancel).getVisibility());
        update.findViewById(R.id.btnDiaOk).performClick();
        assertEquals(STORE + "com.bravevan.guidexender", nextStarted().getDataString());

        // newProcess resets the statics and reloads the database, so the update dialog can show
        // again in this test.
        newProcess();
        node("comLatestGuideXender/UpdateApplication").addProperty("Version", "1.5");
        node("comLatestGuideXender/UpdateApplication").addProperty("isForceUpdate", true);
        saveDatabase();
        start();
        assertEquals(View.GONE, titled("Update").findViewById(R.id.btnDiaCancel).getVisibility());
    }

    @Test
    public void updateDialogStaysHiddenForTheSameOrAnOlderRemoteVersion() throws Exception {
        start();
        assertNull("same version", titled("Update"));
        // Raising the installed versionName to 2.0 makes remote 1.5 the older version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.0";
        node("comLatestGuideXender/UpdateApplication").addProperty("Version", "1.5");
        saveDatabase();
        start();
        assertNull("older remote version", titled("Update"));
    }

    @Test
    public void compareVersionStopsAtTheFirstPartThatDiffers() {
        // The first argument is installed and the second remote; true means no newer remote. "1.2"
        // against "1.2.1" gives false, so an extra part counts as newer. "1.9" against "2.0" is
        // settled at 1 below 2 before 9 above 0 is looked at.
        Dialogs dialogs = new Dialogs(app);
        assertTrue("equal", dialogs.compareVersion("1.4", "1.4"));
        assertTrue("remote lower", dialogs.compareVersion("2.0", "1.5"));
        assertFalse("remote higher by a later part", dialogs.compareVersion("1.2", "1.2.1"));
        assertFalse("remote higher by an earlier part", dialogs.compareVersion("1.9", "2.0"));
    }

    @Test
    public void offlineStartShowsTheConnectionDialog() {
        // No active network, so the start shows the connection dialog, and OK closes it.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start();
        Dialog dialog = titled("Connection Problem!");
        assertEquals("Please Check your Interet Connection..", text(dialog, R.id.tvDiaMessage));
        click(dialog, R.id.btnDiaOk);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void promoImageShowsWithCloseAfterFiveSeconds() throws Exception {
        start();
        // Polls in real time every 100 ms, idling the looper, for up to 10 s. The button must
        // appear no earlier than 4500 ms in, checking the five-second delay with slack.
        long shownAt = System.currentTimeMillis();
        Dialog promo = showing(R.id.imgFirstAds);
        View close = promo.findViewById(R.id.imgFirstAdsClose);
        assertNotEquals(View.VISIBLE, close.getVisibility());
        while (close.getVisibility() != View.VISIBLE && System.currentTimeMillis() - shownAt < 10000) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(System.currentTimeMillis() - shownAt >= 4500);
        assertEquals(View.VISIBLE, close.getVisibility());
        assertNotNull(((ImageView) promo.findViewById(R.id.imgFirstAds)).getDrawable());

        // Install Now opens the promo address and closes the dialog.
        promo.findViewById(R.id.btnFirstAdsInstallNow).performClick();
        assertEquals("https://example.com/promo", nextStarted().getDataString());
        assertFalse(promo.isShowing());

        newProcess();
        // An empty storage directory holds no image, so no image promo is shown.
        System.setProperty(FirebaseStorage.DIR_PROPERTY, folder.newFolder().getPath());
        start();
        assertNull("no stored image", showing(R.id.imgFirstAds));
    }
}
