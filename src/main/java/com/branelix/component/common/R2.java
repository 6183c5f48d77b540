/*
 * Holds compile-time integer constants grouped into nested classes named styleable, style, anim,
 * attr and id, with no methods, instance state or logic of its own. Every member is a public
 * static final int with a literal initializer, so the Java compiler copies the number into each
 * class that reads it instead of loading it at run time. That also lets the values appear where a
 * constant expression is required, such as annotation arguments and switch case labels. Each field
 * carries an androidx resource-type annotation, which lint uses to report a value of one kind
 * passed where another kind is expected; the int itself is unchanged at run time. No two constants
 * here share a value: anim covers 1 to 28, attr 211 to 537, style 1406 to 1495, styleable 2169 to
 * 2596 and id 2597.
 */
package com.branelix.component.common;

import androidx.annotation.AnimRes;
import androidx.annotation.AttrRes;
import androidx.annotation.IdRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Serves only as a namespace: it is final, so it cannot be subclassed, and callers reach the data
 * as R2.styleable.X, R2.attr.X and so on without creating an instance. Because every value is
 * inlined into the reading class at compile time, editing a number here changes nothing in classes
 * already compiled against it until they are rebuilt, so a change to any value must be followed by
 * recompiling everything that reads it.
 */
public final class R2 {
    public static final class styleable {
        /**
         * With 2169 this is the lowest value in the styleable group and the only CardView_ field.
         * The next value, 2170, is not the ChipGroup_ field written right after it but
         * Chip_android_checkable further down, which shows how far position and number can drift
         * apart within this class.
         */
        @StyleableRes
        public static final int CardView_contentPaddingTop = 2169;
        /**
         * The six ChipGroup_ fields take 2204 through 2209, one apart in listing order. They are
         * numbered after the whole Chip_ block that ends at 2203 even though they appear before
         * it, so 2203 plus 1 lands on ChipGroup_checkedChip here, and 2209 plus 1 continues at
         * CollapsingToolbarLayout_collapsedTitleGravity.
         */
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
         * The Chip_ block counts up by one from 2170 to 2203, which is 34 fields. The five names
         * with an android segment come first (2170 to 2174), and the plain names follow from
         * Chip_checkedIcon at 2175. Several suffixes here recur under other owners with unrelated
         * numbers, so each owner's field must be used for that owner only.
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
        /**
         * Numbering resumes at 2210, right after the last ChipGroup_ value 2209, and runs to 2225
         * for the sixteen CollapsingToolbarLayout_ fields. The attr class has matching suffixes
         * such as expandedTitleGravity at 0xf8 (248) and titleEnabled at 0x1f9 (505), which again
         * share only the suffix and not the number.
         */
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
         * Fields with an extra Layout segment after the owner get their own short run placed
         * straight after that owner's block, here 2226 and 2227. The same placement holds for
         * CoordinatorLayout_Layout_ at 2236 to 2242 and LinearLayoutCompat_Layout_ at 2312 to
         * 2315.
         */
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 2226;
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 2227;
        /**
         * ColorStateListItem_alpha (2228) and ColorStateListItem_android_alpha (2229) are distinct
         * constants one apart. The same plain-versus-android split appears in FontFamilyFont_font
         * (2281) against FontFamilyFont_android_font (2276), and in TextAppearance_fontFamily
         * (2524) against TextAppearance_android_fontFamily (2513), so picking the wrong variant
         * yields a different number.
         */
        @StyleableRes
        public static final int ColorStateListItem_alpha = 2228;
        @StyleableRes
        public static final int ColorStateListItem_android_alpha = 2229;
        @StyleableRes
        public static final int ColorStateListItem_android_color = 2230;
        /**
         * The three CompoundButton_ fields run from 2231 to 2233. They are followed by
         * CoordinatorLayout_keylines and CoordinatorLayout_statusBarBackground at 2234 and 2235,
         * before that owner's Layout run begins at 2236.
         */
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
         * CoordinatorLayout_Layout_ spans 2236 to 2242, seven values. The suffixes layout_anchor,
         * layout_behavior and layout_keyline also exist in attr as 0x147 (327), 0x149 (329) and
         * 0x14e (334), so each name resolves to two unrelated numbers depending on the nested
         * class it is read from.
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
         * The three DesignTheme_ fields take 2243 to 2245. DesignTheme_bottomSheetDialogTheme
         * (2243) and MaterialComponentsTheme_bottomSheetDialogTheme (2336) share a suffix but
         * differ by 93, and the same holds for the bottomSheetStyle pair at 2244 and 2337, so each
         * owner's value has to come from its own field.
         */
        @StyleableRes
        public static final int DesignTheme_bottomSheetDialogTheme = 2243;
        @StyleableRes
        public static final int DesignTheme_bottomSheetStyle = 2244;
        @StyleableRes
        public static final int DesignTheme_textColorError = 2245;
        /**
         * The eight DrawerArrowToggle_ fields count from 2246 to 2253 in listing order.
         * DrawerArrowToggle_drawableSize (2250) and DrawerArrowToggle_gapBetweenBars (2251) have
         * attr namesakes drawableSize at 0xea (234) and gapBetweenBars at 0x118 (280).
         */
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
        /**
         * The FloatingActionButton_ block runs from 2254 to 2266, thirteen fields. Its
         * fabCustomSize (2258) and fabSize (2259) sit next to each other here, and the attr fields
         * fabCustomSize at 0x103 (259) and fabSize at 0x104 (260) are also adjacent, but the two
         * pairs share no values.
         */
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
        @StyleableRes
        public static final int FloatingActionButton_rippleColor = 2264;
        @StyleableRes
        public static final int FloatingActionButton_showMotionSpec = 2265;
        @StyleableRes
        public static final int FloatingActionButton_useCompatPadding = 2266;
        /**
         * This is a single field at 2267, directly after the last FloatingActionButton_ value
         * 2266. It is followed by FlowLayout_itemSpacing and FlowLayout_lineSpacing at 2268 and
         * 2269, whose attr namesakes are itemSpacing at 0x13d (317) and lineSpacing at 0x153
         * (339).
         */
        @StyleableRes
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 2267;
        @StyleableRes
        public static final int FlowLayout_itemSpacing = 2268;
        @StyleableRes
        public static final int FlowLayout_lineSpacing = 2269;
        /**
         * As with ChipGroup and Chip, the FontFamilyFont_ fields are written before the
         * FontFamily_ fields but numbered after them. FontFamily_ holds 2270 to 2275, and
         * FontFamilyFont_ continues from 2276 to 2285. A loop or range check that started at
         * FontFamilyFont_android_font and expected FontFamily_ values to follow would therefore go
         * the wrong way.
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
        /**
         * The six FontFamily_ fields fill 2270 to 2275, between FlowLayout_lineSpacing at 2269 and
         * FontFamilyFont_android_font at 2276. Each suffix here, such as fontProviderAuthority,
         * has an attr counterpart in the 0x10e to 0x113 range (270 to 275).
         */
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
        /**
         * The ForegroundLinearLayout_ fields take 2286 to 2288, immediately after the last
         * FontFamilyFont_ value 2285. Its foregroundInsidePadding (2288) has the attr namesake
         * foregroundInsidePadding at 0x117 (279).
         */
        @StyleableRes
        public static final int ForegroundLinearLayout_android_foreground = 2286;
        @StyleableRes
        public static final int ForegroundLinearLayout_android_foregroundGravity = 2287;
        @StyleableRes
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 2288;
        /**
         * The twelve GradientColor_ fields all carry the android segment and count from 2289 to
         * 2300. The two GradientColorItem_ fields, android_color and android_offset, come next at
         * 2301 and 2302.
         */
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
         * Listing order and value order diverge even inside this one owner. Gravity is 2305 and
         * orientation 2306, while baselineAligned (2303) and baselineAlignedChildIndex (2304) are
         * written after them. Then weightSum is 2307 and divider 2308, but dividerPadding (2309)
         * is written last although measureWithLargestChild is 2310 and showDividers 2311. Sorted
         * by value, the non-Layout LinearLayoutCompat_ fields cover 2303 to 2311 without a gap.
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
        /**
         * At 2309 this field sits numerically between divider (2308) and measureWithLargestChild
         * (2310), despite being written after showDividers (2311). The attr fields divider,
         * dividerPadding and showDividers are 0xe6 (230), 0xe8 (232) and 0x194 (404).
         */
        @StyleableRes
        public static final int LinearLayoutCompat_dividerPadding = 2309;
        /**
         * The four LinearLayoutCompat_Layout_ fields take 2312 to 2315 in listing order, after the
         * owner's highest plain value 2311. They are followed by the two ListPopupWindow_ fields
         * at 2316 and 2317.
         */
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
        /**
         * The MaterialButton_ block spans 2318 to 2333, which is sixteen fields, with the four
         * android inset names first. Its strokeColor (2332) and strokeWidth (2333) differ from
         * MaterialCardView_strokeColor (2334) and MaterialCardView_strokeWidth (2335) by exactly
         * two, but the pairs are still distinct constants.
         */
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
         * The attr strokeColor is 0x1ab (427) and strokeWidth is 0x1ac (428), which gives three
         * unrelated numbers for each of these suffixes across MaterialButton_, MaterialCardView_
         * and attr.
         */
        @StyleableRes
        public static final int MaterialCardView_strokeColor = 2334;
        @StyleableRes
        public static final int MaterialCardView_strokeWidth = 2335;
        /**
         * The MaterialComponentsTheme_ block runs from 2336 to 2367, thirty-two fields, counting
         * up by one in listing order. Its textAppearance names (2354 to 2366) have attr namesakes
         * from textAppearanceBody1 at 0x1d3 (467) onward, while editTextStyle here (2346) pairs
         * with attr editTextStyle at 0xf0 (240).
         */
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
        /**
         * The six MenuGroup_ fields, all with the android segment, take 2368 to 2373.
         * MenuGroup_android_id (2370) and MenuItem_android_id (2383) share a suffix but differ by
         * 13.
         */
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
        /**
         * The MenuItem_ block counts from 2374 to 2396, twenty-three fields, mixing plain and
         * android names in listing order. MenuItem_iconTint (2392) differs from
         * MaterialButton_iconTint (2329) and from the attr iconTint at 0x12e (302). Likewise
         * MenuItem_showAsAction (2395) has attr showAsAction at 0x193 (403).
         */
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
        /**
         * The nine MenuView_ fields run from 2397 to 2405. Only preserveIconSpacing (2404) and
         * subMenuArrow (2405) lack the android segment, and they have attr namesakes at 0x17e
         * (382) and 0x1ad (429).
         */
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
        /**
         * The twelve NavigationView_ fields take 2406 to 2417. NavigationView_elevation (2409),
         * SnackbarLayout_elevation (2457), FloatingActionButton_elevation (2257) and the attr
         * elevation at 0xf1 (241) are four separate numbers for one suffix.
         */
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
        /**
         * The three PopupWindow_ fields are 2418 to 2420, and
         * PopupWindowBackgroundState_state_above_anchor follows at 2421. The attr
         * state_above_anchor is 0x1a4 (420), which numerically equals nothing in this styleable
         * group because the attr values stop at 537.
         */
        @StyleableRes
        public static final int PopupWindow_android_popupAnimationStyle = 2418;
        @StyleableRes
        public static final int PopupWindow_android_popupBackground = 2419;
        @StyleableRes
        public static final int PopupWindow_overlapAnchor = 2420;
        @StyleableRes
        public static final int PopupWindowBackgroundState_state_above_anchor = 2421;
        /**
         * RecycleListView_ and RecyclerView_ are distinct owners despite the similar names. The
         * two RecycleListView_ fields take 2422 and 2423, and the RecyclerView_ fields start at
         * 2424.
         */
        @StyleableRes
        public static final int RecycleListView_paddingBottomNoButtons = 2422;
        @StyleableRes
        public static final int RecycleListView_paddingTopNoTitle = 2423;
        /**
         * RecyclerView_android_orientation is 2425 but is written before
         * RecyclerView_android_descendantFocusability at 2424. The four fast-scroll fields after
         * them then count up from 2426 to 2430 in listing order.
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

        /**
         * The last four RecyclerView_ fields run from 2431 to 2434. Their attr namesakes
         * layoutManager, reverseLayout, spanCount and stackFromEnd are 0x146 (326), 0x188 (392),
         * 0x19d (413) and 0x1a3 (419).
         */
        @StyleableRes
        public static final int RecyclerView_layoutManager = 2431;
        @StyleableRes
        public static final int RecyclerView_reverseLayout = 2432;
        @StyleableRes
        public static final int RecyclerView_spanCount = 2433;
        @StyleableRes
        public static final int RecyclerView_stackFromEnd = 2434;
        /**
         * ScrimInsetsFrameLayout_insetForeground (2435) and
         * ScrollingViewBehavior_Layout_behavior_overlapTop (2436) are single-field owners placed
         * back to back. The attr insetForeground is 0x134 (308).
         */
        @StyleableRes
        public static final int ScrimInsetsFrameLayout_insetForeground = 2435;
        @StyleableRes
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 2436;
        /**
         * The SearchView_ block spans 2437 to 2453, seventeen fields. SearchView_closeIcon (2441)
         * and Chip_closeIcon (2190) share a suffix, as do SearchView_layout (2446) and the attr
         * layout at 0x145 (325), yet all three values differ.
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
        /**
         * The two Snackbar_ fields are 2454 and 2455, and the three SnackbarLayout_ fields follow
         * at 2456 to 2458. Snackbar_snackbarButtonStyle (2454) differs from
         * MaterialComponentsTheme_snackbarButtonStyle (2352) and from the attr snackbarButtonStyle
         * at 0x19b (411).
         */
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
        /**
         * The five Spinner_ fields take 2459 to 2463. Spinner_popupTheme (2463) and
         * Toolbar_popupTheme (2573) are separate values, and the attr popupTheme is 0x17c (380).
         */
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
         * StateListDrawableItem_android_drawable is written before the StateListDrawable_ fields
         * but has the higher value 2470. The six StateListDrawable_ fields below it cover 2464 to
         * 2469, the same written-first, numbered-last pattern seen with ChipGroup_ and
         * FontFamilyFont_.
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
        /**
         * The fourteen SwitchCompat_ fields count up from 2471 to 2484. Their plain suffixes such
         * as thumbTint (2480) and track (2482) match attr fields thumbTint at 0x1f1 (497) and
         * track at 0x209 (521).
         */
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
        /**
         * The three TabItem_ fields take 2485 to 2487, just before TabLayout_ begins at 2488.
         * TabItem_android_icon (2485) and MenuItem_android_icon (2382) are unrelated numbers.
         */
        @StyleableRes
        public static final int TabItem_android_icon = 2485;
        @StyleableRes
        public static final int TabItem_android_layout = 2486;
        @StyleableRes
        public static final int TabItem_android_text = 2487;
        /**
         * The TabLayout_ block runs from 2488 to 2512, twenty-five fields. For example,
         * TabLayout_tabMode is 2502 while the attr tabMode is 0x1c6, which is 1 times 256 plus 12
         * times 16 plus 6, giving 454. Reading one where the other is meant gives a number in a
         * different range.
         */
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
         * The thirteen TextAppearance_ fields span 2513 to 2525, with the eleven android names
         * first and the plain fontFamily (2524) and textAllCaps (2525) last. The attr fontFamily
         * is 0x10d (269) and textAllCaps 0x1d2 (466).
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
        /**
         * The TextInputLayout_ block covers 2526 to 2553, twenty-eight fields. Its password toggle
         * names (2549 to 2553) have attr namesakes at 0x176 to 0x17a (374 to 378), five apart in
         * the same order.
         */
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
        /**
         * The three ThemeEnforcement_ fields take 2554 to 2556. The plain enforceMaterialTheme
         * (2555) and enforceTextAppearance (2556) correspond by name to attr 0xf2 (242) and 0xf3
         * (243).
         */
        @StyleableRes
        public static final int ThemeEnforcement_android_textAppearance = 2554;
        @StyleableRes
        public static final int ThemeEnforcement_enforceMaterialTheme = 2555;
        @StyleableRes
        public static final int ThemeEnforcement_enforceTextAppearance = 2556;
        /**
         * The Toolbar_ block counts from 2557 to 2585, twenty-nine fields. Its title (2577) and
         * subtitle (2574) clash by name with CollapsingToolbarLayout_title (2223) and with the
         * attr title at 0x1f8 (504) and subtitle at 0x1af (431).
         */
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
         * The five View_ fields take 2586 to 2590. View_android_theme (2587) and View_theme (2590)
         * are two different constants, and the attr theme is 0x1ee (494), which gives three
         * separate numbers tied to one suffix.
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
        /**
         * The three ViewBackgroundHelper_ fields cover 2591 to 2593.
         * ViewBackgroundHelper_backgroundTint (2592) is separate from
         * FloatingActionButton_backgroundTint (2254) and MaterialButton_backgroundTint (2322).
         */
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 2591;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 2592;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 2593;
        /**
         * The three ViewStubCompat_ fields run from 2594 to 2596, the top of the styleable group.
         * The only larger value in the file is the id field vRootView at 2597.
         */
        @StyleableRes
        public static final int ViewStubCompat_android_id = 2594;
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 2595;
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 2596;
    }

