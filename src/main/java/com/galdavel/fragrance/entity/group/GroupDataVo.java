/*
 * Pairs a remaining count with a list of group entries so both travel as one result; the list is
 * stored and returned by reference, not copied.
 */
package com.galdavel.fragrance.entity.group;

import java.util.List;

public class GroupDataVo
{
	private int numOfRemaining;
	private List<GroupVo> groupDatas;

	public int getNumOfRemaining()
	{
		return numOfRemaining;
	}

	public void setNumOfRemaining(int numOfRemaining)
	{
		this.numOfRemaining = numOfRemaining;
	}

	public List<GroupVo> getGroupDatas()
	{
		return groupDatas;
	}

	public void setGroupDatas(List<GroupVo> groupDatas)
	{
		this.groupDatas = groupDatas;
	}


}
