/*
 * Adds an arc, scaled by factor, to the given path, then a straight line to a point on the x axis.
 */
package app.anim;

public final class CurveRenderer extends CurveRenderBase {

    @Override
    public final void drawCurve(CornerPath flag, float factor, float _360RadianTokLodace_DPS) {
        flag.arc(_360RadianTokLodace_DPS * factor, 180, 90);
        // sin(90°) is 1 and sin(0°) is 0, so the line ends at (radius × factor, 0); radius 10 with
        // factor 0.5 gives (5, 0).
        flag.lineTo(
                (float) (Math.sin(Math.toRadians(90)) * _360RadianTokLodace_DPS * factor),
                (float) (Math.sin(Math.toRadians(0)) * _360RadianTokLodace_DPS * factor));
    }
}
