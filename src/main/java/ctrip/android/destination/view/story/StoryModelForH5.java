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


}
