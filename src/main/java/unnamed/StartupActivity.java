/*
 * Splash activity that gathers a list of AppInfo entries before opening MainActivity. onCreate
 * stores the application context and a saved preference, hashes the package signature, and then
 * starts LoadTask. In the background, the task either posts the package name to an address
 * decrypted with that hash and parses app entries with downloaded icons, or, when offline or on
 * any failure, adds a local entry for this app. Both paths publish the list through
 * AppInfo.setAppList. Afterwards MainActivity opens at once if more than one entry was gathered,
 * and otherwise after a 2000 ms delay.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Base64;

import app.alert.bueatymackup.activity.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.alert.bueatymackup.R;

public class StartupActivity extends Activity {
    /**
     * Static, set in onCreate to the application's context, so no finished splash is kept.
     */
    public static Context appContext;
    private static int SPLASH_DELAY_MS = 2000;

    String serverUrl;
    /**
     * This list is filled on the background thread and read in onPostExecute, and the same list
     * object is handed to AppInfo.setAppList.
     */
    ArrayList<AppInfo> apps = new ArrayList<>();
    /**
     * It must be set in onCreate before LoadTask starts, because decryptValue uses it as the key.
     */
    String packageSignature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.startup);
        appContext = getApplicationContext();
        SharedText.text = PreferenceManager.getDefaultSharedPreferences(this).getString("pattern_server", "");
        packageSignature = computeSignatureHash();
        new LoadTask().execute("");
    }

    public String decryptValue(String encrypted) {
        String decrypted = "";
        try {
            // Any exception is printed and the method returns its initial value instead of
            // throwing.
            decrypted = StringCipher.decrypt(packageSignature, (encrypted));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return decrypted;
    }

    private String computeSignatureHash() {
        String signature = "";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Each signature is hashed with MD5 and Base64-encoded, but the variable is
            // overwritten on every pass, so only the last one's hash remains. trim removes the
            // newline that Base64.DEFAULT appends.
            for (Signature current : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.update(current.toByteArray());
                signature = new String(Base64.encode(md.digest(), Base64.DEFAULT));
            }
            signature = signature.trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signature;
    }

    public void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the splash, so going back from MainActivity does not return to it.
        finish();
    }

    public void fetchAppList() {
        HttpClient client = new DefaultHttpClient();
        try {
            // This runs on LoadTask's background thread, and the endpoint comes from decrypting
            // serverUrl with the signature key.
            HttpPost post = new HttpPost(decryptValue(serverUrl));
            List<NameValuePair> values = new ArrayList<>(3);
            values.add(new BasicNameValuePair("pid", getPackageName()));
            try {
                post.setEntity(new UrlEncodedFormEntity(values));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            HttpResponse httpResponse = null;
            try {
                httpResponse = client.execute(post);
            } catch (IOException e) {
                e.printStackTrace();
            }
            String body = EntityUtils.toString(httpResponse.getEntity());
            JSONObject jsonObj = null;
            try {
                jsonObj = new JSONObject(body);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The expected response is an object data1 holding an array app_list_icon, whose
            // entries carry app_name, package_name and tripix_ad_icon_url.
            JSONObject data = jsonObj.getJSONObject("data1");
            JSONArray array = data.getJSONArray("app_list_icon");
            for (int i = 0; i < array.length(); i++) {
                JSONObject app = array.getJSONObject(i);
                String name = app.getString("app_name");
                String packName = app.getString("package_name");
                String link = app.getString("tripix_ad_icon_url");
                AppInfo application = new AppInfo();
                application.setName(name);
                application.setPackageName(packName);
                application.setIconUrl(link);
                // Each icon is downloaded synchronously as its entry is parsed, and
                // try-with-resources closes the stream even if decoding fails.
                try (InputStream icon = new URL(link).openStream()) {
                    application.setIcon(BitmapFactory.decodeStream(icon));
                }
                apps.add(application);
            }
            // This line runs only if every entry parsed and downloaded. Otherwise a catch appends
            // the local entry after any already added, so a failure on the third entry leaves two
            // server entries plus the local one.
            AppInfo.setAppList(apps);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            loadLocalFallback();
        } catch (IOException e) {
            e.printStackTrace();
            loadLocalFallback();
        } catch (JSONException e) {
            e.printStackTrace();
            loadLocalFallback();
        } catch (Exception e) {
            e.printStackTrace();
            loadLocalFallback();
        }
    }

    private void loadLocalFallback() {
        AppInfo app = new AppInfo();
        app.setName(getResources().getString(R.string.app_name));
        app.setPackageName(getPackageName());
        app.setIconUrl("");
        app.setIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.icon));
        apps.add(app);
        AppInfo.setAppList(apps);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // The network counts as available only when an active network exists and reports
        // connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    class LoadTask extends AsyncTask<String, String, String> {
        final StartupActivity startupActivity = StartupActivity.this;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // Both branches, including the icon downloads, run on this background thread, which
            // keeps them off the UI thread.
            if (StartupActivity.this.isNetworkAvailable()) {
                StartupActivity.this.fetchAppList();
            } else {
                StartupActivity.this.loadLocalFallback();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Zero or one entry, such as the offline path's single local entry, waits
            // SPLASH_DELAY_MS before opening MainActivity; two or more open it immediately.
            if (StartupActivity.this.apps.size() == 0 || StartupActivity.this.apps.size() == 1) {
                // onPostExecute runs on the UI thread, so this Handler posts the runnable to the
                // main looper.
                new Handler().postDelayed(new OpenMainRunnable(this), SPLASH_DELAY_MS);
            } else {
                StartupActivity.this.openMainActivity();
            }
        }
    }
}
