// Stand-in for the maker's unpublished base library (com.m2.widget.pop.CanShow): a pop-up that can be shown and hidden.
package com.m2.widget.pop;

public interface CanShow {
    void show();

    void hide();

    boolean isShow();
}
