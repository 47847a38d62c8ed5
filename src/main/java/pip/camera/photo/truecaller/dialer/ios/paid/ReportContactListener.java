/*
 * Opens ReportForContactLog with the detail screen's contactName and number as "name" and "number"
 * extras. It then applies the myslideleft and hold transition, and the detail screen stays open
 * underneath.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.view.View;

class ReportContactListener implements View.OnClickListener {

    final CalllogDetailActivity activity;

    ReportContactListener(CalllogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ReportForContactLog.class);
        intent.putExtra("name", activity.contactName);
        intent.putExtra("number", activity.number);
        activity.startActivity(intent);

        activity.overridePendingTransition(R.anim.myslideleft, R.anim.hold);
    }
}
