/*
 * Serializable navigation payload of id, resource type and Chinese name passed under KEY_MODEL;
 * the no-arg constructor gives zeros and an empty name.
 */
package ctrip.android.destination.view.transport.model;

import java.io.Serializable;

public class JumperModel implements Serializable {
	private static final long serialVersionUID = 3319655401062965726L;
	
	public int Id;
	public int resourcetype;
	public String chineseName;
	
	public JumperModel(){
		this(0,0,"");
	}
	
	public JumperModel(int id, int resourcetype, String chineseName){
		super();
		this.Id = id;
		this.resourcetype = resourcetype;
		this.chineseName = chineseName;
	}
}
