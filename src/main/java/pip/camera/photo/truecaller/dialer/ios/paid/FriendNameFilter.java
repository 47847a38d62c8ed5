/*
 * Android Filter behind the friends search. performFiltering runs on a worker thread and scans the
 * adapter's full friends list. publishResults, on the UI thread, points the adapter's shownFriends
 * at the result and redraws the list.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the friends whose Facebook name holds the text, ignoring case; an empty text shows the
 * matches again.
 */
class FriendNameFilter extends Filter {
    final FriendsAdapter adapter;

    FriendNameFilter(FriendsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence text) {
        // The empty-text result is the adapter's matches list itself, not a copy.
        ArrayList<HashMap<String, String>> found = adapter.matches;
        if (text.length() > 0) {
            found = new ArrayList<>();
            // Both sides are lower-cased, so "ann" matches "Joanna".
            String query = text.toString().toLowerCase();
            for (HashMap<String, String> friend : adapter.friends) {
                // Every friend map needs a "facebook_name" entry, or get returns null here.
                if (friend.get("facebook_name").toLowerCase().contains(query)) {
                    found.add(friend);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = found;
        results.count = found.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence text, FilterResults results) {
        // The cast holds because performFiltering always stores an ArrayList of friend maps.
        adapter.shownFriends = (ArrayList<HashMap<String, String>>) results.values;
        adapter.notifyDataSetChanged();
    }
}
