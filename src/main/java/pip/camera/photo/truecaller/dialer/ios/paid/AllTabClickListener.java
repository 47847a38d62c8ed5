/*
 * Switches the call tabs to All. It resets the edit label and hides cancel, then gives both tab
 * buttons the theme's default colours and drawables, which MissedTabClickListener swaps for hover
 * ones. Finally it puts a new RecentCallsFragment into viewfragmiss.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class AllTabClickListener implements View.OnClickListener {
    /**
     * Tab fragment
     */
    final CallTabsFragment fragment;

    AllTabClickListener(CallTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        fragment.editButton.setText(fragment.themeHelper.getString("edit_text", fragment.resources));

        fragment.cancelButton.setVisibility(View.INVISIBLE);
        fragment.allButton.setTextColor(fragment.themeHelper.getColor("all_color", fragment.resources));
        fragment.missedButton.setTextColor(fragment.themeHelper.getColor("missed_call_color", fragment.resources));
        fragment.allButton.setBackground(fragment.themeHelper.getDrawable("button_all", fragment.resources));
        fragment.missedButton.setBackground(fragment.themeHelper.getDrawable("button_misscall", fragment.resources));

        android.support.v4.app.FragmentManager fm = fragment.getActivity()
                .getSupportFragmentManager();

        RecentCallsFragment allCallsFragment = new RecentCallsFragment();

        // Every click builds a fresh RecentCallsFragment and replaces whatever viewfragmiss holds,
        // so the list reloads even if All was already showing. The transaction is not added to the
        // back stack, and the fragment's allCallsFragment field is not updated.
        android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.viewfragmiss, allCallsFragment);
        ft.commit();
    }
}
