/*
 * Robolectric tests for classes that no other code in this suite drives: a TiltContext round trip
 * through a Parcel, getData's facet count, CarouselLayoutManager's measuring through an
 * ItemMeasurer and a SizeCache, and RedPathIcon's drawing. Each test builds its object directly
 * and checks one rule against known numbers.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Parcel;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.internal.f.b.CarouselLayoutManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.alert.bueatymackup.AppTestRunner;
import app.alert.bueatymackup.tiltshift.TiltContext;
import safe.data.app.getData;

/**
 * The pieces nothing joins: their rules still hold.
 */
@RunWith(AppTestRunner.class)
public class PiecesTest {

    @Test
    public void aTiltContextComesBackFromAParcelWithItsModeAndMatrix() {
        TiltContext tilt = new TiltContext(TiltContext.TiltMode.RADIAL, 200, 100);
        tilt.matrix.postTranslate(12, 34);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(tilt, 0);
        // Writing moves the parcel's position to the end, so it must be reset to 0 before reading
        // back.
        parcel.setDataPosition(0);

        TiltContext back = parcel.readParcelable(TiltContext.class.getClassLoader());
        assertEquals(TiltContext.TiltMode.RADIAL, back.mode);
        assertTrue(back.matrix.isEqualTo(tilt.matrix));
        // The read copy must have a primaryShader, not only its mode and matrix.
        assertTrue(back.primaryShader != null);
    }

    @Test
    public void theFacetCountIsNineTimesTheBytesOfLabelAndPackage() {
        StartupActivity.appContext = RuntimeEnvironment.getApplication();
        String signature = StartupActivity.appContext.getString(StartupActivity.appContext.getApplicationInfo().labelRes)
                + StartupActivity.appContext.getPackageName();
        // For example, a label "Ab" and a package "x.y" give 5 bytes and a count of 45; getBytes
        // uses the default charset, so a non-ASCII label can add more than one byte per character.
        assertEquals(9 * signature.getBytes().length, new getData().getFacetCount());
    }

    @Test
    public void theListManagerMeasuresFromItsFirstItemAndCachesTheSize() {
        Map<Integer, int[]> sizes = new HashMap<>();
        // A map-backed cache lets the test read what the manager stores under its key.
        SizeCache cache = new SizeCache() {
            @Override
            public boolean contains(int key) {
                return sizes.containsKey(key);
            }

            @Override
            public int[] get(int key) {
                return sizes.get(key);
            }

            @Override
            public void put(int key, int[] size) {
                sizes.put(key, size);
            }
        };
        int[] measured = {0};
        // Every item measures 80 by 30, and each call is counted.
        ItemMeasurer measurer = (recycler, position, widthSpec, heightSpec) -> {
            measured[0]++;
            return new int[]{80, 30};
        };
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        CarouselLayoutManager manager = new CarouselLayoutManager(RuntimeEnvironment.getApplication(), measurer, cache);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        manager.setCacheKey(7);
        list.setLayoutManager(manager);
        list.setPadding(0, 5, 0, 5);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        int spec = View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST);
        list.measure(spec, spec);
        // The second measure must be answered from the cache, which is why the measurer count
        // stays at 1.
        list.measure(spec, spec);

        assertEquals(80, list.getMeasuredWidth());
        // The height of 40 is the item's 30 plus the top and bottom padding of 5 each; the width
        // stays 80 because there is no side padding, and key 7 stores the padded size {80, 40}.
        assertEquals(40, list.getMeasuredHeight());
        assertEquals(1, measured[0]);
        assertArrayEquals(new int[]{80, 40}, sizes.get(7));
    }

    @Test
    public void theHeartIconsDrawInTheirColours() {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        RedPathIcon heart = new RedPathIcon();
        heart.setBounds(0, 0, 64, 64);
        heart.draw(new Canvas(bitmap));
        // The centre of the 64 by 64 bounds lies inside the heart, so it must be pure red.
        assertEquals(Color.RED, bitmap.getPixel(32, 32));
    }
}
