/*
 * Message strings for network failures, read from app resources through
 * FrameApplication.getInstance() when the interface is first initialized. That instance must exist
 * before any constant here is touched; BaseLoader uses NEWWORK_ERROR for responses that cannot be
 * parsed.
 */
package com.ellelio.network.config;

import com.ellelio.R;
import com.ellelio.app.FrameApplication;

/**
 * 网络配置说明
 *
 */
public interface NetworkConfig {

	String NETWORK_CHINESE = FrameApplication.getInstance().getString(R.string.network_chinese);

	String CODE_FAIL_REQUEST = FrameApplication.getInstance().getString(R.string.code_fail_request);// "服务器繁忙"

	String NEWWORK_ENCODING = FrameApplication.getInstance().getString(R.string.newwork_encoding);// "编码格式不支持"

	String NEWWORK_TIME_OUT = FrameApplication.getInstance().getString(R.string.newwork_time_out);// "请求超时"

	String NEWWORK_FAILED = FrameApplication.getInstance().getString(R.string.newwork_failed);// "请求失败"

	String NEWWORK_ERROR = FrameApplication.getInstance().getString(R.string.newwork_error);// "服务器繁忙"

}
