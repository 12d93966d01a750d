/*
 * Drives one HTTP round trip. startRequest checks connectivity, notifies the load observer, and
 * passes the subclass's URL, tag, cookie and params to HttpTool, with this object as the callback.
 * OkHttp then calls doRequestComplete or doFailure on its own thread. These store the outcome in
 * fields and post message 0 or 1 to a Handler. handleMessage reports load finish, parses the text
 * via parseResult, and either passes the result to handleResult or turns the failure into a
 * FailSessionException for the fail observer.
 */
package com.ellelio.network.base;

import android.os.Handler;
import android.os.Message;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.bean.Responses;
import com.ellelio.network.config.NetworkEventCode;
import com.ellelio.network.exceptions.FailSessionException;
import com.ellelio.network.interfaces.LoadObserver;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.utils.HttpTool;
import com.ellelio.utils.LogUtil;
import com.ellelio.utils.NetworkUtils;
import com.ellelio.utils.TextUtils;

import java.util.List;

import okhttp3.Response;

public abstract class BaseRequest<T> extends Request<Responses<T>> {
    /**
     * Derived from the simple class name, so every instance of one subclass shares the same id;
     * observers use it to tell requests apart.
     */
    protected int requestId = getClass().getSimpleName().hashCode();
    private boolean isSuccessfull;
    private String data;
    private int error;
    protected LoadObserver loadObserver = null;
    protected OnFailSessionObserver failSessionObserver = null;
    protected Object callBackData = null;

    /**
     * 获取url
     */
    protected abstract String getUrl();

    protected abstract String getTag();

    protected abstract boolean isGet();


    /**
     * 处理result,由子类实现
     */
    protected abstract void handleResult(T result)
            throws FailSessionException, FailSessionException;

    /**
     * 解析成指定的结果，由子类实现
     */
    protected abstract T parseResult(String response);

    /**
     * 获取参数
     */
    protected abstract List<NameValueParams> getParams();

    /**
     * 获取cooike
     */
    protected abstract String getCooike();

    /**
     * 判断是否有网络
     */
    protected abstract boolean isNetwork();


    @Override
    protected Responses<T> doRequestComplete(Response response) {
        // Reset on each response so values from an earlier call on this object do not carry over;
        // a non-200 status leaves data empty and isSuccessfull false.
        this.isSuccessfull = false;
        this.data = "";
        try {
            if (response.code() == NetworkEventCode.CODE_SUCCESS) {
                data = response.body().string();
                isSuccessfull = true;
                LogUtil.d("url_data", data);
            }
        } catch (Exception e) {
            // On a read failure, data holds the numeric failure code as text, which handleMessage
            // parses back with Integer.valueOf.
            data = String.valueOf(NetworkUtils.getFailuerResolve(e));
        } finally {
            response.close();
        }
        // Results are delivered through the Handler, so the returned value is null and unused.
        mHandler.sendEmptyMessage(0);
        return null;
    }

    @Override
    protected void doFailure(Exception e) {
        e.printStackTrace();
        error = NetworkUtils.getFailuerResolve(e);
        mHandler.sendEmptyMessage(1);
    }

    /**
     * Bound to the Looper of the thread that constructs this object, so it must be built on a
     * thread that has one; all observer callbacks run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (loadObserver != null) {
                        loadObserver.onLoadFinishObserver();
                    }
                    Responses<T> responses = new Responses<>(isSuccessfull, data, isSuccessfull ? parseResult(data) : null);
                    try {
                        if (responses.getIsSuccessful()) {
                            handleResult(responses.getResult());
                        } else {
                            // Worked cases: a 404 status leaves data empty, giving
                            // CODE_FAIL_REQUEST (-4098); a caught read exception leaves the
                            // getFailuerResolve code as text, which is parsed back to that int.
                            int error = TextUtils.isEmpty(responses.getResponseInfo()) ? NetworkEventCode.CODE_FAIL_REQUEST : Integer.valueOf(responses.getResponseInfo());// 网络错误，显示错误信息
                            throw new FailSessionException(NetworkUtils.getFailuerText(error), error);
                        }
                    } catch (FailSessionException e) {
                        if (failSessionObserver != null) {
                            failSessionObserver.onFailSession(e.getMessage(), e.getFailCode(), requestId, callBackData);// 交给实现者处理错误信息
                        }
                    }
                    break;
                case 1:
                    if (loadObserver != null) {
                        loadObserver.onLoadFinishObserver();
                    }
                    // 错误处理
                    if (failSessionObserver != null) {
                        // Transport failures pass null as callBackData, unlike the failures raised
                        // in case 0.
                        failSessionObserver.onFailSession(NetworkUtils.getFailuerText(error), error, requestId, null);
                    }
                    break;

                default:
                    break;
            }
        }
    };


    /**
     * 注册监听
     */

    public void registerFailObserver(OnFailSessionObserver observer) {
        // Null is ignored, so a registered observer can only be replaced.
        if (observer != null) {
            this.failSessionObserver = observer;
        }
    }

    public void registerLoadObserver(LoadObserver observer) {
        if (observer != null) {
            this.loadObserver = observer;
        }
    }


    public void startRequest() {
        if (isNetwork()) {
            if (loadObserver != null) {
                loadObserver.onPreLoadObserver();
            }
            // getParams is evaluated once per request; in BaseLoader it builds a fresh list each
            // time.
            if (isGet()) {
                HttpTool.get(getUrl(), getTag(), getCooike(), getParams(), this);
            } else {
                HttpTool.post(getUrl(), getTag(), getCooike(), getParams(), this);
            }
        } else {
            // 未连接网络
            if (failSessionObserver != null) {
                // When offline, pending calls on the shared client are cancelled and the fail
                // observer receives CODE_NETWORK; with no fail observer registered, neither step
                // happens.
                cancelAll();
                failSessionObserver.onFailSession(NetworkUtils.getFailuerText(NetworkEventCode.CODE_NETWORK), NetworkEventCode.CODE_NETWORK, requestId, null);
            }
        }
    }

    public void cancelAll() {
        // Cancels every queued and running call on the shared OkHttpClient, not only this
        // request's.
        HttpTool.getOkHttpClient().dispatcher().cancelAll();
    }

}
