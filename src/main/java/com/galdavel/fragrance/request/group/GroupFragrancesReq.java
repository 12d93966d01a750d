/*
 * Fetches a list of EquipmentVo for one gid from amosFragrance/groupAmosFragrances.do. As a
 * BeanListRequest, it supplies its values through setNoPageParams rather than addParams. The
 * constructor stores gid and starts the call at once.
 */
package com.galdavel.fragrance.request.group;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.app.FragranceApplication;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.request.base.BeanListRequest;

import java.util.List;

/**
 * 分组下的全部扩香机
 */
public class GroupFragrancesReq extends BeanListRequest<BeanListVo<EquipmentVo>> {
	public static final int HASH_CODE = 1178250651;
	private int gid;

	public GroupFragrancesReq(OnParseObserver<? super BeanListVo<EquipmentVo>> observer, OnFailSessionObserver failObserver, int gid) {
		super(observer, failObserver);
		this.gid = gid;
		startRequest();
	}

	@Override
	public String getApi() {
		return "amosFragrance/groupAmosFragrances.do";
	}

	@Override
	protected void setNoPageParams(List<NameValueParams> nvParams) {
		nvParams.add(new NameValueParams("gid", String.valueOf(gid)));
		// sessUid is not stored on the object; it is read from
		// FragranceApplication.getInstance().getUid() each time the parameters are built and is
		// sent as decimal text.
		nvParams.add(new NameValueParams("sessUid", String.valueOf(FragranceApplication.getInstance().getUid())));
	}

}
