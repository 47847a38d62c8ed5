/*
 * Routes a click on the friends screen's back control to the activity's onBackPressed, so it takes
 * the same path as the back key.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class FriendsBackClickListener implements View.OnClickListener {
  final ListOfFacebookFriend activity;

  FriendsBackClickListener(ListOfFacebookFriend activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.onBackPressed();
  }
}
