/*
 * Stand-in for materialscrollbar (com.turingtechnologies.materialscrollbar:library, served only by
 * JCenter, which this build does not reach): only the members the app calls. An adapter whose items
 * have a date, for a date indicator.
 */
package com.turingtechnologies.materialscrollbar;

import java.util.Date;

public interface IDateableAdapter {

    Date getDateForElement(int element);
}
