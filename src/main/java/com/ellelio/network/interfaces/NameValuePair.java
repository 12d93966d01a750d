/*
 * Read-only name and value pair; constructUrl reads both to build the query string.
 */
package com.ellelio.network.interfaces;

/**自定义键值对接口*/
public interface NameValuePair
{
	String getName();
	
	String getValue();
	
}
