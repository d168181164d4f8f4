package app.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * A single shared touch listener that returns false, so it consumes no touch and the view's normal
 * handling, such as clicks, still runs.
 */
public final class NoOpTouchListener implements View.OnTouchListener {
   public static final NoOpTouchListener INSTANCE = new NoOpTouchListener();

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      return false;
   }
}
