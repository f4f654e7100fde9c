/*
 * Shows an about screen in fullscreen with no title bar. When the support library's menu class can
 * be loaded, the toolbar becomes the title area; otherwise the toolbar is hidden. The version line
 * is a string resource followed by the package's versionName, and the toolbar's home button closes
 * the screen.
 */
package app.alert.bueatymackup.photoactivity;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import unnamed.ToolbarActivity;

public class AboutActivity extends ToolbarActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so these steps run ahead of
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(2130968616);

		Toolbar toolbar = (Toolbar) findViewById(2131624287);
		boolean bHaveAppCompat = false;
		try {
			// Probes for the support library by class name; the toolbar is installed as the title
			// bar only if this class loads.
			Class.forName("android.support.v7.view.menu.MenuBuilder");
			bHaveAppCompat = true;
		}
		catch(ClassNotFoundException e) {}

		if (bHaveAppCompat) {
			setToolbar(toolbar);
			getTitleBar().setShowHome(true);
			getTitleBar().setHomeAsUp(true);
			getTitleBar().setTitle(2131165248);
		}
		else {
			toolbar.setVisibility(View.GONE);
		}

		// Any failure here, such as a missing view or a failed package lookup, is swallowed and
		// leaves the text as it was laid out.
		try {
			TextView about = (TextView)findViewById(2131624288);
			String postfix = getString(2131165249);
			PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
			about.setText(postfix + " " + pi.versionName);
		}
		catch(Exception ex) {
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean bRet = false;
		int id = item.getItemId();
		switch (id) {
			// Home/up finishes this activity and reports the event as handled.
			case android.R.id.home: {
				finish();
				bRet = true;
				break;
			}
			default:
				bRet = super.onOptionsItemSelected(item);
				break;
		}
		return bRet;
	}
}
