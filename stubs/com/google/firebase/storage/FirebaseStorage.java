/*
 * Stand-in for the file storage client, whose server can't be had here. gs://bucket/path is the
 * file path under the folder named by the system property firebase.storage.dir (default: stubs).
 */
package com.google.firebase.storage;

import android.net.Uri;

public class FirebaseStorage {

    public static final String DIR_PROPERTY = "firebase.storage.dir";
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReferenceFromUrl(String url) {
        String path = Uri.parse(url).getPath();
        return new StorageReference(path == null ? "" : path);
    }
}
