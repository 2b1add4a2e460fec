// Stand-in for the ads SDK's ad request and its builder.
package unnamed;

public class or {
	public static class a {
		public or a() {
			return new or();
		}
	}
}