    public static final class style {
        /**
         * ActivityTranslucent opens the style group at 1406, followed by the two
         * AlertDialog_AppCompat fields at 1407 and 1408 and four Animation_ names at 1409 to 1412.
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
         * AppTheme sits at 1413, between Animation_Design_BottomSheetDialog (1412) and the first
         * Base_ name at 1414. Every field after it in this group starts with Base_.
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
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 1420;
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 1421;
        /**
         * The Base_TextAppearance_AppCompat_ fields run from 1422 up to 1466, with the two
         * Base_TextAppearance_Widget_AppCompat_ names continuing the count from 1467 to 1469.
         */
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
        /**
         * The Base_ThemeOverlay_ names occupy 1470 to 1478, and the Base_Theme_ names follow from
         * 1479.
         */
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
        /**
         * The Base_Theme_ names run from 1479 to the end of the group at 1495; the three
         * MaterialComponents names are the last, at 1493 to 1495.
         */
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

    /**
     * 动画ID字段
     */
    public static final class anim {
    /**
     * Anim values are written in hexadecimal. This field is listed first, but its value 0x17 (23)
     * falls between h_fragment_pop_exit at 0x16 (22) and pop_exit_no_anim at 0x18 (24). Every
     * other anim field counts up by one in listing order.
     */
    @AnimRes
    public static final int no_anim = 0x17;
    /**
     * At 0x01 this is the lowest value in the whole file. The abc_ fields run from 0x01 to 0x0c
     * (12) in listing order.
     */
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
    /**
     * The two cp_push_ fields take 0x0d and 0x0e (13 and 14). The design_ fields then follow at
     * 0x0f through 0x12 (15 to 18).
     */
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
    /**
     * The four h_fragment_ fields run from 0x13 to 0x16 (19 to 22). That is why the value 0x17
     * falls to no_anim, written at the top of the group.
     */
    @AnimRes
    public static final int h_fragment_enter = 0x13;
    @AnimRes
    public static final int h_fragment_exit = 0x14;
    @AnimRes
    public static final int h_fragment_pop_enter = 0x15;
    @AnimRes
    public static final int h_fragment_pop_exit = 0x16;
    @AnimRes
    public static final int pop_exit_no_anim = 0x18;
    /**
     * The four v_fragment_ fields close the anim group at 0x19 through 0x1c (25 to 28). They
     * mirror the h_fragment_ names but sit exactly six higher each.
     */
    @AnimRes
    public static final int v_fragment_enter = 0x19;
    @AnimRes
    public static final int v_fragment_exit = 0x1a;
    @AnimRes
    public static final int v_fragment_pop_enter = 0x1b;
    @AnimRes
    public static final int v_fragment_pop_exit = 0x1c;
  }

