/*
 * Singleton loan-rate helper built from three parts: a static three-dimensional rate table, a
 * lookup that snaps a month count onto the table's year columns, and builders for the option lists
 * a calculator screen offers. lookupRate reads only rateTable and needs no instance. Each build
 * method makes a new list, stores it in its field and returns it, replacing whatever an earlier
 * call stored. The base-rate options are numbered 1 to 16, the same rows that are filled in
 * rateTable.
 */
package com.brarono.model.data;

import com.brarono.model.entity.CalculatorElementEntity;

import java.util.ArrayList;
import java.util.List;

public class LoanCalculator {

    /**
     * Created eagerly. The constructor is private, so getInstance is the only way to reach it.
     */
    private static LoanCalculator instance = new LoanCalculator();

    //基准利率选项列表
    List<CalculatorElementEntity> baseRates;

    //成数选项列表
    List<CalculatorElementEntity> percentDiscounts;

    //贷款年限列表
    List<CalculatorElementEntity> yearTerms;

    private LoanCalculator() {

    }

    public static LoanCalculator getInstance() {
        return instance;
    }

    /**
     * 第一维为利率方案编号(1-16)
     * 第二维由 side 决定(1 或 2)
     * 第三维为年限档位(1、3、5、10年)
     */
    public static final double[][][] rateTable = new double[17][15][15];

    static {
        // Each filled row sets side slot 1 at year columns 1, 3, 5 and 10. It sets side slot 2
        // only at columns 5 and 10, the only columns lookupRate reads for slot 2. Any cell not set
        // here stays 0.0, and that includes all of row 0.
        rateTable[1][1][1] = 0.0631;
        rateTable[1][1][3] = 0.064;
        rateTable[1][1][5] = 0.0665;
        rateTable[1][1][10] = 0.068;
        rateTable[1][2][5] = 0.0420;
        rateTable[1][2][10] = 0.0470;

        rateTable[2][1][1] = 0.04417;
        rateTable[2][1][3] = 0.0448;
        rateTable[2][1][5] = 0.04655;
        rateTable[2][1][10] = 0.0476;
        rateTable[2][2][5] = 0.0420;
        rateTable[2][2][10] = 0.0470;

        rateTable[3][1][1] = 0.0536350;
        rateTable[3][1][3] = 0.05440;
        rateTable[3][1][5] = 0.0565250;
        rateTable[3][1][10] = 0.05780;
        rateTable[3][2][5] = 0.0420;
        rateTable[3][2][10] = 0.0470;

        rateTable[4][1][1] = 0.0694100;
        rateTable[4][1][3] = 0.07040;
        rateTable[4][1][5] = 0.0731500;
        rateTable[4][1][10] = 0.07480;
        rateTable[4][2][5] = 0.0420;
        rateTable[4][2][10] = 0.0470;

        rateTable[5][1][1] = 0.060;
        rateTable[5][1][3] = 0.06150;
        rateTable[5][1][5] = 0.06400;
        rateTable[5][1][10] = 0.06550;
        rateTable[5][2][5] = 0.0400;
        rateTable[5][2][10] = 0.0450;

        rateTable[6][1][1] = 0.04200;
        rateTable[6][1][3] = 0.0430500;
        rateTable[6][1][5] = 0.04480;
        rateTable[6][1][10] = 0.0458500;
        rateTable[6][2][5] = 0.0400;
        rateTable[6][2][10] = 0.0450;

        rateTable[7][1][1] = 0.051;
        rateTable[7][1][3] = 0.0522750;
        rateTable[7][1][5] = 0.05440;
        rateTable[7][1][10] = 0.0556750;
        rateTable[7][2][5] = 0.0400;
        rateTable[7][2][10] = 0.0450;

        rateTable[8][1][1] = 0.0660;
        rateTable[8][1][3] = 0.0676500;
        rateTable[8][1][5] = 0.07040;
        rateTable[8][1][10] = 0.0720500;
        rateTable[8][2][5] = 0.0400;
        rateTable[8][2][10] = 0.0450;

        // From this row on, the 3-year and 5-year columns of slot 1 hold equal values, so
        // lookupRate gives the same rate for any term from 2 to 5 years.
        rateTable[9][1][1] = 0.056;
        rateTable[9][1][3] = 0.060;
        rateTable[9][1][5] = 0.060;
        rateTable[9][1][10] = 0.06150;
        rateTable[9][2][5] = 0.03750;
        rateTable[9][2][10] = 0.04250;

        rateTable[10][1][1] = 0.03920;
        rateTable[10][1][3] = 0.04200;
        rateTable[10][1][5] = 0.04200;
        rateTable[10][1][10] = 0.0430500;
        rateTable[10][2][5] = 0.026250;
        rateTable[10][2][10] = 0.029750;

        rateTable[11][1][1] = 0.0476;
        rateTable[11][1][3] = 0.051;
        rateTable[11][1][5] = 0.051;
        rateTable[11][1][10] = 0.05227500;
        rateTable[11][2][5] = 0.031875;
        rateTable[11][2][10] = 0.036125;

        rateTable[12][1][1] = 0.0616;
        rateTable[12][1][3] = 0.066;
        rateTable[12][1][5] = 0.066;
        rateTable[12][1][10] = 0.06765;
        rateTable[12][2][5] = 0.04125;
        rateTable[12][2][10] = 0.04675;

        rateTable[13][1][1] = 0.05350;
        rateTable[13][1][3] = 0.0575;
        rateTable[13][1][5] = 0.0575;
        rateTable[13][1][10] = 0.0590;
        rateTable[13][2][5] = 0.03500;
        rateTable[13][2][10] = 0.04000;

        rateTable[14][1][1] = 0.0374500;
        rateTable[14][1][3] = 0.0402500;
        rateTable[14][1][5] = 0.0402500;
        rateTable[14][1][10] = 0.04130;
        rateTable[14][2][5] = 0.02450;
        rateTable[14][2][10] = 0.02800;

        rateTable[15][1][1] = 0.0454750;
        rateTable[15][1][3] = 0.0488750;
        rateTable[15][1][5] = 0.0488750;
        rateTable[15][1][10] = 0.05015;
        rateTable[15][2][5] = 0.02975;
        rateTable[15][2][10] = 0.03400;

        rateTable[16][1][1] = 0.0588500;
        rateTable[16][1][3] = 0.0632500;
        rateTable[16][1][5] = 0.0632500;
        rateTable[16][1][10] = 0.06490;
        rateTable[16][2][5] = 0.03850;
        rateTable[16][2][10] = 0.04400;
    }

