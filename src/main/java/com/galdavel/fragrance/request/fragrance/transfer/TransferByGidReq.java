/*
 * Sends the transfer/transferByGid.do call with platform, gid and a target account, and expects a
 * Boolean wrapped in BeanVo. The constructor stores its arguments and then calls startRequest at
 * once, so each instance issues its call as soon as it is created. addParams turns the stored
 * values into three name/value pairs.
 */
package com.galdavel.fragrance.request.fragrance.transfer;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

public class TransferByGidReq extends BeanRequest<BeanVo<Boolean>>{
	public static final int HASH_CODE = -1874468386;
	private int platform;
	private long gid;
	/**
	 * Passed to addParams unchanged; no null or empty check is made here.
	 */
	private String account; // 目标账号

	public TransferByGidReq(OnParseObserver<? super BeanVo<Boolean>> observer, OnFailSessionObserver failObserver, int platform, long gid, String account) {
		super(observer, failObserver);
		this.platform = platform;
		this.gid = gid;
		this.account = account;
		startRequest();
	}

	@Override
	public String getApi() {
		return "transfer/transferByGid.do";
	}

	@Override
	protected void addParams(List<NameValueParams> nvParams) {
		nvParams.add(new NameValueParams("platform", String.valueOf(platform)));
		nvParams.add(new NameValueParams("gid", String.valueOf(gid)));
		nvParams.add(new NameValueParams("account", account));
	}

}
