/*
 * Stand-in for materialscrollbar (com.turingtechnologies.materialscrollbar:library, served only by
 * JCenter, which this build does not reach): only the members the app calls. An adapter that gives
 * its own label for each item, for the custom indicator.
 */
package com.turingtechnologies.materialscrollbar;

public interface ICustomAdapter {

    String getCustomStringForElement(int element);
}
