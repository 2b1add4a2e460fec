/*
 * Static, unchecked state: picturePath stays null until set, and either field can be reassigned
 * from anywhere.
 */
package unnamed;

// The picture being edited, and the extension of saved pictures.
public class Pictures {
	// Both saves write PNG.
	public static String extension = ".png";
	public static String picturePath;

	public static void setPicturePath(String path) {
		picturePath = path;
	}
}
