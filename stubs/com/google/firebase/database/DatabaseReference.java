/*
 * Stand-in for the realtime database client (see FirebaseDatabase): a listener gets the file as it
 * is when its turn comes on the main looper, or onCancelled when the file can't be read as JSON.
 * A listener removed before its turn gets nothing.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {

    private final Set<ValueEventListener> listeners = new HashSet<>();

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        listeners.add(listener);
        // The real client calls a value listener again on every change; here each listener gets
        // one call.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!listeners.remove(listener)) {
                    return;
                }
                File file = new File(System.getProperty(FirebaseDatabase.FILE_PROPERTY, "stubs/database.json"));
                JsonElement root;
                try {
                    root = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                } catch (IOException | JsonParseException e) {
                    listener.onCancelled(new DatabaseError("Cannot read " + file + ": " + e));
                    return;
                }
                listener.onDataChange(new DataSnapshot(root));
            }
        });
        return listener;
    }

    /** Every listener here gets the file once, so this is addValueEventListener by another name. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        addValueEventListener(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
