/*
 * Stand-in for the realtime database client, whose server can't be had here. The whole database
 * is one JSON file on this machine, named by the system property firebase.database.file
 * (default: stubs/database.json).
 */
package com.google.firebase.database;

public class FirebaseDatabase {

    public static final String FILE_PROPERTY = "firebase.database.file";
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** The root of the database. */
    public DatabaseReference getReference() {
        return new DatabaseReference();
    }
}
