/*
 * An operator with an id and a name, parsed from JSON and passed between screens as a Parcelable.
 */
package com.velmero.ctxnyapp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 运营商
 */
public class cspInfo implements Parcelable {

    String id;
    String name;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public cspInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields must be written in the same order the Parcel constructor reads them: id, then
        // name.
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    protected cspInfo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    /**
     * Android needs this creator to rebuild instances and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<cspInfo> CREATOR = new Parcelable.Creator<cspInfo>() {
        @Override
        public cspInfo createFromParcel(Parcel source) {
            return new cspInfo(source);
        }

        @Override
        public cspInfo[] newArray(int size) {
            return new cspInfo[size];
        }
    };
}
