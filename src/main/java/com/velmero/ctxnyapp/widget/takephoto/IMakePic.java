/*
 * Contract for taking and deleting photos and for registering an upload listener.
 */
package com.velmero.ctxnyapp.widget.takephoto;

public interface IMakePic {
    void takePic();

    void delPic(final TPhotoInfo delPhotoInfo);

    void setPicUploadListener(OnImageUploadListener imgLister);
}
