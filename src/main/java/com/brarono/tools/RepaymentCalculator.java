/*
 * Computes a monthly repayment from an ApplyInfo. The amount is in units of ten thousand and is
 * multiplied by 10000. The rate is an annual percentage, divided by 1200 to give a monthly decimal
 * rate. Repay mode 1 uses equal instalments and mode 2 uses equal principal. A null info or any
 * other mode returns zero.
 */
package com.brarono.tools;

import com.brarono.model.entity.ApplyInfo;

import java.math.BigDecimal;

/**
 * 还款计算器
 */
public class RepaymentCalculator {

    /**
     * 计算还款金额
     * @param info 申请信息
     * @return BigDecimal 还款金额
     */
    public static BigDecimal calculateRepayment(ApplyInfo info) {
        if (info == null) {
            return BigDecimal.ZERO;
        }
        
        if (info.getRepaymode() == 1) {
            // 等额本息
            return calculateAnnuityRepayment(info);
        } else if (info.getRepaymode() == 2) {
            // 等额本金
            return calculateEqualPrincipalRepayment(info);
        }

        return BigDecimal.ZERO;
    }

    /**
     * 等额本息计算
     */
    private static BigDecimal calculateAnnuityRepayment(ApplyInfo appinfo) {
        // Monthly payment is P·r·(1+r)^n / ((1+r)^n − 1). For amount 1, rate 12 and term 12: P =
        // 10000 and r = 0.01, which gives 888.49.
        BigDecimal ratio = new BigDecimal(10000);
        BigDecimal aroundtime = new BigDecimal(1200);

        BigDecimal applyamount = appinfo.getApplyAmount().multiply(ratio);
        // The monthly rate is rounded to six decimals before compounding, so very small rates lose
        // precision.
        BigDecimal applyrate = appinfo.getStrikeRate().divide(aroundtime, 6, BigDecimal.ROUND_HALF_UP);

        // 计算月供
        BigDecimal repaymonthly = null;
        BigDecimal compound = BigDecimal.ONE.add(applyrate);
        compound = compound.pow(appinfo.getApplyTerm().intValue());
        repaymonthly = applyamount.multiply((applyrate.multiply(compound)));
        repaymonthly = repaymonthly.divide(compound.subtract(BigDecimal.ONE), 2, BigDecimal.ROUND_HALF_UP);

        return repaymonthly;
    }

    /**
     * 等额本金的总利息（元，未取整）：每月只付未还本金的利息，共 P·r·(n+1)/2
     */
    public static double calculateEqualPrincipalInterest(ApplyInfo info) {
        // For amount 1, rate 12 and term 12: 10000 × 12 / 1200 = 100, and 100 × 13 / 2 gives 650.
        return info.getApplyAmount().doubleValue() * 10000 * info.getStrikeRate().doubleValue() / 1200
                * (info.getApplyTerm() + 1) / 2;
    }

    /**
     * 等额本金计算
     */
    private static BigDecimal calculateEqualPrincipalRepayment(ApplyInfo appinfo) {
        BigDecimal ratio = new BigDecimal(10000);
        BigDecimal aroundrate = new BigDecimal(1200); // 百分比-年化利率

        BigDecimal applyamount = appinfo.getApplyAmount().multiply(ratio);
        BigDecimal applyrate = appinfo.getStrikeRate().divide(aroundrate, 6, BigDecimal.ROUND_HALF_UP);

        // 计算月供
        BigDecimal repaymonthly = applyamount.divide(
                new BigDecimal(appinfo.getApplyTerm().intValue()), 2, BigDecimal.ROUND_HALF_UP);
        repaymonthly = repaymonthly.add(applyamount.multiply(applyrate));

        return repaymonthly;
    }

}
