/*
 * Handles the Graph response for a friend lookup. It walks the invitable_friends list and then the
 * friends list, counting only entries whose picture is not a silhouette. The one entry whose
 * running count equals the request's targetIndex is copied into the request's friends list. The
 * count lives on the request, so it carries from the first list into the second. Afterwards the
 * first stored friend's image URL goes to a ShortcutIconLoader built on the request's adapter. A
 * response carrying an error does nothing.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class FriendsListCallback implements GraphRequest.GraphJSONObjectCallback {
  final FriendPhotoRequest request;

  FriendsListCallback(FriendPhotoRequest request) {
    this.request = request;
  }

  // Counts friends with a real picture and keeps only the one at the requested index.
  @Override
  public void onCompleted(JSONObject object, GraphResponse response) {
    if (response.getError() == null) {
      try {
        // If invitable_friends or its data array is missing, this throws and the outer catch
        // swallows it, so parsing moves straight on to the friends list.
        JSONArray entries = object.getJSONObject("invitable_friends").getJSONArray("data");
        int length = entries.length();
        for(int i = 0; i < length; i++) {
          try {
            HashMap<String, String> friend = new HashMap<String, String>();
            JSONObject user = entries.getJSONObject(i);
            // An entry lacking any of these fields throws here, is logged, and is skipped without
            // being counted.
            String name = user.getString("name");
            String firstName = user.getString("first_name");
            String lastName = user.getString("last_name");
            JSONObject picture = user.getJSONObject("picture").getJSONObject("data");
            String image = picture.getString("url");
            boolean isSilhouette = picture.getBoolean("is_silhouette");
            if (!isSilhouette) {
              // Example: with targetIndex 2 and is_silhouette flags false, true, false, false, the
              // non-silhouette entries get counts 0, 1 and 2. So the fourth entry is the one
              // stored, and the silhouette entry never advances the count.
              if (this.request.targetIndex == this.request.photoCount) {
                friend.put("first_name", firstName);
                friend.put("last_name", lastName);
                friend.put("facebook_name", name);
                friend.put("image", image);
                this.request.friends.add(friend);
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
        // This pass starts from the photoCount the first pass left. A targetIndex beyond the
        // number of usable invitable entries therefore selects from this list.
        JSONArray entries = object.getJSONObject("friends").getJSONArray("data");
        int length = entries.length();
        for(int i = 0; i < length; i++) {
          try {
            HashMap<String, String> friend = new HashMap<String, String>();
            JSONObject user = entries.getJSONObject(i);
            String name = user.getString("name");
            String firstName = user.getString("first_name");
            String lastName = user.getString("last_name");
            JSONObject picture = user.getJSONObject("picture").getJSONObject("data");
            String image = picture.getString("url");
            boolean isSilhouette = picture.getBoolean("is_silhouette");
            if (!isSilhouette) {
              if (this.request.targetIndex == this.request.photoCount) {
                friend.put("first_name", firstName);
                friend.put("last_name", lastName);
                friend.put("facebook_name", name);
                friend.put("image", image);
                this.request.friends.add(friend);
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
        // Only the first stored friend is used. Any failure here, such as no friend having been
        // stored, is logged and no image load starts.
        HashMap<String, String> friend = this.request.friends.get(0);
        new ShortcutIconLoader(this.request.adapter).execute(friend.get("image"));
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }

  }
}