    /**
     * Maps area to a row, side to a slot and a month term to a year column. Side 1 reads slot 2,
     * which has only 5-year and 10-year columns; any other side reads slot 1, with columns 1, 3, 5
     * and 10. Example: area 13, term 84, side 1 gives 7 years, then column 10, and returns
     * 0.04000. Area 5, term 36, side 2 gives 3 years, then column 3, and returns 0.06150.
     */
    public static double lookupRate(int area, int term, int side) {
        int sideTerm = 1;

        // Integer division drops the leftover months: 30 months becomes 2 years, which then maps
        // to column 3 on slot 1.
        int yearTerm = term / 12;

        if (side == 1) {
            sideTerm = 2;
            if (yearTerm >= 1 && yearTerm <= 5) {
                yearTerm = 5;
            } else {
                yearTerm = 10;
            }
        } else {
            if (yearTerm == 1) {
                yearTerm = 1;
            } else if (yearTerm > 1 && yearTerm <= 3) {
                yearTerm = 3;
            } else if (yearTerm > 3 && yearTerm <= 5) {
                yearTerm = 5;
            } else {
                yearTerm = 10;
            }
        }

        // An area outside 0 to 16 throws an ArrayIndexOutOfBoundsException. Area 0 returns 0.0
        // because that row is never filled.
        return rateTable[area][sideTerm][yearTerm];
    }

