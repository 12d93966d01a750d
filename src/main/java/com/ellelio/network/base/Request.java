/*
 * Adapts OkHttp's Callback to two hooks: a response goes to doRequestComplete and an IOException
 * to doFailure, both called on OkHttp's callback thread rather than the UI thread.
 */
package com.ellelio.network.base;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 自定义的网络请求类
 */
public abstract class Request<T> implements Callback{

	private Response response;

	@Override
	public void onFailure(Call call, IOException e) {
		doFailure(e);
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		this.response = response;
		doRequestComplete(response);
	}


	/**
	 * 请求结果 
	 */
	protected abstract T doRequestComplete(Response response);

	/**
	 * 外部处理，结果失败回调
	 */
	protected abstract void doFailure(Exception exception);

}
