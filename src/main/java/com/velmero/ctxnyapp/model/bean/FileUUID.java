/*
 * Wraps a list of file id strings so it can be passed as a Parcelable, written out and read back
 * as a string list.
 */
package com.velmero.ctxnyapp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FileUUID implements Parcelable {

    /**
     * Starts as an empty list, and the setter ignores null, so the list is not null unless the
     * field is assigned directly.
     */
    List<String> fileIdList = new ArrayList<>();

    /**
     * Returns the live list, so adding to it changes this bean.
     */
    public List<String> getFileIdList() {
        return fileIdList;
    }

    public void setFileIdList(List<String> fileIdList) {
        if (fileIdList != null) {
            this.fileIdList = fileIdList;
        }
    }

    @Override
    public String toString() {
        return "FileUUID{" +
                "fileIdList=" + fileIdList +
                '}';
    }

    public FileUUID() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.fileIdList);
    }

    protected FileUUID(Parcel in) {
        this.fileIdList = in.createStringArrayList();
    }

    public static final Creator<FileUUID> CREATOR = new Creator<FileUUID>() {
        @Override
        public FileUUID createFromParcel(Parcel source) {
            return new FileUUID(source);
        }

        @Override
        public FileUUID[] newArray(int size) {
            return new FileUUID[size];
        }
    };
}
