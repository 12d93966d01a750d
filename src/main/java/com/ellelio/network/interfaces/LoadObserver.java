package com.ellelio.network.interfaces;

/**
 * 执行请求前，初始化操作，例如显示LoadView等；
 * 执行请求完毕，网络数据解析前，移除加载状态，这里的状态还未处理完
 *
 */
public interface LoadObserver {

	/**
	 * 开始准备请求数据前
	 */
	void onPreLoadObserver();
	
	/**
	 * 请求数据加载完毕
	 */
	void onLoadFinishObserver();
}
