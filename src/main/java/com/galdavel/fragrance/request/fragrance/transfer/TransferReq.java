/*
 * Works like TransferByGidReq but is keyed by nid and posts to transfer/transfer.do. The
 * constructor saves platform, nid and account, then calls startRequest right away, and addParams
 * sends them as three string pairs. The reply is read as a Boolean inside BeanVo.
 */
package com.galdavel.fragrance.request.fragrance.transfer;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

public class TransferReq extends BeanRequest<BeanVo<Boolean>>{
	public static final int HASH_CODE = -340941677;
	private int platform;
	private long nid; // 设备的nid
	private String account; // 目标账号

	public TransferReq(OnParseObserver<? super BeanVo<Boolean>> observer, OnFailSessionObserver failObserver, int platform, long nid, String account) {
		super(observer, failObserver);
		this.platform = platform;
		this.nid = nid;
		this.account = account;
		startRequest();
	}

	@Override
	public String getApi() {
		return "transfer/transfer.do";
	}

	@Override
	protected void addParams(List<NameValueParams> nvParams) {
		// Numbers are sent as decimal text through String.valueOf, so an nid of 1024 becomes
		// "1024".
		nvParams.add(new NameValueParams("platform", String.valueOf(platform)));
		nvParams.add(new NameValueParams("nid", String.valueOf(nid)));
		nvParams.add(new NameValueParams("account", account));
	}

}
