/*
 * Editable view model of a whole travel journal: header fields plus an ordered, mixed list of
 * date, location, image and note nodes, told apart by eNodeType.
 * fromDistrictJournalDetailSearchResponse expands a server node list into this form, inserting
 * date and location nodes wherever the day or the place changes.
 * toDistrictJournalDetailSearchResponse flattens it back, dropping date and location nodes that
 * their following node makes redundant. Both directions compare days through getDateDiff. Lists
 * and the author model pass by reference both ways, so the response and the view model share them.
 */
package ctrip.android.destination.view.travels.model;

import ctrip.android.destination.sender.destination.help.DateHelper;
import android.annotation.SuppressLint;
import android.text.TextUtils;

import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.android.destination.business.districtEx.model.JournalAuthorModel;
import ctrip.android.destination.business.districtEx.model.JournalNodeModel;
import ctrip.android.destination.business.districtEx.model.JournalTagModel;
import ctrip.android.destination.business.districtEx.model.LocationItemModel;
import ctrip.android.destination.view.travels.cenum.DestIteNodeEnum;
import ctrip.android.destination.view.travels.cenum.IteFromType;
import ctrip.android.destination.view.travels.cenum.IteNodeType;
import ctrip.android.destination.view.travels.cenum.TravelsPoiType;
import ctrip.android.destination.view.travels.helper.ItineraryNodeHelper;
import ctrip.foundation.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ItineraryEditViewModel extends ItineraryBaseNodeViewModel {

    private static final long serialVersionUID = 6717421735824766311L;
    public int journalId = 0;//游记id
    public String title = "";//游记标题
    public String coverImg = "";//封面图片的URL
    public String coverImgId = "";//封面图片ID
    public String publishTime = "";//发布时间
    public String lastUpdateTime = "";//更新时间
    public int serverVersion = 0;//服务端版本号
    public boolean isLoved = false;//是否喜欢
    public JournalAuthorModel authorModel = null;//作者信息
    public ArrayList<JournalTagModel> tagList = new ArrayList<JournalTagModel>();//游记tag列表
    /**
     * Order matters: the conversion back judges each date or location node by the node right after
     * it.
     */
    public ArrayList<ItineraryBaseNodeViewModel> nodeList = new ArrayList<ItineraryBaseNodeViewModel>();//节点列表
    public int fromType = 0;//从哪种方式创建的游记
    public int journalType = 1;
    public int loveCount = 0;//点赞数
    public int commentCount = 0;//评论数
    public int label = 0;
    public int daysCount = 0;//天数
    public int picCount = 0;//图片数
    public int lookCount = 0;//游览量
    public String shareUrl = "";//分享地址
    /**
     * journalState and districtId start at -1, unlike the other int fields, which start at 0.
     */
    public int journalState = -1;
    public int districtId = -1;//目的地id
    public int averagePrice = 0;//人均消费
    public String travelDayCount = "";//旅行天数
    public String travelTime = "";//出游时间
    public String travelFriend = "";//结伴
    public String journalTag = "";//有趣玩法
    public ArrayList<LocationItemModel> districtLocationList = new ArrayList<LocationItemModel>();//目的地经纬度

    /**
     * Set by createNewEmptyIte; the server conversion leaves it null.
     */
    public String localId;//local id


    /**
     * 游记是否为空
     */

    public boolean isEmpty() {
        //既没有节点 tag 或者手动输入的title
        if (tagList.size() == 0 && nodeList.size() == 0 && StringUtil.emptyOrNull(title)) {
            return true;
        }
        return false;
    }

    /**
     * 创建一个空的游记ViewModel
     */
    @SuppressLint("SimpleDateFormat")
    public static ItineraryEditViewModel createNewEmptyIte() {
        ItineraryEditViewModel newIte = new ItineraryEditViewModel();
        // localId and publishTime come from two separate formatter calls, so they can differ by a
        // second if the clock ticks between them. Both are 14-digit local-time strings.
        newIte.localId = createLocalId();
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMddHHmmss");
        newIte.publishTime = dateFormatter.format(new Date());
        newIte.fromType = IteFromType.MOBILE.type;
        return newIte;
    }

    @SuppressLint("SimpleDateFormat")
    public static String createLocalId(){
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMddHHmmss");
        // SimpleDateFormat is not thread-safe, and a fresh instance per call is never shared. Ids
        // created within the same second are identical.
        return dateFormatter.format(new Date());
    }

    public ItineraryLocationViewModel getLastValidLocationViewModel(){
        if (nodeList.isEmpty()){
            return null;
        }
        // Scans from the last node down to index 1, so the first node is not examined. POI nodes
        // are cast to ItineraryLocationViewModel, and the first one found with poiType of 0 or
        // more is returned.
        for (int i = nodeList.size() - 1; i > 0; i --){
            ItineraryBaseNodeViewModel viewModel = nodeList.get(i);
            if (viewModel.eNodeType == DestIteNodeEnum.POI && ((ItineraryLocationViewModel)viewModel).poiType >= 0){
                return (ItineraryLocationViewModel)viewModel;
            }
        }
        return null;
    }

    public ArrayList<ItineraryImageViewModel> getImageViewModels(){
        // Returns a new list in node order; removing items from it leaves nodeList unchanged,
        // though the image objects are shared.
        ArrayList<ItineraryImageViewModel> imageViewModels = new ArrayList<>();
        for (ItineraryBaseNodeViewModel viewModel : nodeList){
            if (viewModel.eNodeType == DestIteNodeEnum.IMAGE){
                imageViewModels.add((ItineraryImageViewModel) viewModel);
            }
        }
        return imageViewModels;
    }

    public static ItineraryEditViewModel fromDistrictJournalDetailSearchResponse(DistrictJournalDetailSearchResponse journalSearchResponse) {
        ItineraryEditViewModel iteModel = new ItineraryEditViewModel();
        // A null response yields a model with field defaults and an empty node list.
        if (journalSearchResponse != null) {
            iteModel.journalId = journalSearchResponse.journalId;
            iteModel.title = journalSearchResponse.title;
            iteModel.coverImg = journalSearchResponse.coverImg;
            iteModel.publishTime = journalSearchResponse.publishTime;
            iteModel.lastUpdateTime = journalSearchResponse.lastUpdateTime;
            iteModel.serverVersion = journalSearchResponse.serverVersion;
            iteModel.isLoved = journalSearchResponse.isLoved;
            iteModel.authorModel = journalSearchResponse.authorModel;
            // tagList and, below, districtLocationList are taken by reference, so edits to them
            // also change the response.
            iteModel.tagList = journalSearchResponse.tagList;

            iteModel.fromType = journalSearchResponse.fromType;
            iteModel.journalType = journalSearchResponse.journalType;
            iteModel.loveCount = journalSearchResponse.loveCount;
            iteModel.commentCount = journalSearchResponse.commentCount;
            iteModel.label = journalSearchResponse.label;
            iteModel.daysCount = journalSearchResponse.daysCount;
            iteModel.picCount = journalSearchResponse.picCount;
            iteModel.coverImgId = journalSearchResponse.coverImgId;
            iteModel.shareUrl = journalSearchResponse.shareUrl;
            iteModel.journalState = journalSearchResponse.journalState;
            iteModel.lookCount = journalSearchResponse.lookCount;
            iteModel.districtId = journalSearchResponse.districtId;
            iteModel.averagePrice = journalSearchResponse.averagePrice;
            iteModel.travelDayCount = journalSearchResponse.travelDayCount;
            iteModel.travelTime = journalSearchResponse.travelTime;
            iteModel.travelFriend = journalSearchResponse.travelFriend;
            iteModel.journalTag = journalSearchResponse.journalTag;
            iteModel.districtLocationList = journalSearchResponse.districtLocationList;


            // Each server node is compared with the server node before it (i - 1), whatever that
            // node's type, even an empty note skipped below. Example: an image at place 5, an
            // image at place 5 and an image at place 7, all on one day, then a POI on a later day,
            // become: date, location 5, image, image, location 7, image, date, location.
            ArrayList<JournalNodeModel> jourNodeList = journalSearchResponse.nodeList;
            for (int i = 0; i < jourNodeList.size(); i++) {
                JournalNodeModel nodeModel = jourNodeList.get(i);
                // Types outside the four branches below add nothing.
                int nodeType = nodeModel.nodeType;

                if (nodeType == IteNodeType.IMAGENOTE.type || nodeType == IteNodeType.IMAGE.type) {//添加照片
                    //自动添加日期
                    if (i == 0 || (i > 0 && getDateDiff(nodeModel.date, jourNodeList.get(i - 1).date) != 0)) {
                        ItineraryDateViewModel dateNode = ItineraryDateViewModel.fromJournalNodeModel(nodeModel);
                        iteModel.nodeList.add(dateNode);
                        //自动插入地点
                        ItineraryLocationViewModel locationNode = ItineraryLocationViewModel.fromLocationItemModel(nodeModel.locationElementModel);
                        locationNode.date = nodeModel.date;
                        iteModel.nodeList.add(locationNode);
                    } else if ((i > 0 && jourNodeList.get(i - 1).locationElementModel == null) || (i > 0 && nodeModel.locationElementModel.poiId != jourNodeList.get(i - 1).locationElementModel.poiId)) {//节点跟前一个比较，如果不一样,修改地点
                        ItineraryLocationViewModel locationNode = ItineraryLocationViewModel.fromLocationItemModel(nodeModel.locationElementModel);
                        locationNode.date = nodeModel.date;
                        iteModel.nodeList.add(locationNode);
                    }

                    ItineraryImageViewModel imageNode = ItineraryImageViewModel.fromJournalNodeModel(nodeModel);
                    iteModel.nodeList.add(imageNode);

                } else if (nodeType == IteNodeType.NOTE.type || nodeType == IteNodeType.NOTEWITHOUTPOI.type) {//添加文字
                    // Notes with empty text are dropped entirely, with no date or location node.
                    if (!TextUtils.isEmpty(nodeModel.textElement)) {

                        if (i == 0 || (i > 0 && getDateDiff(nodeModel.date, jourNodeList.get(i - 1).date) != 0)) {
                            ItineraryDateViewModel dateNode = ItineraryDateViewModel.fromJournalNodeModel(nodeModel);
                            iteModel.nodeList.add(dateNode);
                            //自动插入地点
                            ItineraryLocationViewModel locationNode = ItineraryLocationViewModel.fromLocationItemModel(nodeModel.locationElementModel);
                            locationNode.date = nodeModel.date;
                            // Without a place to show, the note goes straight after its date node,
                            // and continue skips the shared append below so the note is not added
                            // twice.
                            if (locationNode.poiType == TravelsPoiType.EMPTY.type || nodeType == IteNodeType.NOTEWITHOUTPOI.type) {//如果地点为TravelsPoiType.EMPTY 或者 nodeType 为不带地点的JOURNAL NODE　类型，则不插入
                                ItineraryNoteViewModel noteNode = ItineraryNoteViewModel.fromJournalNodeModel(nodeModel);
                                iteModel.nodeList.add(noteNode);
                                continue;
                            } else {
                                iteModel.nodeList.add(locationNode);
                            }
                        } else if ((i > 0 && jourNodeList.get(i - 1).locationElementModel == null) || (i > 0 && nodeModel.locationElementModel != null && nodeModel.locationElementModel.poiId != jourNodeList.get(i - 1).locationElementModel.poiId)) {//节点跟前一个比较，如果不一样,修改地点
                            ItineraryLocationViewModel locationNode = ItineraryLocationViewModel.fromLocationItemModel(nodeModel.locationElementModel);
                            locationNode.date = nodeModel.date;
                            iteModel.nodeList.add(locationNode);
                        }

                        ItineraryNoteViewModel noteNode = ItineraryNoteViewModel.fromJournalNodeModel(nodeModel);
                        iteModel.nodeList.add(noteNode);
                    }
                } else if (nodeType == IteNodeType.DATE.type) {//添加日期
                    ItineraryDateViewModel dateNode = ItineraryDateViewModel.fromJournalNodeModel(nodeModel);
                    iteModel.nodeList.add(dateNode);
                } else if (nodeType == IteNodeType.POI.type) {//添加地点
                    // POI nodes get an automatic date node on a day change, built with only the
                    // date set, and are then always added.
                    if (i == 0 || (i > 0 && getDateDiff(nodeModel.date, jourNodeList.get(i - 1).date) != 0)) {
                        //自动插入日期
                        ItineraryDateViewModel dateNode = new ItineraryDateViewModel();
                        dateNode.date = nodeModel.date;
                        iteModel.nodeList.add(dateNode);

                    }
                    ItineraryLocationViewModel locationNode = ItineraryLocationViewModel.fromJournalNodeModel(nodeModel);
                    iteModel.nodeList.add(locationNode);

                }
            }
        }
        return iteModel;
    }

    //ItineraryEditViewModel 再转换成JOURNAL NODE
    public DistrictJournalDetailSearchResponse toDistrictJournalDetailSearchResponse() {
        // Header fields copy back one to one, with the lists and the author model by reference;
        // nodeList is rebuilt from scratch below.
        DistrictJournalDetailSearchResponse journalSearchResponse = new DistrictJournalDetailSearchResponse();
        journalSearchResponse.journalId = this.journalId;
        journalSearchResponse.title = this.title;
        journalSearchResponse.coverImg = this.coverImg;
        journalSearchResponse.coverImgId = this.coverImgId;
        journalSearchResponse.publishTime = this.publishTime;
        journalSearchResponse.lastUpdateTime = this.lastUpdateTime;
        journalSearchResponse.serverVersion = this.serverVersion;
        journalSearchResponse.isLoved = this.isLoved;
        journalSearchResponse.authorModel = this.authorModel;
        journalSearchResponse.tagList = this.tagList;

        journalSearchResponse.fromType = this.fromType;
        journalSearchResponse.journalType = this.journalType;
        journalSearchResponse.loveCount = this.loveCount;
        journalSearchResponse.commentCount = this.commentCount;
        journalSearchResponse.label = this.label;
        journalSearchResponse.daysCount = this.daysCount;
        journalSearchResponse.picCount = this.picCount;
        journalSearchResponse.shareUrl = this.shareUrl;
        journalSearchResponse.journalState = this.journalState;
        journalSearchResponse.lookCount = this.lookCount;
        journalSearchResponse.districtId = this.districtId;
        journalSearchResponse.averagePrice = this.averagePrice;
        journalSearchResponse.travelDayCount = this.travelDayCount;
        journalSearchResponse.travelTime = this.travelTime;
        journalSearchResponse.travelFriend = this.travelFriend;
        journalSearchResponse.journalTag = this.journalTag;
        journalSearchResponse.districtLocationList = this.districtLocationList;


        ArrayList<JournalNodeModel> journalNodes = new ArrayList<JournalNodeModel>();
        // Example: a date, location 5 and an image at place 5, all on one day, become just the
        // image. The date is dropped because the next node falls on the same day, and the location
        // is dropped because the next node's place has poiId 5.
        for (int i = 0; i < nodeList.size(); i++) {
            ItineraryBaseNodeViewModel viewModel = nodeList.get(i);
            // Node kinds other than DATA, IMAGE, NOTE and POI produce nothing.
            if (viewModel.eNodeType == DestIteNodeEnum.DATA) {

                ItineraryDateViewModel dateViewModel = (ItineraryDateViewModel) viewModel;
                //去除相邻日期重复的时间节点
                if (i < nodeList.size() - 1 && getDateDiff(dateViewModel.date, nodeList.get(i + 1).date) == 0) ;
                else if (StringUtil.emptyOrNull(viewModel.date)) {//删除没有选择日期的日期节点
                    continue;
                } else {
                    JournalNodeModel nodeModel = dateViewModel.toJournalNodeModel();
                    journalNodes.add(nodeModel);
                }

            } else if (viewModel.eNodeType == DestIteNodeEnum.IMAGE) {
                // Images convert through their own toJournalNodeModel, which needs a non-null
                // location element.
                ItineraryImageViewModel imageViewModel = (ItineraryImageViewModel) viewModel;
                JournalNodeModel nodeModel = imageViewModel.toJournalNodeModel();
                journalNodes.add(nodeModel);
            } else if (viewModel.eNodeType == DestIteNodeEnum.NOTE) {
                ItineraryNoteViewModel noteViewModel = (ItineraryNoteViewModel) viewModel;
                JournalNodeModel nodeModel = noteViewModel.toJournalNodeModel();
                journalNodes.add(nodeModel);
            } else if (viewModel.eNodeType == DestIteNodeEnum.POI) {
                ItineraryLocationViewModel locationViewModel = (ItineraryLocationViewModel) viewModel;
                //去除重复的地点节点
                if (i < nodeList.size() - 1) {//下一个节点类型为note或者image的话，且ID相同则去掉该地点
                    ItineraryBaseNodeViewModel locationViewModel2 = nodeList.get(i + 1);
                    if (locationViewModel2 instanceof ItineraryBaseNodeDetailViewModel) {

                        if (((ItineraryBaseNodeDetailViewModel) locationViewModel2).locationElementModel.poiId == locationViewModel.poiId) {
                            continue;
                        } else {
                            JournalNodeModel nodeModel = locationViewModel.toJournalNodeModel();
                            journalNodes.add(nodeModel);
                        }
                    } else {
                        JournalNodeModel nodeModel = locationViewModel.toJournalNodeModel();
                        journalNodes.add(nodeModel);
                    }
                } else {
                    JournalNodeModel nodeModel = locationViewModel.toJournalNodeModel();
                    journalNodes.add(nodeModel);
                }
            }
        }
        journalSearchResponse.nodeList = journalNodes;
        return journalSearchResponse;
    }

    /**
     * 比较两个日期，同一天时为0。
     *
     * @param date1  日期1
     * @param date2  日期2
     */
    private static long getDateDiff(String date1,String date2)
    {
        // 0 means the same day.
        return DateHelper.daysBetween(date1, date2);
    }
}
