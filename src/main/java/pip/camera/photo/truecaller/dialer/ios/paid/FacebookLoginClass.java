/*
 * Wires the Facebook SDK login flow into this screen. onCreate creates a CallbackManager and
 * registers FacebookLoginCallback on the shared LoginManager, and the login button calls
 * startLogin. The SDK's login activity reports back through onActivityResult, which must pass the
 * result to callbackManager for the callback to run. requestFriends relies on accessToken having
 * been set first and sends an asynchronous me request whose result goes to FriendsGraphCallback.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Facebook sync screen opened from Settings: logs in, asks for the friends' names and pictures
 * and matches them to the phone's contacts, then SyncContactPhotos sets the photos.
 */
public class FacebookLoginClass extends AppCompatActivity {
    /**
     * The Graph fields every friends request asks for.
     */
    static final String FRIEND_FIELDS = "invitable_friends{name,first_name,last_name,picture},"
            + "friends{name,first_name,last_name,picture}";

    LoginManager loginManager;
    CallbackManager callbackManager;
    /**
     * Token every Graph request here uses; FriendPhotoRequest also reads it through the adapter's
     * activity, so it must be assigned before either request is made.
     */
    AccessToken accessToken;
    SharedPreferences preferences;
    View loginButton;
    /**
     * Friend rows kept as string maps, the same shape FriendsAdapter shows.
     */
    ArrayList<HashMap<String, String>> friends;
    ProgressDialog progressDialog;
    ThemeManager themeManager;
    Resources themeResources;
    AlertDialog privacyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facebook_login);
        themeManager = new ThemeManager(this);
        themeResources = themeManager.getThemeResources();

        // Created before registerCallback, which needs it to route the login result.
        callbackManager = CallbackManager.Factory.create();
        loginManager = LoginManager.getInstance();
        loginManager.registerCallback(callbackManager, new FacebookLoginCallback(this));

        loginButton = findViewById(R.id.facebook_login_button);
        loginButton.setOnClickListener(new FacebookLoginClickListener(this));
        findViewById(R.id.facebook_close).setOnClickListener(new FacebookCloseListener(this));
        findViewById(R.id.facebook_privacy).setOnClickListener(new PrivacyDialogListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the login result from the SDK's activity would never reach
        // FacebookLoginCallback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * True only when an active network exists and reports connected-or-connecting, available and
     * connected; a null active network gives false before the later calls run.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()
                && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    void startLogin() {
        // Asks only for the user_friends read permission; the answer comes back through
        // onActivityResult.
        loginManager.logInWithReadPermissions(this, Arrays.asList("user_friends"));
    }

    /**
     * Asks for the friends; FriendsGraphCallback matches them to the contacts.
     */
    void requestFriends() {
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new FriendsGraphCallback(this));
        Bundle parameters = new Bundle();
        // The shared field list, so this request and FriendPhotoRequest get the same friend data.
        parameters.putString("fields", FRIEND_FIELDS);
        request.setParameters(parameters);
        // Returns at once; FriendsGraphCallback runs when the response arrives.
        request.executeAsync();
    }
}
