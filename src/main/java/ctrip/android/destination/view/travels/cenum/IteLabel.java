/*
 * Label kinds, each with a numeric code and a display name. A linear scan looks a label up by its
 * code, and each label maps to a background drawable.
 */
package ctrip.android.destination.view.travels.cenum;

import ctrip.android.destination.R;

/**
 * 攻略标签
 *
 */
public enum IteLabel {
    RECOMMAND(0, "推荐"),
    HIGH_QUALITY(1, "精华"),
    BEAUTIFUL_PIC(2, "美图"),
    PRACTICAL(3, "实用"),
    CLASSIC(4, "典藏"),
    NEED_MODIFY(5, "待修改");

    public int type;
    public String name;

    IteLabel(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Returns the first label whose code matches, or null for any code outside 0 to 5, so callers
     * must check the result.
     */
    public static IteLabel getIteLabelByType(int type) {
        IteLabel ite = null;
        for (IteLabel iteLabel : IteLabel.values()) {
            if (iteLabel.type == type) {
                ite = iteLabel;
                break;
            }
        }

        return ite;
    }

    public int getLableBackgroundResId() {
        int resId = 0;
        // RECOMMAND has no case and keeps 0, meaning no drawable, while NEED_MODIFY uses the same
        // drawable as CLASSIC.
        switch (this) {
            case HIGH_QUALITY:
                resId = R.drawable.gs_travel_note_lab_essence;
                break;
            case BEAUTIFUL_PIC:
                resId = R.drawable.gs_travel_note_lab_beautiful;
                break;
            case PRACTICAL:
                resId = R.drawable.gs_travel_note_lab_practical;
                break;
            case CLASSIC:
                resId = R.drawable.gs_travel_note_lab_archives;
                break;
            case NEED_MODIFY:
                resId = R.drawable.gs_travel_note_lab_archives;
                break;
        }

        return resId;
    }
}
