/*
 * Describes one recommended app by name, package, icon URL and icon, and keeps one static list of
 * such apps shared across the process. setAppList replaces that list, getMoreApps returns it as
 * is, and loadApps returns it only once it holds at least nine entries. openStorePage opens an
 * app's store listing and falls back to a web page.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;

/**
 * One recommended app, and the process-wide list of them that the splash stores and the share
 * screens read.
 */
public class AppInfo {
    static final int RECOMMENDED_SLOTS = 9;
    /**
     * Starts empty, so readers get an empty list before any setAppList call. Callers always
     * receive this same instance, not a copy.
     */
    private static ArrayList<AppInfo> appList = new ArrayList<>();

    String name;
    private String packageName;
    private String iconUrl;
    private Bitmap icon;

    public static void setAppList(ArrayList<AppInfo> list) {
        appList = list;
    }

    public static ArrayList<AppInfo> getMoreApps() {
        return appList;
    }

    /**
     * The stored list when it fills the nine recommended-app slots of the share screen, else none.
     */
    public static ArrayList<AppInfo> loadApps() {
        // For example, eight entries give a new empty list, while nine or more give the stored
        // list itself.
        return appList.size() >= RECOMMENDED_SLOTS ? appList : new ArrayList<AppInfo>();
    }

    /**
     * Opens the store page of the package, on the web when no store app answers.
     */
    public static void openStorePage(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }
}
