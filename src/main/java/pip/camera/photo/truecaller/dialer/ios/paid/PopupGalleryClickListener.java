/*
 * Does the clearing work first and ends with super.onClick, which plays the slide-down and
 * dismisses the sheet, so the dialog closes only after the fragment state is reset.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Dialog;
import android.provider.CallLog;
import android.view.View;

/**
 * "Clear call log" on the clear sheet over the missed-calls list: deletes the missed calls, shows
 * the empty list, leaves edit mode and closes the sheet.
 */
class PopupGalleryClickListener extends PopupOutsideClickListener {

    PopupGalleryClickListener(CallLogFragment fragment, Dialog dialog) {
        super(fragment, dialog);
    }

    @Override
    public void onClick(View view) {
        // Deletes every call-log row whose type is 3, the platform's missed-call type; other call
        // types stay.
        fragment.getActivity().getContentResolver().delete(CallLog.Calls.CONTENT_URI, CallLog.Calls.TYPE + "=?", new String[]{"3"});
        // Editing is switched off before the new cursor is swapped in, so the list drawn from that
        // cursor is in normal mode.
        fragment.callLogAdapter.editing = false;
        fragment.callLogAdapter.swapCursor(fragment.getActivity().getContentResolver().query(
                CallLog.Calls.CONTENT_URI, null, CallLog.Calls.TYPE + " = 3 and " + CallLog.Calls.DATE, null, CallLog.Calls.DATE + " DESC"));
        fragment.editButton.setText(fragment.themeHelper.getString("edit_text", fragment.resources));
        fragment.cancelButton.setVisibility(View.INVISIBLE);
        // Must stay last so the dialog is dismissed after the list, edit button and cancel button
        // are reset.
        super.onClick(view);
    }
}
