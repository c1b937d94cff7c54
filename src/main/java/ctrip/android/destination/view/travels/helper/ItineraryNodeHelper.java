/*
 * Edits a flat itinerary list in which DATA nodes act as day headers, each followed by POI
 * location nodes and the image and note nodes grouped under them. Picked photos become image
 * models built from their files and EXIF data. They are then sorted, grouped by day and spliced
 * into the list. Single locations, images and notes go to the end of their day, or under a new
 * header placed before the first later header. Moves, replacements and removals splice whole
 * location groups, and cleanNodes drops empty headers and redundant locations. Every method
 * changes the caller's list in place and relies on the headers staying in date order.
 */
package ctrip.android.destination.view.travels.helper;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;

import ctrip.android.destination.business.districtEx.model.MediaItemModel;
import ctrip.android.destination.sender.destination.help.DateHelper;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.travels.cenum.DestIteNodeEnum;
import ctrip.android.destination.view.travels.cenum.SpotTypeEnum;
import ctrip.android.destination.view.travels.cenum.TravelsPoiType;
import ctrip.android.destination.view.travels.edit.TrNoteEditFragment;
import ctrip.android.destination.view.travels.model.ItineraryBaseNodeDetailViewModel;
import ctrip.android.destination.view.travels.model.ItineraryBaseNodeViewModel;
import ctrip.android.destination.view.travels.model.ItineraryDateViewModel;
import ctrip.android.destination.view.travels.model.ItineraryImageViewModel;
import ctrip.android.destination.view.travels.model.ItineraryLocationViewModel;
import ctrip.android.destination.view.travels.model.ItineraryNoteViewModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.help.ExifHelper;
import ctrip.sender.destination.help.FileUtil;
import ctrip.sender.destination.help.PathUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Stateless static helpers; the only shared state they touch is the coverImg field of
 * TrNoteEditFragment.getInstance(), which insertImageNodes and removeNodeAt read and change.
 */
public class ItineraryNodeHelper {


    /**
     * Parses both strings into Calendars with DateUtil and returns DateUtil's comparison at level
     * 2; no other method in this class calls it.
     */
    public static long compareDate(String old, String now) {

        Calendar oldCalendar = toCalendar(old);
        Calendar nowCalendar = toCalendar(now);
        return DateUtil.compareCalendarByLevel(oldCalendar, nowCalendar, 2);

    }

    private static Calendar toCalendar(String dateTime) {
        return DateUtil.getCalendarByDateTimeStr(dateTime);
    }


