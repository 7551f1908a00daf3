// Stand-in for the pickerview library's TimePickerView: date / time wheels; confirming reports the chosen date.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.velmero.ctxnyapp.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * The type {year, month, day, hour, minute, second} shows the date wheels (pickerview_date) and
 * the time wheels (pickerview_time); fields not shown keep the values of setDate. The confirm
 * button (pickerview_submit) reports the date and closes.
 */
public class TimePickerView extends BasePickerView {
    private final DatePicker mDatePicker;
    private final TimePicker mTimePicker;
    private Calendar mDate = Calendar.getInstance();

    TimePickerView(Context context, final OnTimeSelectListener listener, int startYear, int endYear, boolean[] type) {
        super(context, R.layout.pickerview_time);
        mDatePicker = mDialog.findViewById(R.id.pickerview_date);
        mTimePicker = mDialog.findViewById(R.id.pickerview_time);
        // The date wheels show or hide together when any of year, month or day is set, and type[5]
        // is never read, so seconds always come from setDate; in the pickerview library each of
        // the six flags, seconds included, shows or hides its own wheel.
        mDatePicker.setVisibility(type[0] || type[1] || type[2] ? View.VISIBLE : View.GONE);
        mTimePicker.setVisibility(type[3] || type[4] ? View.VISIBLE : View.GONE);
        mTimePicker.setIs24HourView(true);
        mDatePicker.setMinDate(new GregorianCalendar(startYear, Calendar.JANUARY, 1).getTimeInMillis());
        mDatePicker.setMaxDate(new GregorianCalendar(endYear, Calendar.DECEMBER, 31, 23, 59, 59).getTimeInMillis());
        mDialog.findViewById(R.id.pickerview_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar chosen = (Calendar) mDate.clone();
                if (mDatePicker.getVisibility() == View.VISIBLE) {
                    chosen.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
                }
                if (mTimePicker.getVisibility() == View.VISIBLE) {
                    chosen.set(Calendar.HOUR_OF_DAY, mTimePicker.getHour());
                    chosen.set(Calendar.MINUTE, mTimePicker.getMinute());
                }
                listener.onTimeSelect(chosen.getTime(), v);
                dismiss();
            }
        });
    }

    public void setDate(Calendar date) {
        mDate = (Calendar) date.clone();
        mDatePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        mTimePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setMinute(date.get(Calendar.MINUTE));
    }

    public static class Builder {
        private final Context mContext;
        private final OnTimeSelectListener mListener;
        private int mStartYear = 1900;
        private int mEndYear = 2100;
        private boolean[] mType = {true, true, true, true, true, true};

        public Builder(Context context, OnTimeSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        public Builder setRange(int startYear, int endYear) {
            mStartYear = startYear;
            mEndYear = endYear;
            return this;
        }

        public Builder setType(boolean[] type) {
            mType = type;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(mContext, mListener, mStartYear, mEndYear, mType);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }
}
