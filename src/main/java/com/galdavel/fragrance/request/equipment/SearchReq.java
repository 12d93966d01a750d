/*
 * Searches equipment by an optional keyword and filters. Creating the request does not send it.
 * Each call to setKeyword or setFilter updates its own fields and then calls startRequest, so the
 * two setters combine: a keyword set earlier stays in effect when the filters change, and the
 * filters stay when the keyword changes. Every request sends all four filter values.
 */
package com.galdavel.fragrance.request.equipment;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.ellelio.utils.TextUtils;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.request.base.BeanListRequest;

import java.util.List;

/**
 * 设备搜索.
 */
public class SearchReq extends BeanListRequest<BeanListVo<EquipmentVo>> {

    public static final int HASH_CODE = -512804426;

    /**
     * -1 is the initial value of each numeric filter and is sent as is, as "-1", when setFilter
     * has not been called.
     */
    private int online = -1; //是否在线.
    private int status = -1;
    private int netMode = -1;
    private long tid = -1; //类型.
    private String keyword;


    public SearchReq(OnParseObserver<? super BeanListVo<EquipmentVo>> observer,
                     OnFailSessionObserver failObserver) {
        super(observer, failObserver);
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
    protected void setNoPageParams(List<NameValueParams> params) {
        params.add(new NameValueParams("online", String.valueOf(online)));
        params.add(new NameValueParams("status", String.valueOf(status)));
        params.add(new NameValueParams("tid", String.valueOf(tid)));
        params.add(new NameValueParams("netMode", String.valueOf(netMode)));
        // The keyword is left out whenever TextUtils.isEmpty reports it empty, so only the filters
        // are sent in that case.
        if (!TextUtils.isEmpty(keyword)) {
            params.add(new NameValueParams("keyword", keyword));
        }
    }

    @Override
    protected boolean isGet() {
        return true;
    }

    @Override
    public String getApi() {
        return "amosFragrance/search.do";
    }
}
