package unnamed;

import android.support.v7.app.AppCompatActivity;

/**
 * The AppCompat base of the app's screens that use the support action bar.
 */
public class BaseCompatActivity extends AppCompatActivity {
}
