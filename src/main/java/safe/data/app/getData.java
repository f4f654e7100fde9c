/*
 * Returns nine times the byte length of the app label followed by the package name, writing each
 * byte as eight binary digits and a space; the class also loads jni_hello_cpp when first used.
 */
package safe.data.app;

import unnamed.StartupActivity;

public class getData {

    static {
        System.loadLibrary("jni_hello_cpp");
    }

    public int getFacetCount() {
        // Needs StartupActivity.appContext already set, and a label resource id in labelRes, since
        // getString looks it up.
        String signature = StartupActivity.appContext.getString(StartupActivity.appContext.getApplicationInfo().labelRes) + StartupActivity.appContext.getPackageName();
        int j,x;
        StringBuilder buffer = new StringBuilder();
        for(byte b: signature.getBytes() ) {
            x=b;
            for (j = 0; j < 8; j++) {
                buffer.append((x & 128) == 0 ? 0 : 1);
                x <<= 1;
            }
            buffer.append(' ');
        }
        // Each byte adds nine characters, so 20 bytes in the default charset give 180.
        return (buffer.length());
    }
}
