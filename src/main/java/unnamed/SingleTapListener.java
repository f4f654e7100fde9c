/*
 * Callback for a single tap on a text, given that text's data.
 */
package unnamed;

import app.alert.bueatymackup.canvastext.TextData;

public interface SingleTapListener {
    void onSingleTap(TextData textData);
}
