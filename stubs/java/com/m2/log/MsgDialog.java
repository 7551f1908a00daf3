// Stand-in for the maker's unpublished base library (com.m2.log.MsgDialog): the error dialog's contract.
package com.m2.log;

import com.m2.exc.BaseException;

public interface MsgDialog {
    void setMessage(String message);

    void setBaseException(BaseException e);

    void toLogin();
}
