package app.ui;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.f0_2;
import androidx.fragment.app.m_2;

import java.util.ArrayList;

/**
 * The page count comes from titles, so each page needs a title.
 */
public final class TabPagerAdapter extends f0_2 {
    public final ArrayList<m_2> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public TabPagerAdapter(a0_2 fm) {
        super(fm);
    }

    // Number of pages
    @Override
    public int c() {
        return titles.size();
    }

    @Override
    public m_2 getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Fragments and titles are always added together, keeping index i of both lists in step.
     */
    public void addFragment(m_2 fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
}
