package com.branelix.component.common;

import androidx.annotation.AnimRes;
import androidx.annotation.AttrRes;

/**
 * Holds resource ID constants grouped by resource type in nested classes, laid out like an Android
 * R class. Every field is a static final int set from a literal, so each is a compile-time
 * constant. That lets it appear in switch case labels and annotation arguments, and javac copies
 * the number into every class that reads it. A changed value therefore reaches a caller only after
 * that caller is recompiled.
 */
public final class R2 {

    /**
     * 动画ID字段
     */
    public static final class anim {
    /**
     * The anim values run from 0x01 to 0x1c (1 to 28) with no gap and no repeat, so each of the 28
     * names owns exactly one number. Values must stay unique within the class, because a switch
     * listing two names with the same value fails to compile with a duplicate case label. no_anim
     * is declared first but holds 0x17 (23), the slot its name takes in sorted order, between
     * h_fragment_pop_exit (0x16) and pop_exit_no_anim (0x18). Declaration order has no effect on
     * the values.
     */
    @AnimRes
    public static final int no_anim = 0x17;
    @AnimRes
    public static final int abc_fade_in = 0x01;
    @AnimRes
    public static final int abc_fade_out = 0x02;
    @AnimRes
    public static final int abc_grow_fade_in_from_bottom = 0x03;
    @AnimRes
    public static final int abc_popup_enter = 0x04;
    @AnimRes
    public static final int abc_popup_exit = 0x05;
    @AnimRes
    public static final int abc_shrink_fade_out_from_bottom = 0x06;
    @AnimRes
    public static final int abc_slide_in_bottom = 0x07;
    @AnimRes
    public static final int abc_slide_in_top = 0x08;
    @AnimRes
    public static final int abc_slide_out_bottom = 0x09;
    @AnimRes
    public static final int abc_slide_out_top = 0x0a;
    @AnimRes
    public static final int abc_tooltip_enter = 0x0b;
    @AnimRes
    public static final int abc_tooltip_exit = 0x0c;
    @AnimRes
    public static final int cp_push_bottom_in = 0x0d;
    @AnimRes
    public static final int cp_push_bottom_out = 0x0e;
    @AnimRes
    public static final int design_bottom_sheet_slide_in = 0x0f;
    @AnimRes
    public static final int design_bottom_sheet_slide_out = 0x10;
    @AnimRes
    public static final int design_snackbar_in = 0x11;
    @AnimRes
    public static final int design_snackbar_out = 0x12;
    @AnimRes
    public static final int h_fragment_enter = 0x13;
    @AnimRes
    public static final int h_fragment_exit = 0x14;
    @AnimRes
    public static final int h_fragment_pop_enter = 0x15;
    @AnimRes
    public static final int h_fragment_pop_exit = 0x16;
    /**
     * This directly follows h_fragment_pop_exit in the source, yet it is 0x18 rather than 0x17,
     * because no_anim above already holds 0x17.
     */
    @AnimRes
    public static final int pop_exit_no_anim = 0x18;
    @AnimRes
    public static final int v_fragment_enter = 0x19;
    @AnimRes
    public static final int v_fragment_exit = 0x1a;
    @AnimRes
    public static final int v_fragment_pop_enter = 0x1b;
    /**
     * This is the highest anim value, 0x1c (28), so a name added after it in sorted order would
     * take 0x1d.
     */
    @AnimRes
    public static final int v_fragment_pop_exit = 0x1c;
  }

