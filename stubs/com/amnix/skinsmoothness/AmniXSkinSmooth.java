// Stand-in for the AmniX skin smoothing library: an edge-preserving blur in plain Java, in which a
// neighbour counts in a pixel's average only where its colour is close to that pixel's.
package com.amnix.skinsmoothness;

import android.graphics.Bitmap;

public class AmniXSkinSmooth {
	public static AmniXSkinSmooth a_4;

	private Bitmap source;
	private int[] pixels;
	private int width, height;

	// Its caller passes false for the flag, which changes nothing here.
	public void a(Bitmap bitmap, boolean flag) {
		source = bitmap;
	}

	public void b() {
		pixels = null;
		if (source != null) {
			width = source.getWidth();
			height = source.getHeight();
			pixels = new int[width * height];
			source.getPixels(pixels, 0, width, 0, 0, width, height);
		}
	}

	// Levels run from 0 (no change) to 800; higher ones reach further and take larger colour steps.
	public void a(int level) {
		if (pixels == null || level == 0) {
			return;
		}
		int radius = 1 + level / 200, tolerance = level / 8;
		int[] result = new int[pixels.length];
		for (int i = 0; i < pixels.length; i++) {
			int x = i % width, y = i / width, count = 0;
			int[] sums = new int[3];
			for (int ny = Math.max(0, y - radius); ny <= Math.min(height - 1, y + radius); ny++) {
				for (int nx = Math.max(0, x - radius); nx <= Math.min(width - 1, x + radius); nx++) {
					int near = pixels[ny * width + nx];
					boolean close = true;
					for (int c = 0; c < 3; c++) {
						close &= Math.abs(channel(near, c) - channel(pixels[i], c)) <= tolerance;
					}
					if (close) {
						count++;
						for (int c = 0; c < 3; c++) {
							sums[c] += channel(near, c);
						}
					}
				}
			}
			result[i] = pixels[i] & 0xFF000000;
			for (int c = 0; c < 3; c++) {
				result[i] |= sums[c] / count << 8 * c;
			}
		}
		pixels = result;
	}

	private static int channel(int color, int c) {
		return color >> 8 * c & 0xFF;
	}

	public Bitmap b_4() {
		if (pixels == null) {
			return null;
		}
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		result.setPixels(pixels, 0, width, 0, 0, width, height);
		return result;
	}

	public void c() {
		source = null;
		pixels = null;
	}
}
