package androidx.fragment.app;

/**
 * Stand-in for the fragment manager (a0_2) handed to the pager adapter. The activity is no real
 * FragmentActivity, so the pages' views are created by the adapter itself (see f0_2).
 */
public final class a0_2 {
}
