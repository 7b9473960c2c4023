/*
 * Static factories that return an Android PathInterpolator, built either from a custom Path or
 * from a cubic Bézier curve with control points (x1, y1) and (x2, y2) between (0,0) and (1,1); the
 * nested class does the construction.
 */
package app.interpolator;

import android.graphics.Path;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public abstract class PathInterpolatorCompat {
    public static Interpolator fromPath(Path path) {
        return PathInterpolatorImpl.createFromPath(path);
    }

    public static Interpolator cubicBezier(float x1, float y1, float x2, float y2) {
        return PathInterpolatorImpl.createCubicBezier(x1, y1, x2, y2);
    }


    abstract static class PathInterpolatorImpl {
        static Interpolator createCubicBezier(float x1, float y1, float x2, float y2) {
            return new PathInterpolator(x1, y1, x2, y2);
        }

        static Interpolator createFromPath(Path path) {
            return new PathInterpolator(path);
        }

    }
}
