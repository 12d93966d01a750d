/*
 * Uploads the file at a given path to user/avatar.do under the parameter name "file" and returns a
 * String result bean, sending as soon as the object is built.
 */
package com.galdavel.fragrance.request.user;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.io.File;
import java.util.List;

/**
 * 用户头像服务
 */

public class AvatarReq extends BeanRequest<BeanVo<String>> {
    public static final int HASH_CODE = 1575318629;

    private String path;

    public AvatarReq(OnParseObserver<? super BeanVo<String>> observer, OnFailSessionObserver failObserver,
                     String path) {
        super(observer, failObserver);
        // The path is stored before startRequest so it is set if the parameters are built
        // immediately.
        this.path = path;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // A File is built from the path here, and nothing in this class checks that the file
        // exists.
        params.add(new NameValueParams("file", new File(path)));
    }

    @Override
    public String getApi() {
        return "user/avatar.do";
    }
}
