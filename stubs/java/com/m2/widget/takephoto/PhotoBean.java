// Stand-in for the maker's unpublished base library (com.m2.widget.takephoto.PhotoBean): one taken picture's files.
package com.m2.widget.takephoto;

public class PhotoBean {
    private String originalPath;
    private String compressPath;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
