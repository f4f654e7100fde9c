/*
 * Checks that each PromoActivity showing increments a counter in default shared preferences, and
 * that selectPromos orders promos by a wanted priority. Each selectPromos call in the second test
 * starts from recursionCount 0.
 */
package app.alert.bueatymackup.promodialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.preference.PreferenceManager;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.alert.bueatymackup.AppTestRunner;
import unnamed.PromoInfo;

@RunWith(AppTestRunner.class)
public class PromoActivityTest {

    @Test
    public void eachShowingAdvancesTheCounterAndTheEmptyListShowsNoRows() {
        ActivityController<PromoActivity> first = Robolectric.buildActivity(PromoActivity.class).setup();
        // Two separate showings must leave "save_promo_count" at 2.
        Robolectric.buildActivity(PromoActivity.class).setup();

        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(first.get()).getInt("save_promo_count", 0));
        // With no promos, the list found by this resource id has no adapter.
        assertNull(((ListView) first.get().findViewById(2131624256)).getAdapter());
        assertEquals("More Apps", first.get().getSupportActionBar().getTitle().toString());
    }

    @Test
    public void selectPromosStartsAtTheWantedPriorityOrTheNextOneThatMatches() {
        PromoActivity promo = Robolectric.buildActivity(PromoActivity.class).setup().get();
        PromoInfo a = promo(0), b = promo(3), c = promo(5);
        ArrayList<PromoInfo> list = new ArrayList<>(Arrays.asList(a, b, c));

        // Priorities 0, 3, 5 with wanted 3 start at the priority-3 promo and wrap around: b, c, a.
        assertEquals(Arrays.asList(b, c, a), promo.selectPromos(list, 3));
        // recursionCount is zeroed so the next call starts from the same state as the first.
        promo.recursionCount = 0;
        // Wanted 15 starts at c and wraps around: c, a, b.
        assertEquals(Arrays.asList(c, a, b), promo.selectPromos(list, 4 + 11));
        promo.recursionCount = 0;
        // A single promo of priority 11 with wanted 0 gives null.
        assertNull(promo.selectPromos(new ArrayList<>(Arrays.asList(promo(11))), 0));
    }

    /**
     * Builds a PromoInfo whose name and package end in the priority, so each promo is distinct.
     */
    private static PromoInfo promo(int priority) {
        return new PromoInfo("App " + priority, "com.example.app" + priority, 0, priority);
    }
}
