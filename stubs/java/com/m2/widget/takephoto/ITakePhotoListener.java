// Stand-in for the maker's unpublished base library (com.m2.widget.takephoto.ITakePhotoListener): the photo menu's outcome.
package com.m2.widget.takephoto;

import java.util.List;

public interface ITakePhotoListener {
    void takeSuccess(List<PhotoBean> result);

    void takeFail(List<PhotoBean> result, String msg);

    void takeCancel();
}
