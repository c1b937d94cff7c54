/*
 * Serializable base for gateway requests; each subclass supplies its service path string.
 */
package ctrip.android.destination.repository.remote.models;

import java.io.Serializable;

public abstract class GSGatewayRequest implements Serializable
{
	public abstract String getServicePath();
}
