package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

/**
 * First pager page. Its view (holding frameLayout1) is made at once, so the page's frame can be
 * filled before the pager lays the page out. The pager finds its pages again by tag, so an earlier
 * instance may be the one attached: each shows the latest view.
 */
public final class Page1Fragment extends Fragment {
    public static View fragmentView;

    public Page1Fragment() {
        fragmentView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.fragment_page1, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return fragmentView;
    }
}
