/*
 * One click handler serving two screens. The constructor used sets exactly one of the two fragment
 * fields and leaves the other null. onClick then runs the same toggle against whichever is set:
 * adapter flag, row rebind, button label and Clear visibility.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

/**
 * Edit / Done on the recents bar. Edit shows a delete button on every row and the Clear button;
 * Done hides both again. The visible Clear button marks edit mode.
 */
class EditDoneClickListener implements View.OnClickListener {

    final RecentCallsFragment recentCallsFragment;
    final CallLogFragment callLogFragment;

    /**
     * For the recents screen; callLogFragment stays null.
     */
    EditDoneClickListener(RecentCallsFragment fragment) {
        this.recentCallsFragment = fragment;
        this.callLogFragment = null;
    }

    /**
     * For the call log screen; recentCallsFragment stays null.
     */
    EditDoneClickListener(CallLogFragment fragment) {
        this.recentCallsFragment = null;
        this.callLogFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (recentCallsFragment != null) {
            // The current mode is read from Clear's visibility rather than from a flag: if Clear
            // is hidden, this tap enters edit mode, otherwise it leaves it.
            boolean editing = recentCallsFragment.cancelButton.getVisibility() != View.VISIBLE;
            recentCallsFragment.adapter.editing = editing;
            // notifyDataSetChanged rebinds every row, so the adapter's new editing flag shows or
            // hides each row's delete button.
            recentCallsFragment.adapter.notifyDataSetChanged();
            // The label is looked up by name in the theme's strings: "done_text" while editing,
            // "edit_text" after.
            recentCallsFragment.editButton.setText(recentCallsFragment.resourceHelper.getString(editing ? "done_text" : "edit_text", recentCallsFragment.resources));
            // INVISIBLE rather than GONE keeps Clear's space, so the bar's layout does not shift.
            recentCallsFragment.cancelButton.setVisibility(editing ? View.VISIBLE : View.INVISIBLE);
        } else {
            boolean editing = callLogFragment.cancelButton.getVisibility() != View.VISIBLE;
            callLogFragment.callLogAdapter.editing = editing;
            callLogFragment.callLogAdapter.notifyDataSetChanged();
            callLogFragment.editButton.setText(callLogFragment.themeHelper.getString(editing ? "done_text" : "edit_text", callLogFragment.resources));
            callLogFragment.cancelButton.setVisibility(editing ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
