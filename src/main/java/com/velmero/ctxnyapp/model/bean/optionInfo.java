/*
 * One recharge amount choice, parsed from JSON and passable between screens as a Parcelable with a
 * single string field.
 */
package com.velmero.ctxnyapp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 充值金额选项: name is the amount as an integer string.
 */
public class optionInfo implements Parcelable {

    String name;

    public String getName() {
        // Gives an empty string rather than null when the amount is missing, so parse it to a
        // number only when it is not empty.
        return name == null ? "" : name;
    }

    public optionInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
    }

    protected optionInfo(Parcel in) {
        this.name = in.readString();
    }

    public static final Parcelable.Creator<optionInfo> CREATOR = new Parcelable.Creator<optionInfo>() {
        @Override
        public optionInfo createFromParcel(Parcel source) {
            return new optionInfo(source);
        }

        @Override
        public optionInfo[] newArray(int size) {
            return new optionInfo[size];
        }
    };
}
