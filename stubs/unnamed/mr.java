// Stand-in for the ads SDK's ad listener; a() runs when an ad closes.
package unnamed;

public interface mr {
	void a();
}
