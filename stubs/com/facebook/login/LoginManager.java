/*
 * Stand-in for the Facebook SDK's LoginManager (a sign-in service, not rebuilt here): a login
 * always succeeds with a stand-in token and every permission asked for. The result goes, on the
 * main thread, to the callback registered last.
 */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.HashSet;

public class LoginManager {
    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /**
     * The permissions and the activity are never read and no sign-in screen opens, unlike the SDK,
     * which starts its login activity and reports refused permissions.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final FacebookCallback<LoginResult> callback = this.callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AccessToken.setCurrentAccessToken(new AccessToken("stand-in-token"));
                callback.onSuccess(new LoginResult(AccessToken.getCurrentAccessToken(), new HashSet<String>()));
            }
        });
    }
}
