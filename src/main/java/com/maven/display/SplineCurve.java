/*
 * Draws a smooth curve through given points as many short straight lines, using cubic Hermite
 * interpolation. drawCurve estimates a tangent at each point, limits the tangents against each
 * segment's slope so segments do not overshoot, then steps through each segment drawing from the
 * last point to the next. The last drawn point lives in the static prevX/prevY, which each call
 * resets to the first point.
 */
package com.maven.display;

import android.graphics.Canvas;
import android.graphics.Paint;

public class SplineCurve {

	// last drawn point
	public static double prevX = 0;
	public static double prevY = 0;

	// 정밀도
	public static double TOLERANCE = (double) Math.pow(Math.E, -10);

	/**
	 * Hermite basis for the start value: 1 at t=0, 0 at t=1.
	 */
	public static double hermiteStart(double t) {
		// [2,-3,0,1]
		return 2 * t * t * t - 3 * t * t + 1;
	}

	/**
	 * Hermite basis for the start tangent, t(1-t)^2, zero at both ends.
	 */
	public static double tangentStart(double t) {
		// [1,-2,1,0]
		return (1 - t) * t * (1 - t);
	}

	/**
	 * Hermite basis for the end value: 0 at t=0, 1 at t=1.
	 */
	public static double hermiteEnd(double t) {
		// [-2,3,0,0]
		return t * t * (3 - 2 * t);
	}

	/**
	 * Hermite basis for the end tangent, t^2(t-1), zero at both ends.
	 */
	public static double tangentEnd(double t) {
		// [1,-1,0,0]
		return t * t * (t - 1);
	}

	/**
	 * Needs at least two points, x and y of equal length, with x increasing.
	 */
	public static boolean drawCurve(int unit, double x[], double y[], Canvas c, Paint p) {
		prevX = x[0];
		prevY = y[0];

		int n = x.length;
		double[] d = new double[n];

		// End tangents are one-sided slopes; interior ones average the two neighbouring slopes.
		d[0] = (y[1] - y[0]) / (x[1] - x[0]);
		d[n - 1] = (y[n - 1] - y[n - 2]) / (x[n - 1] - x[n - 2]);

		for (int i = 1; i < d.length - 1; i++) {
			d[i] = (y[i] - y[i - 1]) / (2 * (x[i] - x[i - 1])) + (y[i + 1] - y[i]) / (2 * (x[i + 1] - x[i]));
		}

		// 3/sqrt ( a^2 + b^2 )

		for (int i = 0; i < d.length - 1; i++) {
			double slope = (y[i + 1] - y[i]) / (x[i + 1] - x[i]);
			// A flat segment gets both tangents zeroed so the curve stays flat between equal y
			// values.
			if (Math.abs(slope) <= TOLERANCE) {
				d[i + 1] = 0;
				d[i] = 0;
			} else {
				double a = d[i] / slope;
				double b = d[i + 1] / slope;
				// Keeps (a, b) within radius 3: a=3, b=4 gives 25 > 9, so both scale by 3/5 to 1.8
				// and 2.4.
				if (a * a + b * b > 9) {
					d[i] = 3 / Math.sqrt((a * a + b * b)) * a * slope;
					d[i + 1] = slope * (3 / Math.sqrt((a * a + b * b)) * b);
				}
			}
		}

		// draw
		for (int i = 0; i < d.length - 1; i++) {
			// Ends are truncated to int, and the step is 2% of the width, giving about 50 lines
			// per segment.
			double leftX = (int) x[i];
			double rightX = (int) x[i + 1];

			double topY = y[i];
			double bottomY = y[i + 1];

			double delta = (rightX - leftX);
			double step = (rightX - leftX) * 0.02;

			for (double a = leftX; a < rightX; a += step) {

				// calculate t
				double t = (a - leftX) / delta;

				// Curve p(t) equation
				double newY = hermiteStart(t) * topY + d[i] * delta * tangentStart(t) + hermiteEnd(t) * bottomY;
				double endTangent = d[i + 1] * delta;
				newY = newY + tangentEnd(t) * endTangent;

				// draw line
				c.drawLine((float) prevX, (float) prevY, (float) a, (float) newY, p);
				prevX = a;
				prevY = newY;
			}
		}
		// The last segment has no next one, so its line to the final point is drawn here.
		c.drawLine((float) prevX, (float) prevY, (float) x[n - 1], (float) y[n - 1], p);

		return true;
	}
}
