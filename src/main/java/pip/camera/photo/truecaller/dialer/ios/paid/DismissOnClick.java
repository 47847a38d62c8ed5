/*
 * Closes the call-log fragment's dialog, reached from the row holder through its adapter and
 * fragment.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class DismissOnClick implements View.OnClickListener {
    final CallLogHolder owner;

    DismissOnClick(CallLogHolder rowHolder) {
        this.owner = rowHolder;
    }

    @Override
    public void onClick(View view) {
        owner.adapter.fragment.dialog.dismiss();
    }
}
