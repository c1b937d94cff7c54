/*
 * Keeps one lazily made instance whose create passes the class straight to MockBuilderHolder's
 * shared builder.
 */
package ctrip.android.destination.business.districtEx.mock;

/**
 * Makes filled-in mock entities for a response class, through the shared reflective builder.
 */
public class EntityFactory {

	private static EntityFactory instance = null;

	public static EntityFactory getInstance() {
		// Created on first use without a lock.
		if (instance == null) {
			instance = new EntityFactory();
		}
		return instance;
	}

	public <T> T create(Class<T> classType) {
		// Nothing is built here; what comes back is decided entirely by MockBuilderHolder's
		// builder.
		return MockBuilderHolder.getInstance().create(classType);
	}
}
