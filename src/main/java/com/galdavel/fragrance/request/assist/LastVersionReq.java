/*
 * Asks the version endpoint for the latest version record and hands the parsed VersionVo bean to
 * the observer. The request starts from the constructor and carries a single fixed parameter.
 */
package com.galdavel.fragrance.request.assist;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.user.VersionVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

public class LastVersionReq extends BeanRequest<BeanVo<VersionVo>> {

	public static final int HASH_CODE = -1463399428;

	public LastVersionReq(OnParseObserver<? super BeanVo<VersionVo>> observer, OnFailSessionObserver failObserver) {
		super(observer,failObserver);
		// Starts at once; no fields need setting first.
		startRequest();
	}

	@Override
	protected void addParams(List<NameValueParams> params) {
    	// The type value is fixed, so every call asks about the same platform.
    	params.add(new NameValueParams("type", "android"));
	}

	@Override
	public String getApi() {
		return "amosVersion/lastVersion.do?";
	}
}
