/*
 * Receives the outcome of a Facebook login started by FacebookLoginClass. On a success that
 * includes the friends permission, it stores the token, records the login in the "facebook_pref"
 * preferences and asks the activity to fetch friends. If the friends permission was denied, it
 * asks for that permission again instead. Cancel and error only re-enable the login button that
 * FacebookLoginClickListener disabled.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.Set;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    final FacebookLoginClass activity;

    FacebookLoginCallback(FacebookLoginClass activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        handleLoginResult(loginResult);
    }

    public void handleLoginResult(LoginResult loginResult) {
        Set<String> deniedPermissions = loginResult.getRecentlyDeniedPermissions();
        // Without "user_friends" no friend list can be fetched, so the login is repeated for that
        // permission alone and nothing is stored.
        if (deniedPermissions.contains("user_friends")) {
            activity.loginManager.logInWithReadPermissions(activity, Arrays.asList("user_friends"));
            Toast.makeText(activity, "Friends list permission required.", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.accessToken = loginResult.getAccessToken();
        // The preferences are opened here, replacing whatever activity.preferences held before.
        activity.preferences = activity.getSharedPreferences("facebook_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putBoolean("fb_login", true);
        editor.commit();
        activity.requestFriends();
    }

    @Override
    public void onCancel() {
        activity.loginButton.setEnabled(true);
    }

    @Override
    public void onError(FacebookException e) {
        activity.loginButton.setEnabled(true);
    }
}
