/*
 * Holds a region's Chinese and English names, an area and a letter; the two names start as empty
 * strings, while area and letter start as null.
 */
package com.galdavel.fragrance.entity.user;

public class RegionVo
{
	private String regionCn = "";
	private String regionEn = "";
	private String area;
	private String letter;

	public RegionVo()
	{

	}

	/**
	 * Leaves letter null; passing null for a name replaces the empty-string default with null.
	 */
	public RegionVo(String regionCn, String regionEn, String area)
	{
		this.regionCn = regionCn;
		this.regionEn = regionEn;
		this.area = area;
	}


	public String getLetter()
	{
		return letter;
	}

	public void setLetter(String letter)
	{
		this.letter = letter;
	}

	public String getRegionCn()
	{
		return regionCn;
	}

	public void setRegionCn(String regionCn)
	{
		this.regionCn = regionCn;
	}

	public String getRegionEn()
	{
		return regionEn;
	}

	public void setRegionEn(String regionEn)
	{
		this.regionEn = regionEn;
	}

	public String getArea()
	{
		return area;
	}

	public void setArea(String area)
	{
		this.area = area;
	}


}
