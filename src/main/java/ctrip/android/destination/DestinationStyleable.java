/*
 * Maps custom view attributes to lookup positions: each int[] lists attribute resource IDs, and
 * each int constant named with an array's name plus an underscore is a position inside that array.
 * When an array is passed to Context.obtainStyledAttributes, the TypedArray it returns has one
 * slot per entry, in the array's order, so the matching constants pick values out of it. An index
 * is therefore only meaningful with its own array, because the same ID often sits at different
 * positions in different arrays. Each array lists its IDs in ascending numeric order, and the
 * class holds nothing but these constants.
 */
package ctrip.android.destination;

/**
 * A final class with only static final members, so it works purely as a namespace; no field refers
 * to another, and moving declarations around changes no lookup.
 */
public final class DestinationStyleable {
    /**
     * The array for this group holds a single ID, 2130771982, so 0 is the only valid position.
     */
    public static final int ActivityLayout_activity_layout_gravity = 0;
    /**
     * The calendar array has 14 IDs and the constants here use positions 0 through 13 once each;
     * for example cv_minDate at 2 reads 2130771985 and cv_maxDate at 3 reads 2130771986. Inserting
     * an ID into the array would shift every later entry, so every constant at or after that point
     * would need renumbering to keep reading the same attribute.
     */
    public static final int CalendarView_cv_dateTextAppearance = 12;
    public static final int CalendarView_cv_dividerHorizontal = 13;
    public static final int CalendarView_cv_firstDayOfWeek = 0;
    public static final int CalendarView_cv_focusedMonthDateColor = 6;
    public static final int CalendarView_cv_maxDate = 3;
    public static final int CalendarView_cv_minDate = 2;
    public static final int CalendarView_cv_selectedDateVerticalBar = 10;
    public static final int CalendarView_cv_selectedWeekBackgroundColor = 5;
    public static final int CalendarView_cv_showWeekNumber = 1;
    public static final int CalendarView_cv_shownWeekCount = 4;
    public static final int CalendarView_cv_unfocusedMonthDateColor = 7;
    public static final int CalendarView_cv_weekDayTextAppearance = 11;
    public static final int CalendarView_cv_weekNumberColor = 8;
    public static final int CalendarView_cv_weekSeparatorLineColor = 9;
    /**
     * Four IDs, 2130771997 to 2130772000, one per position; picSrc at 3 reads the last of them.
     */
    public static final int CircleImageView_bgradius = 0;
    public static final int CircleImageView_color = 1;
    public static final int CircleImageView_picSize = 2;
    public static final int CircleImageView_picSrc = 3;
    /**
     * The two android_ entries take slots 0 and 1 because their IDs, 16842948 and 16842964, are
     * the smallest in this ascending array. strokeWidth lands at 3, ahead of fillColor at 4,
     * because its ID 2130771979 is smaller than fillColor's 2130772001.
     */
    public static final int CirclePageIndicator_android_background = 1;
    public static final int CirclePageIndicator_android_orientation = 0;
    public static final int CirclePageIndicator_centered = 2;
    public static final int CirclePageIndicator_fillColor = 4;
    public static final int CirclePageIndicator_pageColor = 5;
    public static final int CirclePageIndicator_radius = 6;
    public static final int CirclePageIndicator_snap = 7;
    public static final int CirclePageIndicator_strokeColor = 8;
    public static final int CirclePageIndicator_strokeWidth = 3;
    /**
     * Eleven IDs, 2130772006 to 2130772016; cpv_progress at 0 reads the first and cpv_startAngle
     * at 10 reads the last. The slot order follows the IDs, not the order in which these constants
     * are listed.
     */
    public static final int CircleProgressView_cpv_animAutostart = 8;
    public static final int CircleProgressView_cpv_animDuration = 2;
    public static final int CircleProgressView_cpv_animSteps = 9;
    public static final int CircleProgressView_cpv_animSwoopDuration = 3;
    public static final int CircleProgressView_cpv_animSyncDuration = 4;
    public static final int CircleProgressView_cpv_color = 5;
    public static final int CircleProgressView_cpv_indeterminate = 7;
    public static final int CircleProgressView_cpv_maxProgress = 1;
    public static final int CircleProgressView_cpv_progress = 0;
    public static final int CircleProgressView_cpv_startAngle = 10;
    public static final int CircleProgressView_cpv_thickness = 6;
    /**
     * text, textColor and textSize sit at 7, 8 and 9 because their IDs, 2130772223, 2130772451 and
     * 2130772452, are the largest in this array. The same three IDs appear in other groups at
     * other positions, so reading this group's values with another group's index would fetch a
     * different attribute.
     */
    public static final int CollapsibleTextView_collapse_button = 0;
    public static final int CollapsibleTextView_expand_button = 1;
    public static final int CollapsibleTextView_is_collapsed = 6;
    public static final int CollapsibleTextView_max_collapse_line = 2;
    public static final int CollapsibleTextView_text = 7;
    public static final int CollapsibleTextView_textColor = 8;
    public static final int CollapsibleTextView_textSize = 9;
    public static final int CollapsibleTextView_text_collapse = 4;
    public static final int CollapsibleTextView_text_expand = 3;
    public static final int CollapsibleTextView_tip_textColor = 5;
    /**
     * Ten IDs, 2130772021 to 2130772030; rowTitleWidth at 0 reads the first and
     * tableHeadRightShadowRes at 9 reads the last.
     */
    public static final int CrossList_columnTitleHeight = 3;
    public static final int CrossList_columnTitleShadowRes = 7;
    public static final int CrossList_columnTitleShadowSize = 5;
    public static final int CrossList_columnTitleWidth = 2;
    public static final int CrossList_rowTitleHeight = 1;
    public static final int CrossList_rowTitleShadowRes = 6;
    public static final int CrossList_rowTitleShadowSize = 4;
    public static final int CrossList_rowTitleWidth = 0;
    public static final int CrossList_tableHeadBottomShadowRes = 8;
    public static final int CrossList_tableHeadRightShadowRes = 9;
    /**
     * Four IDs, 2130772031 to 2130772034; show_bottom_line at 0 reads the first and loadMoreMode
     * at 3 reads the last.
     */
    public static final int CtripBottomRefreshListView_loadMoreMode = 3;
    public static final int CtripBottomRefreshListView_show_bottom_line = 0;
    public static final int CtripBottomRefreshListView_support_load_more = 2;
    public static final int CtripBottomRefreshListView_support_pull_to_refresh = 1;
    /**
     * Two IDs: checked at 0 reads 2130772035 and checkMark at 1 reads 2130772036.
     */
    public static final int CtripCheckedTextView_checkMark = 1;
    public static final int CtripCheckedTextView_checked = 0;
    /**
     * Four IDs, 2130772037 to 2130772040; border_width at 0 reads the first and border_visible at
     * 3 reads the last.
     */
    public static final int CtripCircleImageView_border_color = 2;
    public static final int CtripCircleImageView_border_gap = 1;
    public static final int CtripCircleImageView_border_visible = 3;
    public static final int CtripCircleImageView_border_width = 0;
    /**
     * Four IDs, 2130772041 to 2130772044; comment_title_value at 0 reads the first and
     * comment_value_drawable at 3 reads the last.
     */
    public static final int CtripCommentGradeView_comment_title_appearance = 1;
    public static final int CtripCommentGradeView_comment_title_value = 0;
    public static final int CtripCommentGradeView_comment_value_appearance = 2;
    public static final int CtripCommentGradeView_comment_value_drawable = 3;
    /**
     * Two IDs: view_color at 0 reads 2130772045 and drawable_shape at 1 reads 2130772046.
     */
    public static final int CtripDrawView_drawable_shape = 1;
    public static final int CtripDrawView_view_color = 0;
    /**
     * Six IDs, 2130772047 to 2130772052; edit_hint_value at 0 reads the first and edit_inputType
     * at 5 reads the last.
     */
    public static final int CtripEditText_edit_appearance = 2;
    public static final int CtripEditText_edit_background = 4;
    public static final int CtripEditText_edit_hint_color = 1;
    public static final int CtripEditText_edit_hint_value = 0;
    public static final int CtripEditText_edit_inputType = 5;
    public static final int CtripEditText_edit_maxLength = 3;
    /**
     * Fifteen IDs, 2130772053 to 2130772067, and the constants in this group use positions 0
     * through 14 once each; editableinfo_title_value at 0 reads the first and
     * editableinfo_inputType at 14 reads the last.
     */
    public static final int CtripEditableInfoBar_editableinfo_drawable = 9;
    public static final int CtripEditableInfoBar_editableinfo_drawable_direction = 10;
    public static final int CtripEditableInfoBar_editableinfo_drawable_height = 13;
    public static final int CtripEditableInfoBar_editableinfo_drawable_padding = 11;
    public static final int CtripEditableInfoBar_editableinfo_drawable_width = 12;
    public static final int CtripEditableInfoBar_editableinfo_edit_appearance = 6;
    public static final int CtripEditableInfoBar_editableinfo_edit_maxLength = 5;
    public static final int CtripEditableInfoBar_editableinfo_hint_color = 2;
    public static final int CtripEditableInfoBar_editableinfo_hint_value = 1;
    public static final int CtripEditableInfoBar_editableinfo_inputType = 14;
    public static final int CtripEditableInfoBar_editableinfo_is_necessary = 3;
    public static final int CtripEditableInfoBar_editableinfo_need_arrow = 8;
    public static final int CtripEditableInfoBar_editableinfo_need_clear = 7;
    public static final int CtripEditableInfoBar_editableinfo_title_appearance = 4;
    public static final int CtripEditableInfoBar_editableinfo_title_value = 0;
    /**
     * Six IDs, 2130772068 to 2130772073; text_expandable_content at 0 reads the first and
     * expandable_ellipsis at 5 reads the last.
     */
    public static final int CtripExpandableTextView_appearance_expandable_button = 3;
    public static final int CtripExpandableTextView_appearance_expandable_content = 1;
    public static final int CtripExpandableTextView_expandable_ellipsis = 5;
    public static final int CtripExpandableTextView_expandable_lines = 4;
    public static final int CtripExpandableTextView_text_expandable_button = 2;
    public static final int CtripExpandableTextView_text_expandable_content = 0;
    /**
     * Two IDs: flightDirection at 0 reads 2130772074 and inputMode at 1 reads 2130772075.
     */
    public static final int CtripFlightAssignmentsView_flightDirection = 0;
    public static final int CtripFlightAssignmentsView_inputMode = 1;
    /**
     * Twelve IDs, 2130772076 to 2130772087; label_text at 0 reads the first and label_disable at
     * 11 reads the last.
     */
    public static final int CtripFlightPackageSwitcher_icon = 7;
    public static final int CtripFlightPackageSwitcher_icon_height = 10;
    public static final int CtripFlightPackageSwitcher_icon_padding = 8;
    public static final int CtripFlightPackageSwitcher_icon_width = 9;
    public static final int CtripFlightPackageSwitcher_isShowIcon = 6;
    public static final int CtripFlightPackageSwitcher_label_disable = 11;
    public static final int CtripFlightPackageSwitcher_label_text = 0;
    public static final int CtripFlightPackageSwitcher_label_text_style = 1;
    public static final int CtripFlightPackageSwitcher_value_hint_style = 5;
    public static final int CtripFlightPackageSwitcher_value_hint_text = 4;
    public static final int CtripFlightPackageSwitcher_value_text = 2;
    public static final int CtripFlightPackageSwitcher_value_text_style = 3;
    /**
     * The array has one ID, 2130772088, so 0 is the only valid position.
     */
    public static final int CtripFlightPriceDetailSubmitView_page_type = 0;
    /**
     * Four IDs, 2130772089 to 2130772092: minus_drawable at 0, plus_drawable at 1, drawable_width
     * at 2 and drawable_height at 3.
     */
    public static final int CtripHorizontalNumberPicker_drawable_height = 3;
    public static final int CtripHorizontalNumberPicker_drawable_width = 2;
    public static final int CtripHorizontalNumberPicker_minus_drawable = 0;
    public static final int CtripHorizontalNumberPicker_plus_drawable = 1;
    /**
     * Like the next two groups, this one has a one-entry array (2130772093), so its only position
     * is 0.
     */
    public static final int CtripHorizontalPager_pageWidth = 0;
    public static final int CtripImageScrollView_indexType = 0;
    public static final int CtripImageViewFlow_sidebuffer = 0;
    /**
     * Nineteen IDs, 2130772096 to 2130772114, and the constants here use positions 0 through 18
     * once each; arrow_direction at 11 reads 2130772107 and infobar_date_highlight_appearance at
     * 18 reads the last one.
     */
    public static final int CtripInfoBar_arrow_direction = 11;
    public static final int CtripInfoBar_hasArrow = 13;
    public static final int CtripInfoBar_hasDrawable = 14;
    public static final int CtripInfoBar_infobar_arrow = 8;
    public static final int CtripInfoBar_infobar_clickable = 10;
    public static final int CtripInfoBar_infobar_date_common_appearance = 17;
    public static final int CtripInfoBar_infobar_date_highlight_appearance = 18;
    public static final int CtripInfoBar_infobar_drawable = 6;
    public static final int CtripInfoBar_infobar_drawable_padding = 7;
    public static final int CtripInfoBar_infobar_focusable = 9;
    public static final int CtripInfoBar_infobar_icon_height = 16;
    public static final int CtripInfoBar_infobar_icon_width = 15;
    public static final int CtripInfoBar_infobar_title_text = 0;
    public static final int CtripInfoBar_infobar_title_text_appearance = 1;
    public static final int CtripInfoBar_infobar_value_hint = 4;
    public static final int CtripInfoBar_infobar_value_hint_color = 5;
    public static final int CtripInfoBar_infobar_value_text = 2;
    public static final int CtripInfoBar_infobar_value_text_appearance = 3;
    public static final int CtripInfoBar_isMandatory = 12;
    /**
     * Twelve IDs, 2130772115 to 2130772126; loading_layout at 0 reads the first and
     * error_layout_only_info at 11 reads the last.
     */
    public static final int CtripLoadingLayout_error_layout_data_fail = 5;
    public static final int CtripLoadingLayout_error_layout_filter_no_data_fail = 9;
    public static final int CtripLoadingLayout_error_layout_net_fail = 3;
    public static final int CtripLoadingLayout_error_layout_net_timeout = 4;
    public static final int CtripLoadingLayout_error_layout_net_unconnect = 2;
    public static final int CtripLoadingLayout_error_layout_no_data_fail = 8;
    public static final int CtripLoadingLayout_error_layout_no_login = 10;
    public static final int CtripLoadingLayout_error_layout_normal_fail = 6;
    public static final int CtripLoadingLayout_error_layout_only_info = 11;
    public static final int CtripLoadingLayout_error_layout_other = 7;
    public static final int CtripLoadingLayout_loading_layout = 0;
    public static final int CtripLoadingLayout_show_error_layout = 1;
    /**
     * Twenty-one IDs, 2130772127 to 2130772147, and the constants here use positions 0 through 20
     * once each; infobarv2_drawable at 0 reads the first and infobarv2_new at 20 reads the last.
     */
    public static final int CtripMessageInfoBarV2_infobarv2_arrow_drawable = 16;
    public static final int CtripMessageInfoBarV2_infobarv2_arrow_drawable_height = 18;
    public static final int CtripMessageInfoBarV2_infobarv2_arrow_drawable_margin = 19;
    public static final int CtripMessageInfoBarV2_infobarv2_arrow_drawable_width = 17;
    public static final int CtripMessageInfoBarV2_infobarv2_badge99_background = 11;
    public static final int CtripMessageInfoBarV2_infobarv2_badge99_height = 10;
    public static final int CtripMessageInfoBarV2_infobarv2_badge99_width = 9;
    public static final int CtripMessageInfoBarV2_infobarv2_badge_background = 8;
    public static final int CtripMessageInfoBarV2_infobarv2_badge_height = 7;
    public static final int CtripMessageInfoBarV2_infobarv2_badge_margin = 12;
    public static final int CtripMessageInfoBarV2_infobarv2_badge_text_appearance = 13;
    public static final int CtripMessageInfoBarV2_infobarv2_badge_width = 6;
    public static final int CtripMessageInfoBarV2_infobarv2_drawable = 0;
    public static final int CtripMessageInfoBarV2_infobarv2_drawable_height = 3;
    public static final int CtripMessageInfoBarV2_infobarv2_drawable_margin = 1;
    public static final int CtripMessageInfoBarV2_infobarv2_drawable_width = 2;
    public static final int CtripMessageInfoBarV2_infobarv2_hint_text = 14;
    public static final int CtripMessageInfoBarV2_infobarv2_hint_text_appearance = 15;
    public static final int CtripMessageInfoBarV2_infobarv2_new = 20;
    public static final int CtripMessageInfoBarV2_infobarv2_title_text = 4;
    public static final int CtripMessageInfoBarV2_infobarv2_title_text_appearance = 5;
    /**
     * Twenty-one IDs, 2130772148 to 2130772168, and the constants here use positions 0 through 20
     * once each; infoview_title_text at 0 reads the first and infoview_badge_text_appearance at 20
     * reads the last.
     */
    public static final int CtripMessageInfoView_infoview_badge99_background = 19;
    public static final int CtripMessageInfoView_infoview_badge99_height = 14;
    public static final int CtripMessageInfoView_infoview_badge99_margin_bottom = 18;
    public static final int CtripMessageInfoView_infoview_badge99_margin_left = 15;
    public static final int CtripMessageInfoView_infoview_badge99_margin_right = 17;
    public static final int CtripMessageInfoView_infoview_badge99_margin_top = 16;
    public static final int CtripMessageInfoView_infoview_badge99_width = 13;
    public static final int CtripMessageInfoView_infoview_badge_background = 12;
    public static final int CtripMessageInfoView_infoview_badge_height = 7;
    public static final int CtripMessageInfoView_infoview_badge_margin_bottom = 11;
    public static final int CtripMessageInfoView_infoview_badge_margin_left = 8;
    public static final int CtripMessageInfoView_infoview_badge_margin_right = 10;
    public static final int CtripMessageInfoView_infoview_badge_margin_top = 9;
    public static final int CtripMessageInfoView_infoview_badge_text_appearance = 20;
    public static final int CtripMessageInfoView_infoview_badge_width = 6;
    public static final int CtripMessageInfoView_infoview_drawable = 2;
    public static final int CtripMessageInfoView_infoview_drawable_height = 5;
    public static final int CtripMessageInfoView_infoview_drawable_padding = 3;
    public static final int CtripMessageInfoView_infoview_drawable_width = 4;
    public static final int CtripMessageInfoView_infoview_title_text = 0;
    public static final int CtripMessageInfoView_infoview_title_text_appearance = 1;
    /**
     * Nine IDs, 2130772169 to 2130772177; width at 0 reads the first and marginBottom at 8 reads
     * the last.
     */
    public static final int CtripMessageView_background = 2;
    public static final int CtripMessageView_gravity = 4;
    public static final int CtripMessageView_height = 1;
    public static final int CtripMessageView_marginBottom = 8;
    public static final int CtripMessageView_marginLeft = 5;
    public static final int CtripMessageView_marginRight = 7;
    public static final int CtripMessageView_marginTop = 6;
    public static final int CtripMessageView_textAppearance = 3;
    public static final int CtripMessageView_width = 0;
    /**
     * Two IDs: travel_minus_drawable at 0 reads 2130772178 and travel_plus_drawable at 1 reads
     * 2130772179.
     */
    public static final int CtripNumberPickerHorizontal_travel_minus_drawable = 0;
    public static final int CtripNumberPickerHorizontal_travel_plus_drawable = 1;
    /**
     * Nine IDs, 2130772180 to 2130772188; submit_price_appearance at 0 reads the first and
     * submit_bar_bg at 8 reads the last.
     */
    public static final int CtripOrderSubmit_submit_bar_bg = 8;
    public static final int CtripOrderSubmit_submit_bg = 7;
    public static final int CtripOrderSubmit_submit_currency_appearance = 4;
    public static final int CtripOrderSubmit_submit_currency_value = 3;
    public static final int CtripOrderSubmit_submit_price_appearance = 0;
    public static final int CtripOrderSubmit_submit_text_appearance = 6;
    public static final int CtripOrderSubmit_submit_text_value = 5;
    public static final int CtripOrderSubmit_submit_title_appearance = 2;
    public static final int CtripOrderSubmit_submit_title_value = 1;
    /**
     * Three IDs: page_drawable at 0 reads 2130772189, page_separate at 1 reads 2130772190 and
     * page_line at 2 reads 2130772191.
     */
    public static final int CtripPageIndicator_page_drawable = 0;
    public static final int CtripPageIndicator_page_line = 2;
    public static final int CtripPageIndicator_page_separate = 1;
    /**
     * The array has one ID, 2130772192, so 0 is the only valid position.
     */
    public static final int CtripPartProcessLayout_has_error_layout = 0;
    /**
     * Four IDs, 2130772193 to 2130772196; tag at 0 reads the first and icon_label at 3 reads the
     * last.
     */
    public static final int CtripPreferIcon_check_bg = 1;
    public static final int CtripPreferIcon_icon_label = 3;
    public static final int CtripPreferIcon_icon_svg = 2;
    public static final int CtripPreferIcon_tag = 0;
    /**
     * Two IDs: image_center at 0 reads 2130772197 and image_arround at 1 reads 2130772198.
     */
    public static final int CtripProcessBarView_image_arround = 1;
    public static final int CtripProcessBarView_image_center = 0;
    /**
     * Six IDs, 2130772205 to 2130772210. The suffixes and positions match the plain sort-button
     * group below, but the IDs are six higher, so the two groups cannot share a TypedArray.
     */
    public static final int CtripSortButtonForLocation_sort_location_drawable_direction = 3;
    public static final int CtripSortButtonForLocation_sort_location_drawable_height = 5;
    public static final int CtripSortButtonForLocation_sort_location_drawable_src = 2;
    public static final int CtripSortButtonForLocation_sort_location_drawable_width = 4;
    public static final int CtripSortButtonForLocation_sort_location_text = 0;
    public static final int CtripSortButtonForLocation_sort_location_text_appearance = 1;
    /**
     * Two IDs: state_sort_by_asc at 0 reads 2130772211 and state_sort_by_desc at 1 reads
     * 2130772212.
     */
    public static final int CtripSortButtonStates_state_sort_by_asc = 0;
    public static final int CtripSortButtonStates_state_sort_by_desc = 1;
    /**
     * Six IDs, 2130772199 to 2130772204; sort_text at 0 reads the first and sort_drawable_height
     * at 5 reads the last.
     */
    public static final int CtripSortButton_sort_drawable_direction = 3;
    public static final int CtripSortButton_sort_drawable_height = 5;
    public static final int CtripSortButton_sort_drawable_src = 2;
    public static final int CtripSortButton_sort_drawable_width = 4;
    public static final int CtripSortButton_sort_text = 0;
    public static final int CtripSortButton_sort_text_appearance = 1;
    /**
     * Eight IDs, 2130772213 to 2130772220; thumb at 0 reads the first and switchPadding at 7 reads
     * the last.
     */
    public static final int CtripSwitch_switchMinWidth = 6;
    public static final int CtripSwitch_switchPadding = 7;
    public static final int CtripSwitch_switchTextAppearance = 5;
    public static final int CtripSwitch_textOff = 3;
    public static final int CtripSwitch_textOn = 2;
    public static final int CtripSwitch_thumb = 0;
    public static final int CtripSwitch_thumbTextPadding = 4;
    public static final int CtripSwitch_track = 1;
    /**
     * Six IDs, 2130772221 to 2130772226; text at 2 reads 2130772223, the same ID the collapsible
     * text group reads at position 7.
     */
    public static final int CtripTabButton_srcOff = 0;
    public static final int CtripTabButton_srcOn = 1;
    public static final int CtripTabButton_text = 2;
    public static final int CtripTabButton_textOffColor = 3;
    public static final int CtripTabButton_textOnColor = 4;
    public static final int CtripTabButton_textSizeTab = 5;
    /**
     * This group and the next each have a one-entry array (2130772227 and 2130772228), so each
     * uses only position 0.
     */
    public static final int CtripTabGroupButton_tab_size = 0;
    public static final int CtripTabPageIndicator_tab_style = 0;
    /**
     * Three IDs: tab_num at 0 reads 2130772229, tab_default at 1 reads 2130772230 and tab_height
     * at 2 reads 2130772231.
     */
    public static final int CtripTabRadio_tab_default = 1;
    public static final int CtripTabRadio_tab_height = 2;
    public static final int CtripTabRadio_tab_num = 0;
    /**
     * Five IDs, 2130772232 to 2130772236; circle_radious at 0 reads the first and circle_text at 4
     * reads the last.
     */
    public static final int CtripTextInCenterCircleView_circle_color = 1;
    public static final int CtripTextInCenterCircleView_circle_radious = 0;
    public static final int CtripTextInCenterCircleView_circle_text = 4;
    public static final int CtripTextInCenterCircleView_circle_text_color = 2;
    public static final int CtripTextInCenterCircleView_circle_text_size = 3;
    /**
     * Four IDs, 2130772237 to 2130772240: text_drawable_src at 0, direction at 1, width at 2 and
     * height at 3.
     */
    public static final int CtripTextView_text_drawable_direction = 1;
    public static final int CtripTextView_text_drawable_height = 3;
    public static final int CtripTextView_text_drawable_src = 0;
    public static final int CtripTextView_text_drawable_width = 2;
    /**
     * Twenty IDs, 2130772241 to 2130772260, and the constants here use positions 0 through 19 once
     * each; title_text at 0 reads the first and title_leftbutton_back at 19 reads the last.
     */
    public static final int CtripTitleView_subtitle_text = 1;
    public static final int CtripTitleView_title_bg_show_shadow = 18;
    public static final int CtripTitleView_title_btn_bg = 16;
    public static final int CtripTitleView_title_btn_drawable = 12;
    public static final int CtripTitleView_title_btn_height = 15;
    public static final int CtripTitleView_title_btn_left_bg = 10;
    public static final int CtripTitleView_title_btn_left_drawable = 7;
    public static final int CtripTitleView_title_btn_left_height = 9;
    public static final int CtripTitleView_title_btn_left_text = 6;
    public static final int CtripTitleView_title_btn_left_width = 8;
    public static final int CtripTitleView_title_btn_text = 11;
    public static final int CtripTitleView_title_btn_text_appearance = 13;
    public static final int CtripTitleView_title_btn_text_padding = 17;
    public static final int CtripTitleView_title_btn_width = 14;
    public static final int CtripTitleView_title_leftbutton_back = 19;
    public static final int CtripTitleView_title_show_left_btn = 3;
    public static final int CtripTitleView_title_show_middle_btn_bg = 5;
    public static final int CtripTitleView_title_show_right_btn_bg = 4;
    public static final int CtripTitleView_title_text = 0;
    public static final int CtripTitleView_title_text_appearance = 2;
    /**
     * Three IDs: initItemX at 0 reads 2130772261, itemGap at 1 reads 2130772262 and
     * shouldCycleScroll at 2 reads 2130772263.
     */
    public static final int CycleScrollView_initItemX = 0;
    public static final int CycleScrollView_itemGap = 1;
    public static final int CycleScrollView_shouldCycleScroll = 2;
    /**
     * Seven IDs, 2130772264 to 2130772270; dp_startYear at 0 reads the first and dp_internalLayout
     * at 6 reads the last.
     */
    public static final int DatePicker_dp_calendarViewShown = 3;
    public static final int DatePicker_dp_endYear = 1;
    public static final int DatePicker_dp_internalLayout = 6;
    public static final int DatePicker_dp_maxDate = 5;
    public static final int DatePicker_dp_minDate = 4;
    public static final int DatePicker_dp_spinnersShown = 2;
    public static final int DatePicker_dp_startYear = 0;
    /**
     * Two IDs: solid_triangle at 0 reads 2130772271 and triangle_fill_color at 1 reads 2130772272.
     */
    public static final int DivideLineView_solid_triangle = 0;
    public static final int DivideLineView_triangle_fill_color = 1;
    /**
     * dividerColor at 0 and dividerSize at 1 read 2130771972 and 2130771973, the same IDs at the
     * same positions as in the recycle grid group. dividerPaddingStart at 2 and dividerPaddingEnd
     * at 3 read this group's own 2130772273 and 2130772274.
     */
    public static final int DividerLinearLayout_dividerColor = 0;
    public static final int DividerLinearLayout_dividerPaddingEnd = 3;
    public static final int DividerLinearLayout_dividerPaddingStart = 2;
    public static final int DividerLinearLayout_dividerSize = 1;
    /**
     * Eighteen IDs, 2130772275 to 2130772292, and the constants here use positions 0 through 17
     * once each; collapsed_height at 0 reads the first and use_default_controller at 17 reads the
     * last.
     */
    public static final int DragSortListView_click_remove_id = 16;
    public static final int DragSortListView_collapsed_height = 0;
    public static final int DragSortListView_drag_enabled = 10;
    public static final int DragSortListView_drag_handle_id = 14;
    public static final int DragSortListView_drag_scroll_start = 1;
    public static final int DragSortListView_drag_start_mode = 13;
    public static final int DragSortListView_drop_animation_duration = 9;
    public static final int DragSortListView_fling_handle_id = 15;
    public static final int DragSortListView_float_alpha = 6;
    public static final int DragSortListView_float_background_color = 3;
    public static final int DragSortListView_max_drag_scroll_speed = 2;
    public static final int DragSortListView_remove_animation_duration = 8;
    public static final int DragSortListView_remove_enabled = 12;
    public static final int DragSortListView_remove_mode = 4;
    public static final int DragSortListView_slide_shuffle_speed = 7;
    public static final int DragSortListView_sort_enabled = 11;
    public static final int DragSortListView_track_drag_sort = 5;
    public static final int DragSortListView_use_default_controller = 17;
    /**
     * Five IDs, 2130772293 to 2130772297; title_view at 0 reads the first and
     * title_view_background_color at 4 reads the last.
     */
    public static final int DragTopLayout_bottom_view = 2;
    public static final int DragTopLayout_inside_view = 3;
    public static final int DragTopLayout_title_view = 0;
    public static final int DragTopLayout_title_view_background_color = 4;
    public static final int DragTopLayout_top_view = 1;
    /**
     * Four IDs, 2130772298 to 2130772301: edit_drawable_src at 0, direction at 1, width at 2 and
     * height at 3.
     */
    public static final int DrawableEditText_edit_drawable_direction = 1;
    public static final int DrawableEditText_edit_drawable_height = 3;
    public static final int DrawableEditText_edit_drawable_src = 0;
    public static final int DrawableEditText_edit_drawable_width = 2;
    /**
     * Positions 0 to 2 read 2130771970, 2130771974 and 2130771976, the same IDs under the same
     * names as the first three collapsible text constants. is_expanded at 3, button_drawable_width
     * at 4 and button_drawable_height at 5 read this group's own 2130772302 to 2130772304.
     */
    public static final int ExpandableTextView_button_drawable_height = 5;
    public static final int ExpandableTextView_button_drawable_width = 4;
    public static final int ExpandableTextView_collapse_button = 0;
    public static final int ExpandableTextView_expand_button = 1;
    public static final int ExpandableTextView_is_expanded = 3;
    public static final int ExpandableTextView_max_collapse_line = 2;
    /**
     * This group and the next each have a one-entry array (2130772305 and 2130772306), so each
     * uses only position 0.
     */
    public static final int FlightActivityLayout_flight_activity_layout_gravity = 0;
    public static final int FlightAdFlowCell_cell_version = 0;
    /**
     * Three IDs: backgroud at 0 reads 2130772307, text1_style at 1 reads 2130772308 and
     * text2_style at 2 reads 2130772309.
     */
    public static final int FlightCustomButton_backgroud = 0;
    public static final int FlightCustomButton_text1_style = 1;
    public static final int FlightCustomButton_text2_style = 2;
    /**
     * Nine IDs, 2130772310 to 2130772318; text_expand_limit_lines at 0 reads the first and
     * text_expandable_content_style at 8 reads the last.
     */
    public static final int FlightExpandableTextView_text_expand_limit_lines = 0;
    public static final int FlightExpandableTextView_text_expandable_button_style = 7;
    public static final int FlightExpandableTextView_text_expandable_content_drawable = 6;
    public static final int FlightExpandableTextView_text_expandable_content_style = 8;
    public static final int FlightExpandableTextView_text_expanded_button_drawable = 4;
    public static final int FlightExpandableTextView_text_expanded_button_text = 2;
    public static final int FlightExpandableTextView_text_shrinked_button_drawable = 5;
    public static final int FlightExpandableTextView_text_shrinked_button_text = 3;
    public static final int FlightExpandableTextView_text_shrinked_lines = 1;
    /**
     * android_layout_gravity reads 16842931, the smallest of this group's three IDs.
     * layout_newLine at 1 and layout_weight at 2 read 1090584582 and 1090584583.
     */
    public static final int FlowLayout_LayoutParams_android_layout_gravity = 0;
    public static final int FlowLayout_LayoutParams_layout_newLine = 1;
    public static final int FlowLayout_LayoutParams_layout_weight = 2;
    /**
     * android_gravity at 0 reads 16842927 and android_orientation at 1 reads 16842948, the ID the
     * circle indicator and recycler groups read at 0. layoutDirection, debugDraw and weightDefault
     * at 2 to 4 read 1090584579 to 1090584581.
     */
    public static final int FlowLayout_android_gravity = 0;
    public static final int FlowLayout_android_orientation = 1;
    public static final int FlowLayout_debugDraw = 3;
    public static final int FlowLayout_layoutDirection = 2;
    public static final int FlowLayout_weightDefault = 4;
    /**
     * Eight IDs, 2130772319 to 2130772326; filterable at 0 reads the first and noDataView at 7
     * reads the last.
     */
    public static final int FrameLayout4Loading_defaultDataExceptionnView = 4;
    public static final int FrameLayout4Loading_defaultExceptionView = 2;
    public static final int FrameLayout4Loading_defaultNetworkExceptionView = 3;
    public static final int FrameLayout4Loading_filterable = 0;
    public static final int FrameLayout4Loading_loadingView = 1;
    public static final int FrameLayout4Loading_noDataView = 7;
    public static final int FrameLayout4Loading_noNetworkView = 5;
    public static final int FrameLayout4Loading_timeoutView = 6;
    /**
     * Thirteen IDs, 2130772327 to 2130772339; multipletextColor at 0 reads the first and
     * textMarignRight at 12 reads the last.
     */
    public static final int GlobalSearchMultiple_multipletextColor = 0;
    public static final int GlobalSearchMultiple_multipletextSize = 1;
    public static final int GlobalSearchMultiple_textBackground = 4;
    public static final int GlobalSearchMultiple_textLineMargin = 3;
    public static final int GlobalSearchMultiple_textMarignBottom = 10;
    public static final int GlobalSearchMultiple_textMarignLeft = 9;
    public static final int GlobalSearchMultiple_textMarignRight = 12;
    public static final int GlobalSearchMultiple_textMarignTop = 11;
    public static final int GlobalSearchMultiple_textPaddingBottom = 8;
    public static final int GlobalSearchMultiple_textPaddingLeft = 5;
    public static final int GlobalSearchMultiple_textPaddingRight = 6;
    public static final int GlobalSearchMultiple_textPaddingTop = 7;
    public static final int GlobalSearchMultiple_textWordMargin = 2;
    /**
     * The array has one ID, 2130772340, so 0 is the only valid position.
     */
    public static final int HomeButtonView_showMessageView = 0;
    /**
     * This group has no custom IDs. android_listSelector at 0 reads 16843003, drawSelectorOnTop at
     * 1 reads 16843004 and choiceMode at 2 reads 16843051, so the positions follow those three IDs
     * in ascending order.
     */
    public static final int HorizontalListView_android_choiceMode = 2;
    public static final int HorizontalListView_android_drawSelectorOnTop = 1;
    public static final int HorizontalListView_android_listSelector = 0;
    /**
     * Ten IDs, 2130772341 to 2130772350; leftText at 0 reads the first and isToggleOn at 9 reads
     * the last.
     */
    public static final int HotelCustomToggleButton_checkedBakGroundDrawable = 6;
    public static final int HotelCustomToggleButton_checkedTextColor = 4;
    public static final int HotelCustomToggleButton_isLeftCheck = 8;
    public static final int HotelCustomToggleButton_isToggleOn = 9;
    public static final int HotelCustomToggleButton_leftText = 0;
    public static final int HotelCustomToggleButton_leftTextSzie = 2;
    public static final int HotelCustomToggleButton_noCheckedBakGroudDrawable = 7;
    public static final int HotelCustomToggleButton_noCheckedTextColor = 5;
    public static final int HotelCustomToggleButton_rightText = 1;
    public static final int HotelCustomToggleButton_rightTextSize = 3;
    /**
     * horizontal_spacing at 0 and vertical_spacing at 1 read 2130771975 and 2130771981; the
     * recycle grid group reads the same two IDs at 2 and 3, so spacing indices differ between the
     * groups even though the attributes match. max_line at 2 and paddingLastLineEnd at 3 read
     * 2130772351 and 2130772352.
     */
    public static final int HotelFilterLayout_horizontal_spacing = 0;
    public static final int HotelFilterLayout_max_line = 2;
    public static final int HotelFilterLayout_paddingLastLineEnd = 3;
    public static final int HotelFilterLayout_vertical_spacing = 1;
    /**
     * zoneTextMarginLeft at 0 reads this group's own 2130772353. textColor at 1 and textSize at 2
     * read 2130772451 and 2130772452, which the text appearance group reads at 0 and 1 and the
     * collapsible group at 8 and 9.
     */
    public static final int HotelLocationTextView_textColor = 1;
    public static final int HotelLocationTextView_textSize = 2;
    public static final int HotelLocationTextView_zoneTextMarginLeft = 0;
    /**
     * Three IDs: divider_color at 0 reads 2130772354, divider_size at 1 reads 2130772355 and
     * is_slash_divider at 2 reads 2130772356.
     */
    public static final int HotelSlashDividerLayout_divider_color = 0;
    public static final int HotelSlashDividerLayout_divider_size = 1;
    public static final int HotelSlashDividerLayout_is_slash_divider = 2;
    /**
     * Five IDs, 2130772357 to 2130772361; textAppendIconViewText at 0 reads the first and
     * textAppendIconViewMaxlines at 4 reads the last.
     */
    public static final int HotelTextAppendIconView_textAppendIconViewColor = 1;
    public static final int HotelTextAppendIconView_textAppendIconViewIcon = 3;
    public static final int HotelTextAppendIconView_textAppendIconViewMaxlines = 4;
    public static final int HotelTextAppendIconView_textAppendIconViewSize = 2;
    public static final int HotelTextAppendIconView_textAppendIconViewText = 0;
    /**
     * Three IDs: drawables_src at 0 reads 2130772362, drawable_text at 1 reads 2130772363 and
     * drawable_margin at 2 reads 2130772364.
     */
    public static final int HotelTextDrawableItemAttr_drawable_margin = 2;
    public static final int HotelTextDrawableItemAttr_drawable_text = 1;
    public static final int HotelTextDrawableItemAttr_drawables_src = 0;
    /**
     * Six IDs, 2130772365 to 2130772370; iconfont_padding at 0 reads the first and iconfont_type
     * at 5 reads the last.
     */
    public static final int IconFontBaseAtt_iconfont_HWratio = 4;
    public static final int IconFontBaseAtt_iconfont_isSolid = 3;
    public static final int IconFontBaseAtt_iconfont_mainBackColor = 1;
    public static final int IconFontBaseAtt_iconfont_padding = 0;
    public static final int IconFontBaseAtt_iconfont_roundBackColor = 2;
    public static final int IconFontBaseAtt_iconfont_type = 5;
    /**
     * Seven IDs, 2130772371 to 2130772377; addDrawable at 0 reads the first, EditText at 4 reads
     * 2130772375 and maxImageCount at 6 reads the last.
     */
    public static final int ImageListEditor_EditText = 4;
    public static final int ImageListEditor_addDrawable = 0;
    public static final int ImageListEditor_cameraDrawable = 1;
    public static final int ImageListEditor_columns = 5;
    public static final int ImageListEditor_isShowEditText = 3;
    public static final int ImageListEditor_isUserUpload = 2;
    public static final int ImageListEditor_maxImageCount = 6;
    /**
     * Five IDs, 2130772378 to 2130772382; imageId1 at 0 reads the first and subText at 4 reads the
     * last.
     */
    public static final int ImageTextViewButton_imageId1 = 0;
    public static final int ImageTextViewButton_imageId2 = 1;
    public static final int ImageTextViewButton_subText = 4;
    public static final int ImageTextViewButton_text1 = 2;
    public static final int ImageTextViewButton_text2 = 3;
    /**
     * android_background at 0 reads 16842964, and centered at 1, selectedColor at 2, strokeWidth
     * at 3 and unselectedColor at 4 read 2130771969, 2130771978, 2130771979 and 2130771980.
     * centered is at 2 in the circle indicator group because that array also holds 16842948 ahead
     * of it.
     */
    public static final int LinePageIndicator_android_background = 0;
    public static final int LinePageIndicator_centered = 1;
    public static final int LinePageIndicator_gapWidth = 6;
    public static final int LinePageIndicator_lineWidth = 5;
    public static final int LinePageIndicator_selectedColor = 2;
    public static final int LinePageIndicator_strokeWidth = 3;
    public static final int LinePageIndicator_unselectedColor = 4;
    /**
     * Ten IDs, 2130772385 to 2130772394; solidColor at 0 reads the first and
     * virtualButtonPressedDrawable at 9 reads the last.
     */
    public static final int NumberPicker_internalLayout = 8;
    public static final int NumberPicker_internalMaxHeight = 5;
    public static final int NumberPicker_internalMaxWidth = 7;
    public static final int NumberPicker_internalMinHeight = 4;
    public static final int NumberPicker_internalMinWidth = 6;
    public static final int NumberPicker_selectionDivider = 1;
    public static final int NumberPicker_selectionDividerHeight = 2;
    public static final int NumberPicker_selectionDividersDistance = 3;
    public static final int NumberPicker_solidColor = 0;
    public static final int NumberPicker_virtualButtonPressedDrawable = 9;
    /**
     * Two IDs: item_icon at 0 reads 2130772395 and item_text at 1 reads 2130772396.
     */
    public static final int PoiMarkPopUpItemView_item_icon = 0;
    public static final int PoiMarkPopUpItemView_item_text = 1;
    /**
     * Nineteen IDs, 2130772397 to 2130772415, and the constants here use positions 0 through 18
     * once each; ptrRefreshableViewBackground at 0 reads the first and ptrDrawableBottom at 18
     * reads the last.
     */
    public static final int PullToRefresh_ptrAdapterViewBackground = 16;
    public static final int PullToRefresh_ptrAnimationStyle = 12;
    public static final int PullToRefresh_ptrDrawable = 6;
    public static final int PullToRefresh_ptrDrawableBottom = 18;
    public static final int PullToRefresh_ptrDrawableEnd = 8;
    public static final int PullToRefresh_ptrDrawableStart = 7;
    public static final int PullToRefresh_ptrDrawableTop = 17;
    public static final int PullToRefresh_ptrHeaderBackground = 1;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
    public static final int PullToRefresh_ptrHeaderTextColor = 2;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
    public static final int PullToRefresh_ptrMode = 4;
    public static final int PullToRefresh_ptrOverScroll = 9;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
    public static final int PullToRefresh_ptrShowIndicator = 5;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
    /**
     * Positions 0 to 3 reuse IDs held by other groups: dividerColor and dividerSize at 0 and 1 as
     * in the divider layout group, and horizontal_spacing and vertical_spacing at 2 and 3, which
     * the filter layout group reads at 0 and 1. column_count, child_width and child_height at 4 to
     * 6 read 2130772416 to 2130772418.
     */
    public static final int RecycleGridLayout_child_height = 6;
    public static final int RecycleGridLayout_child_width = 5;
    public static final int RecycleGridLayout_column_count = 4;
    public static final int RecycleGridLayout_dividerColor = 0;
    public static final int RecycleGridLayout_dividerSize = 1;
    public static final int RecycleGridLayout_horizontal_spacing = 2;
    public static final int RecycleGridLayout_vertical_spacing = 3;
    /**
     * android_orientation at 0 reads 16842948; layoutManager at 1 reads 2130772419 and
     * stackFromEnd at 4 reads 2130772422, the last of five IDs.
     */
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_layoutManager = 1;
    public static final int RecyclerView_reverseLayout = 3;
    public static final int RecyclerView_spanCount = 2;
    public static final int RecyclerView_stackFromEnd = 4;
    /**
     * Six IDs, 2130772423 to 2130772428; roundWidth at 0 reads the first and roundRightDown at 5
     * reads the last.
     */
    public static final int RoundAngleImageView_roundHeight = 1;
    public static final int RoundAngleImageView_roundLiftDown = 4;
    public static final int RoundAngleImageView_roundLiftUp = 2;
    public static final int RoundAngleImageView_roundRightDown = 5;
    public static final int RoundAngleImageView_roundRightUp = 3;
    public static final int RoundAngleImageView_roundWidth = 0;
    /**
     * Three IDs: corner_radius at 0 reads 1090584576, corner_color at 1 reads 1090584577 and
     * method at 2 reads 1090584578.
     */
    public static final int RoundImageView_corner_color = 1;
    public static final int RoundImageView_corner_radius = 0;
    public static final int RoundImageView_method = 2;
    /**
     * Eleven IDs, 1090584584 to 1090584594; roundColor at 0 reads the first and style at 10 reads
     * the last.
     */
    public static final int RoundProgressBar_centerRectColor = 9;
    public static final int RoundProgressBar_centerRectIsDisplayable = 7;
    public static final int RoundProgressBar_centerRectRadius = 8;
    public static final int RoundProgressBar_gs_max = 5;
    public static final int RoundProgressBar_gs_roundWidth = 2;
    public static final int RoundProgressBar_roundColor = 0;
    public static final int RoundProgressBar_roundProgressColor = 1;
    public static final int RoundProgressBar_style = 10;
    public static final int RoundProgressBar_textIsDisplayable = 6;
    public static final int RoundProgressBar_txtColor = 3;
    public static final int RoundProgressBar_txtSize = 4;
    /**
     * Two IDs: svgSrc at 0 reads 2130772429 and svgPaintColor at 1 reads 2130772430.
     */
    public static final int SVGViewAttr_svgPaintColor = 1;
    public static final int SVGViewAttr_svgSrc = 0;
    /**
     * The array has one ID, 2130772431, so 0 is the only valid position.
     */
    public static final int ScheduleTabGroupButton_schedule_tab_size = 0;
    /**
     * Four IDs, 2130772432 to 2130772435; ScratchText at 0 reads the first and ScratchBack at 3
     * reads the last.
     */
    public static final int ScratchCardView_ScratchBack = 3;
    public static final int ScratchCardView_ScratchText = 0;
    public static final int ScratchCardView_ScratchTextColor = 2;
    public static final int ScratchCardView_ScratchTextSize = 1;
    /**
     * The array has one ID, 2130772436, so 0 is the only valid position.
     */
    public static final int ShowHeightRatioGridViewAttr_showHeightRatio = 0;
    /**
     * Thirteen IDs, 2130772437 to 2130772449; defaultMaxLines at 0 reads the first and
     * handlePosition at 12 reads the last.
     */
    public static final int SwitchableTextView_appendText = 2;
    public static final int SwitchableTextView_defaultMaxLines = 0;
    public static final int SwitchableTextView_handleDrawable = 3;
    public static final int SwitchableTextView_handleDrawableHeight = 7;
    public static final int SwitchableTextView_handleDrawableWidth = 6;
    public static final int SwitchableTextView_handlePaddingBottom = 10;
    public static final int SwitchableTextView_handlePaddingTop = 9;
    public static final int SwitchableTextView_handlePosition = 12;
    public static final int SwitchableTextView_handleText = 1;
    public static final int SwitchableTextView_handleTextColor = 4;
    public static final int SwitchableTextView_handleTextSize = 5;
    public static final int SwitchableTextView_switchable = 8;
    public static final int SwitchableTextView_userFillCenterMode = 11;
    /**
     * The array has one ID, 2130772450, so 0 is the only valid position.
     */
    public static final int TabPageIndicator_TabPageIndicatorStyle = 0;
    /**
     * Eight IDs, 2130772451 to 2130772458; textColor at 0 and textSize at 1 read the two IDs
     * shared with the collapsible and location text groups, and textAllCaps at 7 reads the last.
     */
    public static final int TextAppearance_textAllCaps = 7;
    public static final int TextAppearance_textColor = 0;
    public static final int TextAppearance_textColorHighlight = 4;
    public static final int TextAppearance_textColorHint = 5;
    public static final int TextAppearance_textColorLink = 6;
    public static final int TextAppearance_textSize = 1;
    public static final int TextAppearance_textStyle = 2;
    public static final int TextAppearance_typeface = 3;
    /**
     * The array has one ID, 16842901, which the title indicator group also reads at 0.
     */
    public static final int TextAppearanceCompatStyleable_android_textSize = 0;
    /**
     * Three IDs: scrollBarPanel at 0 reads 2130772459, its in-animation at 1 reads 2130772460 and
     * its out-animation at 2 reads 2130772461.
     */
    public static final int TimeLineListView_scrollBarPanel = 0;
    public static final int TimeLineListView_scrollBarPanelInAnimation = 1;
    public static final int TimeLineListView_scrollBarPanelOutAnimation = 2;
    /**
     * Three android_ entries take 0 to 2 (16842901, 16842904, 16842964), and selectedColor at 3
     * reads 2130771978, which the line and underline groups also read. clipPadding at 4 reads
     * 2130772462 and topPadding at 14 reads 2130772472, the last of 15 IDs.
     */
    public static final int TitlePageIndicator_android_background = 2;
    public static final int TitlePageIndicator_android_textColor = 1;
    public static final int TitlePageIndicator_android_textSize = 0;
    public static final int TitlePageIndicator_clipPadding = 4;
    public static final int TitlePageIndicator_footerColor = 5;
    public static final int TitlePageIndicator_footerIndicatorHeight = 8;
    public static final int TitlePageIndicator_footerIndicatorStyle = 7;
    public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 9;
    public static final int TitlePageIndicator_footerLineHeight = 6;
    public static final int TitlePageIndicator_footerPadding = 10;
    public static final int TitlePageIndicator_linePosition = 11;
    public static final int TitlePageIndicator_selectedBold = 12;
    public static final int TitlePageIndicator_selectedColor = 3;
    public static final int TitlePageIndicator_titlePadding = 13;
    public static final int TitlePageIndicator_topPadding = 14;
    /**
     * android_background at 0 reads 16842964 and selectedColor at 1 reads 2130771978; fades,
     * fadeDelay and fadeLength at 2 to 4 read 2130772473 to 2130772475.
     */
    public static final int UnderlinePageIndicator_android_background = 0;
    public static final int UnderlinePageIndicator_fadeDelay = 3;
    public static final int UnderlinePageIndicator_fadeLength = 4;
    public static final int UnderlinePageIndicator_fades = 2;
    public static final int UnderlinePageIndicator_selectedColor = 1;
    /**
     * Two IDs: tip at 0 reads 2130772476 and tip_image at 1 reads 2130772477.
     */
    public static final int UpdataPicView_tip = 0;
    public static final int UpdataPicView_tip_image = 1;
    /**
     * Six IDs, 2130772478 to 2130772483; vpiTitlePageIndicatorStyle at 3 reads 2130772481 and
     * vpiTabPageIndicatorStyle at 4 reads 2130772482, so the constants here are not listed in slot
     * order.
     */
    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
    public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
    public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
    public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
    public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
    public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
    /**
     * Three IDs: back_value at 0 reads 2130772484, back_state at 1 reads 2130772485 and
     * netx_state_time at 2 reads 2130772486.
     */
    public static final int ViewSettingItemAttr_back_state = 1;
    public static final int ViewSettingItemAttr_back_value = 0;
    public static final int ViewSettingItemAttr_netx_state_time = 2;
    /**
     * Four IDs, 2130772487 to 2130772490; isRotate at 0 reads the first and voiceBackGround at 3
     * reads the last.
     */
    public static final int VoiceRotateView_centerImage = 1;
    public static final int VoiceRotateView_circleImage = 2;
    public static final int VoiceRotateView_isRotate = 0;
    public static final int VoiceRotateView_voiceBackGround = 3;
    /**
     * Thirteen IDs, 2130772491 to 2130772503; enabledBackgroundColor at 0 reads the first and
     * needsSoundLevels at 12 reads the last.
     */
    public static final int VoiceVolumeView_countdownCenterX = 9;
    public static final int VoiceVolumeView_countdownCenterY = 10;
    public static final int VoiceVolumeView_countdownColor = 7;
    public static final int VoiceVolumeView_countdownPadding = 11;
    public static final int VoiceVolumeView_countdownStrokeWidth = 8;
    public static final int VoiceVolumeView_disabledBackgroundColor = 1;
    public static final int VoiceVolumeView_enabledBackgroundColor = 0;
    public static final int VoiceVolumeView_innerColor = 2;
    public static final int VoiceVolumeView_levelsCenterX = 5;
    public static final int VoiceVolumeView_levelsCenterY = 6;
    public static final int VoiceVolumeView_minRadius = 4;
    public static final int VoiceVolumeView_needsSoundLevels = 12;
    public static final int VoiceVolumeView_outerDrawable = 3;
    /**
     * Two IDs: chat_drag_edge at 0 reads 2130772504 and chat_show_mode at 1 reads 2130772505.
     */
    public static final int chat_SwipeLayout_chat_drag_edge = 0;
    public static final int chat_SwipeLayout_chat_show_mode = 1;
    /**
     * Fourteen IDs, 2130772506 to 2130772519; chat_swipeOpenOnLongPress at 0 reads the first and
     * chat_swipeAutoCloseThreshold at 13 reads the last.
     */
    public static final int chat_SwipeListView_chat_swipeActionLeft = 9;
    public static final int chat_SwipeListView_chat_swipeActionRight = 10;
    public static final int chat_SwipeListView_chat_swipeAnimationTime = 2;
    public static final int chat_SwipeListView_chat_swipeAutoClose = 1;
    public static final int chat_SwipeListView_chat_swipeAutoCloseThreshold = 13;
    public static final int chat_SwipeListView_chat_swipeBackView = 7;
    public static final int chat_SwipeListView_chat_swipeCloseAllItemsWhenMoveList = 5;
    public static final int chat_SwipeListView_chat_swipeDrawableChecked = 11;
    public static final int chat_SwipeListView_chat_swipeDrawableUnchecked = 12;
    public static final int chat_SwipeListView_chat_swipeMode = 8;
    public static final int chat_SwipeListView_chat_swipeOffsetLeft = 3;
    public static final int chat_SwipeListView_chat_swipeOffsetRight = 4;
    public static final int chat_SwipeListView_chat_swipeOpenOnLongPress = 0;
    public static final int chat_SwipeListView_chat_vswipeFrontView = 6;
    /**
     * Three IDs: chat_border_thickness at 0 reads 2130772520, inside color at 1 reads 2130772521
     * and outside color at 2 reads 2130772522.
     */
    public static final int chat_roundedimageview_chat_border_inside_color = 1;
    public static final int chat_roundedimageview_chat_border_outside_color = 2;
    public static final int chat_roundedimageview_chat_border_thickness = 0;
    /**
     * Five IDs, 2130772523 to 2130772527; labelName at 0 reads the first and maxInputLength at 4
     * reads the last.
     */
    public static final int labelInput_isPassword = 3;
    public static final int labelInput_labelName = 0;
    public static final int labelInput_maxInputLength = 4;
    public static final int labelInput_miniInputHint = 2;
    public static final int labelInput_rightIcon = 1;
    /**
     * Five IDs, 2130772528 to 2130772532; max at 0 reads the first and is_show_half at 4 reads the
     * last.
     */
    public static final int starBar_half_star_res = 2;
    public static final int starBar_is_show_half = 4;
    public static final int starBar_max = 0;
    public static final int starBar_star_res = 1;
    public static final int starBar_value = 3;
    /**
     * The arrays below hold the IDs the index constants above point into. IDs used by only one
     * group continue one after another from array to array, so the calendar array ends at
     * 2130771996 and the circle image array starts at 2130771997. An ID used by several groups
     * appears in each array that needs it, at that array's own sorted position.
     */
    public static final int[] ActivityLayout = {2130771982};
    /**
     * Its 14 entries are consecutive, so a position equals the ID minus 2130771983; cv_maxDate at
     * 3 gives 2130771986.
     */
    public static final int[] CalendarView = {2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996};
    public static final int[] CircleImageView = {2130771997, 2130771998, 2130771999, 2130772000};
    /**
     * 16842948 here at 0 is also at 0 in the recycler array and at 1 in the flow layout array, and
     * 2130771979 here at 3 is also at 3 in the line indicator array.
     */
    public static final int[] CirclePageIndicator = {16842948, 16842964, 2130771969, 2130771979, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005};
    public static final int[] CircleProgressView = {2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016};
    /**
     * Shares its first three IDs with the plain expandable text array, 2130772223 with the tab
     * button array, and its last two IDs with the text appearance and location text arrays.
     */
    public static final int[] CollapsibleTextView = {2130771970, 2130771974, 2130771976, 2130772017, 2130772018, 2130772019, 2130772020, 2130772223, 2130772451, 2130772452};
    public static final int[] CrossList = {2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030};
    public static final int[] CtripBottomRefreshListView = {2130772031, 2130772032, 2130772033, 2130772034};
    public static final int[] CtripCheckedTextView = {2130772035, 2130772036};
    public static final int[] CtripCircleImageView = {2130772037, 2130772038, 2130772039, 2130772040};
    public static final int[] CtripCommentGradeView = {2130772041, 2130772042, 2130772043, 2130772044};
    public static final int[] CtripDrawView = {2130772045, 2130772046};
    public static final int[] CtripEditText = {2130772047, 2130772048, 2130772049, 2130772050, 2130772051, 2130772052};
    public static final int[] CtripEditableInfoBar = {2130772053, 2130772054, 2130772055, 2130772056, 2130772057, 2130772058, 2130772059, 2130772060, 2130772061, 2130772062, 2130772063, 2130772064, 2130772065, 2130772066, 2130772067};
    public static final int[] CtripExpandableTextView = {2130772068, 2130772069, 2130772070, 2130772071, 2130772072, 2130772073};
    public static final int[] CtripFlightAssignmentsView = {2130772074, 2130772075};
    public static final int[] CtripFlightPackageSwitcher = {2130772076, 2130772077, 2130772078, 2130772079, 2130772080, 2130772081, 2130772082, 2130772083, 2130772084, 2130772085, 2130772086, 2130772087};
    public static final int[] CtripFlightPriceDetailSubmitView = {2130772088};
    public static final int[] CtripHorizontalNumberPicker = {2130772089, 2130772090, 2130772091, 2130772092};
    public static final int[] CtripHorizontalPager = {2130772093};
    public static final int[] CtripImageScrollView = {2130772094};
    public static final int[] CtripImageViewFlow = {2130772095};
    public static final int[] CtripInfoBar = {2130772096, 2130772097, 2130772098, 2130772099, 2130772100, 2130772101, 2130772102, 2130772103, 2130772104, 2130772105, 2130772106, 2130772107, 2130772108, 2130772109, 2130772110, 2130772111, 2130772112, 2130772113, 2130772114};
    public static final int[] CtripLoadingLayout = {2130772115, 2130772116, 2130772117, 2130772118, 2130772119, 2130772120, 2130772121, 2130772122, 2130772123, 2130772124, 2130772125, 2130772126};
    /**
     * Twenty-one consecutive IDs, so infobarv2_new at 20 reads 2130772127 + 20 = 2130772147.
     */
    public static final int[] CtripMessageInfoBarV2 = {2130772127, 2130772128, 2130772129, 2130772130, 2130772131, 2130772132, 2130772133, 2130772134, 2130772135, 2130772136, 2130772137, 2130772138, 2130772139, 2130772140, 2130772141, 2130772142, 2130772143, 2130772144, 2130772145, 2130772146, 2130772147};
    public static final int[] CtripMessageInfoView = {2130772148, 2130772149, 2130772150, 2130772151, 2130772152, 2130772153, 2130772154, 2130772155, 2130772156, 2130772157, 2130772158, 2130772159, 2130772160, 2130772161, 2130772162, 2130772163, 2130772164, 2130772165, 2130772166, 2130772167, 2130772168};
    public static final int[] CtripMessageView = {2130772169, 2130772170, 2130772171, 2130772172, 2130772173, 2130772174, 2130772175, 2130772176, 2130772177};
    public static final int[] CtripNumberPickerHorizontal = {2130772178, 2130772179};
    public static final int[] CtripOrderSubmit = {2130772180, 2130772181, 2130772182, 2130772183, 2130772184, 2130772185, 2130772186, 2130772187, 2130772188};
    public static final int[] CtripPageIndicator = {2130772189, 2130772190, 2130772191};
    public static final int[] CtripPartProcessLayout = {2130772192};
    public static final int[] CtripPreferIcon = {2130772193, 2130772194, 2130772195, 2130772196};
    public static final int[] CtripProcessBarView = {2130772197, 2130772198};
    public static final int[] CtripSortButton = {2130772199, 2130772200, 2130772201, 2130772202, 2130772203, 2130772204};
    public static final int[] CtripSortButtonForLocation = {2130772205, 2130772206, 2130772207, 2130772208, 2130772209, 2130772210};
    public static final int[] CtripSortButtonStates = {2130772211, 2130772212};
    public static final int[] CtripSwitch = {2130772213, 2130772214, 2130772215, 2130772216, 2130772217, 2130772218, 2130772219, 2130772220};
    /**
     * The third entry, 2130772223, breaks no order even though the collapsible text array also
     * holds it, because each array is sorted independently.
     */
    public static final int[] CtripTabButton = {2130772221, 2130772222, 2130772223, 2130772224, 2130772225, 2130772226};
    public static final int[] CtripTabGroupButton = {2130772227};
    public static final int[] CtripTabPageIndicator = {2130772228};
    public static final int[] CtripTabRadio = {2130772229, 2130772230, 2130772231};
    public static final int[] CtripTextInCenterCircleView = {2130772232, 2130772233, 2130772234, 2130772235, 2130772236};
    public static final int[] CtripTextView = {2130772237, 2130772238, 2130772239, 2130772240};
    public static final int[] CtripTitleView = {2130772241, 2130772242, 2130772243, 2130772244, 2130772245, 2130772246, 2130772247, 2130772248, 2130772249, 2130772250, 2130772251, 2130772252, 2130772253, 2130772254, 2130772255, 2130772256, 2130772257, 2130772258, 2130772259, 2130772260};
    public static final int[] CycleScrollView = {2130772261, 2130772262, 2130772263};
    public static final int[] DatePicker = {2130772264, 2130772265, 2130772266, 2130772267, 2130772268, 2130772269, 2130772270};
    public static final int[] DivideLineView = {2130772271, 2130772272};
    /**
     * Its first two IDs are also the first two in the recycle grid array; the last two belong only
     * to this array.
     */
    public static final int[] DividerLinearLayout = {2130771972, 2130771973, 2130772273, 2130772274};
    public static final int[] DragSortListView = {2130772275, 2130772276, 2130772277, 2130772278, 2130772279, 2130772280, 2130772281, 2130772282, 2130772283, 2130772284, 2130772285, 2130772286, 2130772287, 2130772288, 2130772289, 2130772290, 2130772291, 2130772292};
    public static final int[] DragTopLayout = {2130772293, 2130772294, 2130772295, 2130772296, 2130772297};
    public static final int[] DrawableEditText = {2130772298, 2130772299, 2130772300, 2130772301};
    /**
     * The first three IDs match the collapsible text array's first three, in the same positions.
     */
    public static final int[] ExpandableTextView = {2130771970, 2130771974, 2130771976, 2130772302, 2130772303, 2130772304};
    public static final int[] FlightActivityLayout = {2130772305};
    public static final int[] FlightAdFlowCell = {2130772306};
    public static final int[] FlightCustomButton = {2130772307, 2130772308, 2130772309};
    public static final int[] FlightExpandableTextView = {2130772310, 2130772311, 2130772312, 2130772313, 2130772314, 2130772315, 2130772316, 2130772317, 2130772318};
    public static final int[] FrameLayout4Loading = {2130772319, 2130772320, 2130772321, 2130772322, 2130772323, 2130772324, 2130772325, 2130772326};
    public static final int[] GlobalSearchMultiple = {2130772327, 2130772328, 2130772329, 2130772330, 2130772331, 2130772332, 2130772333, 2130772334, 2130772335, 2130772336, 2130772337, 2130772338, 2130772339};
    public static final int[] HomeButtonView = {2130772340};
    /**
     * All three IDs are below 2130771969, the smallest custom ID in this class, so none of this
     * group's slots are custom attributes.
     */
    public static final int[] HorizontalListView = {16843003, 16843004, 16843051};
    public static final int[] HotelCustomToggleButton = {2130772341, 2130772342, 2130772343, 2130772344, 2130772345, 2130772346, 2130772347, 2130772348, 2130772349, 2130772350};
    /**
     * 2130771975 and 2130771981 here at 0 and 1 are at 2 and 3 in the recycle grid array.
     */
    public static final int[] HotelFilterLayout = {2130771975, 2130771981, 2130772351, 2130772352};
    /**
     * The last two IDs also appear as the first two in the text appearance array.
     */
    public static final int[] HotelLocationTextView = {2130772353, 2130772451, 2130772452};
    public static final int[] HotelSlashDividerLayout = {2130772354, 2130772355, 2130772356};
    public static final int[] HotelTextAppendIconView = {2130772357, 2130772358, 2130772359, 2130772360, 2130772361};
    public static final int[] HotelTextDrawableItemAttr = {2130772362, 2130772363, 2130772364};
    public static final int[] IconFontBaseAtt = {2130772365, 2130772366, 2130772367, 2130772368, 2130772369, 2130772370};
    public static final int[] ImageListEditor = {2130772371, 2130772372, 2130772373, 2130772374, 2130772375, 2130772376, 2130772377};
    public static final int[] ImageTextViewButton = {2130772378, 2130772379, 2130772380, 2130772381, 2130772382};
    /**
     * Of its seven IDs, the first five are shared with other indicator or page arrays; only
     * 2130772383 and 2130772384 are unique to it.
     */
    public static final int[] LinePageIndicator = {16842964, 2130771969, 2130771978, 2130771979, 2130771980, 2130772383, 2130772384};
    public static final int[] NumberPicker = {2130772385, 2130772386, 2130772387, 2130772388, 2130772389, 2130772390, 2130772391, 2130772392, 2130772393, 2130772394};
    public static final int[] PoiMarkPopUpItemView = {2130772395, 2130772396};
    public static final int[] PullToRefresh = {2130772397, 2130772398, 2130772399, 2130772400, 2130772401, 2130772402, 2130772403, 2130772404, 2130772405, 2130772406, 2130772407, 2130772408, 2130772409, 2130772410, 2130772411, 2130772412, 2130772413, 2130772414, 2130772415};
    /**
     * Four of its seven IDs come from the divider and filter layout arrays; the rest, 2130772416
     * to 2130772418, are its own.
     */
    public static final int[] RecycleGridLayout = {2130771972, 2130771973, 2130771975, 2130771981, 2130772416, 2130772417, 2130772418};
    /**
     * The first ID, 16842948, is the same one read at 0 by the circle indicator array.
     */
    public static final int[] RecyclerView = {16842948, 2130772419, 2130772420, 2130772421, 2130772422};
    public static final int[] RoundAngleImageView = {2130772423, 2130772424, 2130772425, 2130772426, 2130772427, 2130772428};
    public static final int[] SVGViewAttr = {2130772429, 2130772430};
    public static final int[] ScheduleTabGroupButton = {2130772431};
    public static final int[] ScratchCardView = {2130772432, 2130772433, 2130772434, 2130772435};
    public static final int[] ShowHeightRatioGridViewAttr = {2130772436};
    public static final int[] SwitchableTextView = {2130772437, 2130772438, 2130772439, 2130772440, 2130772441, 2130772442, 2130772443, 2130772444, 2130772445, 2130772446, 2130772447, 2130772448, 2130772449};
    public static final int[] TabPageIndicator = {2130772450};
    /**
     * Consecutive IDs starting at 2130772451, so textAllCaps at 7 reads 2130772458.
     */
    public static final int[] TextAppearance = {2130772451, 2130772452, 2130772453, 2130772454, 2130772455, 2130772456, 2130772457, 2130772458};
    public static final int[] TextAppearanceCompatStyleable = {16842901};
    public static final int[] TimeLineListView = {2130772459, 2130772460, 2130772461};
    /**
     * Holds 16842901, 16842904 and 16842964 ahead of its custom IDs, and 2130771978 at 3 ahead of
     * its own run 2130772462 to 2130772472.
     */
    public static final int[] TitlePageIndicator = {16842901, 16842904, 16842964, 2130771978, 2130772462, 2130772463, 2130772464, 2130772465, 2130772466, 2130772467, 2130772468, 2130772469, 2130772470, 2130772471, 2130772472};
    /**
     * Shares 16842964 and 2130771978 with the line and title indicator arrays; 2130772473 to
     * 2130772475 are its own.
     */
    public static final int[] UnderlinePageIndicator = {16842964, 2130771978, 2130772473, 2130772474, 2130772475};
    public static final int[] UpdataPicView = {2130772476, 2130772477};
    public static final int[] ViewPagerIndicator = {2130772478, 2130772479, 2130772480, 2130772481, 2130772482, 2130772483};
    public static final int[] ViewSettingItemAttr = {2130772484, 2130772485, 2130772486};
    public static final int[] VoiceRotateView = {2130772487, 2130772488, 2130772489, 2130772490};
    public static final int[] VoiceVolumeView = {2130772491, 2130772492, 2130772493, 2130772494, 2130772495, 2130772496, 2130772497, 2130772498, 2130772499, 2130772500, 2130772501, 2130772502, 2130772503};
    public static final int[] chat_SwipeLayout = {2130772504, 2130772505};
    public static final int[] chat_SwipeListView = {2130772506, 2130772507, 2130772508, 2130772509, 2130772510, 2130772511, 2130772512, 2130772513, 2130772514, 2130772515, 2130772516, 2130772517, 2130772518, 2130772519};
    public static final int[] chat_roundedimageview = {2130772520, 2130772521, 2130772522};
    public static final int[] labelInput = {2130772523, 2130772524, 2130772525, 2130772526, 2130772527};
    public static final int[] starBar = {2130772528, 2130772529, 2130772530, 2130772531, 2130772532};
    /**
     * Its custom IDs, 1090584579 to 1090584581, come from the run that starts at 1090584576 in the
     * round image array, and they are larger than its first two IDs, so they sit after them.
     */
    public static final int[] FlowLayout = {16842927, 16842948, 1090584579, 1090584580, 1090584581};
    /**
     * 1090584582 and 1090584583 follow straight after the flow layout array's last ID.
     */
    public static final int[] FlowLayout_LayoutParams = {16842931, 1090584582, 1090584583};
    /**
     * The first three IDs of the run starting at 1090584576; the flow layout arrays continue from
     * 1090584579.
     */
    public static final int[] RoundImageView = {1090584576, 1090584577, 1090584578};
    /**
     * Eleven consecutive IDs from 1090584584, so style at 10 reads 1090584594.
     */
    public static final int[] RoundProgressBar = {1090584584, 1090584585, 1090584586, 1090584587, 1090584588, 1090584589, 1090584590, 1090584591, 1090584592, 1090584593, 1090584594};
}
