/*
 * Uploads an image file for a device, keyed by nid, and expects a String result. The constructor
 * stores the id and a local file path, then starts the request. addParams wraps the path in a File
 * so that the file itself is sent under the name "file".
 */
package com.galdavel.fragrance.request.fragrance;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.io.File;
import java.util.List;

public class FragranceAvatorReq extends BeanRequest<BeanVo<String>> {

    public static final int HASH_CODE = -504803228;

    private long nid;
    private String path;

    public FragranceAvatorReq(OnParseObserver<? super BeanVo<String>> observer,
                              OnFailSessionObserver failObserver, long nid, String path) {
        super(observer, failObserver);
        this.nid = nid;
        this.path = path;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", String.valueOf(nid)));
        // new File(path) only wraps the path; it does not check that the file exists.
        params.add(new NameValueParams("file", new File(path)));
    }

    @Override
    public String getApi() {
        return "amosFragrance/avator.do";
    }
}