    /**
     * Builds one image model for each picked photo whose file exists, filling in a placeholder
     * location, EXIF GPS and pixel size, then sorts the result by day. The lint suppression covers
     * the SimpleDateFormat below, which is built without a Locale.
     */
    @SuppressLint("SimpleDateFormat")
    public static ArrayList<ItineraryImageViewModel> buildImageModels(List<ImageInfo> imageInfos) {

        ExifHelper exifHelper = new ExifHelper();

        ArrayList<ItineraryImageViewModel> itineraryImageViewModels = new ArrayList<ItineraryImageViewModel>();
        for (ImageInfo info : imageInfos) {

            String path = info.allPath;
            // A photo whose file is gone is dropped silently, and so is one whose EXIF reader
            // fails to open, through the continue in the catch.
            if (new File(path).exists()) {
                try {
                    exifHelper.createInFile(path);
                } catch (IOException e) {
                    e.printStackTrace();
                    continue;
                }

                exifHelper.readExifData();
                ItineraryImageViewModel itineraryImageViewModel = new ItineraryImageViewModel();
                String createTimeSecond = info.createTime;
                try {
                    // createTime is read as Unix seconds, so it is multiplied by 1000 for Date;
                    // for example "1500000000" becomes 1500000000000 ms and is formatted as a
                    // yyyyMMdd day string in the default time zone. A non-numeric value keeps the
                    // raw string as the date.
                    createTimeSecond = new SimpleDateFormat("yyyyMMdd").format(new Date(Long.parseLong(info.createTime) * 1000L));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                itineraryImageViewModel.date = createTimeSecond;
                itineraryImageViewModel.text = "";
                // The placeholder has poiId 0, so insertImageNodes puts consecutive photos that
                // share it under one location node.
                itineraryImageViewModel.locationElementModel = createUnknownLocation(itineraryImageViewModel.date);//设置未知地点
                itineraryImageViewModel.path = info.path;
                itineraryImageViewModel.localId = info.id;


                MediaItemModel mediaItemModel = new MediaItemModel();

                //有GPS信息时，记录照片的经纬度
                if (!StringUtil.emptyOrNull(exifHelper.gpsLatitude, exifHelper.gpsLongitude)) {
                    itineraryImageViewModel.locationElementModel.latitude = exifHelper.convertRationalLatLonToFloat(exifHelper.gpsLatitude, exifHelper.gpsLatitudeRef) + "";
                    itineraryImageViewModel.locationElementModel.longitude = exifHelper.convertRationalLatLonToFloat(exifHelper.gpsLongitude, exifHelper.gpsLongitudeRef) + "";
                    mediaItemModel.attachAttribute = itineraryImageViewModel.locationElementModel.latitude + "|" + itineraryImageViewModel.locationElementModel.longitude;

                }

                mediaItemModel.url = path;
                mediaItemModel.bigUrl = path;

                // EXIF dimensions are used only when both are present and neither is "0";
                // otherwise only the file header is decoded (inJustDecodeBounds), which fills
                // outHeight and outWidth without allocating pixels.
                if (!StringUtil.emptyOrNull(exifHelper.heigh, exifHelper.width) && !exifHelper.heigh.equals("0") && !exifHelper.width.equals("0")) {
                    mediaItemModel.mediaHeight = exifHelper.heigh;
                    mediaItemModel.mediaWidth = exifHelper.width;

                } else {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    mediaItemModel.mediaHeight = options.outHeight + "";
                    mediaItemModel.mediaWidth = options.outWidth + "";
                }


                itineraryImageViewModel.mediaElementModel = mediaItemModel;

                itineraryImageViewModels.add(itineraryImageViewModel);
            }

        }

        // A sorting failure is swallowed, so the caller still gets the models in their unsorted
        // order.
        try {
            sortImages(itineraryImageViewModels);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return itineraryImageViewModels;

    }


    /**
     * 把各地相册按天分好
     *
     * @param itineraryImageModelList
     */
    public static ArrayList<ItineraryBaseNodeViewModel> insertImageNodes(ArrayList<ItineraryBaseNodeViewModel> nodeViewModels, ArrayList<ItineraryImageViewModel> itineraryImageModelList) {
        // Results come back only through nodeViewModels: both return statements hand back a new
        // empty list.
        if (itineraryImageModelList == null || itineraryImageModelList.size() == 0) {
            return new ArrayList<ItineraryBaseNodeViewModel>();
        }
        // The first incoming image becomes the cover only when no cover is set yet.
        if (StringUtil.emptyOrNull(TrNoteEditFragment.getInstance().coverImg))
            TrNoteEditFragment.getInstance().coverImg = itineraryImageModelList.get(0).mediaElementModel.url;
        // Groups arrive in ascending day order, each keyed by its images' date string.
        LinkedHashMap<String, ArrayList<ItineraryImageViewModel>> groupedItineraryImageModelList = groupImagesByDate(itineraryImageModelList);
        // isDateInertered flips once a group has been appended at the tail. Because the groups are
        // ascending, each later group can then be appended as well, with no search.
        boolean isNodeViewModelsEmpty = nodeViewModels.size() == 0 ? true : false;
        boolean isDateInertered = false;

        for (Map.Entry<String, ArrayList<ItineraryImageViewModel>> group : groupedItineraryImageModelList.entrySet()) {
            String date = group.getKey();
            ArrayList<ItineraryImageViewModel> itineraryImageModels = group.getValue();
            // Within a day, a location node is emitted before an image only when its poiId differs
            // from the previous image's; for example poiIds 0, 0, 5 give [loc0, img, img, loc5,
            // img]. These location nodes are the images' own locationElementModel objects, not
            // clones.
            ArrayList<ItineraryBaseNodeViewModel> nodeViewModelsUnderDate = new ArrayList<ItineraryBaseNodeViewModel>();//日期与日期之间的照片和地点组成的小数组
            for (int i = 0; i < itineraryImageModels.size(); i++) {
                ItineraryImageViewModel imageViewModel1 = itineraryImageModels.get(i);
                ItineraryLocationViewModel location = imageViewModel1.locationElementModel;
                //除开第0个元素，比较某照片绑定地点与其前一个照片绑定的地点相同，仅添加照片，而不添加地点
                if (i != 0 && itineraryImageModels.get(i - 1).locationElementModel.poiId == location.poiId) {

                    nodeViewModelsUnderDate.add(itineraryImageModels.get(i));
                } else {

                    nodeViewModelsUnderDate.add(location);
                    nodeViewModelsUnderDate.add(itineraryImageModels.get(i));

                }
            }

            //列表为空或前面已追加过日期时，直接追加到末尾
            if (isDateInertered || isNodeViewModelsEmpty) {

                //追加新的日期节点及其照片
                ItineraryDateViewModel dateViewModel = new ItineraryDateViewModel();
                dateViewModel.date = date;
                nodeViewModels.add(dateViewModel);
                nodeViewModels.addAll(nodeViewModelsUnderDate);
                isDateInertered = true;
                continue;
            }

            // Both arms of the ternary call findDateIndexAfter, so indexAfterDate is the first
            // header later than this day whether or not the day already exists.
            int indexOfDate = findDateIndex(nodeViewModels, date);

            boolean hasDateExists = indexOfDate != -1;
            int indexAfterDate = hasDateExists ? findDateIndexAfter(nodeViewModels, date) : findDateIndexAfter(nodeViewModels, date);
            //仅在末尾追加新日期时isDateInertered才变成true
            if (!hasDateExists) {

                if (indexAfterDate == -1) {
                    //插入到末尾
                    ItineraryDateViewModel dateViewModel = new ItineraryDateViewModel();
                    dateViewModel.date = date;
                    nodeViewModels.add(dateViewModel);
                    nodeViewModels.addAll(nodeViewModelsUnderDate);
                    isDateInertered = true;
                    continue;
                }
                //插入到后一个日期之前
                ItineraryDateViewModel dateViewModel = new ItineraryDateViewModel();
                dateViewModel.date = date;
                nodeViewModels.add(indexAfterDate, dateViewModel);
                nodeViewModels.addAll(indexAfterDate + 1, nodeViewModelsUnderDate);
                continue;

            }

            //找到已存在的日期Node，并在该日期的末尾插入数据
            if (indexAfterDate == -1) {
                nodeViewModels.addAll(nodeViewModelsUnderDate);
            } else nodeViewModels.addAll(indexAfterDate, nodeViewModelsUnderDate);

        }
        return new ArrayList<ItineraryBaseNodeViewModel>();

    }

    /**
     * Inserts nodes directly after positon, and appends when positon is the last index. A positon
     * of -1 on a non-empty list inserts at the front; positon + 1 beyond the size throws
     * IndexOutOfBoundsException.
     */
    public static void addNodesAfter(ArrayList<ItineraryBaseNodeViewModel> list
            , ArrayList<ItineraryBaseNodeViewModel> nodes, int positon) {

        if (list.size() - 1 == positon)
            list.addAll(nodes);
        else list.addAll(positon + 1, nodes);


    }

    public static void removeNode(ArrayList<ItineraryBaseNodeViewModel> list
            , ItineraryBaseNodeViewModel node) {

        // Removes the node's group without deleting image files; a node that is not in the list
        // gives index -1, which removeNodeAt treats as a no-op.
        removeNodeAt(list, list.indexOf(node), false);
    }

    public static void removeNodeAt(ArrayList<ItineraryBaseNodeViewModel> list
            , int position) {

        // Same as the three-argument form, but it also deletes the image files of the removed
        // group.
        removeNodeAt(list, position, true);
    }

    public static void removeNodeAt(ArrayList<ItineraryBaseNodeViewModel> list
            , int position, boolean isDeleteFile) {
        if (position == -1 || (list.size() <= position && list.get(position).eNodeType != DestIteNodeEnum.POI)) {
            return;
        }
        // The target is found again by equals during the walk, so when equal nodes are present,
        // the first equal one is the one removed. Removal goes through the iterator so the list
        // can change while it is being walked.
        ItineraryBaseNodeViewModel model = list.get(position);
        boolean hitTarget = false;
        Iterator<ItineraryBaseNodeViewModel> iterator = list.iterator();

        while (iterator.hasNext()) {
            ItineraryBaseNodeViewModel each = iterator.next();

            //定位当前Model，开始删除
            if (each.equals(model)) {
                iterator.remove();
                hitTarget = true;
                continue;
            }

            //已定位当前元素且遇到非当前地点的下一个地点时，结束搜索
            if (hitTarget && (each.eNodeType == DestIteNodeEnum.POI || each.eNodeType == DestIteNodeEnum.DATA)) {
                break;
            }

            //已定位当前元素，删除其后的所有照片
            if (hitTarget) {


                // Files are deleted only for image nodes that follow the target, and only when the
                // url maps to a local path. If that path is the cover, the cover is cleared first
                // so it does not point at a deleted file.
                if (each instanceof ItineraryImageViewModel && isDeleteFile) {
                    //删除文件
                    String path = PathUtil.getLocalImagePath(((ItineraryImageViewModel) each).mediaElementModel.url);
                    if (!StringUtil.emptyOrNull(path)) {

                        if (path.equals(PathUtil.getLocalImagePath(TrNoteEditFragment.getInstance().coverImg))) {

                            TrNoteEditFragment.getInstance().coverImg = "";

                        }

                        FileUtil.delFile(path);
                    }

                }
                iterator.remove();
            }

        }
    }


    /*
     * 收集当前地点及其下的所有节点
     */
    public static ArrayList<ItineraryBaseNodeViewModel> collectPoiNodes(ArrayList<ItineraryBaseNodeViewModel> list
            , ItineraryLocationViewModel location) {

        // Collects the location and the nodes after it up to the next POI or DATA node; for
        // example [D, L1, I1, N1, L2] with L1 gives [L1, I1, N1]. Nothing is removed from list.
        ArrayList<ItineraryBaseNodeViewModel> nodes = new ArrayList<ItineraryBaseNodeViewModel>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(location)) {
                int nextNodeIndex = findNextNodeIndex(list, i);
                // With no later POI or DATA node, the group runs to the end of the list. addAll
                // copies the subList view into the new list, so later structural changes to list
                // do not affect the result.
                nodes.addAll(list.subList(i, nextNodeIndex == -1 ? list.size() : nextNodeIndex));
                break;
            }
        }

        return nodes;
    }

