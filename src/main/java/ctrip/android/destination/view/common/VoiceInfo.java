/*
 * Serializable holder for an audio item's display fields, each defaulting to an empty string;
 * obtain builds one with only audioUrl set.
 */
package ctrip.android.destination.view.common;

import java.io.Serializable;

public class VoiceInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String headIcon = "";
    public String title = "";
    public String desc = "";
    public String ext = "";
    public String audioUrl = "";
    
    public static VoiceInfo obtain(String audioUrl) {
    	VoiceInfo bean = new VoiceInfo();
    	bean.audioUrl = audioUrl;
    	return bean;
    }
}
