/*
 * Holds one paying user's summary as plain fields with accessors: a nickname id, a name, a card
 * number, an avatar, start and end dates kept as strings, and three amounts. No method computes
 * anything, so every value stays as it was set.
 */
package com.galdavel.fragrance.entity.fragrance.pay;

public class PaymentVo
{
	//昵称ID
	private int nid;
	//付费用户名
	private String nickname;
	//付费Sim卡编号
	private String iccid;
	//用户头像
	private String avator;
	//开启日期
	private String activateTime;
	//到期日期
	private String expiryDate;
	//所有套餐对应ID总付款金额
	private double amount;
	//套餐1付款金额
	private double twoAmount;
	//套餐2付款金额
	private double threeAmount;

	public int getNid()
	{
		return nid;
	}

	public void setNid(int nid)
	{
		this.nid = nid;
	}

	public String getNickname()
	{
		return nickname;
	}

	public void setNickname(String nickname)
	{
		this.nickname = nickname;
	}

	public String getIccid()
	{
		return iccid;
	}

	public void setIccid(String iccid)
	{
		this.iccid = iccid;
	}

	public String getAvator()
	{
		return avator;
	}

	public void setAvator(String avator)
	{
		this.avator = avator;
	}

	public String getActivateTime()
	{
		return activateTime;
	}

	public void setActivateTime(String activateTime)
	{
		this.activateTime = activateTime;
	}

	/**
	 * Dates here are String, not long as in the per-order record; whatever text is set is returned
	 * as is, with no parsing.
	 */
	public String getExpiryDate()
	{
		return expiryDate;
	}

	public void setExpiryDate(String expiryDate)
	{
		this.expiryDate = expiryDate;
	}

	/**
	 * The total is set separately from the two per-package amounts, and nothing here keeps it
	 * equal to their sum.
	 */
	public double getAmount()
	{
		return amount;
	}

	public void setAmount(double amount)
	{
		this.amount = amount;
	}

	public double getTwoAmount()
	{
		return twoAmount;
	}

	public void setTwoAmount(double twoAmount)
	{
		this.twoAmount = twoAmount;
	}

	public double getThreeAmount()
	{
		return threeAmount;
	}

	public void setThreeAmount(double threeAmount)
	{
		this.threeAmount = threeAmount;
	}


}
