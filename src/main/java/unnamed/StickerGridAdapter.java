/*
 * Shows one group's stickers in a grid and reuses recycled cells. Each cell shows the sticker's
 * file when it has a path, otherwise its drawable, and a star only while its selectCount is 1.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import app.alert.bueatymackup.R;

/**
 * The stickers of one group, each with a star while picked.
 */
public class StickerGridAdapter extends BaseAdapter {
    final Context context;
    final Sticker[] stickers;
    final GridView grid;

    public StickerGridAdapter(Context context, Sticker[] stickers, GridView grid) {
        this.context = context;
        this.stickers = stickers;
        this.grid = grid;
    }

    @Override
    public int getCount() {
        return stickers.length;
    }

    @Override
    public Object getItem(int position) {
        return stickers[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.sticker_grid_item, parent, false);
        }
        Sticker sticker = stickers[position];
        ImageView image = (ImageView) view.findViewById(R.id.stickerImage);
        // A path wins over the resource id; the file is decoded at full size on each bind.
        if (sticker.path != null) {
            image.setImageBitmap(BitmapFactory.decodeFile(sticker.path));
        } else {
            image.setImageResource(sticker.resId);
        }
        // Set on every bind, so a recycled cell never keeps another sticker's star.
        view.findViewById(R.id.imgStar).setVisibility(sticker.selectCount == 1 ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
