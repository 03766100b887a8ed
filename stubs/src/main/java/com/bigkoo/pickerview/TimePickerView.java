// Stand-in for the old Android-PickerView's TimePickerView: shows a dialog with a number column for each
// date field the type enables (year, month, day, hour, minute, second), starting at the given date and
// kept in the given range, and hands the chosen date to the listener on confirm.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Context context = builder.context;
        final Calendar date = (Calendar) (builder.date != null ? builder.date : Calendar.getInstance()).clone();
        final LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (!builder.type[i]) {
                continue;
            }
            final String label = builder.labels[i] == null ? "" : builder.labels[i];
            final int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            NumberPicker picker = new NumberPicker(context);
            picker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + label;
                }
            });
            if (FIELDS[i] == Calendar.YEAR) {
                picker.setMinValue(builder.start != null ? builder.start.get(Calendar.YEAR) : 1900);
                picker.setMaxValue(builder.end != null ? builder.end.get(Calendar.YEAR) : 2100);
            } else {
                picker.setMinValue(date.getActualMinimum(FIELDS[i]) + offset);
                // Every non-year column spans the field's full maximum, so the day column always
                // runs to 31. The library narrows the days to the chosen month, and the months and
                // days to the range's edges, as the wheels move. Here such values are only clamped
                // on confirm.
                picker.setMaxValue(date.getMaximum(FIELDS[i]) + offset);
            }
            picker.setValue(date.get(FIELDS[i]) + offset);
            pickers[i] = picker;
            columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        new AlertDialog.Builder(context)
                .setTitle(builder.title)
                .setView(columns)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        date.set(Calendar.DAY_OF_MONTH, 1);
                        for (int i = 0; i < FIELDS.length; i++) {
                            if (pickers[i] != null && FIELDS[i] != Calendar.DAY_OF_MONTH) {
                                date.set(FIELDS[i], pickers[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
                            }
                        }
                        int day = pickers[2] != null ? pickers[2].getValue() : builder.dayOfDate();
                        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        if (builder.start != null && date.before(builder.start)) {
                            date.setTimeInMillis(builder.start.getTimeInMillis());
                        }
                        if (builder.end != null && date.after(builder.end)) {
                            date.setTimeInMillis(builder.end.getTimeInMillis());
                        }
                        builder.listener.onTimeSelect(date.getTime(), columns);
                    }
                })
                .show();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = new String[6];
        private String title;
        private Calendar date;
        private Calendar start;
        private Calendar end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        private int dayOfDate() {
            return (date != null ? date : Calendar.getInstance()).get(Calendar.DAY_OF_MONTH);
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /**
         * The centre-label, color, size, spacing, offset and decor-view setters return the builder
         * without storing anything. The library applies them, and its setDecorView picks the
         * parent view that the picker is attached to, where this stub always opens an AlertDialog
         * instead.
         */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder setTextColorOut(int color) {
            return this;
        }

        public Builder setCancelColor(int color) {
            return this;
        }

        public Builder setSubmitColor(int color) {
            return this;
        }

        public Builder setTitleColor(int color) {
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        public Builder setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) {
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
