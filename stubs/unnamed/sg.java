// Stand-in for the image loader's (Glide's) entry point.
package unnamed;

import android.app.Activity;
import android.content.Context;

public class sg {
	public static sg a_5(Context context) {
		return new sg();
	}

	public sg a(Activity activity) {
		return this;
	}

	public zg a_4() {
		return new zg();
	}
}
