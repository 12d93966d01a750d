/*
 * Requests a code for a mobile number with its area code and platform, and reports the server's
 * Boolean answer to the observer passed in. The request starts as soon as the object is built, so
 * a caller only has to construct it.
 */
package com.galdavel.fragrance.request.assist;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

public class CodeReq extends BeanRequest<BeanVo<Boolean>> {


	private String mobile;
	private String areaCode;
	private int platform;

	public static final int HASH_CODE = -1688484015;

	public CodeReq(OnParseObserver<? super BeanVo<Boolean>> observer, OnFailSessionObserver failObserver,
				   String mobile, String areaCode, int platform) {
		super(observer, failObserver);
		this.mobile = mobile;
		this.areaCode = areaCode;
		this.platform = platform;
		// All three fields are assigned before this call so that addParams, which the base
		// setParams delegates to, finds them set.
		startRequest();
	}

	@Override
	protected void addParams(List<NameValueParams> params) {
		params.add(new NameValueParams("mobile", mobile));
		params.add(new NameValueParams("areaCode", areaCode));
		// The int platform goes out as decimal text, e.g. 2 becomes "2".
		params.add(new NameValueParams("platform", String.valueOf(platform)));
	}

	@Override
	public String getApi() {
		return "code.do";
	}
}
