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

    public static ArrayList<AppInfo> loadApps() {
        return appList;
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