    /**
     * 按日期插入地点
     */
    public static boolean addLocationNode(ArrayList<ItineraryBaseNodeViewModel> list,
                                          ItineraryLocationViewModel locationViewModel) {

        // An empty list gets a header for the location's own date, followed by the location.
        if (list.size() == 0) {
            ItineraryDateViewModel dateViewModel = new ItineraryDateViewModel();
            dateViewModel.date = locationViewModel.date;
            list.add(dateViewModel);//插入第一项
            list.add(locationViewModel);
            return true;
        }

        String date = locationViewModel.date;
        int dateIndex = findDateIndex(list, date);

        if (dateIndex == -1) {
            //当前日期在列表中不存在,在后面的日期前插入。无则放在末尾
            int indexAfterDate = findDateIndexAfter(list, date);
            if (indexAfterDate == -1) {
                //没找到日子后面的日子，append至列表
                ItineraryDateViewModel dateViewModel = new ItineraryDateViewModel();
                dateViewModel.date = date;
                list.add(dateViewModel);
                list.add(locationViewModel);
            } else {
                ItineraryDateViewModel dateViewModel = new ItineraryDateViewModel();
                dateViewModel.date = date;
                list.add(indexAfterDate, dateViewModel);
                int positionToAddItsLocation = indexAfterDate + 1;
                list.add(positionToAddItsLocation, locationViewModel);
            }

            return true;
        } else {
            //当前日期在列表中已存在 找到当前日期下所有与该地点相同的绑定地点 后面插入该地点

            List<Integer> poiIndexes = findPoiIndexes(list, date, dateIndex, locationViewModel.poiId);//找出当前地点在该日子中的所有位置

            if (poiIndexes.size() == 0) {
                //未找到相同的poiId，仅把该地点插入该日的最后一个位置
                int indexAfterDate = findDateIndexAfter(list, date);
                if (indexAfterDate == -1) {
                    //该日子是该游记的最后一个日子
                    list.add(locationViewModel);
                } else {
                    //在后一个日期之前插入地点
                    list.add(indexAfterDate, locationViewModel);
                }
                return true;
            }

            // This finds the next POI or DATA node after the last matching location. If there is
            // none, or it is a header, the matching group is already the day's last group and
            // false is returned with nothing inserted.
            int indexofNextOfLastPoi = findNextNodeIndex(list, poiIndexes.get(poiIndexes.size() - 1));

            if (indexofNextOfLastPoi == -1) {
                return false;
            }
            if (list.get(indexofNextOfLastPoi).eNodeType == DestIteNodeEnum.DATA) {
                return false;
            }

            // Otherwise the location goes before the next header, which is the end of its day, or
            // at the tail.
            int indexAfterPoi = findNextDataIndex(list, indexofNextOfLastPoi);
            if (indexAfterPoi == -1) {
                //后面没有日期，追加到末尾
                list.add(locationViewModel);
            } else {
                //后面还有日期，插入到该日期之前
                list.add(indexAfterPoi, locationViewModel);
            }
            return true;
        }
    }

