/*
 * Pure static fee arithmetic with no shared state. calculateFees turns a quantity and unit price
 * into five rounded fees. calculateFeeDetails picks rates from the fund type, term, repayment flag
 * and insurance and residence flags, then returns six fee components in a fixed order.
 */
package com.brarono.tools;

/**
 * 费用计算器
 */
public class FeeCalculator {

    /**
     * Returns, in order, the service fee, a 0.05% fee, two 0.3% fees and a tiered fixed fee, all
     * based on total = quantity × unitPrice.
     */
    public static double[] calculateFees(int quantity, int unitPrice) {
        int total = quantity * unitPrice;

        // The rate depends only on the unit price: below 9432 it is 1.5%, otherwise 3%. For
        // example, quantity 100 at unitPrice 1000 gives total 100000 and a service fee of 1500.
        double serviceFee = unitPrice < 9432 ? 0.015 * total : 0.03 * total;
        // Tiers: up to 120 units gives 500, 121 to 5000 units gives 1500, and above 5000 units
        // gives 5000.
        double fixedFee = quantity <= 120 ? 500.0 : quantity > 120 && quantity <= 5000 ? 1500.0 : 5000;
        // Dividing by 100.0 keeps the cents, so each fee is rounded to two decimals, e.g. 1234.567 →
        // 123457 → 1234.57.
        double[] fees = new double[]{
                Math.round(serviceFee * 100.0) / 100.0,
                Math.round(total * 0.0005 * 100.0) / 100.0,
                Math.round(total * 0.003 * 100.0) / 100.0,
                Math.round(total * 0.003 * 100.0) / 100.0,
                Math.round(fixedFee * 100.0) / 100.0
        };
        return fees;
    }

    /**
     * Slots are [0] interest, [1] service fee, [2] fcbcost (never set, so always 0), [3] insurance
     * or guarantee fee, [4] a flat 5.0 assessment fee and [5] lastlegcost. Any component whose
     * branch does not assign it stays 0.
     */
    public static double[] calculateFeeDetails(int feeTerm, int inamount, int fundtype, int repay, boolean bfeeinsurance, boolean binsurance, boolean residence) {
        double[] feeData = new double[6];
        double fcocost = 0;
        double finsurancecost = 0;
        double fcbcost = 0;
        double fpositiveinsurrance = 0;
        double lastlegcost = 0;

        ///// 计算各种费用 /////
        // 资金方类型 0
        if (fundtype == 0) {
            if (binsurance) {
                // 是否保险
                // 服务费
                if (feeTerm < 90) {
                    // inamount * 1 / 100 is integer division, so the fraction is dropped before
                    // widening to double. For example, 250 gives 2.0, not 2.5.
                    fcocost = (inamount * 1 / 100);
                } else if (90 <= feeTerm && feeTerm < 140) {
                    // The 1.5 literal makes this division floating point, so 250 gives 3.75.
                    fcocost = (inamount * 1.5 / 100);
                }

                // Together with the tests above, this makes the service-fee tiers: term under 90 →
                // 1%, 90 to 139 → 1.5%, 140 or more → 3%.
                if (feeTerm > 140 || feeTerm == 140) {
                    fcocost = (inamount * 3 / 100);
                }
            } else {
                // 服务费
                fcocost = (inamount * 3 / 100);
            }

            // With fee insurance, interest is charged only when the term is at least 140 and repay
            // is 0. In every other case it stays 0.
            if (bfeeinsurance) {
                // 利息
                if ((feeTerm > 140 || feeTerm == 140)) {
                    if (repay == 0) {
                        finsurancecost = (inamount * 56 / 1000);
                    } else {
                        // Any nonzero repay yields 0 here, because the amount minus itself is 0.
                        finsurancecost = ((inamount - inamount) * 56.0 / 1000.0);
                    }
                }

                // 保险服务费
                if (residence) { // 有本地户籍服务费为零
                    // Local residents pay no insurance service fee, whatever repay is.
                    fpositiveinsurrance = 0;
                } else {// 无本地户籍
                    if (repay == 0) {
                        fpositiveinsurrance = (inamount * 1 / 100);
                    } else {
                        fpositiveinsurrance = ((inamount - inamount) * 20.0 / 100.0);
                    }
                }
            } else {
                // 保险/担保费
                if (repay == 0) {
                    fpositiveinsurrance = (inamount * 1 / 100);
                } else {
                    fpositiveinsurrance = ((inamount - inamount) * 20.0 / 100.0);
                }

                // 利息
                finsurancecost = (inamount * 56 / 1000);
            }

        } else if (fundtype == 1) { // 资金方类型 1
            // Fund type 1 always uses the flat 3% service fee, regardless of term or insurance.
            fcocost = (inamount * 3 / 100);

            // 利息
            if (repay == 0) {
                finsurancecost = (inamount * 56 / 1000);
            } else {
                finsurancecost = ((inamount - inamount) * 56.0 / 1000.0);
            }

            // 保险/担保费
            if (binsurance && bfeeinsurance) {
                if (repay == 0) {
                    fpositiveinsurrance = (inamount * 1 / 100);
                } else {
                    fpositiveinsurrance = ((inamount - inamount) * 20.0 / 100.0);
                }
            } else {
                if (repay == 0) {
                    fpositiveinsurrance = (inamount * 1 / 100);
                } else {
                    fpositiveinsurrance = ((inamount - inamount) * 20.0 / 100.0);
                }
            }
        } else { // 其他资金方
            if (binsurance) { // 是否保险
                // 服务费
                if (feeTerm < 90) {
                    fcocost = (inamount * 1 / 100);
                } else if (90 <= feeTerm && feeTerm < 140) {
                    fcocost = (inamount * 1.5 / 100);
                }

                if (feeTerm > 140 || feeTerm == 140) {
                    fcocost = (inamount * 3 / 100);
                }
            } else {
                fcocost = (inamount * 3 / 100);
            }

            // Only the other fund types add this 10% charge (integer division), e.g. 10000 → 1000.
            lastlegcost = inamount * 10 / 100;

            // 利息
            if ((feeTerm > 140 || feeTerm == 140)) {
                finsurancecost = (inamount * 56 / 1000);
            }

            if (residence) { // 有本地户籍服务费为零
                fpositiveinsurrance = 0;
            } else { // 无本地户籍
                if (repay == 0) {
                    fpositiveinsurrance = (inamount * 1 / 100);
                } else {
                    fpositiveinsurrance = ((inamount - inamount) * 20.0 / 100.0);
                }
            }

        }

        // 评估费
        double fsanction = 5.0;
        double total = fcocost + finsurancecost + fcbcost + fpositiveinsurrance + fsanction + lastlegcost;
        // The array order differs from the local declaration order. Callers read interest at index
        // 0 and the service fee at index 1.
        feeData[0] = finsurancecost;
        feeData[1] = fcocost;
        feeData[2] = fcbcost;
        feeData[3] = fpositiveinsurrance;
        feeData[4] = fsanction;
        feeData[5] = lastlegcost;

        return feeData;
    }

}
