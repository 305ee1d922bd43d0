/*
 * Decodes image files into bitmaps downscaled toward a target width and turned upright per their
 * EXIF orientation. loadScaledBitmap first reads only the bounds, derives a sample size from them,
 * decodes with it, then rotates the result when EXIF reports 90, 180 or 270 degrees.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Quick image utils
 *
 */
public class ImageDecoder {

	private static float orientationToDegrees(int orientation) {
		if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
			return 90f;
		if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
			return 180f;
		if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
			return 270f;

		// Normal, undefined and mirrored orientations all map to no rotation.
		return 0f;
	}

	public static int calculateSampleSize(BitmapFactory.Options options,
			int targetWidth) {
		int inSampleSize = 1;

		// Null options, as when the file could not be opened, or an unknown width of -1 leave the
		// factor at 1.
		if (options != null) {
			if (options.outWidth != -1
					&& options.outWidth > targetWidth) {
				// E.g. 3000 px wide with target 1000 gives 3; BitmapFactory rounds a
				// non-power-of-two factor down, so it decodes at 2, 1500 px wide.
				inSampleSize = Math.round((float) options.outWidth
						/ (float) targetWidth);
			}
		}

		return inSampleSize;
	}
	
	/**
	 * Load bitmap with specified width
	 */
	public static Bitmap loadScaledBitmap(String filename, int targetWidth) {
		Bitmap image = null;
		
		int sampleSize = calculateSampleSize(readImageBounds(filename), targetWidth);
		
		BitmapFactory.Options options = null;
		
		FileInputStream fs = null;
		
		try {
			fs = new FileInputStream(filename);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return image;
		}
		
		options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;
		image = BitmapFactory.decodeStream(fs, null, options);
		close(fs);
		
		// Detect exif orientation
		Matrix mat = new Matrix();
		
		float rotation = getExifRotation(filename);
		
		if(rotation != 0) {
			mat.preRotate(rotation);
			// The rotated copy is a new bitmap; a 90 or 270 degree turn swaps its width and
			// height.
			image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), mat, false);
		}
		
		return image;
	}
	
	/**
	 * Returns the default image bounds for reading.
	 */
	public static BitmapFactory.Options readImageBounds(String filename) {
		BitmapFactory.Options options = null;
		
		FileInputStream fs = null;
		
		try {
			fs = new FileInputStream(filename);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		options = new BitmapFactory.Options();
		// Only outWidth and outHeight get filled; no pixels are allocated and decodeStream returns
		// null here.
		options.inJustDecodeBounds = true;
		
		BitmapFactory.decodeStream(fs, null, options);
		close(fs);
		
		return options;
	}

	private static void close(FileInputStream fs) {
		try {
			fs.close();
		} catch (IOException e) {
		}
	}

	/**
	 * Returns image rotation degrees.
	 */
	public static float getExifRotation(String filename) {
		try {
			ExifInterface exif = new ExifInterface(filename);

			return orientationToDegrees(exif.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL));
		} catch (IOException e) {
		}

		// Any read failure counts as no rotation.
		return 0f;
	}

}
