/*
 * Draws a line chart of monthly prices passed in by the calling screen. The x labels come from the
 * "months" extra, and the "trend" extra maps each series key to its prices. drawChart turns each
 * map entry into one data set, coloured by whether its key is "house". It labels each set from the
 * extra named after the key plus "Name", then hands all sets to the chart together.
 */
package com.brarono.control.activity;

import android.os.Bundle;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

public class Trend extends BaseActivity{

	private LineChart chart;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trend);
		chart = (LineChart) findViewById(R.id.trend_chart);
		chart.b(true);
        chart.c(true);

        chart.d(true);
        chart.a(false);
        chart.t().a(10f, 10f, 0f);
        // The serializable extra must really be a Map<String, List<Double>>; the cast is
        // unchecked.
        drawChart(getIntent().getStringArrayListExtra("months"),
                (Map<String, List<Double>>) getIntent().getSerializableExtra("trend"));
	}

    // 楼盘与片区的价格走势，与打开它的页面的图表相同；-1 为无数据的月份
    private void drawChart(ArrayList<String> xVals, Map<String, List<Double>> trend) {
        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        for (String key : trend.keySet()) {
            ArrayList<Entry> yVals1 = new ArrayList<Entry>();
            List<Double> prices = trend.get(key);
            // Stops at the shorter of the price list and the month list. Entries keep their month
            // index, so prices [5000, -1, 5200] over three months give points at x 0 and 2 only.
            for (int i = 0; i < prices.size() && i < xVals.size(); i++) {
                if (prices.get(i) >= 0) {
                    yVals1.add(new Entry(prices.get(i).floatValue(), i));
                }
            }

            // Any key other than "house" gets the region colour.
            int color = getResources().getColor(key.equals("house") ? R.color.trend_color_house
                    : R.color.trend_color_region);
            // The label comes from an extra named after the key, such as "houseName" for the key
            // "house".
            LineDataSet set1 = new LineDataSet(yVals1, getIntent().getStringExtra(key + "Name"));
            set1.a(10f, 5f, 0f);
            set1.c(color);
            set1.g(color);
            set1.c(1.0f);
            set1.b(3.0f);
            set1.b(false);
            set1.a(9f);
            set1.i(65);
            set1.h(color);
            dataSets.add(set1);
        }

        //create a data object with the datasets
        LineData s = new LineData(xVals, dataSets);

        // set data
        chart.a(s);
    }

}
