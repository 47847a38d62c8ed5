/*
 * Shows the data-privacy notice when tapped, as an alert dialog with an "Ok" button and the
 * theme's contact icon. Any notice still open from an earlier tap is dismissed first. The new
 * dialog is kept in privacyDialog so the next tap can find it.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.AlertDialog;
import android.view.View;

class PrivacyDialogListener implements View.OnClickListener {
    final FacebookLoginClass facebookLogin;

    PrivacyDialogListener(FacebookLoginClass facebookLogin) {
        this.facebookLogin = facebookLogin;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(facebookLogin, android.R.style.Theme_Material_Dialog_Alert);
        builder.setMessage(facebookLogin.getResources().getString(R.string.sync_data_privacy));
        builder.setPositiveButton("Ok", new DialogDismissListener(this));
        builder.setIcon(facebookLogin.themeManager.getDrawable("contactdetailicon", facebookLogin.themeResources));
        // Dismissing the previous dialog keeps repeated taps from stacking notices on screen.
        if (facebookLogin.privacyDialog != null && facebookLogin.privacyDialog.isShowing()) {
            facebookLogin.privacyDialog.dismiss();
        }
        facebookLogin.privacyDialog = builder.show();
        facebookLogin.privacyDialog.show();
    }
}