    /**
     * 改变当前图片的位置 由选图界面模型-> 当前选中的模型
     */
    public static void replaceImageNode(ArrayList<ItineraryBaseNodeViewModel> list
            , ItineraryImageViewModel from, ItineraryImageViewModel to) {
        // Same day (daysBetween is 0) and same poiId means the image's placement would not change,
        // so the method returns without touching the list.
        boolean isSamePoiDay = DateHelper.daysBetween(to.date, from.date) == 0 && from.locationElementModel.poiId == to.locationElementModel.poiId;

        if (isSamePoiDay) return;
        boolean hasInsert = isSamePoiDay;
        // The break right after list.remove is required: continuing the for-each after a
        // structural change would throw ConcurrentModificationException. Only the image is
        // removed; its location node stays in the list.
        for (ItineraryBaseNodeViewModel each : list) {

            if (each.equals(from)) {
                if (hasInsert)
                    continue;

                //日期和地点不同，先删除当前节点 重新插入至列表
                list.remove(from);
                break;
            }

        }
        //换日期等于新添加
        if (!hasInsert) {
            // Re-adding through addImageNode puts to at the end of its day, under a fresh clone of
            // its location.
            addImageNode(list, to);
        }

    }

    /**
     * Removes the first node equal to location; the break avoids a ConcurrentModificationException
     * from the for-each. Any location node before the image is kept.
     */
    public static void removeImageNode(ArrayList<ItineraryBaseNodeViewModel> list
            , ItineraryImageViewModel location) {


        for (ItineraryBaseNodeViewModel each : list) {

            if (each.equals(location)) {
                list.remove(location);
                break;
            }

        }


    }

