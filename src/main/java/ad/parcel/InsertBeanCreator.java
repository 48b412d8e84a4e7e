/*
 * Parcelable creator for InsertBean: it rebuilds one bean from a non-null Parcel through the
 * bean's Parcel constructor, and it makes typed arrays of the requested size.
 */
package ad.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralterix.android.ad.repository.model.InsertBean;

import app.util.Preconditions;

public final class InsertBeanCreator implements Parcelable.Creator<InsertBean> {
    @Override
    public InsertBean createFromParcel(Parcel parcel) {
        Preconditions.checkNotNull(parcel, "parcel");
        return new InsertBean(parcel);
    }

    @Override
    public InsertBean[] newArray(int i) {
        // The array's slots start as null; the Parcelable machinery fills them one by one
        // afterwards.
        return new InsertBean[i];
    }
}
