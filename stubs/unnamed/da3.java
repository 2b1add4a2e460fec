// Stand-in for the ads SDK's entry point; it serves no ad.
package unnamed;

import android.content.Context;

public class da3 {
	public static da3 a() {
		return new da3();
	}

	public void a(Context context, String appId, Object listener) {
	}
}
