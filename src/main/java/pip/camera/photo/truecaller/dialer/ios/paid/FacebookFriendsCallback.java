/*
 * Turns a Graph API response into the activity's friend list and starts contact matching. When the
 * response has no error, it opens a "Matching.." progress dialog and reads the invitable_friends
 * and friends sections in that order. For each entry whose picture is not a silhouette, it adds a
 * map with first_name, last_name, facebook_name, image and a sequential myId. It then constructs
 * FriendMatcher2 over activity.friendList, whose task dismisses the dialog when matching ends. An
 * error response changes nothing and opens no dialog.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.ProgressDialog;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class FacebookFriendsCallback implements GraphRequest.GraphJSONObjectCallback {
    final ListOfFacebookFriend activity;

    FacebookFriendsCallback(ListOfFacebookFriend activity) {
        this.activity = activity;
    }

    public void onCompleted(JSONObject jsonObject, GraphResponse response) {
        if (response.getError() == null) {
            try {
                // The dialog is stored on the activity so ContactMatchTask2 can reach it and
                // dismiss it later.
                activity.progressDialog = new ProgressDialog(activity, android.R.style.Theme_Material_Light_Dialog_Alert);
                activity.progressDialog.setMessage("Matching..");
                activity.progressDialog.show();
                try {
                    // A missing or malformed section is skipped by the empty catch below, and the
                    // other section is still read.
                    JSONObject section = jsonObject.getJSONObject("invitable_friends");
                    JSONArray jsonArray = section.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        // Each entry has its own try block, so a bad entry drops only itself.
                        try {
                            HashMap<String, String> friend = new HashMap<>();
                            JSONObject object = jsonArray.getJSONObject(i);
                            String name = object.getString("name");
                            String first = object.getString("first_name");
                            String last = object.getString("last_name");
                            JSONObject pic = object.getJSONObject("picture").getJSONObject("data");
                            String url = pic.getString("url");
                            boolean silhouette = pic.getBoolean("is_silhouette");
                            // Silhouette entries are dropped and take no myId. For example, with
                            // friendCounter at 0, entries that are non-silhouette, silhouette and
                            // non-silhouette get myId "0" and "1", and the counter ends at 2.
                            if (!silhouette) {
                                friend.put("first_name", first);
                                friend.put("last_name", last);
                                friend.put("facebook_name", name);
                                friend.put("image", url);
                                friend.put("myId", "" + activity.friendCounter++);
                                activity.friendList.add(friend);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                }

                try {
                    // Parsed the same way as the section above. Nothing removes duplicates, so a
                    // person listed in both sections is added twice with different myId values.
                    JSONObject section = jsonObject.getJSONObject("friends");
                    JSONArray jsonArray = section.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        try {
                            HashMap<String, String> friend = new HashMap<>();
                            JSONObject object = jsonArray.getJSONObject(i);
                            String name = object.getString("name");
                            String first = object.getString("first_name");
                            String last = object.getString("last_name");
                            JSONObject pic = object.getJSONObject("picture").getJSONObject("data");
                            String url = pic.getString("url");
                            boolean silhouette = pic.getBoolean("is_silhouette");
                            if (!silhouette) {
                                friend.put("first_name", first);
                                friend.put("last_name", last);
                                friend.put("facebook_name", name);
                                friend.put("image", url);
                                friend.put("myId", "" + activity.friendCounter++);
                                activity.friendList.add(friend);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                }

                // No reference is kept, because the constructor itself starts the matching task.
                new FriendMatcher2(activity, activity.friendList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
