/* Host stand-in: what the host map draws for one marker or bubble (its kind, icon, card, title and place). */
package ctrip.android.map;

public class CtripMapMarkerModel {
    public enum MarkerType {ICON, CARD}

    public enum MarkerCardType {DEFAULT, DEFAULT_LITE, WORDS, WHITE, GATHERING_BLUE}

    public enum MarkerIconType {POI, SCENIC, HOTEL, SHOPPING, FOOD, PARK, CUSTOM, CUSTOMNUMBER, CURRENT_POS, TARGET_POS, TRAFFIC_BUS}

    public enum MarkerIconStyle {DEFAULT}

    public enum MarkerSize {DEFAULT, SMALL}

    public enum MarkerColorType {NORMAL, HIGHLIGHT, CLICKED, WHITE}

    public enum MarkerActionType {ORANGE}

    public enum LayerLevel {LOW, HIGH}

    public enum TitleAlignDirection {CENTER}

    public MarkerType mType = MarkerType.ICON;
    public MarkerCardType mCardType;
    public MarkerIconType mIconType;
    public MarkerIconStyle mIconStyle;
    public MarkerSize mMarkerSize;
    public MarkerColorType mMakerColorType;
    public MarkerActionType mActionBtnBgColor;
    public LayerLevel mLayerLevel;
    public String mActionBtnTitle;
    public CtripMapLatLng mCoordinate;
    public String mTitle;
    public String mTag;
    public String mPrice;
    public String mSubTitle;
    public String mExtraInfo;
    public String mIconName;
    public String mIconSelectedName;
    public boolean isSelected;
    public boolean isActionButtonClickable;
    public boolean isHighlightBlue;
    public boolean isHot;
    public int flag;
    /** The number a CUSTOMNUMBER marker shows on its icon. */
    public int mCount;
    public int wordsColor;
    public float titleFontSize;
    public TitleAlignDirection titleAlign;
    public boolean isTitleBold;
    public boolean wordsMultiline;
    public int maxStringCountInLine;
    public boolean dotVisible = true;
    public int yOffset;
    public int displayLevel;
    public float customMarkerWidth;
    public float customMarkerHeight;
    public float customMarkerWidthSelected;
    public float customMarkerHeightSelected;
}
