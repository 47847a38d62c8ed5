/*
 * Receives the outcome of a Facebook login for the friends-list activity. On success it stores the
 * access token on the activity and then loads friends. Cancel and error only write a log line.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

class FriendsLoginCallback implements FacebookCallback<LoginResult> {
  final ListOfFacebookFriend activity;

  FriendsLoginCallback(ListOfFacebookFriend activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(LoginResult loginResult) {
    this.handleResult(loginResult);
  }

  public void handleResult(LoginResult loginResult) {
    // The token is assigned before loadFriends is called, so it is already in place on the
    // activity when the load begins.
    this.activity.accessToken = loginResult.getAccessToken();
    Log.e("_!onSuccess", "On cancel");
    this.activity.loadFriends();
  }

  @Override
  public void onCancel() {
    Log.e("_!onCancel", "On cancel");
  }

  @Override
  public void onError(FacebookException e) {
    Log.e("onError", e.toString() + e.getMessage());
  }
}
