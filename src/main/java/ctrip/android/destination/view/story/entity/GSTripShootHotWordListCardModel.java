/*
 * Wraps a list of hot-word card models in a Serializable card; the setter stores the given list
 * reference directly, and the getter returns null if no list was set.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;
import java.util.List;

public class GSTripShootHotWordListCardModel implements Serializable {

    /**
     * 热词列表
     */
    private List<GSTripShootHotWordCardModel> hotWords;


    public List<GSTripShootHotWordCardModel> getHotWords() {
        return hotWords;
    }

    public void setHotWords(List<GSTripShootHotWordCardModel> hotWords) {
        this.hotWords = hotWords;
    }
}