    /**
     * Builds 16 options whose second argument runs from 1 to 16, matching the rateTable rows, and
     * all of them share the same third argument. Each call makes a new list and overwrites
     * baseRates.
     */
    public List<CalculatorElementEntity> buildBaseRates() {
        List<CalculatorElementEntity> rates = new ArrayList<CalculatorElementEntity>();
        rates.add(new CalculatorElementEntity("12年6月8日基准利率", 1, 2322));
        rates.add(new CalculatorElementEntity("12年6月8日利率下限（7折）", 2, 2322));
        rates.add(new CalculatorElementEntity("12年6月8日利率下限（85折）", 3, 2322));
        rates.add(new CalculatorElementEntity("12年6月8日利率上限（1.1倍）", 4, 2322));

        rates.add(new CalculatorElementEntity("12年7月6日基准利率", 5, 2322));
        rates.add(new CalculatorElementEntity("12年7月6日利率下限（7折）", 6, 2322));
        rates.add(new CalculatorElementEntity("12年7月6日利率下限（85折）", 7, 2322));
        rates.add(new CalculatorElementEntity("12年7月6日利率上限（1.1倍）", 8, 2322));

        rates.add(new CalculatorElementEntity("14年11月22日基准利率", 9, 2322));
        rates.add(new CalculatorElementEntity("14年11月22日利率下限（7折）", 10, 2322));
        rates.add(new CalculatorElementEntity("14年11月22日利率下限（85折）", 11, 2322));
        rates.add(new CalculatorElementEntity("14年11月22日利率上限（1.1倍）", 12, 2322));

        rates.add(new CalculatorElementEntity("2015年3月1日基准利率", 13, 2322));
        rates.add(new CalculatorElementEntity("2015年3月1日利率下限（7折）", 14, 2322));
        rates.add(new CalculatorElementEntity("2015年3月1日利率下限（85折）", 15, 2322));
        rates.add(new CalculatorElementEntity("2015年3月1日利率上限（1.1倍）", 16, 2322));

        baseRates = rates;

        return baseRates;
    }

    /**
     * Builds ten options whose second arguments run from 10 to 100 in steps of 10, all sharing one
     * third argument. The new list replaces percentDiscounts.
     */
    public List<CalculatorElementEntity> buildPercentDiscounts() {
        List<CalculatorElementEntity> discounts = new ArrayList<CalculatorElementEntity>();
        CalculatorElementEntity discount0 = new CalculatorElementEntity("一成", 10, 2323);
        CalculatorElementEntity discount1 = new CalculatorElementEntity("二成", 20, 2323);
        CalculatorElementEntity discount2 = new CalculatorElementEntity("三成", 30, 2323);
        CalculatorElementEntity discount3 = new CalculatorElementEntity("四成", 40, 2323);
        CalculatorElementEntity discount4 = new CalculatorElementEntity("五成", 50, 2323);
        CalculatorElementEntity discount5 = new CalculatorElementEntity("六成", 60, 2323);
        CalculatorElementEntity discount6 = new CalculatorElementEntity("七成", 70, 2323);
        CalculatorElementEntity discount7 = new CalculatorElementEntity("八成", 80, 2323);
        CalculatorElementEntity discount8 = new CalculatorElementEntity("九成", 90, 2323);
        CalculatorElementEntity discount9 = new CalculatorElementEntity("十成", 100, 2323);

        discounts.add(discount0);
        discounts.add(discount1);
        discounts.add(discount2);
        discounts.add(discount3);
        discounts.add(discount4);
        discounts.add(discount5);
        discounts.add(discount6);
        discounts.add(discount7);
        discounts.add(discount8);
        discounts.add(discount9);

        percentDiscounts = discounts;

        return percentDiscounts;
    }

    public List<CalculatorElementEntity> buildYearTerms() {
        List<CalculatorElementEntity> terms = new ArrayList<CalculatorElementEntity>();
        for (int i = 1; i <= 30; i++) {
            // Each label joins the year count and the month count: i = 5 gives "5年(60期)" with
            // second argument 5. Because lookupRate divides its term by 12, a month count of 12*i
            // maps back to i years.
            terms.add(new CalculatorElementEntity(i+"年("+(12*i)+"期)", i, 2324));
        }

        yearTerms = terms;

        return yearTerms;
    }
}
