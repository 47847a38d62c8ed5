/*
 * Shows the user's Facebook friends for one contact, logging in first when there is no current
 * access token. The login result comes back through onActivityResult to the CallbackManager, which
 * passes it to FriendsLoginCallback. loadFriends resets the list state and sends an asynchronous
 * Graph request whose response is handled by FacebookFriendsCallback, which fills friendList and
 * the adapter.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.ListView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Lists the Facebook friends that match one contact (extra "contact_id"); a search shows any
 * friend, and the picked friend's picture becomes the contact's photo.
 */
public class ListOfFacebookFriend extends AppCompatActivity {
    /**
     * The contact whose photo is to be replaced, read from the "contact_id" extra.
     */
    String contactId;
    AccessToken accessToken;
    CallbackManager callbackManager;
    ProgressDialog progressDialog;
    /**
     * Reset to 0 before each request, so friend numbering restarts on every load.
     */
    int friendCounter;
    ArrayList<HashMap<String, String>> friendList = new ArrayList<>();
    FriendsAdapter friendsAdapter;
    ListView friendsListView;
    EditText searchEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_of_facebook_friend);
        contactId = getIntent().getStringExtra("contact_id");
        friendsListView = (ListView) findViewById(R.id.friends_list);
        searchEditText = (EditText) findViewById(R.id.friends_search);
        findViewById(R.id.friends_back).setOnClickListener(new FriendsBackClickListener(this));

        // The same CallbackManager has to receive onActivityResult, or the login callback never
        // fires.
        callbackManager = CallbackManager.Factory.create();
        LoginManager loginManager = LoginManager.getInstance();
        loginManager.registerCallback(callbackManager, new FriendsLoginCallback(this));
        // With a saved token the friends load at once; without one, the login flow is started.
        accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null) {
            loadFriends();
        } else {
            // Only the user_friends read permission is requested.
            loginManager.logInWithReadPermissions(this, Arrays.asList("user_friends"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the login activity's result so the LoginManager callback registered in onCreate
        // can run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks for the friends; FacebookFriendsCallback numbers them from 0 in myId.
     */
    void loadFriends() {
        friendCounter = 0;
        // Clearing first keeps a repeated load from adding the same friends twice.
        friendList.clear();
        // A "me" request whose fields parameter, FacebookLoginClass.FRIEND_FIELDS, selects the
        // friend data to return.
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new FacebookFriendsCallback(this));
        Bundle parameters = new Bundle();
        parameters.putString("fields", FacebookLoginClass.FRIEND_FIELDS);
        request.setParameters(parameters);
        // The request runs off the main thread and the response arrives in
        // FacebookFriendsCallback.
        request.executeAsync();
    }
}