    /**
     * 往模型中插入照片及其地点，放在对应日期的末尾
     */
    public static void addImageNode(ArrayList<ItineraryBaseNodeViewModel> list
            , ItineraryImageViewModel imageViewModel1) {


        // Each insertion puts a clone of the image's location directly before the image, even when
        // the day already ends with that location. cleanNodes removes such a repeated location
        // when the node before it is an ItineraryBaseNodeDetailViewModel bound to the same poiId.
        if (list.size() == 0) {

            ItineraryDateViewModel dateViewModel = new ItineraryDateViewModel();
            dateViewModel.date = imageViewModel1.date;
            list.add(dateViewModel);//插入第一项
            list.add(imageViewModel1.locationElementModel.getClone());
            list.add(imageViewModel1);

            return;
        }

        String date = imageViewModel1.date;
        int dateIndex = findDateIndex(list, date);

        if (dateIndex == -1) {
            //当前日期在列表中不存在,在后面的日期前插入。无则放在末尾
            int indexAfterDate = findDateIndexAfter(list, date);
            if (indexAfterDate == -1) {
                //没找到日子后面的日子，append至列表
                ItineraryDateViewModel dateViewModel = new ItineraryDateViewModel();
                dateViewModel.date = imageViewModel1.date;
                list.add(dateViewModel);
                list.add(imageViewModel1.locationElementModel.getClone());
                list.add(imageViewModel1);

            } else {
                ItineraryDateViewModel dateViewModel = new ItineraryDateViewModel();
                dateViewModel.date = imageViewModel1.date;
                // Arrays.asList keeps the order header, location, image, all placed before the
                // first later header.
                list.addAll(indexAfterDate, Arrays.asList(dateViewModel, imageViewModel1.locationElementModel.getClone(), imageViewModel1));

            }

        } else {
            //当前日期在列表中已存在，插入到该日期的末尾

            int indexAfterDate = findDateIndexAfter(list, date);
            if (indexAfterDate == -1) {
                //该日子是该游记的最后一个日子
                list.add(imageViewModel1.locationElementModel.getClone());
                list.add(imageViewModel1);

                return;
            }
            //该日子之前的最后位置直接插入照片
            list.addAll(indexAfterDate, Arrays.asList(imageViewModel1.locationElementModel.getClone(), imageViewModel1));

        }
    }


    public static void removeNoteNode(ArrayList<ItineraryBaseNodeViewModel> list
            , ItineraryNoteViewModel model) {

        for (ItineraryBaseNodeViewModel each : list) {

            // Returning right after the removal avoids a ConcurrentModificationException from the
            // for-each.
            if (model.equals(each)) {

                list.remove(model);

                return;
            }

        }
    }

    public static void replaceNoteNode(ArrayList<ItineraryBaseNodeViewModel> list
            , ItineraryNoteViewModel from, ItineraryNoteViewModel to) {

        // When the day and the poiId are unchanged, the node equal to from keeps its place and
        // only takes to's text. If from is not found in that case, nothing changes, because
        // hasInsert stays true and no add happens.
        boolean isSamePoiDay = DateHelper.daysBetween(to.date, from.date) == 0 && from.locationElementModel.poiId == to.locationElementModel.poiId;

        boolean hasInsert = isSamePoiDay;

        for (ItineraryBaseNodeViewModel each : list) {


            if (each.equals(from)) {
                if (hasInsert) {
                    //poi未换仅换了文字
                    ((ItineraryNoteViewModel) each).text = to.text;
                    return;
                }
                //日期和地点不同，先删除当前节点 重新插入至列表
                list.remove(each);
                break;
            }

        }
        //换日期等于新添加
        if (!hasInsert) {
            addNoteNode(list, to);
        }
    }

    /**
     * Returns the index of the note itself after insertion. For example, for a new day placed
     * before a header at index 4, the header lands at 4, the location at 5 and the note at 6, and
     * 6 is returned.
     */
    public static int addNoteNode(ArrayList<ItineraryBaseNodeViewModel> list
            , ItineraryNoteViewModel model) {

        String date = model.date;
        ItineraryLocationViewModel locationViewModel = model.locationElementModel.getClone();
        // A location of EMPTY poi type is turned into the unknown location with poiId 0, the same
        // fields createUnknownLocation sets.
        if (locationViewModel.poiType == TravelsPoiType.EMPTY.type) {
            locationViewModel.poiType = TravelsPoiType.UNKNOWN.type;
            locationViewModel.poiName = SpotTypeEnum.UNKNOWN.name;
            locationViewModel.poiId = 0;
        }

        int positionToAddItsLocation;
        if (list.size() == 0) {

            ItineraryDateViewModel dateViewModel = new ItineraryDateViewModel();
            dateViewModel.date = date;
            list.add(dateViewModel);//插入第一项
            list.add(locationViewModel);
            list.add(model);
            positionToAddItsLocation = list.size() - 1;

        } else {
            int dateIndex = findDateIndex(list, date);

            if (dateIndex == -1) {
                //当前日期在列表中不存在,在后面的日期前插入。无则放在末尾
                int indexAfterDate = findDateIndexAfter(list, date);
                if (indexAfterDate == -1) {
                    //没找到日子后面的日子，append至列表
                    ItineraryDateViewModel dateViewModel = new ItineraryDateViewModel();
                    dateViewModel.date = date;
                    list.add(dateViewModel);
                    list.add(locationViewModel);
                    list.add(model);
                    positionToAddItsLocation = list.size() - 1;
                } else {
                    ItineraryDateViewModel dateViewModel = new ItineraryDateViewModel();
                    dateViewModel.date = date;
                    list.addAll(indexAfterDate, Arrays.asList(dateViewModel, locationViewModel, model));
                    positionToAddItsLocation = indexAfterDate + 2;
                }
            } else {
                //当前日期在列表中已存在，插入到该日期的末尾
                int indexAfterDate = findDateIndexAfter(list, date);
                if (indexAfterDate == -1) {
                    //该日子是该游记的最后一个日子
                    list.add(locationViewModel);
                    list.add(model);
                    positionToAddItsLocation = list.size() - 1;
                } else {
                    //该日子之前的最后位置直接插入文字
                    list.addAll(indexAfterDate, Arrays.asList(locationViewModel, model));
                    // For an existing day with a later header, the location lands at
                    // indexAfterDate and the note at indexAfterDate + 1.
                    positionToAddItsLocation = indexAfterDate + 1;
                }
            }

        }

        return positionToAddItsLocation;
    }


