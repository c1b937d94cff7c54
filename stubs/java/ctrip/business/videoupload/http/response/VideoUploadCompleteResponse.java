/* Host stand-in: the server's answer to a finished video upload of the host's uploader (read
   from the reply with fastjson; the module reads none of its fields). */
package ctrip.business.videoupload.http.response;

public class VideoUploadCompleteResponse {
}
