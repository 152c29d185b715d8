package com.cytefen.thinkride.ft.dvr.home.bean;

import java.util.List;

/**
 * The levels of a time tree: a year holds months, a month days, a day hours.
 */
public class TimeData {

    public static class Year {
        private String year;
        private List<Month> list;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public List<Month> getList() {
            return list;
        }

        public void setList(List<Month> list) {
            this.list = list;
        }
    }

    public static class Month {
        private String month;
        private List<Day> list;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public List<Day> getList() {
            return list;
        }

        public void setList(List<Day> list) {
            this.list = list;
        }
    }

    public static class Day {
        private String day;
        private List<Hour> list;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public List<Hour> getList() {
            return list;
        }

        public void setList(List<Hour> list) {
            this.list = list;
        }
    }

    public static class Hour {
        private String hour;

        public String getHour() {
            return hour;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }
    }
}
