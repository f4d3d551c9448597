/*
 * Parcelable request for a last known location. It carries a maximum age, a granularity, a bypass
 * flag, a module id and a nested impersonation parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LastLocationQuery implements Parcelable {
    public static final Creator<LastLocationQuery> CREATOR = new Creator<LastLocationQuery>() {
        @Override
        public LastLocationQuery createFromParcel(Parcel in) {
            // Reads fields in exactly the order writeToParcel writes them: long, int, int, string,
            // parcelable. Changing one side without the other misreads every later field.
            return new LastLocationQuery(in.readLong(), in.readInt(), in.readInt() != 0, in.readString(),
                    in.readParcelable(LastLocationQuery.class.getClassLoader()));
        }

        @Override
        public LastLocationQuery[] newArray(int size) {
            return new LastLocationQuery[size];
        }
    };
    public final long maxAge;
    public final int granularity;
    public final boolean bypass;
    public final String moduleId;
    public final Parcelable impersonation;

    public LastLocationQuery(long maxAge, int granularity, boolean bypass, String moduleId, Parcelable impersonation) {
        this.maxAge = maxAge;
        this.granularity = granularity;
        this.bypass = bypass;
        this.moduleId = moduleId;
        this.impersonation = impersonation;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(maxAge);
        out.writeInt(granularity);
        // The boolean is written as an int and read back as true for any nonzero value.
        out.writeInt(bypass ? 1 : 0);
        out.writeString(moduleId);
        // The nested object's class is written along with it and resolved on read through this
        // class's class loader.
        out.writeParcelable(impersonation, flags);
    }
}
