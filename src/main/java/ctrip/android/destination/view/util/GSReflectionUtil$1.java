/*
 * Gives each thread its own FieldCacheKey, created on that thread's first get.
 */
package ctrip.android.destination.view.util;

final class GSReflectionUtil$1 extends ThreadLocal<FieldCacheKey>
{
	@Override
	protected FieldCacheKey initialValue()
	{
		return createKey();
	}

	protected FieldCacheKey createKey() {
		return new FieldCacheKey();
	}
}
