// Stand-in for the old Android-PickerView's WheelView: a NumberPicker showing the adapter's items.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

public class WheelView extends NumberPicker {
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        int count = adapter.getItemsCount();
        String[] shown = new String[Math.max(count, 1)];
        shown[0] = "";
        for (int i = 0; i < count; i++) {
            shown[i] = String.valueOf(adapter.getItem(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(shown.length - 1);
        setDisplayedValues(shown);
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public void setTextColorCenter(int color) {
        setTextColor(color);
    }

    /**
     * This is ignored here, unlike the library's WheelView, which colors the items outside the
     * centre.
     */
    public void setTextColorOut(int color) {
    }

    public void setIsOptions(boolean options) {
    }
}
