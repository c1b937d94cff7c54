/* Host stand-in: a video the host album hands back. */
package ctrip.business.pic.support;

import java.io.Serializable;

public class VideoInfo implements Serializable {
}
