package pip.camera.photo.truecaller.dialer.ios.paid;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Starts matching as soon as it is constructed. matchLists receives one list of matches per
 * matched contact.
 */
class FriendMatcher {
    final FacebookLoginClass activity;
    ArrayList<ArrayList> matchLists;
    ArrayList<HashMap<String, String>> friends;

    public FriendMatcher(FacebookLoginClass activity, ArrayList friends) {
        this.activity = activity;
        this.matchLists = new ArrayList<>();
        this.friends = friends;
        new ContactMatchTask(this).execute();
    }
}
