/*
 * Rebuilds StickerData objects from a Parcel by passing it to their Parcel constructor, and
 * allocates typed arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import app.alert.bueatymackup.sticker.StickerData;

public final class StickerDataCreator implements Parcelable.Creator<StickerData>
{
    @Override
    public StickerData createFromParcel(Parcel parcel)
    {
        return new StickerData(parcel);
    }

    @Override
    public StickerData[] newArray(int size)
    {
        return new StickerData[size];
    }
}