    /**
     * 属性ID字段
     */
  public static final class attr {
    /**
     * Attr values are written in hexadecimal and count up by one in listing order, from 0xd3 (211)
     * to 0x219 (537). Many names repeat a styleable suffix with a different number: for example,
     * divider here is 0xe6 (230) while LinearLayoutCompat_divider is 2308.
     */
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
    /**
     * At 0xff (255) this is the last two-digit hex value. The next field, fabCradleMargin at 0x100
     * (256), is still exactly one higher despite the extra digit.
     */
    @AttrRes
    public static final int fabAlignmentMode = 0xff;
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
    /**
     * Layout is 0x145 (325) and layoutManager 0x146 (326). Neither matches SearchView_layout
     * (2446) or TabItem_android_layout (2486).
     */
    @AttrRes
    public static final int layout = 0x145;
    @AttrRes
    public static final int layoutManager = 0x146;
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
    /**
     * The state_ fields run from 0x1a4 to 0x1a8 (420 to 424), one apart in listing order.
     */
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
    /**
     * Theme at 0x1ee (494) is a different value from both View_theme (2590) and View_android_theme
     * (2587).
     */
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
     * WindowNoTitle at 0x219 (537) is the highest attr value. The window fields before it start at
     * windowActionBar, 0x210 (528).
     */
    @AttrRes
    public static final int windowNoTitle = 0x219;
  }

    public static final class id {
        @IdRes
        public static final int vRootView = 2597;
    }
}
