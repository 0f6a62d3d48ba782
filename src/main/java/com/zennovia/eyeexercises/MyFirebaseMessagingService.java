/*
 * Receives refreshed push tokens from Firebase Cloud Messaging and only logs that one arrived; the
 * token itself is neither logged nor stored.
 */
package com.zennovia.eyeexercises;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;

/** @noinspection ALL*/
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onNewToken(@NonNull String token) {
        Log.d(TAG, "Refreshed token received");
    }
}
