/*
 * Adds a uuid, read and written through its accessors, and an imgUrl read through getImgUrl, to
 * what PhotoBean already carries.
 */
package com.velmero.ctxnyapp.widget.takephoto;

import com.m2.widget.takephoto.PhotoBean;

/**
 * A taken photo (compressed and original paths) plus the file id the upload gave it.
 */
public class TPhotoInfo extends PhotoBean {
    private String uuid;
    private String imgUrl;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
