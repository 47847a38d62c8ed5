/*
 * Closes the host activity of a contact detail fragment when back is tapped, and picks the exit
 * animation from the backlabel extra the activity was started with.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class BackButtonClick implements View.OnClickListener {
    final ContactDetailFragment fragment;

    BackButtonClick(ContactDetailFragment contactDetailFragment) {
        fragment = contactDetailFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
        String backlabel = fragment.getActivity().getIntent().getExtras().getString("backlabel");
        // Any label other than Back slides the screen out to the right; Back keeps the default
        // transition.
        if (!backlabel.equals("Back"))
            fragment.getActivity().overridePendingTransition(R.anim.hold, R.anim.myslideoutright);
    }
}