    /**
     * 移动并置顶文字或图片所在地点的整个分组
     */
    public static void moveNodesToDate(ArrayList<ItineraryBaseNodeViewModel> list
            , ItineraryBaseNodeViewModel current, ItineraryBaseNodeViewModel destPoint) {
        // extractNodeGroup removes current and the nodes after it up to the next POI or DATA node.
        // All of them are re-dated to destPoint's date before they are reinserted.
        ArrayList<ItineraryBaseNodeViewModel> interestedNodes = extractNodeGroup(list, current);

        String destDate = destPoint.date;
        for (ItineraryBaseNodeViewModel each : interestedNodes) {
            each.date = destDate;
        }

        boolean hasDateMatched = false;

        // The group goes right after destPoint, ahead of the first POI or header after it. For
        // example [D1, L1, I1, D2, L2, I2], moving L2 to D1, gives [D1, L2, I2, L1, I1, D2]. If
        // destPoint is last, absent, or followed only by non-POI, non-DATA nodes, the group is
        // appended.
        for (int i = 0; i < list.size(); i++) {

            ItineraryBaseNodeViewModel each = list.get(i);

            if (each.equals(destPoint)) {
                hasDateMatched = true;

                if(i == list.size()-1){
                    list.addAll(interestedNodes);
                    return;
                }
                continue;
            }

            if (hasDateMatched && each.eNodeType == DestIteNodeEnum.POI) {
                //插入当前日期下的首个地点前面
                list.addAll(i, interestedNodes);
                return;
            }

            if (hasDateMatched && each.eNodeType == DestIteNodeEnum.DATA) {
                //置顶
                list.addAll(i, interestedNodes);
                return;
            }

            if (i == list.size() - 1) {
                //未找到目标节点，放在最后
                list.addAll(interestedNodes);
                return;
            }

        }


    }

    /**
     * After a place's section was put again behind itself (its regrouped nodes added after it),
     * its old place is cleared: from the section's first node on, each node that stands again
     * further down the list leaves its earlier place.
     */
    public static void adjustOrder(ArrayList<ItineraryBaseNodeViewModel> list, ItineraryBaseNodeViewModel first) {
        // Removes only at the start index while that node recurs later, stopping at the first one
        // that does not. For example [A, B, C, A, B] with first A becomes [C, A, B]. A first that
        // is absent gives -1, and nothing is removed.
        int start = list.indexOf(first);
        while (start >= 0 && start < list.size() && list.lastIndexOf(list.get(start)) > start) {
            list.remove(start);
        }
    }

    /**
     * 收集空白节点以便删除
     */
    public static void cleanNodes(ArrayList<ItineraryBaseNodeViewModel> list) {
        List<ItineraryBaseNodeViewModel> tempList = new LinkedList<>();

        // A one-node list is cleared outright. Otherwise edge locations are dropped first, and
        // then one pass queues removable nodes in tempList and deletes them afterwards.
        if (list.size() == 1) {
            list.clear();
            return;
        }
        removeEdgeNodes(list);


        Iterator<ItineraryBaseNodeViewModel> iterator = list.iterator();

        ItineraryBaseNodeViewModel lastNode = null;
        while (iterator.hasNext()) {
            ItineraryBaseNodeViewModel currentNode = iterator.next();

            // The first node is only recorded as lastNode and is never queued itself.
            if (lastNode == null) {
                lastNode = currentNode;
                continue;
            }

            // Three header cases are queued: a header with an empty date, a header that ends the
            // list, and the earlier of two adjacent headers, which is a day with nothing under it.
            if (currentNode.eNodeType == DestIteNodeEnum.DATA && StringUtil.emptyOrNull(currentNode.date)) {
                tempList.add(currentNode);
            }

            if (currentNode.eNodeType == DestIteNodeEnum.DATA && !iterator.hasNext()) {
                tempList.add(currentNode);
            }

            if (currentNode.eNodeType == DestIteNodeEnum.DATA && lastNode.eNodeType == DestIteNodeEnum.DATA) {
                tempList.add(lastNode);
                lastNode = currentNode;
                continue;
            }
            if (currentNode.eNodeType == DestIteNodeEnum.POI) {

                ItineraryLocationViewModel current = (ItineraryLocationViewModel) currentNode;
                // For two adjacent locations with the same poiId, the earlier one has nothing
                // under it and is queued.
                if (lastNode instanceof ItineraryLocationViewModel) {
                    ItineraryLocationViewModel last = (ItineraryLocationViewModel) lastNode;
                    if (current.poiId == last.poiId) {
                        tempList.add(lastNode);
                    }
                } else if (lastNode instanceof ItineraryBaseNodeDetailViewModel) {
                    ItineraryBaseNodeDetailViewModel last = (ItineraryBaseNodeDetailViewModel) lastNode;
                    // A detail node without a location cannot be compared, so it is simply skipped
                    // and the current location becomes lastNode.
                    if (last.locationElementModel == null) {
                        lastNode = currentNode;//上一个item号
                        continue;
                    }
                    // A location that repeats the poiId bound to the detail node just before it is
                    // removed at once through the iterator. For example [loc5, detail bound to 5,
                    // loc5, ...] loses the second loc5, so both details share one group.
                    if (current.poiId == last.locationElementModel.poiId) {
                        iterator.remove();

                    }
                }

            }

            lastNode = currentNode;//上一个item号

        }


        //删除收集到的无用节点
        for (ItineraryBaseNodeViewModel each : tempList) {

            // The removal uses equals, so the first equal occurrence is the one removed.
            if (list.contains(each))
                list.remove(each);

        }
    }

