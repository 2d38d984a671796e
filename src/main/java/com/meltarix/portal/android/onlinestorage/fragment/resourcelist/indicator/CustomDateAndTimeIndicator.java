/*
 * Scroll indicator that shows the date of the list element under the thumb and resizes its own
 * width to fit that text. The date format is fixed when the indicator is built, and each text
 * request remeasures the string and writes a new width into the layout parameters.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist.indicator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import androidx.annotation.NonNull;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import com.turingtechnologies.materialscrollbar.IDateableAdapter;
import com.turingtechnologies.materialscrollbar.Indicator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressLint("ViewConstructor")
public class CustomDateAndTimeIndicator extends Indicator<IDateableAdapter, Object> {

    private static final int INDICATOR_MINIMUM_WIDTH = 75;
    private static final int INDICATOR_HEIGHT = 46;
    private static final int INDICATOR_TEXT_SIZE = 17;
    private static final int INDICATOR_WIDTH_PLACEHOLDER = 0;

    private final DateFormat dateInstance;

    public CustomDateAndTimeIndicator(@NonNull Context context) {
        super(context, IDateableAdapter.class);
        // German locales get a fixed day-month-year pattern; every other language uses the default
        // locale's medium date style.
        if ("de".equals(Locale.getDefault().getLanguage())){
            dateInstance = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        } else {
            dateInstance = DateFormat.getDateInstance(DateFormat.MEDIUM);
        }
    }

    @Override
    protected String getTextElement(Integer position, IDateableAdapter adapter) {
        Date element = adapter.getDateForElement(position);
        String text = dateInstance.format(element);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();

        // Without layout parameters the width can't be set, so an empty label is shown instead of
        // the formatted date.
        if(params == null) {
            return "";
        }
        final Paint paint = new Paint();
        paint.setTextSize(INDICATOR_TEXT_SIZE);
        // The pixel width measured at text size 17 is converted as if it were dp, plus 30 dp of
        // padding; at density 2 a 20 px string gives 40 + 60 = 100, below the 150 px minimum, so
        // the width becomes 150.
        int indicatorWidth = getDP((int) paint.measureText(text)) + getDP(30);
        params.width = (indicatorWidth >= getDP(INDICATOR_MINIMUM_WIDTH)) ? indicatorWidth : getDP(
                INDICATOR_MINIMUM_WIDTH);
        setLayoutParams(params);
        return text;
    }

    /**
     * Converts dp to pixels for the current display density, truncating any fraction.
     */
    private int getDP(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                value,
                super.context.getResources().getDisplayMetrics());
    }

    @Override
    protected int getTextSize() {
        return INDICATOR_TEXT_SIZE;
    }

    /**
     * Width is not fixed here; getTextElement sets it per element.
     */
    @Override
    protected int getIndicatorWidth() {
        return INDICATOR_WIDTH_PLACEHOLDER;
    }

    @Override
    protected int getIndicatorHeight() {
        return INDICATOR_HEIGHT;
    }

}
