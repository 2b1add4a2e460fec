// Stand-in for the ads SDK's interstitial ad; none is ever served.
package unnamed;

import android.content.Context;

public class sr {
	public sr(Context context) {
	}

	public void a(String adUnitId) {
	}

	public void a(or request) {
	}

	public boolean a() {
		return false;
	}

	public void a(mr listener) {
	}
}
