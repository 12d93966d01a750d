package com.ellelio.network.interfaces;

/**
 * 回话错误抛出到父类处理,可以在子类调用此方法
 */
public interface OnFailSessionObserver {
	
	/**
	 * @param message 返回的错误信息
	 * @param code 错误类型
	 * @param requestId 请求id，根据请求id区分处理
	 * @param callBackData 注册监听时可以添加数据，用于在onFailSession回调时回传数据
	 */
    void onFailSession(String message, int code, int requestId, Object callBackData);
}
