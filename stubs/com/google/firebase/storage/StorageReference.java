/* Stand-in for the file storage client (see FirebaseStorage): one path in the storage folder. */
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String name) {
        return new StorageReference(path + "/" + name);
    }

    /** The stored file's Uri, or a failure when no such file is stored. */
    public Task<Uri> getDownloadUrl() {
        File file = new File(System.getProperty(FirebaseStorage.DIR_PROPERTY, "stubs"), path);
        if (file.isFile()) {
            return new Task<Uri>(Uri.fromFile(file.getAbsoluteFile()), null);
        }
        return new Task<Uri>(null, new FileNotFoundException("Object does not exist at location " + path));
    }
}
