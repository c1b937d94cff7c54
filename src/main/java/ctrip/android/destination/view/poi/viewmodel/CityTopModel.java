/*
 * Pairs a list of subjects with the subject type they belong to.
 */
package ctrip.android.destination.view.poi.viewmodel;

import ctrip.android.destination.view.dest.subject.SubjectModel;
import ctrip.android.destination.view.dest.subject.SubjectType;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 本地玩乐专题、景点封面
 */
public class CityTopModel {

    public List<SubjectModel> subjects = new ArrayList<>();

    /**
     * Defaults to Original until set.
     */
    public SubjectType type = SubjectType.Original;
}
