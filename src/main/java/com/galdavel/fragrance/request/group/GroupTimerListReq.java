/*
 * Fetches a GroupTimerVo list for one gid from amosFragrance/getGroupTimerList.do. The constructor
 * stores gid and starts the request at once. setNoPageParams then sends gid and the uid read from
 * FragranceApplication, both as decimal strings.
 */
package com.galdavel.fragrance.request.group;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.app.FragranceApplication;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.entity.group.GroupTimerVo;
import com.galdavel.fragrance.request.base.BeanListRequest;

import java.util.List;

/**
 * 获取全部定时器
 */
public class GroupTimerListReq extends BeanListRequest<BeanListVo<GroupTimerVo>> {
	public static final int HASH_CODE = 647491610;
	private int gid;

	public GroupTimerListReq(OnParseObserver<? super BeanListVo<GroupTimerVo>> observer, OnFailSessionObserver failObserver, int gid) {
		super(observer, failObserver);
		this.gid = gid;
		// Called last, so gid is already assigned when the request starts.
		startRequest();
	}

	@Override
	public String getApi() {
		return "amosFragrance/getGroupTimerList.do";
	}

	@Override
	protected void setNoPageParams(List<NameValueParams> nvParams) {
		nvParams.add(new NameValueParams("gid", String.valueOf(gid)));
		nvParams.add(new NameValueParams("sessUid", String.valueOf(FragranceApplication.getInstance().getUid())));
	}

}
