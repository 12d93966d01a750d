package com.ellelio.network.bean;

/**
 * 参数类型
 */
public enum HttpParamType {

	/**
	 * 普通文本
	 */
	Text_,
	/**
	 * 文件
	 */
	File_,
	/**
	 * 文件字节数组
	 */
	ByteArray_,

	/**
	 * 文件输入流
	 */
	InputStream_,

	/**
	 * JSON
	 */
	JSON_;
}
