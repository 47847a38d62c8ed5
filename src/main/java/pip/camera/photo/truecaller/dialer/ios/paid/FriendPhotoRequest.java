/*
 * Work object whose constructor fires the request itself. It builds a me request with the token of
 * the adapter's activity and the shared friend fields, then returns while FriendsListCallback
 * works from this object's friends list and target index.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.os.Bundle;

import com.facebook.GraphRequest;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Asks Facebook for the friends again and, through FriendsListCallback, sets the picture of the
 * friend numbered targetIndex (the row's myId) as the adapter's contact photo.
 */
class FriendPhotoRequest {
    final FriendsAdapter adapter;
    /**
     * Position of the chosen friend, parsed from the row's myId tag.
     */
    int targetIndex;
    int photoCount;
    ArrayList<HashMap<String, String>> friends;

    FriendPhotoRequest(FriendsAdapter adapter, int targetIndex) {
        this.adapter = adapter;
        this.targetIndex = targetIndex;
        // Created empty before the request goes out, so the callback has a list to fill.
        this.friends = new ArrayList<>();
        GraphRequest request = GraphRequest.newMeRequest(adapter.activity.accessToken, new FriendsListCallback(this));
        Bundle parameters = new Bundle();
        parameters.putString("fields", FacebookLoginClass.FRIEND_FIELDS);
        request.setParameters(parameters);
        // Returns at once; the callback runs when the response arrives.
        request.executeAsync();
    }
}
