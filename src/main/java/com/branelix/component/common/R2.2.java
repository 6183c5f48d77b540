package com.branelix.component.common;

import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Holds int constants in nested classes, one class per resource kind. Each field is a public
 * static final int set from a literal, so it is a constant expression. Uses are copied into
 * callers at compile time, which means any class reading a field must be recompiled after a value
 * changes. It also means these fields can appear where Java demands constants, such as switch case
 * labels and annotation arguments.
 */
public final class R2 {
    /**
     * Styleable entries, named as the styleable group, then an underscore, then the attribute. The
     * values run without gaps from 2431 to 2596, 166 fields, and no two fields share a value. A
     * new entry needs a value not already used in this class, or two attributes become
     * indistinguishable wherever these constants are compared.
     */
    public static final class styleable {
        /**
         * The androidx StyleableRes annotation marks each int as a styleable index. Lint can then
         * flag one of these values passed where a different resource kind is expected, or the
         * reverse. Keep the annotation on every field so the check covers the whole class.
         */
        @StyleableRes
        public static final int RecyclerView_layoutManager = 2431;
        @StyleableRes
        public static final int RecyclerView_reverseLayout = 2432;
        @StyleableRes
        public static final int RecyclerView_spanCount = 2433;
        @StyleableRes
        public static final int RecyclerView_stackFromEnd = 2434;
        @StyleableRes
        public static final int ScrimInsetsFrameLayout_insetForeground = 2435;
        @StyleableRes
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 2436;
        /**
         * SearchView_android_focusable (2437) and View_android_focusable (2586) name the same
         * attribute under different groups but have distinct values. A constant taken from one
         * group is not interchangeable with the other.
         */
        @StyleableRes
        public static final int SearchView_android_focusable = 2437;
        @StyleableRes
        public static final int SearchView_android_imeOptions = 2438;
        @StyleableRes
        public static final int SearchView_android_inputType = 2439;
        @StyleableRes
        public static final int SearchView_android_maxWidth = 2440;
        @StyleableRes
        public static final int SearchView_closeIcon = 2441;
        @StyleableRes
        public static final int SearchView_commitIcon = 2442;
        @StyleableRes
        public static final int SearchView_defaultQueryHint = 2443;
        @StyleableRes
        public static final int SearchView_goIcon = 2444;
        @StyleableRes
        public static final int SearchView_iconifiedByDefault = 2445;
        @StyleableRes
        public static final int SearchView_layout = 2446;
        @StyleableRes
        public static final int SearchView_queryBackground = 2447;
        @StyleableRes
        public static final int SearchView_queryHint = 2448;
        @StyleableRes
        public static final int SearchView_searchHintIcon = 2449;
        @StyleableRes
        public static final int SearchView_searchIcon = 2450;
        @StyleableRes
        public static final int SearchView_submitBackground = 2451;
        @StyleableRes
        public static final int SearchView_suggestionRowLayout = 2452;
        @StyleableRes
        public static final int SearchView_voiceIcon = 2453;
        @StyleableRes
        public static final int Snackbar_snackbarButtonStyle = 2454;
        @StyleableRes
        public static final int Snackbar_snackbarStyle = 2455;
        @StyleableRes
        public static final int SnackbarLayout_android_maxWidth = 2456;
        @StyleableRes
        public static final int SnackbarLayout_elevation = 2457;
        @StyleableRes
        public static final int SnackbarLayout_maxActionInlineWidth = 2458;
        @StyleableRes
        public static final int Spinner_android_dropDownWidth = 2459;
        @StyleableRes
        public static final int Spinner_android_entries = 2460;
        @StyleableRes
        public static final int Spinner_android_popupBackground = 2461;
        @StyleableRes
        public static final int Spinner_android_prompt = 2462;
        @StyleableRes
        public static final int Spinner_popupTheme = 2463;
        /**
         * Declaration order does not follow value order here. This field holds 2470 but is
         * declared before the StateListDrawable fields that hold 2464 through 2469. Code must look
         * constants up by name and never assume the next field holds the next value.
         */
        @StyleableRes
        public static final int StateListDrawableItem_android_drawable = 2470;
        @StyleableRes
        public static final int StateListDrawable_android_constantSize = 2464;
        @StyleableRes
        public static final int StateListDrawable_android_dither = 2465;
        @StyleableRes
        public static final int StateListDrawable_android_enterFadeDuration = 2466;
        @StyleableRes
        public static final int StateListDrawable_android_exitFadeDuration = 2467;
        @StyleableRes
        public static final int StateListDrawable_android_variablePadding = 2468;
        @StyleableRes
        public static final int StateListDrawable_android_visible = 2469;
        @StyleableRes
        public static final int SwitchCompat_android_textOff = 2471;
        @StyleableRes
        public static final int SwitchCompat_android_textOn = 2472;
        @StyleableRes
        public static final int SwitchCompat_android_thumb = 2473;
        @StyleableRes
        public static final int SwitchCompat_showText = 2474;
        @StyleableRes
        public static final int SwitchCompat_splitTrack = 2475;
        @StyleableRes
        public static final int SwitchCompat_switchMinWidth = 2476;
        @StyleableRes
        public static final int SwitchCompat_switchPadding = 2477;
        @StyleableRes
        public static final int SwitchCompat_switchTextAppearance = 2478;
        @StyleableRes
        public static final int SwitchCompat_thumbTextPadding = 2479;
        @StyleableRes
        public static final int SwitchCompat_thumbTint = 2480;
        @StyleableRes
        public static final int SwitchCompat_thumbTintMode = 2481;
        @StyleableRes
        public static final int SwitchCompat_track = 2482;
        @StyleableRes
        public static final int SwitchCompat_trackTint = 2483;
        @StyleableRes
        public static final int SwitchCompat_trackTintMode = 2484;
        @StyleableRes
        public static final int TabItem_android_icon = 2485;
        @StyleableRes
        public static final int TabItem_android_layout = 2486;
        @StyleableRes
        public static final int TabItem_android_text = 2487;
        @StyleableRes
        public static final int TabLayout_tabBackground = 2488;
        @StyleableRes
        public static final int TabLayout_tabContentStart = 2489;
        @StyleableRes
        public static final int TabLayout_tabGravity = 2490;
        @StyleableRes
        public static final int TabLayout_tabIconTint = 2491;
        @StyleableRes
        public static final int TabLayout_tabIconTintMode = 2492;
        @StyleableRes
        public static final int TabLayout_tabIndicator = 2493;
        @StyleableRes
        public static final int TabLayout_tabIndicatorAnimationDuration = 2494;
        @StyleableRes
        public static final int TabLayout_tabIndicatorColor = 2495;
        @StyleableRes
        public static final int TabLayout_tabIndicatorFullWidth = 2496;
        @StyleableRes
        public static final int TabLayout_tabIndicatorGravity = 2497;
        @StyleableRes
        public static final int TabLayout_tabIndicatorHeight = 2498;
        @StyleableRes
        public static final int TabLayout_tabInlineLabel = 2499;
        @StyleableRes
        public static final int TabLayout_tabMaxWidth = 2500;
        @StyleableRes
        public static final int TabLayout_tabMinWidth = 2501;
        @StyleableRes
        public static final int TabLayout_tabMode = 2502;
        @StyleableRes
        public static final int TabLayout_tabPadding = 2503;
        @StyleableRes
        public static final int TabLayout_tabPaddingBottom = 2504;
        @StyleableRes
        public static final int TabLayout_tabPaddingEnd = 2505;
        @StyleableRes
        public static final int TabLayout_tabPaddingStart = 2506;
        @StyleableRes
        public static final int TabLayout_tabPaddingTop = 2507;
        @StyleableRes
        public static final int TabLayout_tabRippleColor = 2508;
        @StyleableRes
        public static final int TabLayout_tabSelectedTextColor = 2509;
        @StyleableRes
        public static final int TabLayout_tabTextAppearance = 2510;
        @StyleableRes
        public static final int TabLayout_tabTextColor = 2511;
        @StyleableRes
        public static final int TabLayout_tabUnboundedRipple = 2512;
        /**
         * TextAppearance_android_fontFamily (2513) and TextAppearance_fontFamily (2524) are
         * likewise separate entries with different values.
         */
        @StyleableRes
        public static final int TextAppearance_android_fontFamily = 2513;
        @StyleableRes
        public static final int TextAppearance_android_shadowColor = 2514;
        @StyleableRes
        public static final int TextAppearance_android_shadowDx = 2515;
        @StyleableRes
        public static final int TextAppearance_android_shadowDy = 2516;
        @StyleableRes
        public static final int TextAppearance_android_shadowRadius = 2517;
        @StyleableRes
        public static final int TextAppearance_android_textColor = 2518;
        @StyleableRes
        public static final int TextAppearance_android_textColorHint = 2519;
        @StyleableRes
        public static final int TextAppearance_android_textColorLink = 2520;
        @StyleableRes
        public static final int TextAppearance_android_textSize = 2521;
        @StyleableRes
        public static final int TextAppearance_android_textStyle = 2522;
        @StyleableRes
        public static final int TextAppearance_android_typeface = 2523;
        @StyleableRes
        public static final int TextAppearance_fontFamily = 2524;
        @StyleableRes
        public static final int TextAppearance_textAllCaps = 2525;
        @StyleableRes
        public static final int TextInputLayout_android_hint = 2526;
        @StyleableRes
        public static final int TextInputLayout_android_textColorHint = 2527;
        @StyleableRes
        public static final int TextInputLayout_boxBackgroundColor = 2528;
        @StyleableRes
        public static final int TextInputLayout_boxBackgroundMode = 2529;
        @StyleableRes
        public static final int TextInputLayout_boxCollapsedPaddingTop = 2530;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 2531;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 2532;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 2533;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopStart = 2534;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeColor = 2535;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeWidth = 2536;
        @StyleableRes
        public static final int TextInputLayout_counterEnabled = 2537;
        @StyleableRes
        public static final int TextInputLayout_counterMaxLength = 2538;
        @StyleableRes
        public static final int TextInputLayout_counterOverflowTextAppearance = 2539;
        @StyleableRes
        public static final int TextInputLayout_counterTextAppearance = 2540;
        @StyleableRes
        public static final int TextInputLayout_errorEnabled = 2541;
        @StyleableRes
        public static final int TextInputLayout_errorTextAppearance = 2542;
        @StyleableRes
        public static final int TextInputLayout_helperText = 2543;
        @StyleableRes
        public static final int TextInputLayout_helperTextEnabled = 2544;
        @StyleableRes
        public static final int TextInputLayout_helperTextTextAppearance = 2545;
        @StyleableRes
        public static final int TextInputLayout_hintAnimationEnabled = 2546;
        @StyleableRes
        public static final int TextInputLayout_hintEnabled = 2547;
        @StyleableRes
        public static final int TextInputLayout_hintTextAppearance = 2548;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleContentDescription = 2549;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleDrawable = 2550;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleEnabled = 2551;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTint = 2552;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTintMode = 2553;
        @StyleableRes
        public static final int ThemeEnforcement_android_textAppearance = 2554;
        @StyleableRes
        public static final int ThemeEnforcement_enforceMaterialTheme = 2555;
        @StyleableRes
        public static final int ThemeEnforcement_enforceTextAppearance = 2556;
        @StyleableRes
        public static final int Toolbar_android_gravity = 2557;
        @StyleableRes
        public static final int Toolbar_android_minHeight = 2558;
        @StyleableRes
        public static final int Toolbar_buttonGravity = 2559;
        @StyleableRes
        public static final int Toolbar_collapseContentDescription = 2560;
        @StyleableRes
        public static final int Toolbar_collapseIcon = 2561;
        @StyleableRes
        public static final int Toolbar_contentInsetEnd = 2562;
        @StyleableRes
        public static final int Toolbar_contentInsetEndWithActions = 2563;
        @StyleableRes
        public static final int Toolbar_contentInsetLeft = 2564;
        @StyleableRes
        public static final int Toolbar_contentInsetRight = 2565;
        @StyleableRes
        public static final int Toolbar_contentInsetStart = 2566;
        @StyleableRes
        public static final int Toolbar_contentInsetStartWithNavigation = 2567;
        @StyleableRes
        public static final int Toolbar_logo = 2568;
        @StyleableRes
        public static final int Toolbar_logoDescription = 2569;
        @StyleableRes
        public static final int Toolbar_maxButtonHeight = 2570;
        @StyleableRes
        public static final int Toolbar_navigationContentDescription = 2571;
        @StyleableRes
        public static final int Toolbar_navigationIcon = 2572;
        @StyleableRes
        public static final int Toolbar_popupTheme = 2573;
        @StyleableRes
        public static final int Toolbar_subtitle = 2574;
        @StyleableRes
        public static final int Toolbar_subtitleTextAppearance = 2575;
        @StyleableRes
        public static final int Toolbar_subtitleTextColor = 2576;
        @StyleableRes
        public static final int Toolbar_title = 2577;
        @StyleableRes
        public static final int Toolbar_titleMargin = 2578;
        @StyleableRes
        public static final int Toolbar_titleMarginBottom = 2579;
        @StyleableRes
        public static final int Toolbar_titleMarginEnd = 2580;
        @StyleableRes
        public static final int Toolbar_titleMarginStart = 2581;
        @StyleableRes
        public static final int Toolbar_titleMarginTop = 2582;
        @StyleableRes
        public static final int Toolbar_titleMargins = 2583;
        @StyleableRes
        public static final int Toolbar_titleTextAppearance = 2584;
        @StyleableRes
        public static final int Toolbar_titleTextColor = 2585;
        /**
         * Both View_android_theme (2587) and View_theme (2590) exist, one for the android-prefixed
         * attribute and one without the prefix. They are separate entries, so code handling both
         * must check each constant.
         */
        @StyleableRes
        public static final int View_android_focusable = 2586;
        @StyleableRes
        public static final int View_android_theme = 2587;
        @StyleableRes
        public static final int View_paddingEnd = 2588;
        @StyleableRes
        public static final int View_paddingStart = 2589;
        @StyleableRes
        public static final int View_theme = 2590;
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 2591;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 2592;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 2593;
        @StyleableRes
        public static final int ViewStubCompat_android_id = 2594;
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 2595;
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 2596;
    }

