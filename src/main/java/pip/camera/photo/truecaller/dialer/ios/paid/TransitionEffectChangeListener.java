/*
 * Saves on every check change, with no confirm step.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.widget.RadioGroup;

/**
 * Stores the position of the checked effect as "transition_effect".
 */
class TransitionEffectChangeListener implements RadioGroup.OnCheckedChangeListener {
    final SelectTransitionEffect activity;

    TransitionEffectChangeListener(SelectTransitionEffect activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button's place among the group's children, e.g. the third button stores 2.
        int effect = group.indexOfChild(group.findViewById(checkedId));
        // commit writes before returning.
        activity.preferences.edit().putInt("transition_effect", effect).commit();
    }
}
