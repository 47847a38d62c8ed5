/*
 * Passes each change of the search text to the friends adapter's name filter, reached through the
 * task's matcher owner. Changes are skipped while no adapter exists, and the before and after
 * callbacks do nothing.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher2 implements TextWatcher {

    final ContactMatchTask2 task;

    SearchTextWatcher2(ContactMatchTask2 task) {
        this.task = task;
    }

    public void afterTextChanged(Editable s) {
    }

    public void  beforeTextChanged(CharSequence s, int start,  int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(task.matcher.owner.friendsAdapter != null)
            task.matcher.owner.friendsAdapter.getNameFilter().filter(s);
    }
}
