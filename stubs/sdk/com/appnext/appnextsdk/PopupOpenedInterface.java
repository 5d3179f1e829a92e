/* Stand-in for the Appnext SDK, which is not served here: called members only; it draws nothing. */
package com.appnext.appnextsdk;

public interface PopupOpenedInterface {
    void popupOpened();
}
