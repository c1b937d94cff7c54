/*
 * Lazily creates one shared MockObjectBuilder backed by a DefaultValueProvider on first request,
 * then keeps returning it.
 */
package ctrip.android.destination.business.districtEx.mock;

public class MockBuilderHolder {
	
	private static MockObjectBuilder instance = null;
	
	public static MockObjectBuilder getInstance() {
		if (instance != null) {
			return instance;
		}
		else {
			instance = new MockObjectBuilder(new DefaultValueProvider());
			return instance;
		}
	}
}
