/*
 * Base for the Robolectric tests. Before each test, newProcess resets MainTabulerActivity's static
 * flags, loads the sample database into database, writes it to a temporary file and clears the
 * log. Tests edit nodes, call saveDatabase, then start the launcher. The other helpers read back
 * dialogs, started intents and log lines.
 */
package com.bravevan.guidexender;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import com.bravevan.guidexender.ui.MainTabulerActivity;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Starts the app as Android does, on a copy of the sample database that each test may change.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GuideTestSupport {

    /**
     * Gives each test a new folder, deleted afterwards, so saved databases never carry over
     * between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected JsonObject database;
    protected Application app;
    protected ActivityController<MainTabulerActivity> controller;

    @Before
    public void newProcess() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The app keeps these in static fields, which live as long as its process.
        for (String name : new String[]{"exit", "isAppOpenDialog", "isAppOpenAlert"}) {
            Field field = MainTabulerActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, false);
        }
        // The path is relative, so tests must run with the module directory as the working
        // directory.
        database = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/database.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        saveDatabase();
        // Clears any storage directory an earlier test set, so each test starts without one.
        System.clearProperty(FirebaseStorage.DIR_PROPERTY);
        ShadowLog.clear();
    }

    /**
     * Walks the slash-separated path one object at a time. A missing name yields null, which fails
     * on the next step or at the caller. The returned object is part of database, so edits to it
     * change database directly.
     */
    protected JsonObject node(String path) {
        JsonObject node = database;
        for (String name : path.split("/")) {
            node = node.getAsJsonObject(name);
        }
        return node;
    }

    protected void saveDatabase() throws Exception {
        File file = new File(folder.getRoot(), "database.json");
        Files.write(file.toPath(), database.toString().getBytes(StandardCharsets.UTF_8));
        // Tests save after each edit and before start, so the app reads the edited data through
        // this property.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, file.getPath());
    }

    /** Starts the launcher activity from the manifest and lets the main looper run. */
    protected MainTabulerActivity start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs create, start, postCreate, resume and visible. The controller is kept for
        // later lifecycle calls, and idle then runs what the activity posted to the main looper.
        controller = Robolectric.buildActivity(MainTabulerActivity.class, launch).setup();
        idle();
        return controller.get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The newest dialog still showing that holds the given view, or null. */
    protected static Dialog showing(int viewId) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                found = dialog;
            }
        }
        return found;
    }

    /** The newest dialog still showing with that title, or null. */
    protected static Dialog titled(String title) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView tvDiaTitle = dialog.findViewById(R.id.tvDiaTitle);
            if (dialog.isShowing() && tvDiaTitle != null && title.contentEquals(tvDiaTitle.getText())) {
                found = dialog;
            }
        }
        return found;
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected static long logged(String tag, String text) {
        // Counts only INFO entries whose message contains text anywhere. Counts include every
        // start made earlier in the same test.
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.type == Log.INFO && l.msg.contains(text)).count();
    }
}
