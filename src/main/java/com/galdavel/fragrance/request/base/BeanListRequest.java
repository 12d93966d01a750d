/*
 * loadFirstPage sets the page back to 1 and loadNextPage moves it on by one. Each then calls
 * startRequest, which gathers the parameters through addParams.
 */
package com.galdavel.fragrance.request.base;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;

import java.util.List;

/**
 * A paged list request: sends pageId (from 1) and size, then the subclass's own params.
 */
public abstract class BeanListRequest<T> extends BeanRequest<T> {
	protected int mPageId = 1;
	protected int mSize = 10;

	public BeanListRequest(OnParseObserver<? super T> observer, OnFailSessionObserver failObserver) {
		super(observer, failObserver);
	}

	/**
	 * Subclasses add the rest of the request's parameters here.
	 */
	protected abstract void setNoPageParams(List<NameValueParams> params);

	@Override
	protected void addParams(List<NameValueParams> params) {
		params.add(new NameValueParams("pageId", String.valueOf(mPageId)));
		params.add(new NameValueParams("size", String.valueOf(mSize)));
		setNoPageParams(params);
	}

	public void loadFirstPage() {
		mPageId = 1;
		startRequest();
	}

	public void loadNextPage() {
		// The page number goes up before the request is sent, so the first call after
		// loadFirstPage asks for page 2.
		mPageId++;
		startRequest();
	}
}
