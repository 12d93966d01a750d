/*
 * Adds observer registration and the non-GET choice to BaseRequest for requests that parse a
 * single bean.
 */
package com.galdavel.fragrance.request.base;

import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;

public abstract class BeanRequest<T> extends BaseRequest<T> {

	public BeanRequest(OnParseObserver<? super T> observer, OnFailSessionObserver failObserver) {
		// Both observers are registered in the constructor, so they are already in place when a
		// subclass calls startRequest.
		registerParserObserver(observer);
		registerFailObserver(failObserver);
	}

	@Override
	protected boolean isGet() {
		return false;
	}
}
