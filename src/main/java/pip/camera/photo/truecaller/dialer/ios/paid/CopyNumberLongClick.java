/*
 * Copies the typed number to the system clipboard on a long press and confirms with a toast. From
 * Honeycomb on, it uses the content ClipboardManager with a plain-text clip. Older releases get
 * the text ClipboardManager; both come from the same CLIPBOARD_SERVICE. Returning true consumes
 * the press so no click follows.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

class CopyNumberLongClick implements android.view.View.OnLongClickListener {

	final DialpadFragment dialer;

    CopyNumberLongClick(DialpadFragment dialerFragment) {
        dialer = dialerFragment;
    }

    @SuppressLint("NewApi")
	@Override
	public boolean onLongClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) dialer.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // The label "number" only describes the clip; it is not part of the pasted text.
            ClipData clip = ClipData.newPlainText("number", "" + dialer.numberTextView.getText().toString());
            clipboard.setPrimaryClip(clip);
        } else {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) dialer.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText("" + dialer.numberTextView.getText().toString());
        }
        Toast.makeText(dialer.hostActivity, dialer.numberTextView.getText().toString() + " copied", Toast.LENGTH_SHORT).show();

        return true;
    }
}
