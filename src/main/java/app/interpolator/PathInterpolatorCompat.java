package app.interpolator;

import android.graphics.Path;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * Each call builds a new platform PathInterpolator; no instance is shared between callers.
 */
public abstract class PathInterpolatorCompat {
    /**
     * The path must meet PathInterpolator's own rules, or the constructor throws.
     */
    public static Interpolator fromPath(Path path) {
        return PathInterpolatorImpl.createFromPath(path);
    }

    /**
     * Control points (x1, y1) and (x2, y2) of a cubic curve running from (0,0) to (1,1).
     */
    public static Interpolator cubicBezier(float v, float v1, float v2, float v3) {
        return PathInterpolatorImpl.createCubicBezier(v, v1, v2, v3);
    }


    abstract static class PathInterpolatorImpl {
        static Interpolator createCubicBezier(float v, float v1, float v2, float v3) {
            return new PathInterpolator(v, v1, v2, v3);
        }

        static Interpolator createFromPath(Path path) {
            return new PathInterpolator(path);
        }

    }
}
