/*
 * Runs after the create-contact click. It dismisses the dialog and opens AddNewContactActivity
 * with the number and a fromcalllog flag as string extras, then finishes the detail screen.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;

class CreateContactTask implements Runnable {
    final CreateContactListener owner;

    CreateContactTask(CreateContactListener owner) {
        this.owner = owner;
    }

    public void run() {
        owner.dialog.dismiss();

        Intent createNewContactIntent = new Intent(owner.parent.activity, AddNewContactActivity.class);
        createNewContactIntent
                .putExtra(
                        "number",
                        owner.parent.activity.number + "");
        // The flag is the string "true", not a boolean extra, so the receiving screen must read it
        // as a string.
        createNewContactIntent.putExtra("fromcalllog", "true");
        owner.parent.activity.startActivity(createNewContactIntent);
        owner.parent.activity.finish();

        // Called after startActivity and finish, so the bottom-popup enter animation applies to
        // the new screen while the old one holds.
        owner.parent.activity.overridePendingTransition(
                R.anim.bottom_popup_dialog_enter,
                R.anim.hold);
    }
}
