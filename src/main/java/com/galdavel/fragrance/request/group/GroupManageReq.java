/*
 * Loads a GroupDataVo inside BeanVo from amosFragrance/groupManage.do. The constructor saves the
 * given uid and starts the request immediately. setNoPageParams sends that uid as the only
 * parameter.
 */
package com.galdavel.fragrance.request.group;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.group.GroupDataVo;
import com.galdavel.fragrance.request.base.BeanListRequest;

import java.util.List;

/**
 * 获取所有的分组信息(属于该账号的)
 */
public class GroupManageReq extends BeanListRequest<BeanVo<GroupDataVo>> {
	public static final int HASH_CODE = 2025800026;
	/**
	 * Supplied by the caller, unlike the other group requests, which read the uid from
	 * FragranceApplication when they build their parameters.
	 */
	private long sessUid;// 当前账号的uid

	public GroupManageReq(OnParseObserver<? super BeanVo<GroupDataVo>> observer, OnFailSessionObserver failObserver, long sessUid) {
		super(observer, failObserver);
		this.sessUid = sessUid;
		startRequest();
	}

	@Override
	public String getApi() {
		return "amosFragrance/groupManage.do";
	}

	@Override
	protected void setNoPageParams(List<NameValueParams> nvParams) {
		nvParams.add(new NameValueParams("sessUid", String.valueOf(sessUid)));
	}

}
