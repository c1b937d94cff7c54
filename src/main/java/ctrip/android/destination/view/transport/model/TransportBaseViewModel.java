/*
 * Base view model for transport pages; neither constructor sets resourceType, which DetailFragment
 * assigns after a fetch.
 */
package ctrip.android.destination.view.transport.model;

import java.io.Serializable;

public class TransportBaseViewModel implements Serializable {
	private static final long serialVersionUID = -8891212109303783786L;
	
	public int id;
	public String englishName;
	public int resourceType;

	public TransportBaseViewModel(){}

	public TransportBaseViewModel(int id, String englishName) {
		super();
		this.id = id;
		this.englishName = englishName;
	}
}
