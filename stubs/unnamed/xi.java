// Stand-in for the image loader's (Glide's) cache strategies; a is "no cache".
package unnamed;

public class xi {
	public static final xi a = new xi();
}