    /**
     * Queues each location of unknown or destination type that has nothing under it, meaning it is
     * directly followed by a POI or DATA node; for example [D1, L unknown, D2, L5, img] loses the
     * unknown location.
     */
    private static void removeEdgeNodes(ArrayList<ItineraryBaseNodeViewModel> list) {
        ItineraryBaseNodeViewModel lastNode = null;
        List<ItineraryBaseNodeViewModel> tempList = new LinkedList<>();

        for (int i = 0; i < list.size(); i++) {

            // A trailing unknown or destination location has nothing under it either. If a header
            // sits right before it, that header would be left empty, so the header is queued too.
            if (i == list.size() - 1 && list.get(i).eNodeType == DestIteNodeEnum.POI) {
                ItineraryLocationViewModel item = (ItineraryLocationViewModel) list.get(i);
                if (isUnknownOrDestination(item.poiType)) {
                    tempList.add(item);

                    if (lastNode != null && lastNode.eNodeType == DestIteNodeEnum.DATA)
                        tempList.add(lastNode);
                }
                break;
            }

            if (lastNode != null && lastNode.eNodeType == DestIteNodeEnum.POI) {
                // Casting lastNode assumes that every node of POI type is an
                // ItineraryLocationViewModel.
                if ((list.get(i).eNodeType == DestIteNodeEnum.POI || list.get(i).eNodeType == DestIteNodeEnum.DATA)
                        && isUnknownOrDestination(((ItineraryLocationViewModel) lastNode).poiType)) {

                    tempList.add(lastNode);
                }
                lastNode = list.get(i);
            } else lastNode = list.get(i);
        }
        for (ItineraryBaseNodeViewModel each : tempList) {
            if (list.contains(each))
                list.remove(each);
        }
        tempList.clear();
    }

    private static boolean isUnknownOrDestination(int poiType) {
        return poiType == SpotTypeEnum.UNKNOWN.type || poiType == SpotTypeEnum.DESTINATION.type;
    }


    /**
     * Works like removeNodeAt without deleting files: it removes the target and the nodes after
     * it, up to the next POI or DATA node, and returns them in list order. An absent target gives
     * an empty list.
     */
    private static ArrayList<ItineraryBaseNodeViewModel> extractNodeGroup(ArrayList<ItineraryBaseNodeViewModel> list
            , ItineraryBaseNodeViewModel mNodeViewModel) {
        Iterator<ItineraryBaseNodeViewModel> iterator = list.iterator();
        ArrayList<ItineraryBaseNodeViewModel> interestedNodes = new ArrayList<>();
        boolean hitTarget = false;

        while (iterator.hasNext()) {
            ItineraryBaseNodeViewModel each = iterator.next();
            //定位当前节点
            if (each.equals(mNodeViewModel)) {
                hitTarget = true;
                interestedNodes.add(each);

                iterator.remove();
                continue;
            }

            //已定位当前元素且遇到非当前地点的下一个地点时，结束搜索
            if (hitTarget && (each.eNodeType == DestIteNodeEnum.POI || each.eNodeType == DestIteNodeEnum.DATA)) {

                return interestedNodes;
            }

            //已定位当前元素，收集其后的所有节点
            if (hitTarget) {
                interestedNodes.add(each);
                iterator.remove();
            }

        }
        return interestedNodes;
    }


    /**
     * 建立未知地点
     */
    public static ItineraryLocationViewModel createUnknownLocation(String createDate) {
        ItineraryLocationViewModel locationViewModel = new ItineraryLocationViewModel();
        locationViewModel.date = createDate;
        locationViewModel.poiId = 0;
        locationViewModel.poiType = SpotTypeEnum.UNKNOWN.type;
        locationViewModel.poiName = SpotTypeEnum.UNKNOWN.name;

        return locationViewModel;
    }

    /**
     * 从第一次出现相同日期的位置开始向后查找，直到遇到晚于该日期的节点为止，所有poiId相同的地点Index
     */
    private static LinkedList<Integer> findPoiIndexes(ArrayList<ItineraryBaseNodeViewModel> list
            , String date, int startIndex, int poiId) {

        LinkedList<Integer> indexes = new LinkedList<Integer>();


        for (int i = startIndex; i < list.size(); i++) {
            ItineraryBaseNodeViewModel each = list.get(i);
            if (DateHelper.daysBetween(list.get(i).date, date) > 0) {
                break;
            }


            if (each.eNodeType == DestIteNodeEnum.POI) {
                ItineraryLocationViewModel locationElementModel = (ItineraryLocationViewModel) each;
                if (locationElementModel.poiId == poiId) {
                    indexes.add(i);
                }
            }

        }

        return indexes;
    }

