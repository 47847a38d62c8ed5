/*
 * Starts the friend sync when the login button is tapped. With a network and an existing access
 * token it goes straight to requestFriends; with a network but no token it starts a login first.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;
import android.widget.Toast;

import com.facebook.AccessToken;

class FacebookLoginClickListener implements View.OnClickListener {
    final FacebookLoginClass facebookLogin;

    FacebookLoginClickListener(FacebookLoginClass facebookLogin) {
        this.facebookLogin = facebookLogin;
    }

    @Override
    public void onClick(View v) {
        if (facebookLogin.isNetworkAvailable()) {
            facebookLogin.accessToken = AccessToken.getCurrentAccessToken();
            // The button stays disabled until FacebookLoginCallback re-enables it on cancel or
            // error, which blocks repeated taps.
            facebookLogin.loginButton.setEnabled(false);
            if (facebookLogin.accessToken == null) {
                facebookLogin.startLogin();
            } else {
                facebookLogin.requestFriends();
            }
        } else {
            // Without a network the button is left enabled so the user can retry.
            Toast.makeText(facebookLogin, "Oops! Please check internet connection.", Toast.LENGTH_SHORT).show();
        }
    }
}
