/*
 * Declares HTTP endpoints through HttpApi, each with a path and a method, and ties every argument
 * to a named request parameter with HttpParam. All three methods return void and report through a
 * ProcessCallback of String.
 */
package ctrip.android.destination.sender.destination.inter;

import ctrip.android.destination.sender.destination.core.ProcessCallback;
import ctrip.android.destination.sender.destination.core.http.anno.HttpApi;
import ctrip.android.destination.sender.destination.core.http.anno.HttpMethod;
import ctrip.android.destination.sender.destination.core.http.anno.ParamType;
import ctrip.android.destination.sender.destination.core.http.anno.HttpParam;

public interface IDestinationService {
    /**
     * Posts a journal edit as one parameter named body, so the caller passes the request already
     * built as text. DistrictJournalSender.editDistrictJournal takes the fields separately
     * instead.
     */
    @HttpApi(path = "https://api.travel-app.example/restapi/soa2/10129/AddWeiTravelForApp.json",method = HttpMethod.POST)
    void editDistrictJournal(
            ProcessCallback<String> callBack,
            @HttpParam(name = "body") String request);

    /**
     * Image upload with POST_IMG. Only the File parameter is marked ParamType.FILE. Several wire
     * names differ from the Java names: isImgNew goes out as new, Latitude as lat, Longitude as
     * lon.
     */
    @HttpApi(path = "https://imgupload.travel-app.example/uploadphotosvc/photoupload.ashx", method = HttpMethod.POST_IMG)
    void uploadDistrictJournalImg(
            ProcessCallback<String> callBack,
            @HttpParam(name = "type") String type,
            @HttpParam(name = "typeID") String typeID,
            @HttpParam(name = "token") String token,
            @HttpParam(name = "randomKey") String randomKey,
            @HttpParam(name = "new") String isImgNew,
            @HttpParam(name = "source") String source,
            @HttpParam(name = "File",type = ParamType.FILE) String imgFile,
            @HttpParam(name = "phonetype") String phoneType,
            @HttpParam(name = "lat") String Latitude,
            @HttpParam(name = "lon") String Longitude,
            @HttpParam(name = "shoottime") String shootTime
    );

    /**
     * Second POST_IMG upload; cardType is sent under the name sourceType, and the File parameter
     * is again marked ParamType.FILE.
     */
    @HttpApi(path = "https://imgupload.travel-app.example/uploadphotosvc/ProtectPhotoUpload.ashx", method = HttpMethod.POST_IMG)
    void uploadIDCardImg(
            ProcessCallback<String> callBack,
            @HttpParam(name = "token") String token,
            @HttpParam(name = "sourceType") String cardType,
            @HttpParam(name = "File",type = ParamType.FILE) String imgFile
    );
}
