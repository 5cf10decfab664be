/*
 * Carries the inputs and results of one loan application as a mutable bean: amount, term, lender
 * code, rate, monthly payment, repayment mode and down-payment share. clone makes a shallow copy.
 * Because BigDecimal, Integer and String are immutable, replacing a field on the copy leaves the
 * original unchanged.
 */
package com.brarono.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class ApplyInfo implements Serializable, Cloneable {

	private static final long serialVersionUID = 2097763525416240142L;
	private BigDecimal applyAmount;  // 申请金额
	private Integer applyTerm;  // 期限
	private String loanType;  // 金融机构代码
	private BigDecimal monthlyPayment;  // 月供
	private BigDecimal strikeRate;  // 利率
	/**
	 * A primitive int, so it reads 0 until set, while the boxed applyTerm reads null.
	 */
	private int repaymode;//还款方式
	private BigDecimal firstPayProportion;
	private BigDecimal all;
	public BigDecimal getAll() {
		return all;
	}
	public void setAll(BigDecimal all) {
		this.all = all;
	}
	public BigDecimal getFirstPayProportion() {
		return firstPayProportion;
	}
	public void setFirstPayProportion(BigDecimal firstPayProportion) {
		this.firstPayProportion = firstPayProportion;
	}
	public int getRepaymode() {
		return this.repaymode;
	}
	public void setRepaymode(int repaymode) {
		this.repaymode = repaymode;
	}
	public void setApplyTerm(Integer applyTerm) {
		this.applyTerm = applyTerm;
	}
	public BigDecimal getStrikeRate() {
		return strikeRate;
	}
	public void setStrikeRate(BigDecimal strikeRate) {
		this.strikeRate = strikeRate;
	}
	public BigDecimal getMonthlyPayment() {
		return monthlyPayment;
	}
	public void setMonthlyPayment(BigDecimal monthlyPayment) {
		this.monthlyPayment = monthlyPayment;
	}
	public String getLoanType() {
		return loanType;
	}
	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}
	public BigDecimal getApplyAmount() {
		return applyAmount;
	}
	public void setApplyAmount(BigDecimal applyAmount) {
		this.applyAmount = applyAmount;
	}
	public Integer getApplyTerm() {
		return applyTerm;
	}
	
	@Override
	public Object clone() {
		try {
			// Cannot throw here because the class implements Cloneable; the AssertionError only
			// guards that invariant.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
