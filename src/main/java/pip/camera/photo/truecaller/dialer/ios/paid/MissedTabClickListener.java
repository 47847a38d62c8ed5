/*
 * Switches the call tabs to Missed. It resets the edit label and hides cancel, then swaps the tab
 * buttons' colours and drawables. Finally it puts a new CallLogFragment into viewfragmiss.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class MissedTabClickListener implements View.OnClickListener {
    /**
     * Tab fragment
     */
    final CallTabsFragment fragment;

    MissedTabClickListener(CallTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        fragment.editButton.setText(fragment.themeHelper.getString("edit_text", fragment.resources));

        fragment.cancelButton.setVisibility(View.INVISIBLE);

        // Missed takes all_color and the hover drawables apply, the reverse of
        // AllTabClickListener, so moving between the tabs flips the highlight.
        fragment.allButton.setTextColor(fragment.themeHelper.getColor("missed_call_color", fragment.resources));
        fragment.missedButton.setTextColor(fragment.themeHelper.getColor("all_color", fragment.resources));
        fragment.allButton.setBackground(fragment.themeHelper.getDrawable("button_all_hover", fragment.resources));
        fragment.missedButton.setBackground(fragment.themeHelper.getDrawable("button_misscall_hover", fragment.resources));

        android.support.v4.app.FragmentManager fm = fragment.getActivity()
                .getSupportFragmentManager();

        // A fresh CallLogFragment replaces whatever viewfragmiss holds on every click, without
        // adding to the back stack.
        CallLogFragment missedCallsFragment = new CallLogFragment();

        android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.viewfragmiss, missedCallsFragment);
        ft.commit();
    }
    
}
