/*
 * Boots the app under Robolectric as a device launch would, then prints what it shows. The package
 * manager's launch intent picks the activity class, and setup() takes that activity from create
 * through resume. Idling the main looper then runs whatever was posted meanwhile, so the reads
 * that follow see settled state. It prints the action bar title, the heading list's items, shown
 * dialogs and posted notifications, then draws the decor view into a PNG.
 */
package com.bravevan.guidexender;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android would (the manifest's application, then its launcher activity), lets
 * the main looper run, prints what the screen shows and writes target/screenshot.png.
 * Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, which makes the next line fail.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() also lays the views out, which gives the decor view the size the screenshot
        // needs.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Without idling, callbacks posted to the main looper during setup would not have run yet.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Toolbar: " + activity.getActionBar().getTitle());
        ListAdapter headings = ((ListView) activity.findViewById(R.id.listViewHeading)).getAdapter();
        for (int i = 0; i < headings.getCount(); i++) {
            System.out.println("Heading: " + headings.getItem(i));
        }
        // Dialogs are told apart by which layout's view they contain; any other kind of dialog is
        // skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.tvDiaTitle) != null) {
                System.out.println("Dialog: " + text(dialog, R.id.tvDiaTitle) + " - " + text(dialog, R.id.tvDiaMessage));
            } else if (dialog.findViewById(R.id.imgFirstAds) != null) {
                System.out.println("Dialog: promo image");
            }
        }
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            System.out.println("Notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " - " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        }

        View decor = activity.getWindow().getDecorView();
        // createBitmap throws if the laid-out width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /**
     * Only tvDiaTitle is checked before this is called, so a dialog with a title but no
     * tvDiaMessage view throws here.
     */
    private static CharSequence text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText();
    }
}
