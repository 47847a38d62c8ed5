/*
 * Pager adapter that serves fragments from a list given at construction: a position is a list
 * index and the page count is the list size, read fresh on each call.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, not copied, so changes the caller makes to its list are seen here, and
     * the pager picks them up after notifyDataSetChanged.
     */
    List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {

        super(fm);

        this.fragments = fragments;

    }

    @Override

    public void startUpdate(ViewGroup container) {


        super.startUpdate(container);
    }


    @Override

    public Fragment getItem(int position) {

        // A position outside 0 to size minus one makes List.get throw, so the list must not shrink
        // below a page the pager still asks for.
        return this.fragments.get(position);

    }


    @Override

    public int getCount() {

        return this.fragments.size();

    }

    // POSITION_NONE marks every item as changed so pages are recreated
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


    @Override

    public void setPrimaryItem(ViewGroup container, int position, Object object) {

        super.setPrimaryItem(container, position, object);

    }


}
