/*
 * Decides from the app's lowercased package name whether it counts as the free build. Only names
 * containing the "**" segment reach the lookup chain. Any other name, and "com.**.clone.free",
 * returns false. Inside the chain, an exact match either leaves the default true or sets false. A
 * name matched by none of them falls back to substring tests.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;

public class AdSupportChecker {
    public static boolean isFreeVersion(final Context context) {
        boolean isFreeVersion = true;
        // Locale.ENGLISH makes the lowercase conversion independent of the device locale, so a
        // letter such as "I" maps the same way on every device.
        final String packageName = context.getPackageName().toLowerCase(Locale.ENGLISH);
        if (packageName.contains("**") && !packageName.equals("com.**.clone.free")) {
            // Empty branches still end the chain and keep the default true. For example,
            // "com.**.clone" returns true, while "com.**.collage" returns false.
            if (packageName.equals("com.**.clone")) {
            } else if (packageName.equals("com.**.collage") || packageName.equals("com.**.colorizer.lite")) {
                isFreeVersion = false;
            } else if (packageName.equals("com.**.colorizer.pro")) {
            } else
            if (packageName.equals("com.**.colorme")) {
                isFreeVersion = false;
            } else if (packageName.equals("com.**.colorsplasheffect.pro")) {
            } else if (packageName.equals("com.**.copter") || packageName.equals("com.**.eyecolorchanger")) {
                isFreeVersion = false;
            } else if (packageName.equals("com.**.eyecolorchanger.pro")) {
            } else if (packageName.equals("com.**.hdr.lite")) {
                isFreeVersion = false;
            } else if (packageName.equals("com.**.hdr")) {
            } else if (packageName.equals("com.**.mirror")) {
                isFreeVersion = false;
            } else if (packageName.equals("com.**.mirror.pro")) {
            } else if (packageName.equals("com.**.camera") || packageName.equals("com.**.hdrcamera")) {
            } else if (packageName.equals("com.**.rush")) {
                isFreeVersion = false;
            } else if (packageName.equals("com.**.tinyplanet")) {
            } else if (packageName.equals("com.**.mirror_collage") || packageName.equals("com.**.instasquare") || packageName.equals("com.**.nocrop") || packageName.equals("com.**.montagenscolagem") || packageName.equals("com.**.photocollageeditor") || packageName.equals("com.**.pipcamera") || packageName.equals("com.**.pip_collage") || packageName.equals("com.**.beauty_makeover") || packageName.equals("app.alert.bueatymackup") || packageName.equals("com.**.tbt") || packageName.equals("com.**.faceswap") || packageName.equals("com.**.collage_layout") || packageName.equals("com.**.collage_frame") || packageName.equals("com.**.photo_editor_pro") || packageName.equals("com.**.makeup")) {
                isFreeVersion = false;
            } else if (packageName.contains("pro")) {
            } else if (packageName.contains("free") || packageName.contains("lite")) {
                // This line is reached only by unlisted names without "pro", because the "pro"
                // test runs first. An unlisted name containing both "pro" and "lite" therefore
                // returns true. An unlisted name with none of the three substrings also returns
                // true.
                isFreeVersion = false;
            }
        }else{
            isFreeVersion = false;
        }
        return isFreeVersion;
    }
}
