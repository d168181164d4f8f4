package d;

import androidx.collection.ArraySet;

import java.lang.ref.WeakReference;

/**
 * Stand-in for AppCompatDelegate as the shrunk code names it: only its set of active delegates
 * (b), which the served appcompat keeps private.
 */
public abstract class i_2 {
    public static final ArraySet<WeakReference<i_2>> b = new ArraySet<>();
}
