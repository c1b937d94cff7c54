package ctrip.android.destination.view.poi.list.service.inter;

import ctrip.android.destination.view.dest.subject.SubjectModel;
import ctrip.android.destination.view.dest.subject.SubjectPoiModel;
import ctrip.android.destination.view.dest.subject.SubjectType;

import java.util.List;

/**
 * 本地玩乐服务
 */
public interface IJoyService {

    /**
     * 加载本地玩乐专题类型
     * @param districtId
     * @param callback
     */
    void loadSubjectTypes(int districtId, IRequestCallback<List<SubjectType>> callback);

    /**
     * 加载本地玩乐专题
     * @param districtId
     * @param page
     * @param isCyj 是否加载特别专题
     * @param callback
     */
    void loadSubjects(int districtId, int page, boolean isCyj, IRequestCallback<List<SubjectModel>> callback);

    /**
     * 加载地区下的景点列表
     * @param districtId
     * @param page
     * @param callback
     */
    void loadPois(int districtId, int page, IRequestCallback<List<SubjectPoiModel>> callback);

}
