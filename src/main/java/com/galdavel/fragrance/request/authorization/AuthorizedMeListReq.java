/*
 * Fetches the listForMe authorization list and parses it into a BeanListVo of AuthorizedVo items
 * for the observer. It differs from AuthorizedListReq only in the endpoint it names, and it also
 * starts from its constructor.
 */
package com.galdavel.fragrance.request.authorization;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.authorized.AuthorizedVo;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.request.base.BeanListRequest;

import java.util.List;

public class AuthorizedMeListReq extends BeanListRequest<BeanListVo<AuthorizedVo>> {

	public static final int HASH_CODE = 93498657;

	public AuthorizedMeListReq(OnParseObserver<? super BeanListVo<AuthorizedVo>> observer, OnFailSessionObserver failObserver) {
		super(observer,failObserver);
		startRequest();
	}

	@Override
	protected void setNoPageParams(List<NameValueParams> params) {

	}

	@Override
	public String getApi() {
		return "amosAuthorization/listForMe.do";
	}
}
