/*
 * Subclass of PopupDismissListener that does the clearing work, then calls the inherited onClick,
 * which works on the same fragment and dialog.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Dialog;
import android.provider.CallLog;
import android.view.View;

/**
 * "Clear call log" on the clear sheet over the all-calls list: deletes every call, shows the empty
 * list, leaves edit mode and closes the sheet.
 */
class GalleryClickListener extends PopupDismissListener {

    GalleryClickListener(RecentCallsFragment fragment, Dialog dialog) {
        super(fragment, dialog);
    }

    @Override
    public void onClick(View view) {
        // A null selection deletes every row the call log provider holds.
        fragment.getActivity().getContentResolver().delete(CallLog.Calls.CONTENT_URI, null, null);
        fragment.adapter.editing = false;
        // Requeried newest first so the adapter shows the now-empty log.
        fragment.adapter.swapCursor(fragment.getActivity().getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, "date DESC"));
        // Label and Clear are reset by hand, so a later Edit tap reads the mode as not editing.
        fragment.editButton.setText(fragment.resourceHelper.getString("edit_text", fragment.resources));
        fragment.cancelButton.setVisibility(View.INVISIBLE);
        // Called last, so the sheet closes only after the list is updated.
        super.onClick(view);
    }
}
