/*
 * Stand-in for AAChartCore's AAChartModel (com.example.aachartlibrary, not served): the options of a
 * chart, set through chained calls and read by AAChartView.
 */
package com.example.aachartlibrary.chartcreator;

public class AAChartModel {

    public String chartType;
    public String title;
    public String subtitle;
    public Boolean legendEnabled;
    public String[] categories;
    public Boolean dataLabelsEnabled;
    public String axisColor;
    public Boolean yAxisLabelsEnabled;
    public Integer[] yAxisTickPositions;
    public Float yAxisGridLineWidth;
    public AASeriesElement[] series;

    public AAChartModel chartType(String chartType) {
        this.chartType = chartType;
        return this;
    }

    public AAChartModel title(String title) {
        this.title = title;
        return this;
    }

    public AAChartModel subtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public AAChartModel legendEnabled(Boolean legendEnabled) {
        this.legendEnabled = legendEnabled;
        return this;
    }

    public AAChartModel categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean dataLabelsEnabled) {
        this.dataLabelsEnabled = dataLabelsEnabled;
        return this;
    }

    public AAChartModel axisColor(String axisColor) {
        this.axisColor = axisColor;
        return this;
    }

    public AAChartModel yAxisLabelsEnabled(Boolean yAxisLabelsEnabled) {
        this.yAxisLabelsEnabled = yAxisLabelsEnabled;
        return this;
    }

    public AAChartModel yAxisTickPositions(Integer[] yAxisTickPositions) {
        this.yAxisTickPositions = yAxisTickPositions;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Float yAxisGridLineWidth) {
        this.yAxisGridLineWidth = yAxisGridLineWidth;
        return this;
    }

    public AAChartModel series(AASeriesElement[] series) {
        this.series = series;
        return this;
    }
}
