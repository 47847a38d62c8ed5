package pip.camera.photo.truecaller.dialer.ios.paid;

import android.support.v4.b.al;
import android.support.v4.b.ax;
import android.support.v4.b.bj;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages come straight from the given list.
 */
public class TabPagerAdapter extends bj {

    List<al> fragments;

    public TabPagerAdapter(ax fm, List<al> fragments) {

        super(fm);

        // The list is stored by reference, so later changes to the caller's list change the pages
        // and their count.
        this.fragments = fragments;

    }

    /**
     * Only passes through to the superclass, which still does all the work.
     */
    @Override

    public void a(ViewGroup container) {


        super.a(container);
    }


    @Override

    public al a(int position) {

        // An index outside the list throws IndexOutOfBoundsException from List.get.
        return this.fragments.get(position);

    }


    @Override

    public int b() {

        // An empty list gives zero pages.
        return this.fragments.size();

    }

    // -2 marks every item as changed so pages are recreated
    @Override
    public int a(Object object) {
        return -2;
    }


    /**
     * Only passes through to the superclass, which still does all the work.
     */
    @Override

    public void a(ViewGroup container, int position, Object object) {

        super.a(container, position, object);

    }


}
