// Stand-in for the youth Banner 1.x (com.youth.banner): style and gravity values. The code passes
// setBannerStyle(1) and setIndicatorGravity(6) next to these names, which gives their values.
package com.youth.banner;

public final class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;

    private BannerConfig() {
    }
}