    /**
     * Only DATA nodes are checked, and days are matched by daysBetween == 0 rather than by string
     * equality; the first match wins, and -1 means the day is absent.
     */
    private static int findDateIndex(ArrayList<ItineraryBaseNodeViewModel> list, String date) {

        int positionToAdd = -1;

        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).eNodeType == DestIteNodeEnum.DATA) {
                long a = DateHelper.daysBetween(date, list.get(i).date);
                if (a == 0) {

                    return i;
                }
            }


        }


        return positionToAdd;
    }

    /**
     * 列表中第一个晚于当前日期的日期节点位置
     */
    private static int findDateIndexAfter(ArrayList<ItineraryBaseNodeViewModel> list, String date) {

        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).eNodeType != DestIteNodeEnum.DATA) {
                continue;
            }

            long a = DateHelper.daysBetween(date, list.get(i).date);

            if (a == 0)
                continue;
            if (a <= 0) {
                return i;
            }
        }
        return -1;
    }

    private static int findNextDataIndex(ArrayList<ItineraryBaseNodeViewModel> list, int startIndex) {

        // The search includes startIndex itself and returns -1 when no header follows.
        for (int i = startIndex; i < list.size(); i++) {

            if (list.get(i).eNodeType == DestIteNodeEnum.DATA) {
                return i;
            }
        }
        return -1;
    }

    private static int findNextNodeIndex(ArrayList<ItineraryBaseNodeViewModel> list, int startIndex) {

        // The search starts after startIndex and stops at the next POI or DATA node, which is
        // where the group that begins at startIndex ends.
        for (int i = startIndex + 1; i < list.size(); i++) {

            if (list.get(i).eNodeType == DestIteNodeEnum.POI || list.get(i).eNodeType == DestIteNodeEnum.DATA) {
                return i;
            }
        }
        return -1;
    }


    private static void sortImages(ArrayList<ItineraryImageViewModel> itineraryImageModelList) {

        // Orders images by the sign of daysBetween, and same-day images compare equal.
        // Collections.sort is stable, so same-day images keep their input order.
        Collections.sort(itineraryImageModelList, new Comparator<ItineraryImageViewModel>() {
            @Override
            public int compare(ItineraryImageViewModel o1, ItineraryImageViewModel o2) {
                long time = DateHelper.daysBetween(o1.date, o2.date);

                if (time < 0) {
                    return -1;
                } else if (time == 0) {
                    return 0;
                } else
                    return 1;
            }
        });
    }

    /**
     * Returns the day groups in ascending order, each keyed by its images' date string; for
     * example days A, A, B give {A: [a1, a2], B: [b1]}.
     */
    private static LinkedHashMap<String, ArrayList<ItineraryImageViewModel>> groupImagesByDate(ArrayList<ItineraryImageViewModel> itineraryImageModelList) {
        LinkedHashMap<String, ArrayList<ItineraryImageViewModel>> groupByDate = new LinkedHashMap<String, ArrayList<ItineraryImageViewModel>>();
        ArrayList<ItineraryImageViewModel> dateGroup = new ArrayList<ItineraryImageViewModel>();
        if (itineraryImageModelList == null || itineraryImageModelList.size() == 0) {
            return groupByDate;
        }

        try {
            // Sorting is done again here, which reorders the caller's list in place; a failure is
            // swallowed and the current order is grouped.
            sortImages(itineraryImageModelList);//排序
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < itineraryImageModelList.size(); i++) {

            if (dateGroup.isEmpty()) {
                //第一个元素时，不添加到map中
                dateGroup.add(itineraryImageModelList.get(i));
                // When the list has one image, the group is stored right away, because the loop
                // ends here.
                if (i == itineraryImageModelList.size() - 1) {
                    //已是最后一个元素时，直接把当前组放入map
                    groupByDate.put(dateGroup.get(dateGroup.size() - 1).date, dateGroup);
                }
                continue;
            }

            // A group closes when the next image's day differs from that of the group's last
            // image. The clone is needed because dateGroup is cleared and reused; without it, the
            // map value would be emptied.
            if (DateHelper.daysBetween(itineraryImageModelList.get(i).date, dateGroup.get(dateGroup.size() - 1).date) > 0) {
                //不是同一天的照片,累计同一天的照片放入分组
                groupByDate.put(dateGroup.get(dateGroup.size() - 1).date, (ArrayList<ItineraryImageViewModel>) dateGroup.clone());
                //处理上一组，把上一组加入列表，数据集合仅存当前组
                dateGroup.clear();
            }

            dateGroup.add(itineraryImageModelList.get(i));

            if (i == itineraryImageModelList.size() - 1) {
                //遍历到数组最后一个元素，放入当前组
                groupByDate.put(dateGroup.get(dateGroup.size() - 1).date, dateGroup);
            }

        }

        return groupByDate;
    }


}
