package android.support.v4.app;

/**
 * Stand-in for the pre-AndroidX support library's Fragment, which ARouter 1.5.2 (its route
 * compiler and its navigation) names. A Gradle build's jetifier rewrites that name to AndroidX's
 * Fragment; this Maven build has no jetifier, so the name stands here as AndroidX's Fragment.
 */
public class Fragment extends androidx.fragment.app.Fragment {
}
