/*
 * Mutable holder for what one animation step on a GsTsCardTalentView needs: the target view, a
 * start delay, the talent list with a selected position, head view sizes and show, pause and
 * size-change flags. It has no logic of its own. Each getter returns the stored reference as it
 * is, so lists passed to a setter stay shared with the caller and are not copied.
 */
package ctrip.android.destination.view.story.entity;

import ctrip.android.destination.view.story.v2.waterflow.cardview.GsTsCardTalentView;

import java.util.List;

public class AnimatorInfoMode {
    private long delay;
    private GsTsCardTalentView view;
    /**
     * Boxed Boolean, so besides true and false it can be null; unboxing a null value into a
     * boolean throws NullPointerException.
     */
    private Boolean startShow;
    private List<GsTalentItem> talentList;
    /**
     * Index into talentList; it defaults to 0 and is not checked against the list size here.
     */
    private int selectPosition;
    private List<Integer> headViewSize;
    /**
     * Written by setChangeHeadViewSize, whose parameter name differs in case, so the assignment
     * there needs no this prefix.
     */
    private boolean ChangeHeadViewSize;

    /**
     * Defaults to false, so a newly created holder starts unpaused.
     */
    private boolean animatorPause;
    public boolean isAnimatorPause() {
        return animatorPause;
    }

    public void setAnimatorPause(boolean animatorPause) {
        this.animatorPause = animatorPause;
    }

    public GsTsCardTalentView getView() {
        return view;
    }

    public void setView(GsTsCardTalentView view) {
        this.view = view;
    }

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public Boolean getStartShow() {
        return startShow;
    }

    public void setStartShow(Boolean startShow) {
        this.startShow = startShow;
    }

    public List<GsTalentItem> getTalentList() {
        return talentList;
    }

    public void setTalentList(List<GsTalentItem> talentList) {
        this.talentList = talentList;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public List<Integer> getHeadViewSize() {
        return headViewSize;
    }

    public void setHeadViewSize(List<Integer> headViewSize) {
        this.headViewSize = headViewSize;
    }

    public boolean isChangeHeadViewSize() {
        return ChangeHeadViewSize;
    }

    public void setChangeHeadViewSize(boolean changeHeadViewSize) {
        ChangeHeadViewSize = changeHeadViewSize;
    }
}
