/*
 * Removes an authorization identified by an ouid and an nid, then reports the server's Boolean
 * answer to the observer. Both ids are stored by the constructor before the request starts, and
 * addParams reads them back.
 */
package com.galdavel.fragrance.request.authorization;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

public class AuthorizationRemoveReq extends BeanRequest<BeanVo<Boolean>> {
	
	private long ouid;
	private long nid;

	public static final int HASH_CODE = 93498657;

	public AuthorizationRemoveReq(OnParseObserver<? super BeanVo<Boolean>> observer, OnFailSessionObserver failObserver, 
			long ouid, long nid) {
		super(observer,failObserver);
		this.ouid = ouid;
		// Both ids are set before startRequest so the parameter list is built from them.
		this.nid = nid;
		startRequest();
	}

	@Override
	protected void addParams(List<NameValueParams> params) {
    	// Long ids go out as decimal text, e.g. 1024 becomes "1024".
    	params.add(new NameValueParams("ouid", String.valueOf(ouid)));
		params.add(new NameValueParams("nid", String.valueOf(nid)));
	}

	@Override
	public String getApi() {
		return "amosAuthorization/removeAuthorization.do";
	}
}
