/*
 * Receives upload results either as one TPhotoInfo or as a list of them.
 */
package com.velmero.ctxnyapp.widget.takephoto;

import java.util.List;

public interface OnImageUploadListener {
	public void onImageUpload(TPhotoInfo tPhotoInfo);

	public void onImageUploadList(List<TPhotoInfo> lsPhotoInfos);

}
