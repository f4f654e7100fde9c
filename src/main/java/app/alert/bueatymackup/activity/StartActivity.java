/*
 * Home screen that Back on the photo screens returns to. onCreate wires four navigation buttons
 * through one debounced click handler, starts loading a native ad whose listener fills the ad card
 * later through bindAd, and builds the exit dialog once so that Back only has to show it. The exit
 * dialog also carries a grid of recommended apps when enough are known. The ad is released in
 * onDestroy.
 */
package app.alert.bueatymackup.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.alert.bueatymackup.R;
import app.alert.bueatymackup.photoactivity.AboutActivity;
import app.alert.bueatymackup.promodialog.PromoActivity;
import app.alert.bueatymackup.twitter.FollowUsActivity;
import unnamed.AdClickListener;
import unnamed.AdContainer;
import unnamed.AdLoadedListener;
import unnamed.AdView;
import unnamed.AppDialog;
import unnamed.AppInfo;
import unnamed.BlackPathIcon;
import unnamed.DismissClickListener;
import unnamed.DismissDialogClickListener;
import unnamed.ElevationShadow;
import unnamed.ExitClickListener;
import unnamed.ExitDialogCallback;
import unnamed.IconGridAdapter;
import unnamed.RedPathIcon;
import unnamed.ResetFlagRunnable;

/**
 * The home screen that Back on the photos opens: a native-ad card, the screens nothing else opens,
 * and the way out of the app.
 */
public class StartActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * How long, in milliseconds, navigation taps stay ignored after one has been handled.
     */
    static final long CLICK_BLOCK_MS = 1000;
    /**
     * The least number of recommended apps the exit dialog needs before it shows its grid.
     */
    static final int RECOMMENDED_APPS = 6;

    /**
     * Built once in onCreate and only shown afterwards, so pressing Back repeatedly reuses the
     * same dialog.
     */
    public AppDialog dialog;
    /**
     * Set by onClick and cleared by the ResetFlagRunnable it posts, so a double tap cannot open
     * two screens.
     */
    public boolean clickBlocked;
    public LinearLayout adParent;
    public Context context;
    private AdView currentAd;
    private LayoutInflater inflater;
    private LinearLayout adLayout;
    private ElevationShadow shadowView;
    private final Handler handler = new Handler();

    /**
     * Static accessors give code holding only the activity reference access to the private ad
     * fields.
     */
    public static AdView getCurrentAd(StartActivity activity) {
        return activity.currentAd;
    }

    public static LayoutInflater getInflater(StartActivity activity) {
        return activity.inflater;
    }

    public static void setAdLayout(StartActivity activity, LinearLayout adLayout) {
        activity.adLayout = adLayout;
    }

    public static LinearLayout getAdLayout(StartActivity activity) {
        return activity.adLayout;
    }

    public static ElevationShadow getShadowView(StartActivity activity) {
        return activity.shadowView;
    }

    public static void setShadowView(StartActivity activity, ElevationShadow shadowView) {
        activity.shadowView = shadowView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        context = this;
        // Cached here for code that inflates the ad card layout through getInflater.
        inflater = LayoutInflater.from(this);
        adParent = (LinearLayout) findViewById(R.id.adParent);
        // Only these four ids reach onClick, so any id that is not one of the first three can only
        // be followUsButton.
        for (int id : new int[]{R.id.photosButton, R.id.moreAppsButton, R.id.aboutButton, R.id.followUsButton}) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.exitButton).setOnClickListener(new ExitClickListener(this));
        ((TextView) findViewById(R.id.followUsButton)).setCompoundDrawablesWithIntrinsicBounds(new RedPathIcon(), null, null, null);
        ((TextView) findViewById(R.id.aboutButton)).setCompoundDrawablesWithIntrinsicBounds(new BlackPathIcon(), null, null, null);

        // The ad is created with the placement id from resources and loads asynchronously;
        // AdLoadedListener gets this activity to react when it arrives.
        currentAd = new AdView(this, getString(R.string.facebook_native_home));
        currentAd.setAdListener(new AdLoadedListener(this));
        currentAd.loadAd();

        dialog = new AppDialog.Builder(this)
                .customView(R.layout.exit_dialog, false)
                .positiveText(R.string.exit)
                .onPositive(new ExitDialogCallback(this))
                .build();
        // Cancel and close both dismiss the dialog; only the positive button goes through
        // ExitDialogCallback.
        dialog.getCustomView().findViewById(R.id.exitCancel).setOnClickListener(new DismissClickListener(this));
        dialog.getCustomView().findViewById(R.id.exitClose).setOnClickListener(new DismissDialogClickListener(this, dialog));
        showRecommendedApps((GridView) dialog.getCustomView().findViewById(R.id.exitApps));
    }

    /**
     * With six recommended apps stored, the exit dialog shows them; a tap opens an app's store page.
     */
    void showRecommendedApps(GridView grid) {
        // With fewer than six apps the method returns early and the grid keeps whatever visibility
        // the layout gives it.
        final ArrayList<AppInfo> apps = AppInfo.getMoreApps();
        if (apps.size() < RECOMMENDED_APPS) {
            return;
        }
        grid.setVisibility(View.VISIBLE);
        grid.setAdapter(new IconGridAdapter(this, apps));
        // The tapped position indexes the same list the adapter shows, so apps.get(position) is
        // the app under the finger.
        grid.setOnItemClickListener((parent, view, position, id) -> AppInfo.openStorePage(this, apps.get(position).getPackageName()));
    }

    /**
     * Fills the ad card with the ad's picture and call to action, and lets the ad see clicks on it.
     */
    public void bindAd(AdView ad, LinearLayout adLayout, Context context) {
        // Only the image and the label are filled here; registerView then lets the ad handle
        // clicks on the whole card.
        AdContainer.displayImage(ad.getImage(), (ImageView) adLayout.findViewById(R.id.adImage));
        TextView label = (TextView) adLayout.findViewById(R.id.adLabel);
        label.setOnClickListener(new AdClickListener(this, ad, label));
        ad.registerView(adLayout);
    }

    @Override
    public void onClick(View view) {
        // While the block is on, taps are dropped rather than queued, and nothing else starts.
        if (clickBlocked) {
            return;
        }
        clickBlocked = true;
        handler.postDelayed(new ResetFlagRunnable(this), CLICK_BLOCK_MS);
        int id = view.getId();
        // Picks the target screen by id; an unknown id falls through to FollowUsActivity.
        Class<?> screen = id == R.id.photosButton ? MainActivity.class
                : id == R.id.moreAppsButton ? PromoActivity.class
                : id == R.id.aboutButton ? AboutActivity.class
                : FollowUsActivity.class;
        startActivity(new Intent(this, screen));
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; leaving goes through the dialog's positive
        // button.
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // The ad is released before the superclass tears the activity down.
        currentAd.destroy();
        super.onDestroy();
    }
}
