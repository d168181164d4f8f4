package app.anim;

/**
 * Draws one rounded corner into a path, scaled by the given factor.
 */
public abstract class CurveRenderBase {
    public abstract void drawCurve(CornerPath path, float factor, float radius);
}
