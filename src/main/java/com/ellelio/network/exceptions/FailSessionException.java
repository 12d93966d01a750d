package com.ellelio.network.exceptions;

/**
 * 处理网络请求异常
 */
public class FailSessionException extends Exception {

	/**
	 * @param detailMessage
	 *            详细描述信息
	 * @param code
	 *            异常编码
	 */
	public FailSessionException(String detailMessage, int code) {
		super(detailMessage);
		// Holds either a server error code or a negative local NetworkEventCode.
		this.failCode = code;
	}

	private int failCode;// 主动指定错误或返回数据解析错误

	public int getFailCode() {
		return failCode;
	}

}
