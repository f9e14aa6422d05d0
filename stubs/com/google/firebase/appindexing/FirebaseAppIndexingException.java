/*
 * Stand-in for a Firebase type (the Firebase client libraries need Google Play services and
 * Google's servers). Only the members the app's bundled client code uses, under the names it uses
 * them by.
 */
package com.google.firebase.appindexing;

import com.google.firebase.FirebaseException;

public class FirebaseAppIndexingException extends FirebaseException {
    public FirebaseAppIndexingException(String message) {
        super(message);
    }
}
