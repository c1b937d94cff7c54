package ctrip.android.destination.view.story;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoryModelForH5 implements Serializable {
    public List<CugList> cugList;

    /**
     * cugList starts as an empty list rather than null.
     */
    public StoryModelForH5() {
        this.cugList = new ArrayList<>();
    }

    /** One entry of the list handed to the H5 page; none of its fields is read here. */
    public static class CugList implements Serializable {
    }


}
