/*
 * Opens the add-contact popup over the call-log detail screen as a full-screen dialog. The
 * dialog's inner layout is handed to the activity as popupLayout. The backdrop and three buttons
 * are then wired to listeners that slide that layout down and act 10 ms later. All four listeners
 * keep this object and the same Dialog, and reach the activity, its number and popupLayout through
 * it.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

class AddContactDialogListener implements View.OnClickListener {

    final CalllogDetailActivity activity;

    AddContactDialogListener(CalllogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.addcontactpopup);
        Window window = dialog.getWindow();
        // Filling the window, clearing the dim and using a transparent background leave only the
        // popup's own layout visible over the activity.
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));

        RelativeLayout popup = (RelativeLayout) dialog.findViewById(R.id.rela_popup);

        // popupLayout must be assigned before setupPopup runs and before any click, because all
        // four child listeners start their slide-down animation on activity.popupLayout.
        activity.popupLayout = (LinearLayout) dialog
                .findViewById(R.id.pop_lin);

        activity.setupPopup();

        Button createButton = (Button) dialog.findViewById(R.id.createcontact);
        Button addButton = (Button) dialog.findViewById(R.id.addtocontact);
        Button cancelButton = (Button) dialog
                .findViewById(R.id.btnCancel);

        dialog.show();

        // A tap on the outer RelativeLayout dismisses the popup the same way Cancel does.
        popup.setOnClickListener(new DismissDialogListener(this, dialog));

        createButton.setOnClickListener(new CreateContactListener(this, dialog));

        addButton.setOnClickListener(new AddToContactListener(this, dialog));

        cancelButton.setOnClickListener(new CancelDialogListener(this, dialog));
    }

}