    /**
     * Style entries. The values run without gaps from 1406 to 1495, 90 fields, and none repeats.
     * The range does not overlap the styleable range above. Even so, the two classes annotate
     * different resource kinds, and a number from one should not be passed where the other is
     * expected.
     */
    public static final class style {
        /**
         * The androidx StyleRes annotation marks each int as a style resource reference, so lint
         * can flag ints of another kind passed where a style is required.
         */
        @StyleRes
        public static final int ActivityTranslucent = 1406;
        @StyleRes
        public static final int AlertDialog_AppCompat = 1407;
        @StyleRes
        public static final int AlertDialog_AppCompat_Light = 1408;
        @StyleRes
        public static final int Animation_AppCompat_Dialog = 1409;
        @StyleRes
        public static final int Animation_AppCompat_DropDownUp = 1410;
        @StyleRes
        public static final int Animation_AppCompat_Tooltip = 1411;
        @StyleRes
        public static final int Animation_Design_BottomSheetDialog = 1412;
        /**
         * AppTheme and ActivityTranslucent (1406) sit in the same numbering as the AppCompat and
         * MaterialComponents styles. A lookup keyed on these ints therefore needs no separate
         * namespace for them.
         */
        @StyleRes
        public static final int AppTheme = 1413;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat = 1414;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat_Light = 1415;
        @StyleRes
        public static final int Base_Animation_AppCompat_Dialog = 1416;
        @StyleRes
        public static final int Base_Animation_AppCompat_DropDownUp = 1417;
        @StyleRes
        public static final int Base_Animation_AppCompat_Tooltip = 1418;
        @StyleRes
        public static final int Base_CardView = 1419;
        /**
         * The value order differs from the order a plain sort on the names would give.
         * Base_DialogWindowTitleBackground_AppCompat takes 1420 and
         * Base_DialogWindowTitle_AppCompat takes 1421. Do not derive a value from a field's name
         * or position.
         */
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 1420;
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 1421;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat = 1422;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body1 = 1423;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body2 = 1424;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Button = 1425;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Caption = 1426;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display1 = 1427;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display2 = 1428;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display3 = 1429;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display4 = 1430;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Headline = 1431;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Inverse = 1432;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large = 1433;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 1434;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 1435;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 1436;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium = 1437;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 1438;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Menu = 1439;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult = 1440;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 1441;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 1442;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small = 1443;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 1444;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead = 1445;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 1446;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title = 1447;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 1448;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Tooltip = 1449;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 1450;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 1451;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 1452;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 1453;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 1454;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 1455;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 1456;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 1457;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 1458;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 1459;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 1460;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 1461;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 1462;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 1463;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 1464;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 1465;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 1466;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 1467;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 1468;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 1469;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat = 1470;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 1471;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark = 1472;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 1473;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 1474;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 1475;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Light = 1476;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 1477;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 1478;
        @StyleRes
        public static final int Base_Theme_AppCompat = 1479;
        @StyleRes
        public static final int Base_Theme_AppCompat_CompactMenu = 1480;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog = 1481;
        @StyleRes
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 1482;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_Alert = 1483;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 1484;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 1485;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light = 1486;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 1487;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog = 1488;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 1489;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 1490;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 1491;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 1492;
        @StyleRes
        public static final int Base_Theme_MaterialComponents = 1493;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Bridge = 1494;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_CompactMenu = 1495;
    }

}
