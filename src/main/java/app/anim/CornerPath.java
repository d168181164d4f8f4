package app.anim;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * A path for corner shapes: arcs are drawn on a circle centred at the origin.
 */
public final class CornerPath extends Path {

    public void arc(float radius, float startAngle, float sweepAngle) {
        arcTo(new RectF(-radius, -radius, radius, radius), startAngle, sweepAngle);
    }
}
