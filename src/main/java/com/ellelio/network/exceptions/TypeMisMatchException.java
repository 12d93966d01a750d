/*
 * Checked exception carrying an optional detail message; it adds no fields beyond Exception.
 */
package com.ellelio.network.exceptions;

/**
 * 网络类型不匹配异常
 */
public class TypeMisMatchException extends Exception {

	public TypeMisMatchException() {
		super();
	}

	/**
	 * @param detailMessage
	 *            详细描述信息
	 */
	public TypeMisMatchException(String detailMessage) {
		super(detailMessage);
	}

}
