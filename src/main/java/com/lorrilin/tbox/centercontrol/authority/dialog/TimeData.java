/*
 * Builds a nested year, month, day and hour tree that covers the twelve months from now, for
 * cascading date-time pickers to walk. The four static classes are plain holders: each level keeps
 * its own value as a string and a list of the level below, and Hour is the leaf. buildYearData
 * walks a Calendar forward one day at a time, from the current instant to the same instant one
 * year ahead. On the first day it drops the hours before the current hour, and on the last day the
 * hours after the end hour.
 */
package com.lorrilin.tbox.centercontrol.authority.dialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeData {
    public static class Year {
        private String year;
        private List<TimeData.Month> list;

        public List<Month> getList() {
            return list;
        }

        public String getYear() {
            return year;
        }

        public void setList(List<Month> list) {
            this.list = list;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

    public static class Month {
        private String month;
        private List<Day> list;

        public List<Day> getList() {
            return list;
        }

        public String getMonth() {
            return month;
        }

        public void setList(List<Day> list) {
            this.list = list;
        }

        public void setMonth(String month) {
            this.month = month;
        }
    }

    public static class Day {
        private String day;
        private List<TimeData.Hour> list;

        public String getDay() {
            return day;
        }

        public List<Hour> getList() {
            return list;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setList(List<Hour> list) {
            this.list = list;
        }
    }

    public static class Hour {
        private String hour;
        private int count;

        public int getCount() {
            return count;
        }

        public String getHour() {
            return hour;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }
    }

    public static List<Year> buildYearData() {
        List<Year> years = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1; // 月份是从0开始的，所以加1
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);

        Year year = new Year();
        year.setYear(String.valueOf(currentYear));

        List<Month> months = new ArrayList<>();
        // The end bound is a clone moved one year ahead, so it keeps the current time of day, and
        // the loop compares whole instants against it.
        Calendar endCalendar = (Calendar) calendar.clone();
        endCalendar.add(Calendar.YEAR, 1);
        int endYear = endCalendar.get(Calendar.YEAR);
        int endMonth = endCalendar.get(Calendar.MONTH) + 1;
        int endDay = endCalendar.get(Calendar.DAY_OF_MONTH);
        int endHour = endCalendar.get(Calendar.HOUR_OF_DAY);

        // calendar only moves forward inside the day loop, one day per step. The equals branch
        // covers a month that begins exactly on the end instant. With now at 1 March 10:00, the
        // February pass stops at the month change on 1 March 10:00 a year on, which equals the
        // end, and that pass still adds a month holding day 1 with hours 0 to 10.
        while (calendar.before(endCalendar) || (calendar.equals(endCalendar) && calendar.get(Calendar.HOUR_OF_DAY) <= endHour)) {
            int iYear = calendar.get(Calendar.YEAR);
            // When the walk crosses into a new year, the finished Year is stored with its months
            // and a fresh Year is started; the last Year is stored after the loop ends.
            if (!year.getYear().equals(String.valueOf(iYear))) {
                year.setList(months);
                years.add(year);
                year = new Year();
                year.setYear(String.valueOf(iYear));
                months = new ArrayList<>();
            }
            Month month = new Month();
            month.setMonth(String.valueOf(calendar.get(Calendar.MONTH) + 1));

            List<Day> days = new ArrayList<>();
            int days_month = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Days start at the calendar's current day, so the first month begins today. Later
            // months begin at day 1, because the month-change break leaves calendar on the first
            // of the next month.
            for (int iDay = calendar.get(Calendar.DAY_OF_MONTH); iDay <= days_month; iDay++) {
                Day day = new Day();
                day.setDay(String.valueOf(iDay));

                List<Hour> hours = new ArrayList<>();
                for (int iHour = 0; iHour < 24; iHour++) {
                    // Only on the starting day are earlier hours skipped, so at 10:xx the first
                    // day lists hours 10 to 23.
                    if (iYear == currentYear && calendar.get(Calendar.MONTH) + 1 == currentMonth && iDay == currentDay && iHour < currentHour) {
                        continue;
                    }
                    if (iYear == endYear && calendar.get(Calendar.MONTH) + 1 == endMonth && iDay == endDay && iHour > endHour) {
                        break;
                    }
                    Hour hourData = new Hour();
                    hourData.setHour(String.valueOf(iHour));
                    hours.add(hourData);
                }

                day.setList(hours);
                days.add(day);
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                // Crossing into the next month ends this Month, and the outer loop opens a new one
                // from the advanced calendar.
                if (calendar.get(Calendar.MONTH) != Integer.parseInt(month.getMonth()) - 1) {
                    break;
                }

                // Stopping after the end day makes the final month end on the same day number a
                // year on. From a start on 15 March, the final month holds days 1 to 15, with day
                // 15 cut to the end hour. It also leaves calendar past the end, so the outer loop
                // exits.
                if (iYear == endYear && calendar.get(Calendar.MONTH) + 1 == endMonth && iDay == endDay) {
                    break;
                }
            }
            month.setList(days);
            months.add(month);
        }
        year.setList(months);
        years.add(year);
        return years;
    }
}
