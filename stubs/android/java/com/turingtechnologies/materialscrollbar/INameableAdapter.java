/*
 * Stand-in for materialscrollbar (com.turingtechnologies.materialscrollbar:library, served only by
 * JCenter, which this build does not reach): only the members the app calls. An adapter whose items
 * have a name, for the alphabet indicator.
 */
package com.turingtechnologies.materialscrollbar;

public interface INameableAdapter {

    Character getCharacterForElement(int element);
}
