/*
 * Stand-in for com.google.firebase.storage.FirebaseStorage (firebase-storage, not served by a registry):
 * the bucket is a local folder, named by the system property firebase.storage.root (default stubs/storage).
 */
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    public static final String ROOT_PROPERTY = "firebase.storage.root";
    private static FirebaseStorage instance;

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(new File(System.getProperty(ROOT_PROPERTY, "stubs/storage")));
    }
}
