/*
 * Requests an EquipmentVo list from amosFragrance/remainingAmosFragrances.do and takes no input
 * from the caller. The constructor starts the call immediately. setNoPageParams sends only the
 * session uid, which it reads from FragranceApplication when it builds the parameters.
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

/***
 * 获取没有设置分组的扩香机
 */
public class RemainingFragrancesReq extends BeanListRequest<BeanListVo<EquipmentVo>> {
	public static final int HASH_CODE = 207748996;

	public RemainingFragrancesReq(OnParseObserver<? super BeanListVo<EquipmentVo>> observer, OnFailSessionObserver failObserver) {
		super(observer, failObserver);
		// No fields need to be set first, so startRequest follows the super call directly.
		startRequest();
	}

	@Override
	public String getApi() {
		return "amosFragrance/remainingAmosFragrances.do";
	}

	@Override
	protected void setNoPageParams(List<NameValueParams> nvParams) {
		nvParams.add(new NameValueParams("sessUid", String.valueOf(FragranceApplication.getInstance().getUid())));
	}

}