    /**
     * 属性ID字段
     */
  public static final class attr {
    @AttrRes
    public static final int cpOverlayHeight = 0xd3;
    @AttrRes
    public static final int cpOverlayTextColor = 0xd4;
    @AttrRes
    public static final int cpOverlayTextSize = 0xd5;
    @AttrRes
    public static final int cpOverlayWidth = 0xd6;
    @AttrRes
    public static final int cpSearchCursorDrawable = 0xd7;
    @AttrRes
    public static final int cpSearchHintText = 0xd8;
    @AttrRes
    public static final int cpSearchHintTextColor = 0xd9;
    @AttrRes
    public static final int cpSearchTextColor = 0xda;
    @AttrRes
    public static final int cpSearchTextSize = 0xdb;
    @AttrRes
    public static final int cpSectionBackground = 0xdc;
    @AttrRes
    public static final int cpSectionHeight = 0xdd;
    @AttrRes
    public static final int cpSectionTextColor = 0xde;
    @AttrRes
    public static final int cpSectionTextSize = 0xdf;
    @AttrRes
    public static final int customNavigationLayout = 0xe0;
    @AttrRes
    public static final int defaultQueryHint = 0xe1;
    @AttrRes
    public static final int dialogCornerRadius = 0xe2;
    @AttrRes
    public static final int dialogPreferredPadding = 0xe3;
    @AttrRes
    public static final int dialogTheme = 0xe4;
    @AttrRes
    public static final int displayOptions = 0xe5;
    @AttrRes
    public static final int divider = 0xe6;
    @AttrRes
    public static final int dividerHorizontal = 0xe7;
    @AttrRes
    public static final int dividerPadding = 0xe8;
    @AttrRes
    public static final int dividerVertical = 0xe9;
    @AttrRes
    public static final int drawableSize = 0xea;
    @AttrRes
    public static final int drawerArrowStyle = 0xeb;
    @AttrRes
    public static final int dropDownListViewStyle = 0xec;
    @AttrRes
    public static final int dropdownListPreferredItemHeight = 0xed;
    @AttrRes
    public static final int editTextBackground = 0xee;
    @AttrRes
    public static final int editTextColor = 0xef;
    @AttrRes
    public static final int editTextStyle = 0xf0;
    @AttrRes
    public static final int elevation = 0xf1;
    @AttrRes
    public static final int enforceMaterialTheme = 0xf2;
    @AttrRes
    public static final int enforceTextAppearance = 0xf3;
    @AttrRes
    public static final int errorEnabled = 0xf4;
    @AttrRes
    public static final int errorTextAppearance = 0xf5;
    @AttrRes
    public static final int expandActivityOverflowButtonDrawable = 0xf6;
    @AttrRes
    public static final int expanded = 0xf7;
    @AttrRes
    public static final int expandedTitleGravity = 0xf8;
    @AttrRes
    public static final int expandedTitleMargin = 0xf9;
    @AttrRes
    public static final int expandedTitleMarginBottom = 0xfa;
    @AttrRes
    public static final int expandedTitleMarginEnd = 0xfb;
    @AttrRes
    public static final int expandedTitleMarginStart = 0xfc;
    @AttrRes
    public static final int expandedTitleMarginTop = 0xfd;
    @AttrRes
    public static final int expandedTitleTextAppearance = 0xfe;
    @AttrRes
    public static final int fabAlignmentMode = 0xff;
    /**
     * The values cross a byte boundary here: fabAlignmentMode is 0xff (255) and this one is 0x100
     * (256). They are only correct as int. A cast to byte wraps 0x100 to 0 and 0xd3 to -45, which
     * would collide with or misread other IDs.
     */
    @AttrRes
    public static final int fabCradleMargin = 0x100;
    @AttrRes
    public static final int fabCradleRoundedCornerRadius = 0x101;
    @AttrRes
    public static final int fabCradleVerticalOffset = 0x102;
    @AttrRes
    public static final int fabCustomSize = 0x103;
    @AttrRes
    public static final int fabSize = 0x104;
    @AttrRes
    public static final int fastScrollEnabled = 0x105;
    @AttrRes
    public static final int fastScrollHorizontalThumbDrawable = 0x106;
    @AttrRes
    public static final int fastScrollHorizontalTrackDrawable = 0x107;
    @AttrRes
    public static final int fastScrollVerticalThumbDrawable = 0x108;
    @AttrRes
    public static final int fastScrollVerticalTrackDrawable = 0x109;
    @AttrRes
    public static final int firstBaselineToTopHeight = 0x10a;
    @AttrRes
    public static final int floatingActionButtonStyle = 0x10b;
    @AttrRes
    public static final int font = 0x10c;
    @AttrRes
    public static final int fontFamily = 0x10d;
    @AttrRes
    public static final int fontProviderAuthority = 0x10e;
    @AttrRes
    public static final int fontProviderCerts = 0x10f;
    @AttrRes
    public static final int fontProviderFetchStrategy = 0x110;
    @AttrRes
    public static final int fontProviderFetchTimeout = 0x111;
    @AttrRes
    public static final int fontProviderPackage = 0x112;
    @AttrRes
    public static final int fontProviderQuery = 0x113;
    @AttrRes
    public static final int fontStyle = 0x114;
    @AttrRes
    public static final int fontVariationSettings = 0x115;
    @AttrRes
    public static final int fontWeight = 0x116;
    @AttrRes
    public static final int foregroundInsidePadding = 0x117;
    @AttrRes
    public static final int gapBetweenBars = 0x118;
    @AttrRes
    public static final int goIcon = 0x119;
    @AttrRes
    public static final int headerLayout = 0x11a;
    @AttrRes
    public static final int height = 0x11b;
    @AttrRes
    public static final int helperText = 0x11c;
    @AttrRes
    public static final int helperTextEnabled = 0x11d;
    @AttrRes
    public static final int helperTextTextAppearance = 0x11e;
    @AttrRes
    public static final int hideMotionSpec = 0x11f;
    @AttrRes
    public static final int hideOnContentScroll = 0x120;
    @AttrRes
    public static final int hideOnScroll = 0x121;
    @AttrRes
    public static final int hintAnimationEnabled = 0x122;
    @AttrRes
    public static final int hintEnabled = 0x123;
    @AttrRes
    public static final int hintTextAppearance = 0x124;
    @AttrRes
    public static final int homeAsUpIndicator = 0x125;
    @AttrRes
    public static final int homeLayout = 0x126;
    @AttrRes
    public static final int hoveredFocusedTranslationZ = 0x127;
    @AttrRes
    public static final int icon = 0x128;
    @AttrRes
    public static final int iconEndPadding = 0x129;
    @AttrRes
    public static final int iconGravity = 0x12a;
    @AttrRes
    public static final int iconPadding = 0x12b;
    @AttrRes
    public static final int iconSize = 0x12c;
    @AttrRes
    public static final int iconStartPadding = 0x12d;
    @AttrRes
    public static final int iconTint = 0x12e;
    @AttrRes
    public static final int iconTintMode = 0x12f;
    /**
     * This comes after iconTint and iconTintMode because uppercase 'T' sorts before lowercase 'i'.
     * A case-insensitive sort would place it first and shift all three values.
     */
    @AttrRes
    public static final int iconifiedByDefault = 0x130;
    @AttrRes
    public static final int imageButtonStyle = 0x131;
    @AttrRes
    public static final int indeterminateProgressStyle = 0x132;
    @AttrRes
    public static final int initialActivityCount = 0x133;
    @AttrRes
    public static final int insetForeground = 0x134;
    @AttrRes
    public static final int isLightTheme = 0x135;
    @AttrRes
    public static final int itemBackground = 0x136;
    @AttrRes
    public static final int itemHorizontalPadding = 0x137;
    @AttrRes
    public static final int itemHorizontalTranslationEnabled = 0x138;
    @AttrRes
    public static final int itemIconPadding = 0x139;
    @AttrRes
    public static final int itemIconSize = 0x13a;
    @AttrRes
    public static final int itemIconTint = 0x13b;
    @AttrRes
    public static final int itemPadding = 0x13c;
    @AttrRes
    public static final int itemSpacing = 0x13d;
    @AttrRes
    public static final int itemTextAppearance = 0x13e;
    @AttrRes
    public static final int itemTextAppearanceActive = 0x13f;
    @AttrRes
    public static final int itemTextAppearanceInactive = 0x140;
    @AttrRes
    public static final int itemTextColor = 0x141;
    @AttrRes
    public static final int keylines = 0x142;
    @AttrRes
    public static final int labelVisibilityMode = 0x143;
    @AttrRes
    public static final int lastBaselineToBottomHeight = 0x144;
    @AttrRes
    public static final int layout = 0x145;
    @AttrRes
    public static final int layoutManager = 0x146;
    /**
     * layoutManager (0x146) sits before layout_anchor (0x147) because 'M' sorts before '_'.
     * Re-sorting with another collation would renumber these entries.
     */
    @AttrRes
    public static final int layout_anchor = 0x147;
    @AttrRes
    public static final int layout_anchorGravity = 0x148;
    @AttrRes
    public static final int layout_behavior = 0x149;
    @AttrRes
    public static final int layout_collapseMode = 0x14a;
    @AttrRes
    public static final int layout_collapseParallaxMultiplier = 0x14b;
    @AttrRes
    public static final int layout_dodgeInsetEdges = 0x14c;
    @AttrRes
    public static final int layout_insetEdge = 0x14d;
    @AttrRes
    public static final int layout_keyline = 0x14e;
    @AttrRes
    public static final int layout_scrollFlags = 0x14f;
    @AttrRes
    public static final int layout_scrollInterpolator = 0x150;
    @AttrRes
    public static final int liftOnScroll = 0x151;
    @AttrRes
    public static final int lineHeight = 0x152;
    @AttrRes
    public static final int lineSpacing = 0x153;
    @AttrRes
    public static final int listChoiceBackgroundIndicator = 0x154;
    @AttrRes
    public static final int listDividerAlertDialog = 0x155;
    @AttrRes
    public static final int listItemLayout = 0x156;
    @AttrRes
    public static final int listLayout = 0x157;
    @AttrRes
    public static final int listMenuViewStyle = 0x158;
    @AttrRes
    public static final int listPopupWindowStyle = 0x159;
    @AttrRes
    public static final int listPreferredItemHeight = 0x15a;
    @AttrRes
    public static final int listPreferredItemHeightLarge = 0x15b;
    @AttrRes
    public static final int listPreferredItemHeightSmall = 0x15c;
    @AttrRes
    public static final int listPreferredItemPaddingLeft = 0x15d;
    @AttrRes
    public static final int listPreferredItemPaddingRight = 0x15e;
    @AttrRes
    public static final int logo = 0x15f;
    @AttrRes
    public static final int logoDescription = 0x160;
    @AttrRes
    public static final int materialButtonStyle = 0x161;
    @AttrRes
    public static final int materialCardViewStyle = 0x162;
    @AttrRes
    public static final int maxActionInlineWidth = 0x163;
    @AttrRes
    public static final int maxButtonHeight = 0x164;
    @AttrRes
    public static final int maxImageSize = 0x165;
    @AttrRes
    public static final int measureWithLargestChild = 0x166;
    @AttrRes
    public static final int menu = 0x167;
    @AttrRes
    public static final int multiChoiceItemLayout = 0x168;
    @AttrRes
    public static final int navigationContentDescription = 0x169;
    @AttrRes
    public static final int navigationIcon = 0x16a;
    @AttrRes
    public static final int navigationMode = 0x16b;
    @AttrRes
    public static final int navigationViewStyle = 0x16c;
    @AttrRes
    public static final int numericModifiers = 0x16d;
    @AttrRes
    public static final int overlapAnchor = 0x16e;
    @AttrRes
    public static final int paddingBottomNoButtons = 0x16f;
    @AttrRes
    public static final int paddingEnd = 0x170;
    @AttrRes
    public static final int paddingStart = 0x171;
    @AttrRes
    public static final int paddingTopNoTitle = 0x172;
    @AttrRes
    public static final int panelBackground = 0x173;
    @AttrRes
    public static final int panelMenuListTheme = 0x174;
    @AttrRes
    public static final int panelMenuListWidth = 0x175;
    @AttrRes
    public static final int passwordToggleContentDescription = 0x176;
    @AttrRes
    public static final int passwordToggleDrawable = 0x177;
    @AttrRes
    public static final int passwordToggleEnabled = 0x178;
    @AttrRes
    public static final int passwordToggleTint = 0x179;
    @AttrRes
    public static final int passwordToggleTintMode = 0x17a;
    @AttrRes
    public static final int popupMenuStyle = 0x17b;
    @AttrRes
    public static final int popupTheme = 0x17c;
    @AttrRes
    public static final int popupWindowStyle = 0x17d;
    @AttrRes
    public static final int preserveIconSpacing = 0x17e;
    @AttrRes
    public static final int pressedTranslationZ = 0x17f;
    @AttrRes
    public static final int progressBarPadding = 0x180;
    @AttrRes
    public static final int progressBarStyle = 0x181;
    @AttrRes
    public static final int queryBackground = 0x182;
    @AttrRes
    public static final int queryHint = 0x183;
    @AttrRes
    public static final int radioButtonStyle = 0x184;
    @AttrRes
    public static final int ratingBarStyle = 0x185;
    @AttrRes
    public static final int ratingBarStyleIndicator = 0x186;
    @AttrRes
    public static final int ratingBarStyleSmall = 0x187;
    @AttrRes
    public static final int reverseLayout = 0x188;
    @AttrRes
    public static final int rippleColor = 0x189;
    @AttrRes
    public static final int scrimAnimationDuration = 0x18a;
    @AttrRes
    public static final int scrimBackground = 0x18b;
    @AttrRes
    public static final int scrimVisibleHeightTrigger = 0x18c;
    @AttrRes
    public static final int searchHintIcon = 0x18d;
    @AttrRes
    public static final int searchIcon = 0x18e;
    @AttrRes
    public static final int searchViewStyle = 0x18f;
    @AttrRes
    public static final int seekBarStyle = 0x190;
    @AttrRes
    public static final int selectableItemBackground = 0x191;
    @AttrRes
    public static final int selectableItemBackgroundBorderless = 0x192;
    @AttrRes
    public static final int showAsAction = 0x193;
    @AttrRes
    public static final int showDividers = 0x194;
    @AttrRes
    public static final int showMotionSpec = 0x195;
    @AttrRes
    public static final int showText = 0x196;
    @AttrRes
    public static final int showTitle = 0x197;
    @AttrRes
    public static final int singleChoiceItemLayout = 0x198;
    @AttrRes
    public static final int singleLine = 0x199;
    @AttrRes
    public static final int singleSelection = 0x19a;
    @AttrRes
    public static final int snackbarButtonStyle = 0x19b;
    @AttrRes
    public static final int snackbarStyle = 0x19c;
    @AttrRes
    public static final int spanCount = 0x19d;
    @AttrRes
    public static final int spinBars = 0x19e;
    @AttrRes
    public static final int spinnerDropDownItemStyle = 0x19f;
    @AttrRes
    public static final int spinnerStyle = 0x1a0;
    @AttrRes
    public static final int splitTrack = 0x1a1;
    @AttrRes
    public static final int srcCompat = 0x1a2;
    @AttrRes
    public static final int stackFromEnd = 0x1a3;
    @AttrRes
    public static final int state_above_anchor = 0x1a4;
    @AttrRes
    public static final int state_collapsed = 0x1a5;
    @AttrRes
    public static final int state_collapsible = 0x1a6;
    @AttrRes
    public static final int state_liftable = 0x1a7;
    @AttrRes
    public static final int state_lifted = 0x1a8;
    @AttrRes
    public static final int statusBarBackground = 0x1a9;
    @AttrRes
    public static final int statusBarScrim = 0x1aa;
    @AttrRes
    public static final int strokeColor = 0x1ab;
    @AttrRes
    public static final int strokeWidth = 0x1ac;
    @AttrRes
    public static final int subMenuArrow = 0x1ad;
    @AttrRes
    public static final int submitBackground = 0x1ae;
    @AttrRes
    public static final int subtitle = 0x1af;
    @AttrRes
    public static final int subtitleTextAppearance = 0x1b0;
    @AttrRes
    public static final int subtitleTextColor = 0x1b1;
    @AttrRes
    public static final int subtitleTextStyle = 0x1b2;
    @AttrRes
    public static final int suggestionRowLayout = 0x1b3;
    @AttrRes
    public static final int switchMinWidth = 0x1b4;
    @AttrRes
    public static final int switchPadding = 0x1b5;
    @AttrRes
    public static final int switchStyle = 0x1b6;
    @AttrRes
    public static final int switchTextAppearance = 0x1b7;
    @AttrRes
    public static final int tabBackground = 0x1b8;
    @AttrRes
    public static final int tabContentStart = 0x1b9;
    @AttrRes
    public static final int tabGravity = 0x1ba;
    @AttrRes
    public static final int tabIconTint = 0x1bb;
    @AttrRes
    public static final int tabIconTintMode = 0x1bc;
    @AttrRes
    public static final int tabIndicator = 0x1bd;
    @AttrRes
    public static final int tabIndicatorAnimationDuration = 0x1be;
    @AttrRes
    public static final int tabIndicatorColor = 0x1bf;
    @AttrRes
    public static final int tabIndicatorFullWidth = 0x1c0;
    @AttrRes
    public static final int tabIndicatorGravity = 0x1c1;
    @AttrRes
    public static final int tabIndicatorHeight = 0x1c2;
    @AttrRes
    public static final int tabInlineLabel = 0x1c3;
    @AttrRes
    public static final int tabMaxWidth = 0x1c4;
    @AttrRes
    public static final int tabMinWidth = 0x1c5;
    @AttrRes
    public static final int tabMode = 0x1c6;
    @AttrRes
    public static final int tabPadding = 0x1c7;
    @AttrRes
    public static final int tabPaddingBottom = 0x1c8;
    @AttrRes
    public static final int tabPaddingEnd = 0x1c9;
    @AttrRes
    public static final int tabPaddingStart = 0x1ca;
    @AttrRes
    public static final int tabPaddingTop = 0x1cb;
    @AttrRes
    public static final int tabRippleColor = 0x1cc;
    @AttrRes
    public static final int tabSelectedTextColor = 0x1cd;
    @AttrRes
    public static final int tabStyle = 0x1ce;
    @AttrRes
    public static final int tabTextAppearance = 0x1cf;
    @AttrRes
    public static final int tabTextColor = 0x1d0;
    @AttrRes
    public static final int tabUnboundedRipple = 0x1d1;
    @AttrRes
    public static final int textAllCaps = 0x1d2;
    @AttrRes
    public static final int textAppearanceBody1 = 0x1d3;
    @AttrRes
    public static final int textAppearanceBody2 = 0x1d4;
    @AttrRes
    public static final int textAppearanceButton = 0x1d5;
    @AttrRes
    public static final int textAppearanceCaption = 0x1d6;
    @AttrRes
    public static final int textAppearanceHeadline1 = 0x1d7;
    @AttrRes
    public static final int textAppearanceHeadline2 = 0x1d8;
    @AttrRes
    public static final int textAppearanceHeadline3 = 0x1d9;
    @AttrRes
    public static final int textAppearanceHeadline4 = 0x1da;
    @AttrRes
    public static final int textAppearanceHeadline5 = 0x1db;
    @AttrRes
    public static final int textAppearanceHeadline6 = 0x1dc;
    @AttrRes
    public static final int textAppearanceLargePopupMenu = 0x1dd;
    @AttrRes
    public static final int textAppearanceListItem = 0x1de;
    @AttrRes
    public static final int textAppearanceListItemSecondary = 0x1df;
    @AttrRes
    public static final int textAppearanceListItemSmall = 0x1e0;
    @AttrRes
    public static final int textAppearanceOverline = 0x1e1;
    @AttrRes
    public static final int textAppearancePopupMenuHeader = 0x1e2;
    @AttrRes
    public static final int textAppearanceSearchResultSubtitle = 0x1e3;
    @AttrRes
    public static final int textAppearanceSearchResultTitle = 0x1e4;
    @AttrRes
    public static final int textAppearanceSmallPopupMenu = 0x1e5;
    @AttrRes
    public static final int textAppearanceSubtitle1 = 0x1e6;
    @AttrRes
    public static final int textAppearanceSubtitle2 = 0x1e7;
    @AttrRes
    public static final int textColorAlertDialogListItem = 0x1e8;
    @AttrRes
    public static final int textColorError = 0x1e9;
    @AttrRes
    public static final int textColorSearchUrl = 0x1ea;
    @AttrRes
    public static final int textEndPadding = 0x1eb;
    @AttrRes
    public static final int textInputStyle = 0x1ec;
    @AttrRes
    public static final int textStartPadding = 0x1ed;
    @AttrRes
    public static final int theme = 0x1ee;
    @AttrRes
    public static final int thickness = 0x1ef;
    @AttrRes
    public static final int thumbTextPadding = 0x1f0;
    @AttrRes
    public static final int thumbTint = 0x1f1;
    @AttrRes
    public static final int thumbTintMode = 0x1f2;
    @AttrRes
    public static final int tickMark = 0x1f3;
    @AttrRes
    public static final int tickMarkTint = 0x1f4;
    @AttrRes
    public static final int tickMarkTintMode = 0x1f5;
    @AttrRes
    public static final int tint = 0x1f6;
    @AttrRes
    public static final int tintMode = 0x1f7;
    @AttrRes
    public static final int title = 0x1f8;
    @AttrRes
    public static final int titleEnabled = 0x1f9;
    @AttrRes
    public static final int titleMargin = 0x1fa;
    @AttrRes
    public static final int titleMarginBottom = 0x1fb;
    @AttrRes
    public static final int titleMarginEnd = 0x1fc;
    @AttrRes
    public static final int titleMarginStart = 0x1fd;
    @AttrRes
    public static final int titleMarginTop = 0x1fe;
    /**
     * titleMargins follows titleMarginTop because lowercase 's' sorts after uppercase 'T'. So the
     * plural name gets 0x1ff, the last value below 0x200.
     */
    @AttrRes
    public static final int titleMargins = 0x1ff;
    @AttrRes
    public static final int titleTextAppearance = 0x200;
    @AttrRes
    public static final int titleTextColor = 0x201;
    @AttrRes
    public static final int titleTextStyle = 0x202;
    @AttrRes
    public static final int toolbarId = 0x203;
    @AttrRes
    public static final int toolbarNavigationButtonStyle = 0x204;
    @AttrRes
    public static final int toolbarStyle = 0x205;
    @AttrRes
    public static final int tooltipForegroundColor = 0x206;
    @AttrRes
    public static final int tooltipFrameBackground = 0x207;
    @AttrRes
    public static final int tooltipText = 0x208;
    @AttrRes
    public static final int track = 0x209;
    @AttrRes
    public static final int trackTint = 0x20a;
    @AttrRes
    public static final int trackTintMode = 0x20b;
    @AttrRes
    public static final int ttcIndex = 0x20c;
    @AttrRes
    public static final int useCompatPadding = 0x20d;
    @AttrRes
    public static final int viewInflaterClass = 0x20e;
    @AttrRes
    public static final int voiceIcon = 0x20f;
    @AttrRes
    public static final int windowActionBar = 0x210;
    @AttrRes
    public static final int windowActionBarOverlay = 0x211;
    @AttrRes
    public static final int windowActionModeOverlay = 0x212;
    @AttrRes
    public static final int windowFixedHeightMajor = 0x213;
    @AttrRes
    public static final int windowFixedHeightMinor = 0x214;
    @AttrRes
    public static final int windowFixedWidthMajor = 0x215;
    @AttrRes
    public static final int windowFixedWidthMinor = 0x216;
    @AttrRes
    public static final int windowMinWidthMajor = 0x217;
    @AttrRes
    public static final int windowMinWidthMinor = 0x218;
    /**
     * This is the highest attr value, 0x219 (537). A new attr whose name sorts after this one
     * would take 0x21a. A name inserted earlier would either break the sorted numbering or shift
     * every later value by one, and callers hold those values inlined.
     */
    @AttrRes
    public static final int windowNoTitle = 0x219;
  }

}
