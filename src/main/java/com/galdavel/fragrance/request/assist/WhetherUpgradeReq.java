/*
 * Sends the client's version number to the upgrade-check endpoint and reports the server's Boolean
 * answer to the observer. The request starts when the object is constructed.
 */
package com.galdavel.fragrance.request.assist;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

public class WhetherUpgradeReq extends BeanRequest<BeanVo<Boolean>> {
	
	private int version;

	public WhetherUpgradeReq(OnParseObserver<? super BeanVo<Boolean>> observer, OnFailSessionObserver failObserver, int version) {
		super(observer,failObserver);
		// The version must be stored before startRequest, because addParams reads this field.
		this.version = version;
		startRequest();
	}

	@Override
	protected void addParams(List<NameValueParams> params) {
    	params.add(new NameValueParams("device", "android"));
		// The version is sent as decimal text, e.g. 37 becomes "37", next to the fixed device
		// value.
		params.add(new NameValueParams("version", String.valueOf(version)));
	}

	@Override
	public String getApi() {
		return "amosVersion/whetherUpgrade.do";
	}
}
