package i;

import androidx.fragment.app.a0_2;

/**
 * Stand-in for the shrunk holder (i.a) of the fragment manager that the pager adapter is given.
 */
public final class a {
    public static final a0_2 e = new a0_2();
}
