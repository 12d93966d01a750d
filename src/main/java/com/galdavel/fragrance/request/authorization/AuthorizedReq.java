/*
 * Grants an authorization to another user by sending the user's name, an nid, a number of hours,
 * an area code and a platform, then reports the server's Boolean answer. The constructor stores
 * all five values before it starts the request, and addParams turns each of them into a name-value
 * pair.
 */
package com.galdavel.fragrance.request.authorization;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

public class AuthorizedReq extends BeanRequest<BeanVo<Boolean>> {
	
	private String toUserName;
	private long nid;
	private long hours;
	private String areaCode;
	private int platform;
	
	public static final int HASH_CODE = -1207615184;

	public AuthorizedReq(OnParseObserver<? super BeanVo<Boolean>> observer, OnFailSessionObserver failObserver, 
			String toUserName, long nid, long hours, String areaCode, int platform) {
		super(observer,failObserver);
        this.toUserName = toUserName;
        this.nid = nid;
        this.hours = hours;
        this.areaCode = areaCode;
        this.platform = platform;
		// The request starts only after every field is set, because addParams reads all five of
		// them.
		startRequest();
	}

	@Override
	protected void addParams(List<NameValueParams> params) {
    	// The wire key is spelled toUsername, with a lowercase n unlike the field name, so
    	// renaming it would change what the server receives.
    	params.add(new NameValueParams("toUsername", toUserName));
    	params.add(new NameValueParams("nid", String.valueOf(nid)));
    	// The hours go out as decimal text, e.g. 24 becomes "24".
    	params.add(new NameValueParams("hours", String.valueOf(hours)));
		params.add(new NameValueParams("areaCode", areaCode));
		params.add(new NameValueParams("platform", String.valueOf(platform)));
	}

	@Override
	public String getApi() {
		return "amosAuthorization/authorize.do";
	}
}
