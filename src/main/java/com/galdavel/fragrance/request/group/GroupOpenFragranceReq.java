/*
 * Calls amosFragrance/groupOpenFragrance.do and gets a Boolean in BeanVo. It matches
 * GroupCloseFragranceReq except for the endpoint. The constructor records gid and calls
 * startRequest straight away, and addParams sends gid plus the uid that the application reports at
 * that moment.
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
 * 全开扩香机
 */
public class GroupOpenFragranceReq extends BeanRequest<BeanVo<Boolean>>{
	public static final int HASH_CODE = 634114040;
	private int gid;

	public GroupOpenFragranceReq(OnParseObserver<? super BeanVo<Boolean>> observer, OnFailSessionObserver failObserver, int gid) {
		super(observer, failObserver);
		this.gid = gid;
		startRequest();
	}

	@Override
	public String getApi() {
		return "amosFragrance/groupOpenFragrance.do";
	}

	@Override
	protected void addParams(List<NameValueParams> nvParams) {
		nvParams.add(new NameValueParams("gid", String.valueOf(gid)));
		nvParams.add(new NameValueParams("sessUid", String.valueOf(FragranceApplication.getInstance().getUid())));
	}

}
