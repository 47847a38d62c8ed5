package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.view.View;

class ReportContactListener2 implements View.OnClickListener {
    final ContactDetailFragment fragment;

    ReportContactListener2(ContactDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Opens the report screen with the toolbar title as name and callerNumber as number.
        Intent myintent = new Intent(fragment.getActivity(), ReportForContactLog.class);
        myintent.putExtra("name", fragment.collapsingToolbar.getTitle());
        myintent.putExtra("number", fragment.callerNumber);
        fragment.startActivity(myintent);
        // Must follow startActivity so the slide animation applies to that launch.
        fragment.getActivity().overridePendingTransition(R.anim.myslideleft, R.anim.hold);
    }
}
