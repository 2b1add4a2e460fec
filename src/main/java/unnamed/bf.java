package unnamed;

// The picture being edited, and the extension of saved pictures.
public class bf {
	// Both saves write PNG.
	public static String a_5 = ".png";
	public static String picturePath;

	public static void a(String path) {
		picturePath = path;
	}
}
