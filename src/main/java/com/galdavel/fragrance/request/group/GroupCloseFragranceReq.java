/*
 * Calls amosFragrance/groupCloseFragrance.do for one gid and receives a Boolean in BeanVo. The
 * constructor keeps only gid and starts the call immediately. The session uid is not a constructor
 * argument; addParams reads it from the FragranceApplication singleton when it builds the
 * parameters.
 */
package com.galdavel.fragrance.request.group;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.app.FragranceApplication;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

/**
 * 分组的全部关闭
 */
public class GroupCloseFragranceReq extends BeanRequest<BeanVo<Boolean>> {
	public static final int HASH_CODE = -735598200;
	private int gid;

	public GroupCloseFragranceReq(OnParseObserver<? super BeanVo<Boolean>> observer, OnFailSessionObserver failObserver, int gid) {
		super(observer, failObserver);
		this.gid = gid;
		startRequest();
	}

	@Override
	public String getApi() {
		return "amosFragrance/groupCloseFragrance.do";
	}

	@Override
	protected void addParams(List<NameValueParams> nvParams) {
		nvParams.add(new NameValueParams("gid", String.valueOf(gid)));
		nvParams.add(new NameValueParams("sessUid", String.valueOf(FragranceApplication.getInstance().getUid())));
	}

}
