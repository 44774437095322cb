/*
 * Maps animation progress to a bouncing value by joining parabolic segments between consecutive
 * control points. The constructor turns each adjacent pair of points into one segment. It stores
 * the segment's vertex, curvature and right-hand x in four parallel lists indexed by segment.
 * getInterpolation picks the first segment whose end lies past the input and evaluates that
 * segment's parabola.
 */
package ir.telraro.android.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Pair;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Piecewise-parabolic interpolator built from a list of (x, y) control points.
 */
public class CustomBounceInterpolator implements Interpolator {

    /**
     * slopes holds the curvature a in y = a(x − startX)² + startY, where (startX, startY) is the
     * parabola's vertex.
     */
    List<Double> slopes = new ArrayList<>();
    List<Double> startX = new ArrayList<>();
    List<Double> startY = new ArrayList<>();
    List<Double> breakpoints = new ArrayList<>();

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public CustomBounceInterpolator(Pair<Double, Double>... pairs) {
        // Odd segments put the vertex at the left point and even ones at the right point, so the
        // curve alternates between leaving a point flat and arriving at one flat. The breakpoint
        // is always the segment's right x. Fewer than two pairs leave no segments, and
        // getInterpolation then fails when indexing segment −1.
        for (int i = 1; i < pairs.length; i++) {
            if (i % 2 == 1)
                addSegment(pairs[i - 1], pairs[i], pairs[i].first);
            else
                addSegment(pairs[i], pairs[i - 1], pairs[i].first);
        }
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    void addSegment(Pair<Double, Double> a, Pair<Double, Double> b, Double breakPoint) {
        Double startX = a.first;
        Double startY = a.second;
        // Dividing twice by the x span makes the parabola pass through b: with a = (0, 0) and b =
        // (0.3, 1.3), slope = 1.3 / 0.09 ≈ 14.44.
        Double slope = (b.second - a.second) / (b.first - a.first) / (b.first - a.first);

        slopes.add(slope);
        this.startX.add(startX);
        this.startY.add(startY);
        breakpoints.add(breakPoint);
    }

    @Override
    public float getInterpolation(float input) {

        // With the points AnimationHelper uses, input 0.2 is below the first breakpoint 0.3 and
        // gives 14.44 × 0.04 ≈ 0.578. Input at or past the last breakpoint falls through to the
        // last segment.
        for (int i = 0; i < breakpoints.size(); i++) {
            if (input < breakpoints.get(i)) {
                return evaluateSegment(i, new Double(input)).floatValue();
            }
        }
        return evaluateSegment(breakpoints.size() - 1, new Double(input)).floatValue();
    }

    Double evaluateSegment(int segment, Double input) {
        return slopes.get(segment) * (input - startX.get(segment)) * (input - startX.get(segment)) + startY.get(segment);
    }

}
