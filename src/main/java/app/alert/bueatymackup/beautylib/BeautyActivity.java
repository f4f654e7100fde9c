package app.alert.bueatymackup.beautylib;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

public class BeautyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView view = new ImageView(this);
        view.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("selectedImagePath")));
        setContentView(view);
    }
}
