package com.brarono.control.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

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
        ArrayList<Float> mTitleBar = initTitleBar();
        drawChart(mTitleBar);
	}
	
	//模拟数据
    private ArrayList<Float> initTitleBar() {
    	ArrayList<Float> lineData = new ArrayList<Float>();
        for (int i = 0; i < 100; i++) {
        	lineData.add((float) (i + 0.01));
		}
        return lineData;
    }
	
    private void drawChart(ArrayList<Float> yDatas){
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        for (int i = 0; i < yDatas.size(); i++) {
            yVals1.add(new Entry(yDatas.get(i), i));
        }

        LineDataSet set1 = new LineDataSet(yVals1, "DataSet 1");
        set1.a(10f, 5f, 0f);
        set1.c(Color.BLACK);
        set1.g(Color.BLACK);
        set1.c(1.0f);
        set1.b(3.0f);
        set1.b(false);
        set1.a(9f);
        set1.i(65);
        set1.h(Color.BLACK);

        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(set1); // add the datasets
        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i < yDatas.size(); i++) {
            xVals.add( i +"");
        }
        //create a data object with the datasets
        LineData s = new LineData(xVals, dataSets);

        // set data
        chart.a(s);
    }

}
