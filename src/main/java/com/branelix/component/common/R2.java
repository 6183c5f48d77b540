package com.branelix.component.common;

import androidx.annotation.StyleableRes;

/**
 * This class holds only constants grouped in a nested class; it keeps no state and needs no
 * initialisation at run time.
 */
public final class R2 {
    /**
     * Every field here is a compile-time constant, so Java copies its value into each class that
     * reads it. Changing a number has no effect on callers that are already compiled until they
     * are rebuilt too. Because the fields are constants, they can also be used as annotation
     * arguments and as switch case labels, where a plain static field would not compile.
     */
    public static final class styleable {
        /**
         * The values run from 2169 to 2430 with no gaps or repeats, 262 entries in all. A new
         * entry needs a number that no other field in this class uses. Two case labels with the
         * same constant value in one switch fail to compile, and two names sharing a value could
         * not be told apart. The StyleableRes annotation lets lint flag a plain integer passed
         * where a styleable index is expected, or one of these passed where a different resource
         * kind is expected.
         */
        @StyleableRes
        public static final int CardView_contentPaddingTop = 2169;
        @StyleableRes
        public static final int ChipGroup_checkedChip = 2204;
        @StyleableRes
        public static final int ChipGroup_chipSpacing = 2205;
        @StyleableRes
        public static final int ChipGroup_chipSpacingHorizontal = 2206;
        @StyleableRes
        public static final int ChipGroup_chipSpacingVertical = 2207;
        @StyleableRes
        public static final int ChipGroup_singleLine = 2208;
        @StyleableRes
        public static final int ChipGroup_singleSelection = 2209;
        /**
         * The Chip block (2170 to 2203) is declared after ChipGroup (2204 to 2209) but numbered
         * before it. Declaration order carries no meaning here; only the value does. Members can
         * be reordered freely, but a value must not be renumbered to match its new position.
         */
        @StyleableRes
        public static final int Chip_android_checkable = 2170;
        @StyleableRes
        public static final int Chip_android_ellipsize = 2171;
        @StyleableRes
        public static final int Chip_android_maxWidth = 2172;
        @StyleableRes
        public static final int Chip_android_text = 2173;
        @StyleableRes
        public static final int Chip_android_textAppearance = 2174;
        @StyleableRes
        public static final int Chip_checkedIcon = 2175;
        @StyleableRes
        public static final int Chip_checkedIconEnabled = 2176;
        @StyleableRes
        public static final int Chip_checkedIconVisible = 2177;
        @StyleableRes
        public static final int Chip_chipBackgroundColor = 2178;
        @StyleableRes
        public static final int Chip_chipCornerRadius = 2179;
        @StyleableRes
        public static final int Chip_chipEndPadding = 2180;
        @StyleableRes
        public static final int Chip_chipIcon = 2181;
        @StyleableRes
        public static final int Chip_chipIconEnabled = 2182;
        @StyleableRes
        public static final int Chip_chipIconSize = 2183;
        @StyleableRes
        public static final int Chip_chipIconTint = 2184;
        @StyleableRes
        public static final int Chip_chipIconVisible = 2185;
        @StyleableRes
        public static final int Chip_chipMinHeight = 2186;
        @StyleableRes
        public static final int Chip_chipStartPadding = 2187;
        @StyleableRes
        public static final int Chip_chipStrokeColor = 2188;
        @StyleableRes
        public static final int Chip_chipStrokeWidth = 2189;
        @StyleableRes
        public static final int Chip_closeIcon = 2190;
        @StyleableRes
        public static final int Chip_closeIconEnabled = 2191;
        @StyleableRes
        public static final int Chip_closeIconEndPadding = 2192;
        @StyleableRes
        public static final int Chip_closeIconSize = 2193;
        @StyleableRes
        public static final int Chip_closeIconStartPadding = 2194;
        @StyleableRes
        public static final int Chip_closeIconTint = 2195;
        @StyleableRes
        public static final int Chip_closeIconVisible = 2196;
        @StyleableRes
        public static final int Chip_hideMotionSpec = 2197;
        @StyleableRes
        public static final int Chip_iconEndPadding = 2198;
        @StyleableRes
        public static final int Chip_iconStartPadding = 2199;
        @StyleableRes
        public static final int Chip_rippleColor = 2200;
        @StyleableRes
        public static final int Chip_showMotionSpec = 2201;
        @StyleableRes
        public static final int Chip_textEndPadding = 2202;
        @StyleableRes
        public static final int Chip_textStartPadding = 2203;
        @StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 2210;
        @StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 2211;
        @StyleableRes
        public static final int CollapsingToolbarLayout_contentScrim = 2212;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 2213;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 2214;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 2215;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 2216;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 2217;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 2218;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 2219;
        @StyleableRes
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 2220;
        @StyleableRes
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 2221;
        @StyleableRes
        public static final int CollapsingToolbarLayout_statusBarScrim = 2222;
        @StyleableRes
        public static final int CollapsingToolbarLayout_title = 2223;
        @StyleableRes
        public static final int CollapsingToolbarLayout_titleEnabled = 2224;
        @StyleableRes
        public static final int CollapsingToolbarLayout_toolbarId = 2225;
        /**
         * The _Layout_ groups are separate owners from the layout they are named after.
         * CollapsingToolbarLayout ends at 2225, and CollapsingToolbarLayout_Layout continues at
         * 2226 and 2227.
         */
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 2226;
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 2227;
        @StyleableRes
        public static final int ColorStateListItem_alpha = 2228;
        @StyleableRes
        public static final int ColorStateListItem_android_alpha = 2229;
        @StyleableRes
        public static final int ColorStateListItem_android_color = 2230;
        @StyleableRes
        public static final int CompoundButton_android_button = 2231;
        @StyleableRes
        public static final int CompoundButton_buttonTint = 2232;
        @StyleableRes
        public static final int CompoundButton_buttonTintMode = 2233;
        @StyleableRes
        public static final int CoordinatorLayout_keylines = 2234;
        @StyleableRes
        public static final int CoordinatorLayout_statusBarBackground = 2235;
        /**
         * CoordinatorLayout_Layout likewise follows CoordinatorLayout, taking 2236 to 2242 after
         * keylines and statusBarBackground at 2234 and 2235.
         */
        @StyleableRes
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 2236;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_anchor = 2237;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2238;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_behavior = 2239;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 2240;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 2241;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_keyline = 2242;
        /**
         * DesignTheme and MaterialComponentsTheme both declare bottomSheetDialogTheme and
         * bottomSheetStyle, at 2243/2244 and 2336/2337. They are distinct constants despite
         * sharing attribute names.
         */
        @StyleableRes
        public static final int DesignTheme_bottomSheetDialogTheme = 2243;
        @StyleableRes
        public static final int DesignTheme_bottomSheetStyle = 2244;
        @StyleableRes
        public static final int DesignTheme_textColorError = 2245;
        @StyleableRes
        public static final int DrawerArrowToggle_arrowHeadLength = 2246;
        @StyleableRes
        public static final int DrawerArrowToggle_arrowShaftLength = 2247;
        @StyleableRes
        public static final int DrawerArrowToggle_barLength = 2248;
        @StyleableRes
        public static final int DrawerArrowToggle_color = 2249;
        @StyleableRes
        public static final int DrawerArrowToggle_drawableSize = 2250;
        @StyleableRes
        public static final int DrawerArrowToggle_gapBetweenBars = 2251;
        @StyleableRes
        public static final int DrawerArrowToggle_spinBars = 2252;
        @StyleableRes
        public static final int DrawerArrowToggle_thickness = 2253;
        @StyleableRes
        public static final int FloatingActionButton_backgroundTint = 2254;
        @StyleableRes
        public static final int FloatingActionButton_backgroundTintMode = 2255;
        @StyleableRes
        public static final int FloatingActionButton_borderWidth = 2256;
        @StyleableRes
        public static final int FloatingActionButton_elevation = 2257;
        @StyleableRes
        public static final int FloatingActionButton_fabCustomSize = 2258;
        @StyleableRes
        public static final int FloatingActionButton_fabSize = 2259;
        @StyleableRes
        public static final int FloatingActionButton_hideMotionSpec = 2260;
        @StyleableRes
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 2261;
        @StyleableRes
        public static final int FloatingActionButton_maxImageSize = 2262;
        @StyleableRes
        public static final int FloatingActionButton_pressedTranslationZ = 2263;
        /**
         * Each entry is keyed by owner and attribute together. RippleColor appears under Chip
         * (2200), FloatingActionButton (2264) and MaterialButton (2331) with three different
         * numbers. A value taken from one owner's entry must not be used for another owner.
         */
        @StyleableRes
        public static final int FloatingActionButton_rippleColor = 2264;
        @StyleableRes
        public static final int FloatingActionButton_showMotionSpec = 2265;
        @StyleableRes
        public static final int FloatingActionButton_useCompatPadding = 2266;
        /**
         * This single entry (2267) belongs to its own owner, not to FloatingActionButton, whose
         * block ends at 2266.
         */
        @StyleableRes
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 2267;
        @StyleableRes
        public static final int FlowLayout_itemSpacing = 2268;
        @StyleableRes
        public static final int FlowLayout_lineSpacing = 2269;
        /**
         * The same pattern holds here. FontFamilyFont takes 2276 to 2285, while FontFamily,
         * declared below it, takes 2270 to 2275. The android_ prefixed and plain forms of one
         * attribute are separate entries with separate numbers, such as font at 2276 and 2281.
         */
        @StyleableRes
        public static final int FontFamilyFont_android_font = 2276;
        @StyleableRes
        public static final int FontFamilyFont_android_fontStyle = 2277;
        @StyleableRes
        public static final int FontFamilyFont_android_fontVariationSettings = 2278;
        @StyleableRes
        public static final int FontFamilyFont_android_fontWeight = 2279;
        @StyleableRes
        public static final int FontFamilyFont_android_ttcIndex = 2280;
        @StyleableRes
        public static final int FontFamilyFont_font = 2281;
        @StyleableRes
        public static final int FontFamilyFont_fontStyle = 2282;
        @StyleableRes
        public static final int FontFamilyFont_fontVariationSettings = 2283;
        @StyleableRes
        public static final int FontFamilyFont_fontWeight = 2284;
        @StyleableRes
        public static final int FontFamilyFont_ttcIndex = 2285;
        @StyleableRes
        public static final int FontFamily_fontProviderAuthority = 2270;
        @StyleableRes
        public static final int FontFamily_fontProviderCerts = 2271;
        @StyleableRes
        public static final int FontFamily_fontProviderFetchStrategy = 2272;
        @StyleableRes
        public static final int FontFamily_fontProviderFetchTimeout = 2273;
        @StyleableRes
        public static final int FontFamily_fontProviderPackage = 2274;
        @StyleableRes
        public static final int FontFamily_fontProviderQuery = 2275;
        @StyleableRes
        public static final int ForegroundLinearLayout_android_foreground = 2286;
        @StyleableRes
        public static final int ForegroundLinearLayout_android_foregroundGravity = 2287;
        @StyleableRes
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 2288;
        @StyleableRes
        public static final int GradientColor_android_centerColor = 2289;
        @StyleableRes
        public static final int GradientColor_android_centerX = 2290;
        @StyleableRes
        public static final int GradientColor_android_centerY = 2291;
        @StyleableRes
        public static final int GradientColor_android_endColor = 2292;
        @StyleableRes
        public static final int GradientColor_android_endX = 2293;
        @StyleableRes
        public static final int GradientColor_android_endY = 2294;
        @StyleableRes
        public static final int GradientColor_android_gradientRadius = 2295;
        @StyleableRes
        public static final int GradientColor_android_startColor = 2296;
        @StyleableRes
        public static final int GradientColor_android_startX = 2297;
        @StyleableRes
        public static final int GradientColor_android_startY = 2298;
        @StyleableRes
        public static final int GradientColor_android_tileMode = 2299;
        @StyleableRes
        public static final int GradientColor_android_type = 2300;
        @StyleableRes
        public static final int GradientColorItem_android_color = 2301;
        @StyleableRes
        public static final int GradientColorItem_android_offset = 2302;
        /**
         * Within LinearLayoutCompat the values do not follow declaration order. Gravity (2305) and
         * orientation (2306) are listed before baselineAligned (2303), and dividerPadding (2309)
         * comes after showDividers (2311). When editing, keep each name paired with its own
         * number.
         */
        @StyleableRes
        public static final int LinearLayoutCompat_android_gravity = 2305;
        @StyleableRes
        public static final int LinearLayoutCompat_android_orientation = 2306;
        @StyleableRes
        public static final int LinearLayoutCompat_android_baselineAligned = 2303;
        @StyleableRes
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 2304;
        @StyleableRes
        public static final int LinearLayoutCompat_android_weightSum = 2307;
        @StyleableRes
        public static final int LinearLayoutCompat_divider = 2308;
        @StyleableRes
        public static final int LinearLayoutCompat_measureWithLargestChild = 2310;
        @StyleableRes
        public static final int LinearLayoutCompat_showDividers = 2311;
        @StyleableRes
        public static final int LinearLayoutCompat_dividerPadding = 2309;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 2312;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_height = 2313;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 2314;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_width = 2315;
        @StyleableRes
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 2316;
        @StyleableRes
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 2317;
        @StyleableRes
        public static final int MaterialButton_android_insetBottom = 2318;
        @StyleableRes
        public static final int MaterialButton_android_insetLeft = 2319;
        @StyleableRes
        public static final int MaterialButton_android_insetRight = 2320;
        @StyleableRes
        public static final int MaterialButton_android_insetTop = 2321;
        @StyleableRes
        public static final int MaterialButton_backgroundTint = 2322;
        @StyleableRes
        public static final int MaterialButton_backgroundTintMode = 2323;
        @StyleableRes
        public static final int MaterialButton_cornerRadius = 2324;
        @StyleableRes
        public static final int MaterialButton_icon = 2325;
        @StyleableRes
        public static final int MaterialButton_iconGravity = 2326;
        @StyleableRes
        public static final int MaterialButton_iconPadding = 2327;
        @StyleableRes
        public static final int MaterialButton_iconSize = 2328;
        @StyleableRes
        public static final int MaterialButton_iconTint = 2329;
        @StyleableRes
        public static final int MaterialButton_iconTintMode = 2330;
        @StyleableRes
        public static final int MaterialButton_rippleColor = 2331;
        @StyleableRes
        public static final int MaterialButton_strokeColor = 2332;
        @StyleableRes
        public static final int MaterialButton_strokeWidth = 2333;
        /**
         * These match the MaterialButton stroke attributes by name but carry their own values,
         * 2334 and 2335 against 2332 and 2333.
         */
        @StyleableRes
        public static final int MaterialCardView_strokeColor = 2334;
        @StyleableRes
        public static final int MaterialCardView_strokeWidth = 2335;
        @StyleableRes
        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 2336;
        @StyleableRes
        public static final int MaterialComponentsTheme_bottomSheetStyle = 2337;
        @StyleableRes
        public static final int MaterialComponentsTheme_chipGroupStyle = 2338;
        @StyleableRes
        public static final int MaterialComponentsTheme_chipStandaloneStyle = 2339;
        @StyleableRes
        public static final int MaterialComponentsTheme_chipStyle = 2340;
        @StyleableRes
        public static final int MaterialComponentsTheme_colorAccent = 2341;
        @StyleableRes
        public static final int MaterialComponentsTheme_colorBackgroundFloating = 2342;
        @StyleableRes
        public static final int MaterialComponentsTheme_colorPrimary = 2343;
        @StyleableRes
        public static final int MaterialComponentsTheme_colorPrimaryDark = 2344;
        @StyleableRes
        public static final int MaterialComponentsTheme_colorSecondary = 2345;
        @StyleableRes
        public static final int MaterialComponentsTheme_editTextStyle = 2346;
        @StyleableRes
        public static final int MaterialComponentsTheme_floatingActionButtonStyle = 2347;
        @StyleableRes
        public static final int MaterialComponentsTheme_materialButtonStyle = 2348;
        @StyleableRes
        public static final int MaterialComponentsTheme_materialCardViewStyle = 2349;
        @StyleableRes
        public static final int MaterialComponentsTheme_navigationViewStyle = 2350;
        @StyleableRes
        public static final int MaterialComponentsTheme_scrimBackground = 2351;
        @StyleableRes
        public static final int MaterialComponentsTheme_snackbarButtonStyle = 2352;
        @StyleableRes
        public static final int MaterialComponentsTheme_tabStyle = 2353;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceBody1 = 2354;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceBody2 = 2355;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceButton = 2356;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceCaption = 2357;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 2358;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 2359;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 2360;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 2361;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 2362;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 2363;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceOverline = 2364;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 2365;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 2366;
        @StyleableRes
        public static final int MaterialComponentsTheme_textInputStyle = 2367;
        @StyleableRes
        public static final int MenuGroup_android_checkableBehavior = 2368;
        @StyleableRes
        public static final int MenuGroup_android_enabled = 2369;
        @StyleableRes
        public static final int MenuGroup_android_id = 2370;
        @StyleableRes
        public static final int MenuGroup_android_menuCategory = 2371;
        @StyleableRes
        public static final int MenuGroup_android_orderInCategory = 2372;
        @StyleableRes
        public static final int MenuGroup_android_visible = 2373;
        @StyleableRes
        public static final int MenuItem_actionLayout = 2374;
        @StyleableRes
        public static final int MenuItem_actionProviderClass = 2375;
        @StyleableRes
        public static final int MenuItem_actionViewClass = 2376;
        @StyleableRes
        public static final int MenuItem_alphabeticModifiers = 2377;
        @StyleableRes
        public static final int MenuItem_android_alphabeticShortcut = 2378;
        @StyleableRes
        public static final int MenuItem_android_checkable = 2379;
        @StyleableRes
        public static final int MenuItem_android_checked = 2380;
        @StyleableRes
        public static final int MenuItem_android_enabled = 2381;
        @StyleableRes
        public static final int MenuItem_android_icon = 2382;
        @StyleableRes
        public static final int MenuItem_android_id = 2383;
        @StyleableRes
        public static final int MenuItem_android_menuCategory = 2384;
        @StyleableRes
        public static final int MenuItem_android_numericShortcut = 2385;
        @StyleableRes
        public static final int MenuItem_android_onClick = 2386;
        @StyleableRes
        public static final int MenuItem_android_orderInCategory = 2387;
        @StyleableRes
        public static final int MenuItem_android_title = 2388;
        @StyleableRes
        public static final int MenuItem_android_titleCondensed = 2389;
        @StyleableRes
        public static final int MenuItem_android_visible = 2390;
        @StyleableRes
        public static final int MenuItem_contentDescription = 2391;
        @StyleableRes
        public static final int MenuItem_iconTint = 2392;
        @StyleableRes
        public static final int MenuItem_iconTintMode = 2393;
        @StyleableRes
        public static final int MenuItem_numericModifiers = 2394;
        @StyleableRes
        public static final int MenuItem_showAsAction = 2395;
        @StyleableRes
        public static final int MenuItem_tooltipText = 2396;
        @StyleableRes
        public static final int MenuView_android_headerBackground = 2397;
        @StyleableRes
        public static final int MenuView_android_horizontalDivider = 2398;
        @StyleableRes
        public static final int MenuView_android_itemBackground = 2399;
        @StyleableRes
        public static final int MenuView_android_itemIconDisabledAlpha = 2400;
        @StyleableRes
        public static final int MenuView_android_itemTextAppearance = 2401;
        @StyleableRes
        public static final int MenuView_android_verticalDivider = 2402;
        @StyleableRes
        public static final int MenuView_android_windowAnimationStyle = 2403;
        @StyleableRes
        public static final int MenuView_preserveIconSpacing = 2404;
        @StyleableRes
        public static final int MenuView_subMenuArrow = 2405;
        @StyleableRes
        public static final int NavigationView_android_background = 2406;
        @StyleableRes
        public static final int NavigationView_android_fitsSystemWindows = 2407;
        @StyleableRes
        public static final int NavigationView_android_maxWidth = 2408;
        @StyleableRes
        public static final int NavigationView_elevation = 2409;
        @StyleableRes
        public static final int NavigationView_headerLayout = 2410;
        @StyleableRes
        public static final int NavigationView_itemBackground = 2411;
        @StyleableRes
        public static final int NavigationView_itemHorizontalPadding = 2412;
        @StyleableRes
        public static final int NavigationView_itemIconPadding = 2413;
        @StyleableRes
        public static final int NavigationView_itemIconTint = 2414;
        @StyleableRes
        public static final int NavigationView_itemTextAppearance = 2415;
        @StyleableRes
        public static final int NavigationView_itemTextColor = 2416;
        @StyleableRes
        public static final int NavigationView_menu = 2417;
        @StyleableRes
        public static final int PopupWindow_android_popupAnimationStyle = 2418;
        @StyleableRes
        public static final int PopupWindow_android_popupBackground = 2419;
        @StyleableRes
        public static final int PopupWindow_overlapAnchor = 2420;
        @StyleableRes
        public static final int PopupWindowBackgroundState_state_above_anchor = 2421;
        @StyleableRes
        public static final int RecycleListView_paddingBottomNoButtons = 2422;
        @StyleableRes
        public static final int RecycleListView_paddingTopNoTitle = 2423;
        /**
         * Orientation (2425) is listed before descendantFocusability (2424); the numbers decide
         * the pairing, not the line order.
         */
        @StyleableRes
        public static final int RecyclerView_android_orientation = 2425;
        @StyleableRes
        public static final int RecyclerView_android_descendantFocusability = 2424;
        @StyleableRes
        public static final int RecyclerView_fastScrollEnabled = 2426;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 2427;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 2428;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 2429;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 2430;
    }
}
