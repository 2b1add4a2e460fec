// Stand-in for the image loader's (Glide's) request options; nothing is cached.
package unnamed;

public class wo {
	public static wo a_6(xi cacheStrategy) {
		return new wo();
	}
}
