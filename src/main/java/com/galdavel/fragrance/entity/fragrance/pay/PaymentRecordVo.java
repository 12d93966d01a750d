/*
 * Holds one order's details as plain fields, each with a getter and setter and no logic between
 * them. The fields are identifiers, the bound ICCID text, a duration in months, the package name,
 * three long date values, a status code, the paid amount and two int processing times. Nothing
 * checks or derives any value, so whatever a caller sets is returned unchanged. Unset fields read
 * as null, 0 or 0.0.
 */
package com.galdavel.fragrance.entity.fragrance.pay;

public class PaymentRecordVo
{
	//订单ID
	private String orderId;
	//搭建者ID
	private int	appid;			
	//订单用户ID	
	private int uid; 
	//绑定ICCID	
	private String iccids;		
	//订购时长(月)	
	private int duration;		
	//套餐名称	
	private String zoneName;		
	//订购日期	
	private long posttime;		
	//订单生效日期	
	private long activeDate; 
	//订单过期日期	
	private long expiryDate;		
	//订单状态	
	private int status;	
	//付款金额
	private double amount;		
	//订单开始处理时间
	private int handleTime;
	//订单处理完成时间	
	private int orderFinishTime;

	public String getOrderId()
	{
		return orderId;
	}

	public void setOrderId(String orderId)
	{
		this.orderId = orderId;
	}

	public int getAppid()
	{
		return appid;
	}

	public void setAppid(int appid)
	{
		this.appid = appid;
	}

	public int getUid()
	{
		return uid;
	}

	public void setUid(int uid)
	{
		this.uid = uid;
	}

	public String getIccids()
	{
		return iccids;
	}

	public void setIccids(String iccids)
	{
		this.iccids = iccids;
	}

	public int getDuration()
	{
		return duration;
	}

	public void setDuration(int duration)
	{
		this.duration = duration;
	}

	public String getZoneName()
	{
		return zoneName;
	}

	public void setZoneName(String zoneName)
	{
		this.zoneName = zoneName;
	}

	/**
	 * Returns the order time as a long, the same type as the activation and expiry dates, so the
	 * three can be compared directly.
	 */
	public long getPosttime()
	{
		return posttime;
	}

	public void setPosttime(long posttime)
	{
		this.posttime = posttime;
	}

	public long getActiveDate()
	{
		return activeDate;
	}

	public void setActiveDate(long activeDate)
	{
		this.activeDate = activeDate;
	}

	public long getExpiryDate()
	{
		return expiryDate;
	}

	public void setExpiryDate(long expiryDate)
	{
		this.expiryDate = expiryDate;
	}

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public double getAmount()
	{
		return amount;
	}

	public void setAmount(double amount)
	{
		this.amount = amount;
	}

	/**
	 * Unlike the three long dates, the two processing times are int, so moving a value between
	 * them needs a cast and must stay within int range.
	 */
	public int getHandleTime()
	{
		return handleTime;
	}

	public void setHandleTime(int handleTime)
	{
		this.handleTime = handleTime;
	}

	public int getOrderFinishTime()
	{
		return orderFinishTime;
	}

	public void setOrderFinishTime(int orderFinishTime)
	{
		this.orderFinishTime = orderFinishTime;
	}


}
