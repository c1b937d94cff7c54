/*
 * Groups views by home-page mode so that each group's animated items can be started together.
 * Views are registered through attach into a travelling list or a residence list. The mode is
 * either given explicitly or read from the view's tag. startTravelPops and startResidencePops then
 * walk one list and call startAction on each panel or slide view in it.
 */
package ctrip.android.destination.view.gshome.mvp;

import android.view.View;

import ctrip.android.destination.view.gshome.mvp.definition.GSMode;
import ctrip.android.destination.view.gshome.mvp.general.GSGeneralPanel;
import ctrip.android.destination.view.gshome.mvp.subviews.GSTitleSubtitleSlideView;

import java.util.ArrayList;

public class GSViewManager
{
    /**
     * The lists keep insertion order and accept duplicates, so a view attached twice is started
     * twice.
     */
    private ArrayList<View> residenceGroup;
    private ArrayList<View> travelGroup;
    
    public GSViewManager() {
        this.travelGroup = new ArrayList<View>();
        this.residenceGroup = new ArrayList<View>();
    }
    
    /**
     * Views without a tag are skipped. A tag that is not a GSMode makes the cast throw
     * ClassCastException.
     */
    public void attach(final View view) {
        if (view.getTag() != null) {
            this.attach(view, (GSMode)view.getTag());
        }
    }
    
    /**
     * Null views are ignored. A null gsMode would make the enum switch throw NullPointerException.
     */
    public void attach(final View view, final GSMode gsMode) {
        if (view == null) {
            return;
        }
        // Any other mode value falls through the switch without registering the view.
        switch (gsMode) {
            case Travelling: {
                this.travelGroup.add(view);
                break;
            }
            case Residence: {
                this.residenceGroup.add(view);
                break;
            }
        }
    }
    
    public void startResidencePops() {
        // Views of other types are passed over without any call.
        for (final View view : this.residenceGroup) {
            if (view instanceof GSGeneralPanel) {
                ((GSGeneralPanel)view).startAction();
            }
            if (view instanceof GSTitleSubtitleSlideView) {
                ((GSTitleSubtitleSlideView)view).startAction();
            }
        }
    }
    
    public void startTravelPops() {
        for (final View view : this.travelGroup) {
            if (view instanceof GSGeneralPanel) {
                ((GSGeneralPanel)view).startAction();
            }
            if (view instanceof GSTitleSubtitleSlideView) {
                ((GSTitleSubtitleSlideView)view).startAction();
            }
        }
    }
}
