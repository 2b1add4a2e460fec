// Stand-in for the ads SDK's banner helper; the banner serves no ad.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class df {
	public final b a;

	public df(Activity activity) {
		a = new b(activity);
	}

	// With no ad, the banner takes no height in its container.
	public void a(LinearLayout container) {
		container.addView(a, LinearLayout.LayoutParams.MATCH_PARENT, 0);
	}

	public static class b extends View {
		public b(Context context) {
			super(context);
		}

		public void destroy() {
		}
	}
}
