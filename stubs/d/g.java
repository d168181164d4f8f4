package d;

import app.core.LifecycleActivity;

/**
 * Stand-in for the app-compat activity base class (AppCompatActivity) that the shrunk code names
 * d.g. As in the real hierarchy, it extends the lifecycle-owning activity (app.core.LifecycleActivity).
 */
public class g extends LifecycleActivity {
}
