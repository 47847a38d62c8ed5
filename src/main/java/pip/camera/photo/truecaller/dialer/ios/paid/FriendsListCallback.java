package pip.camera.photo.truecaller.dialer.ios.paid;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Picks one friend photo for a FriendPhotoRequest out of the invitable_friends list and then the
 * friends list of one Graph response.
 */
class FriendsListCallback implements GraphRequest.GraphJSONObjectCallback {
  final FriendPhotoRequest request;

  FriendsListCallback(FriendPhotoRequest request) {
    this.request = request;
  }

  // Counts friends with a real picture and keeps only the one at the requested index.
  @Override
  public void onCompleted(JSONObject object, GraphResponse response) {
    // On a Graph error nothing is added and no icon load starts.
    if (response.getError() == null) {
      try {
        // A missing invitable_friends block throws here and skips only this list; the friends list
        // below is still read.
        JSONArray ja = object.getJSONObject("invitable_friends").getJSONArray("data");
        int length = ja.length();
        for(int i = 0; i < length; i++) {
          // A friend missing any field is skipped and does not advance photoCount.
          try {
            HashMap<String, String> hashMap = new HashMap<String, String>();
            JSONObject user = ja.getJSONObject(i);
            String name = user.getString("name");
            String first_name = user.getString("first_name");
            String last_name = user.getString("last_name");
            JSONObject picture = user.getJSONObject("picture").getJSONObject("data");
            String image = picture.getString("url");
            boolean silhouet = picture.getBoolean("is_silhouette");
            // Silhouette placeholders are not counted, so targetIndex counts only friends with
            // real pictures.
            if (!silhouet) {
              if (this.request.targetIndex == this.request.photoCount) {
                hashMap.put("first_name", first_name);
                hashMap.put("last_name", last_name);
                hashMap.put("facebook_name", name);
                hashMap.put("image", image);
                this.request.friends.add(hashMap);
              }
              // photoCount runs across both lists; with 3 real photos in invitable_friends, the
              // first real photo in friends is index 3.
              this.request.photoCount++;
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      } catch (Exception e) {
      }
      try {
        JSONArray ja = object.getJSONObject("friends").getJSONArray("data");
        int length = ja.length();
        for(int i = 0; i < length; i++) {
          try {
            HashMap<String, String> hashMap = new HashMap<String, String>();
            JSONObject user = ja.getJSONObject(i);
            String name = user.getString("name");
            String first_name = user.getString("first_name");
            String last_name = user.getString("last_name");
            JSONObject picture = user.getJSONObject("picture").getJSONObject("data");
            String image = picture.getString("url");
            boolean silhouet = picture.getBoolean("is_silhouette");
            if (!silhouet) {
              if (this.request.targetIndex == this.request.photoCount) {
                hashMap.put("first_name", first_name);
                hashMap.put("last_name", last_name);
                hashMap.put("facebook_name", name);
                hashMap.put("image", image);
                this.request.friends.add(hashMap);
              }
              this.request.photoCount++;
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      } catch (Exception e) {
      }
      try {
        // Only the first stored entry is used; with none stored, the exception is just logged and
        // no icon load starts.
        HashMap<String, String> hashMap = this.request.friends.get(0);
        new ShortcutIconLoader(this.request.adapter).execute(hashMap.get("image"));
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }

  }
}
