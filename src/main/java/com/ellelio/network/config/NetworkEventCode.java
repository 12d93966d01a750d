package com.ellelio.network.config;

/**
 * 网络请求错误码
 *
 */
public interface NetworkEventCode {

	/**
	 * Negative codes are local failures, kept apart from HTTP and server codes.
	 */
	int NEWWORK_ENCODING = -4099;// "编码格式不支持"

	int CODE_FAIL_REQUEST = -4098;// "服务器繁忙"

	int CODE_NETWORK = -4097;// "暂未连接网络"，

	int NEWWORK_TIME_OUT = -4100;// "请求超时"

	int NEWWORK_FAILED = -4101;// "请求失败"

	int NEWWORK_ERROR = -4102;// "服务器繁忙"

    int NEWWORK_NETWORK = 11005;// 网络错误
	
    int CODE_SUCCESS = 200;// 数据请求成功
}
