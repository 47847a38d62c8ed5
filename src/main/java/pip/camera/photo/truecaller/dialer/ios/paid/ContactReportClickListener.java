/*
 * Click handler that opens the reporting screen from a contact's detail view, reading what it
 * sends from the ContactDetailFragment it was built with.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.view.View;

class ContactReportClickListener implements View.OnClickListener {
    final ContactDetailFragment fragment;

    ContactReportClickListener(ContactDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Opens the report screen with the toolbar title as name and callerNumber as number.
        Intent intent = new Intent(fragment.getActivity(), ReportForContactLog.class);
        // getTitle returns a CharSequence, so the name extra is stored as a CharSequence rather
        // than a String.
        intent.putExtra("name", fragment.collapsingToolbar.getTitle());
        intent.putExtra("number", fragment.callerNumber);
        fragment.startActivity(intent);
        // Must follow startActivity so the slide animation applies to that launch.
        fragment.getActivity().overridePendingTransition(R.anim.myslideleft, R.anim.hold);
    }
}
