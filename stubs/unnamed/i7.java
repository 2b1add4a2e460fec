// Stand-in for the support library's ContextCompat.
package unnamed;

import android.content.Context;

public class i7 {
	public static int a_5(Context context, int colorId) {
		// Calls Context.getColor directly, which needs API 23; ContextCompat.getColor also serves
		// older versions.
		return context.getColor(colorId);
	}
}
