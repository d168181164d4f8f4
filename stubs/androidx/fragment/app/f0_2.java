package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Stand-in for the fragment pager adapter (f0_2) on the real PagerAdapter: when the pager asks for
 * a page, the page fragment's view is created (once) and added to the pager; c() is the page count.
 */
public abstract class f0_2 extends PagerAdapter {
    public f0_2(a0_2 fragmentManager) {
    }

    public abstract int c();

    public abstract m_2 getItem(int position);

    @Override
    public int getCount() {
        return c();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        m_2 fragment = getItem(position);
        if (fragment.view == null) {
            fragment.view = fragment.onCreateView(LayoutInflater.from(container.getContext()), container, null);
        }
        if (fragment.view.getParent() != null) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
        container.addView(fragment.view);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((m_2) object).view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((m_2) object).view == view;
    }
}
