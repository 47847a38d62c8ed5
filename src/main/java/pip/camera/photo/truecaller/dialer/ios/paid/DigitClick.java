/*
 * Handles a tap on one dialpad key. A key whose tag is the string "empty" appends its digit,
 * reruns the shared contact search and shows the first match's name. A key tagged with anything
 * else is a speed-dial shortcut, and its tag goes to shareToApp instead of being typed.
 * digitPressCount drives the tap intro, and nextResultIndex is reset so browsing results starts
 * from the first match.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.text.TextUtils;
import android.view.View;
import pip.camera.photo.truecaller.dialer.ios.paid.ads.AdsManager;
import pip.camera.photo.truecaller.dialer.ios.paid.photo.SearchContact;

class DigitClick implements android.view.View.OnClickListener {
    final DialpadFragment dialer;
    /**
     * Index into the fragment's digitButtons; the key's tag is read at click time, so retagging a
     * key changes its behavior without a new listener.
     */
    final int clickNumber;
    final String clickValue;

    DigitClick(DialpadFragment dialerFragment, int number, String value) {
        dialer = dialerFragment;
        clickNumber = number;
        clickValue = value;
    }

    @Override
    public void onClick(View v) {

        if (dialer.digitButtons[clickNumber].getTag().toString().equals("empty")) {

            // digitPressCount counts typed digits over the fragment's life, so the intro shows from the
            // 2nd through the 9th press.
            dialer.digitPressCount++;
            // show the tap intro during the first key presses
            if (dialer.digitPressCount >= 2 && dialer.digitPressCount < 10) {
                dialer.showTapIntro();
            }

            String tag = "" + clickValue;
            dialer.numberTextView.setText(dialer.numberTextView.getText() + tag);
            dialer.numberTextView.setEllipsize(TextUtils.TruncateAt.END);
            dialer.numberTextView.setSingleLine(true);
            AdsManager.getInstance().setSearchText(dialer.numberTextView.getText().toString());
            // No match also resets the add icon, digit buttons and call button; a match leaves
            // them as they are.
            if (AdsManager.getInstance().getSearchResults().size() > 0) {
                SearchContact result = AdsManager.getInstance().getSearchResults().get(0);
                dialer.nameTextView.setText(result.getName());
            } else {
                dialer.nameTextView.setText("");
                dialer.addButton.setImageDrawable(dialer.skinManager.getDrawable("d_add", dialer.skinResources));
                dialer.showDigitButtons();
                dialer.resetCallButton();
            }
            dialer.playKeySound(clickValue, dialer.keypadPlayer);
            dialer.nextResultIndex = 0;

        } else {

            dialer.speedDialApp = dialer.digitButtons[clickNumber].getTag().toString();
            dialer.shareToApp(dialer.speedDialApp);

        }
    }
}
