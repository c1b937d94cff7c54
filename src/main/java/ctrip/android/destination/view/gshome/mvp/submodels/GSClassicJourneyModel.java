/*
 * Data for a classic journey card, built by one of three chained constructors. Each longer
 * constructor calls the next shorter one and then sets its extra fields, so any field not passed
 * keeps its default of "" or 0.
 */
package ctrip.android.destination.view.gshome.mvp.submodels;

import java.util.ArrayList;

/** A classic journey card: its picture, title, days, visited spots, tags and where it opens. */
public class GSClassicJourneyModel {
    public int modelType;
    public String walkTime = "";
    public String sizeDesc = "";
    public String imgUrl = "";
    public String title = "";
    public int day;
    public int visitedCount;
    public ArrayList<String> tags = new ArrayList<>();
    public int journeyId;
    public String labelImageUrl = "";
    public String percentDesc = "";
    public String statInfoDesc = "";
    public String url = "";

    public GSClassicJourneyModel() {
    }

    public GSClassicJourneyModel(String imgUrl, String title, int day, int visitedCount, ArrayList<String> tags, int journeyId) {
        this.imgUrl = imgUrl;
        this.title = title;
        this.day = day;
        this.visitedCount = visitedCount;
        // The caller's list is stored as it is, so changes the caller later makes to it show up in
        // this model.
        this.tags = tags;
        this.journeyId = journeyId;
    }

    public GSClassicJourneyModel(String imgUrl, String title, int day, int visitedCount, ArrayList<String> tags, int journeyId, String labelImageUrl) {
        this(imgUrl, title, day, visitedCount, tags, journeyId);
        this.labelImageUrl = labelImageUrl;
    }

    public GSClassicJourneyModel(int modelType, String walkTime, String sizeDesc, String imgUrl, String title, int day, int visitedCount,
                                 ArrayList<String> tags, int journeyId, String labelImageUrl, String percentDesc, String statInfoDesc, String url) {
        // Chains through the seven-argument constructor, which chains through the six-argument
        // one, before setting the remaining six fields.
        this(imgUrl, title, day, visitedCount, tags, journeyId, labelImageUrl);
        this.modelType = modelType;
        this.walkTime = walkTime;
        this.sizeDesc = sizeDesc;
        this.percentDesc = percentDesc;
        this.statInfoDesc = statInfoDesc;
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getDay() {
        return day;
    }

    public int getVisitedCount() {
        return visitedCount;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public int getJourneyId() {
        return journeyId;
    }

    @Override
    public int hashCode() {
        // Only picture, title, tags, days, visits and journey id count, and the tags join the
        // string as their list text, such as "[a, b]". For day 3, visitedCount 10 and journeyId 5,
        // the number part adds 93 + 10 + 5 = 108 to the string's hash.
        return (imgUrl + title + tags).hashCode() + day * 31 + visitedCount + journeyId;
    }
}
