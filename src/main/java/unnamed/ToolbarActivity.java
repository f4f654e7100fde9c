/*
 * Lets a subclass install a Toolbar from its layout as the support action bar and then reach it
 * through the small TitleBar wrapper. setToolbar must run before getTitleBar is used; until then
 * getTitleBar returns null.
 */
package unnamed;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

/**
 * A screen whose title bar is a Toolbar from its own layout; the theme must have no window action
 * bar.
 */
public class ToolbarActivity extends BaseCompatActivity {
    private TitleBar titleBar;

    /**
     * The wrapper holds the ActionBar created for this toolbar; calling again replaces both.
     */
    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        titleBar = new TitleBar(getSupportActionBar());
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    public static class TitleBar {
        private final ActionBar actionBar;

        TitleBar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void setShowHome(boolean show) {
            actionBar.setDisplayShowHomeEnabled(show);
        }

        public void setHomeAsUp(boolean homeAsUp) {
            actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
        }

        public void setTitle(int resId) {
            actionBar.setTitle(resId);
        }

        public void setTitle(String title) {
            actionBar.setTitle(title);
        }
    }
}
