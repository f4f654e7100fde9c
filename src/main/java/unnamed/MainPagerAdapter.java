/*
 * Pager adapter that exposes a single page. Position 0 is a GalleryFragment created with number 1,
 * and any other position would map to a PageFragment with position+1.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class MainPagerAdapter extends FragmentStatePagerAdapter {
    final int pageCount = 1;
    private String tabTitles[] = new String[] { "GALLERY" , "CAMERA"};

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return GalleryFragment.newInstance(position+1);
            default:
                return PageFragment.newInstance(position+1);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read from tabTitles by position, so the page count must stay within its two
        // entries.
        return tabTitles[position];
    }

}
