/*
 * Renames the oil for one nid through amosFragrance/updateOilName.do and returns a Boolean result.
 * Besides nid and oilName it also sends sessUid, taken from the application singleton.
 */
package com.galdavel.fragrance.request.fragrance;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.app.FragranceApplication;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

public class UpdateOilNameReq extends BeanRequest<BeanVo<Boolean>> {

    private String oilName;
    private long nid;

    public UpdateOilNameReq(OnParseObserver<? super BeanVo<Boolean>> onParseObserver,
                            OnFailSessionObserver onFailSessionObserver,
                            long nid, String oilName) {
        super(onParseObserver, onFailSessionObserver);
        this.nid = nid;
        this.oilName = oilName;
        startRequest();

    }

    @Override
    protected void addParams(List<NameValueParams> nameValueParams) {
        nameValueParams.add(new NameValueParams("nid", String.valueOf(nid)));
        // oilName goes out exactly as the caller supplied it, without the empty-to-"" handling the
        // config requests apply to addresses.
        nameValueParams.add(new NameValueParams("oilName", oilName));
        // The uid is read from FragranceApplication when the params are built, not in the
        // constructor, so it reflects the uid current at that moment.
        nameValueParams.add(new NameValueParams("sessUid", String.valueOf
                (FragranceApplication.getInstance().getUid())));
    }

    @Override
    public String getApi() {
        return "amosFragrance/updateOilName.do";
    }
}
