/*
 * Lists promo entries under a "More Apps" title, rotating the list on each visit so a different
 * entry can come first. showPromos reads a launch counter from the default shared preferences and
 * passes it to selectPromos as the priority. It then stores the counter plus one and attaches an
 * adapter and click listener when the source list is non-empty. selectPromos counts its own calls
 * in recursionCount, and showPromos resets that count to zero when it finishes.
 */
package app.alert.bueatymackup.promodialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.PromoInfo;
import unnamed.PromoItemClickListener;
import unnamed.PromoListAdapter;
import unnamed.ToolbarActivity;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class PromoActivity extends ToolbarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		setContentView(2130968609);

		Toolbar toolbar = (Toolbar) findViewById(2131624255);
		boolean bHaveAppCompat = false;
		try {
			Class.forName("android.support.v7.view.menu.MenuBuilder");
			bHaveAppCompat = true;
		}
		catch(ClassNotFoundException e) {
		}

		if (bHaveAppCompat) {
			setToolbar(toolbar);
			getTitleBar().setHomeAsUp(true);
			getTitleBar().setTitle("More Apps");
		}
		else {
			toolbar.setVisibility(View.GONE);
		}

		showPromos();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(2131689475,menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// Home finishes the screen, but the event still goes to the superclass, and its return
		// value is returned.
		if (id == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	static public ArrayList<PromoInfo> createPromoList(Context context) {
		ArrayList<PromoInfo> list = new ArrayList<>();
		return list;
	}

	int recursionCount = 0;

	public ArrayList<PromoInfo> selectPromos(ArrayList<PromoInfo> src, int nPriority) {
		ArrayList<PromoInfo> output = null;

		// Counts calls across the whole recursion; it is reset only at the end of showPromos, so a
		// selection made without that reset starts with a higher count.
		recursionCount++;

		// Folds the priority into the range 0..10 for matching; for example, a count of 25 targets
		// 3.
		int target = nPriority % 11;
		int startIdx = -1;
		for (int i = 0; i < src.size(); i++) {
			PromoInfo info = src.get(i);
			if (info.matchesPriority(target)) {
				startIdx = i;
				break;
			}
		}

		// On the 11th call no rotation is made and null is returned; an empty src never matches,
		// so it always ends here.
		if (recursionCount >= 11) {
			// too many attempts: give up and return null
		}
		else if (startIdx < 0) {
			// Nothing matches this target, so the next priority is tried; for example, 25 with no
			// match at target 3 tries 26, which is target 4.
			output = selectPromos(src, nPriority+1);
		}
		else {
			// rotate the list so that it starts at the matching entry
			output = new ArrayList<>();
			int count = src.size();
			for (int i = 0; i < count; i++) {
				// Wraps past the end; with 5 entries and startIdx 3 the order is 3, 4, 0, 1, 2.
				int idx = (startIdx + i) % count;
				output.add(src.get(idx));
			}
		}
		return output;
	}

	private void showPromos() {
		ArrayList<PromoInfo> promoList = createPromoList(this);

		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		// The counter starts at 0 when the key is absent.
		int count = pref.getInt("save_promo_count", 0);
		ArrayList<PromoInfo> arrList = selectPromos(promoList, count);

		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("save_promo_count", count + 1);
		// commit writes synchronously, so the next visit reads the incremented counter.
		editor.commit();

		if (promoList.size() > 0) {
			ListView lv = (ListView)findViewById(2131624256);
			PromoListAdapter adapter = new PromoListAdapter(this, arrList);
			if (lv != null) {
				lv.setAdapter(adapter);
			}
			if (lv != null) {
				lv.setOnItemClickListener(new PromoItemClickListener(this, lv));
			}
		}
		// Resets the count so the next selectPromos call starts its 11-call limit from zero.
		recursionCount = 0;
	}
}
