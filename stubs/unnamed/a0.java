// Stand-in for the support library's compat activity, every screen's base.
package unnamed;

import android.app.Activity;

public class a0 extends Activity {
	public final a a_8 = new a();

	// The default back action: it finishes the activity.
	public class a {
		public void a() {
			finish();
		}
	}
}
