package cn.ixlalor.wantease.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture picked for upload: its url (a file:// or http URL), its local path and whether it is
 * chosen. Parcelable because the chosen photos travel between screens in intents and bundles.
 */
public class Photo implements Parcelable {
    private String url;
    private String localPath;
    private boolean choose;

    /**
     * Kept because declaring the Parcel constructor removes the implicit no-argument one.
     */
    public Photo() {
    }

    /**
     * Reads in the exact order writeToParcel writes: url, localPath, then the choose byte. Change
     * both together, or fields land in the wrong place.
     */
    protected Photo(Parcel in) {
        url = in.readString();
        localPath = in.readString();
        // Any nonzero byte reads as true.
        choose = in.readByte() != 0;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setIsChoose(boolean choose) {
        this.choose = choose;
    }

    @Override
    public int describeContents() {
        // 0, since no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(localPath);
        dest.writeByte((byte) (choose ? 1 : 0));
    }

    /**
     * Android finds this field by the name CREATOR, so it must stay public, static and final.
     */
    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
