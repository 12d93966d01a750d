/*
 * Posts a JSON string to amosFragrance/setGroupTimer.do and expects a Boolean in BeanVo. gid is
 * sent in the URL query rather than in the parameter list, and the JSON is the list's only entry.
 */
package com.galdavel.fragrance.request.group;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

/**
 * 设置全天定时
 */
public class GroupTimerSetReq extends BeanRequest<BeanVo<Boolean>> {
	public static final int HASH_CODE = 771783842;
	private int gid;
	private String json;

	public GroupTimerSetReq(OnParseObserver<? super BeanVo<Boolean>> observer, OnFailSessionObserver failObserver, int id, String json) {
		super(observer, failObserver);
		gid = id;
		this.json = json;
		startRequest();
	}

	@Override
	public String getApi() {
		// For example, an id of 7 gives "amosFragrance/setGroupTimer.do?gid=7".
		return "amosFragrance/setGroupTimer.do?gid=" + gid;
	}

	@Override
	protected void addParams(List<NameValueParams> nvParams) {
		// Uses the single-argument NameValueParams constructor, unlike the name/value pairs in the
		// other requests.
		nvParams.add(new NameValueParams(json));
	}

}
