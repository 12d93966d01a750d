/*
 * Searches the devices under one gid with filters and an optional keyword, and returns an
 * EquipmentVo list from amosFragrance/groupSearch.do. Unlike the other requests here, the
 * constructor only stores gid and starts nothing. Each call to setKeyword or setFilter updates its
 * own fields and then calls startRequest, so values set earlier carry over into later searches.
 */
package com.galdavel.fragrance.request.group;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.ellelio.utils.TextUtils;
import com.galdavel.fragrance.app.FragranceApplication;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.request.base.BeanListRequest;

import java.util.List;

/**
 * 获取分组下符合条件的数据
 */
public class GroupSearchReq extends BeanListRequest<BeanListVo<EquipmentVo>> {
	private int gid;
	/**
	 * -1 is the default for online, status, netMode and tid, and it is still sent if setFilter is
	 * never called.
	 */
	private int online = -1;
	private int status = -1;
	private int netMode = -1;
	private String keyword;
	private long tid = -1;

	public GroupSearchReq(OnParseObserver<? super BeanListVo<EquipmentVo>> observer, OnFailSessionObserver failObserver, int gid) {
		super(observer, failObserver);
		this.gid = gid;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
		startRequest();
	}

	public void setFilter(int online, int status, long tid, int netMode) {
		this.online = online;
		this.status = status;
		this.tid = tid;
		this.netMode = netMode;
		startRequest();
	}

	@Override
	public String getApi() {
		return "amosFragrance/groupSearch.do";
	}

	@Override
	protected void setNoPageParams(List<NameValueParams> nvParams) {
		nvParams.add(new NameValueParams("gid", String.valueOf(gid)));
		nvParams.add(new NameValueParams("online", String.valueOf(online)));
		nvParams.add(new NameValueParams("status", String.valueOf(status)));
		nvParams.add(new NameValueParams("tid", String.valueOf(tid)));
		nvParams.add(new NameValueParams("sessUid", String.valueOf(FragranceApplication.getInstance().getUid())));
		nvParams.add(new NameValueParams("netMode", String.valueOf(netMode)));
		// The six pairs above are always sent; keyword becomes a seventh pair only when
		// TextUtils.isEmpty returns false for it.
		if (!TextUtils.isEmpty(keyword)) {
			nvParams.add(new NameValueParams("keyword", keyword));
		}
	}

}
