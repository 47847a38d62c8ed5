/*
 * Turns the Graph API response for the current user into a friend list and starts contact
 * matching. Each entry from the "invitable_friends" and "friends" arrays becomes a map with
 * first_name, last_name, name and url, the keys ContactMatchTask reads. Entries whose picture is
 * the default silhouette are left out. The progress dialog shown here stays up until
 * ContactMatchTask dismisses it after matching. A response with an error does nothing, so neither
 * the dialog nor matching starts.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.ProgressDialog;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class FriendsGraphCallback implements GraphRequest.GraphJSONObjectCallback {
    final FacebookLoginClass activity;

    FriendsGraphCallback(FacebookLoginClass activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        if (response.getError() == null) {
            try {
                // A new list replaces any earlier one, so a repeated request starts from empty.
                activity.friends = new ArrayList<>();
                try {
                    activity.progressDialog = new ProgressDialog(activity, android.R.style.Theme_Material_Light_Dialog_Alert);
                    activity.progressDialog.setMessage("Matching..");
                    activity.progressDialog.show();
                    // If "invitable_friends" is missing, the catch below skips this whole array,
                    // and the "friends" array is still read.
                    JSONArray candidates = object.getJSONObject("invitable_friends").getJSONArray("data");
                    for (int i = 0; i < candidates.length(); i++) {
                        // Per-entry try: an entry missing any field is dropped, and the loop goes
                        // on with the next one.
                        try {
                            HashMap<String, String> friend = new HashMap<>();
                            JSONObject friendObj = candidates.getJSONObject(i);
                            String name = friendObj.getString("name");
                            String first = friendObj.getString("first_name");
                            String last = friendObj.getString("last_name");
                            JSONObject data = friendObj.getJSONObject("picture").getJSONObject("data");
                            String url = data.getString("url");
                            boolean isSilhouette = data.getBoolean("is_silhouette");
                            // Only entries whose picture is not a silhouette are kept.
                            if (!isSilhouette) {
                                friend.put("first_name", first);
                                friend.put("last_name", last);
                                friend.put("name", name);
                                friend.put("url", url);
                                activity.friends.add(friend);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                }

                try {
                    // The same parsing applies here. A person found in both arrays is added twice,
                    // because entries are not deduplicated.
                    JSONArray friendsArray = object.getJSONObject("friends").getJSONArray("data");
                    for (int i = 0; i < friendsArray.length(); i++) {
                        try {
                            HashMap<String, String> friend = new HashMap<>();
                            JSONObject friendObj = friendsArray.getJSONObject(i);
                            String name = friendObj.getString("name");
                            String first = friendObj.getString("first_name");
                            String last = friendObj.getString("last_name");
                            JSONObject data = friendObj.getJSONObject("picture").getJSONObject("data");
                            String url = data.getString("url");
                            boolean isSilhouette = data.getBoolean("is_silhouette");
                            if (!isSilhouette) {
                                friend.put("first_name", first);
                                friend.put("last_name", last);
                                friend.put("name", name);
                                friend.put("url", url);
                                activity.friends.add(friend);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                }

                // FriendMatcher launches ContactMatchTask from its constructor, so no reference is
                // kept. An empty list still runs matching, and the next screen then opens with no
                // matches.
                new FriendMatcher(activity, activity.friends);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
