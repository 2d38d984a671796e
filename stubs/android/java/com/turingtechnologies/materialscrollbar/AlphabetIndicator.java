/*
 * Stand-in for materialscrollbar (com.turingtechnologies.materialscrollbar:library, served only by
 * JCenter, which this build does not reach): only the members the app calls. Shows the first letter
 * of the item's name, upper case.
 */
package com.turingtechnologies.materialscrollbar;

import android.content.Context;

import androidx.annotation.NonNull;

public class AlphabetIndicator extends Indicator<INameableAdapter, AlphabetIndicator> {

    public AlphabetIndicator(@NonNull Context context) {
        super(context, INameableAdapter.class);
    }

    @Override
    protected String getTextElement(Integer position, INameableAdapter adapter) {
        Character character = adapter.getCharacterForElement(position);
        return character == null ? "" : String.valueOf(Character.toUpperCase(character));
    }

    @Override
    protected int getTextSize() {
        return 50;
    }

    @Override
    protected int getIndicatorWidth() {
        return 100;
    }

    @Override
    protected int getIndicatorHeight() {
        return 100;
    }
}
