/*
 * Plain holder for one alarm record. Its accessors cover owner and record ids, a list flag, lower
 * and upper thresholds, text for the name, reason, resolution and remark, and a type string. No
 * method validates the fields or links one to another.
 */
package com.galdavel.fragrance.entity.notice;

//告警记录实体
public class WarningVo
{
	//告警拥有者APPID
	private long appid;
	//告警记录ID
	private long acId;
	//告警LIST列表标示值
	private int standard;
	//超额阀值下限
	private double downThreshold;
	//超额阀值上限
	private double upThreshold;
	//告警名称
	private String alarmName;
	//告警原因
	private String alarmReason;
	//告警解决办法
	private String alarmResolve;
	//告警默认备注(阀值告警)
	private String remark;
	//告警类型(区分状态告警、预置、阀值告警、常规消息)
	private String cType;

	public long getAppid()
	{
		return appid;
	}

	public void setAppid(long appid)
	{
		this.appid = appid;
	}

	public long getAcId()
	{
		return acId;
	}

	public void setAcId(long acId)
	{
		this.acId = acId;
	}

	public int getStandard()
	{
		return standard;
	}

	public void setStandard(int standard)
	{
		this.standard = standard;
	}

	/**
	 * Both bounds are unrestricted doubles; nothing here checks that the lower bound stays at or
	 * below the upper one.
	 */
	public double getDownThreshold()
	{
		return downThreshold;
	}

	public void setDownThreshold(double downThreshold)
	{
		this.downThreshold = downThreshold;
	}

	public double getUpThreshold()
	{
		return upThreshold;
	}

	public void setUpThreshold(double upThreshold)
	{
		this.upThreshold = upThreshold;
	}

	public String getAlarmName()
	{
		return alarmName;
	}

	public void setAlarmName(String alarmName)
	{
		this.alarmName = alarmName;
	}

	public String getAlarmReason()
	{
		return alarmReason;
	}

	public void setAlarmReason(String alarmReason)
	{
		this.alarmReason = alarmReason;
	}

	public String getAlarmResolve()
	{
		return alarmResolve;
	}

	public void setAlarmResolve(String alarmResolve)
	{
		this.alarmResolve = alarmResolve;
	}

	public String getRemark()
	{
		return remark;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	/**
	 * The getter and setter follow the field name cType, which is why a lower-case c comes after
	 * get and set.
	 */
	public String getcType()
	{
		return cType;
	}

	public void setcType(String cType)
	{
		this.cType = cType;
	}


}
