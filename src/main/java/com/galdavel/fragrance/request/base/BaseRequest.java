/*
 * Supplies the shared behaviour of every request: the server domain, a parameter hook that
 * subclasses fill in, the cookie header made from the stored account, and JSON handling. The
 * server's reply is split into status, message and data, and the body is turned into T by Gson. T
 * is the type argument that the concrete subclass passes up the hierarchy, found by reflection on
 * getClass().
 */
package com.galdavel.fragrance.request.base;

import com.ellelio.network.base.Loader;
import com.ellelio.network.bean.NameValueParams;
import com.google.gson.Gson;
import com.galdavel.fragrance.app.FragranceApplication;
import com.galdavel.fragrance.app.ServiceApi;
import com.galdavel.fragrance.preference.AccountPreferences;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequest<T> extends Loader<T> {

	protected abstract void addParams(List<NameValueParams> params);

	@Override
	protected boolean isNetwork() { return true; }

	@Override
	protected String getDomain(){
		return ServiceApi.getDomain();
	}

	@Override
	protected void setParams(List<NameValueParams> params) {
		// Loader's parameter hook is sent on to each subclass's addParams.
		addParams(params);
	}

	@Override
	protected String getTag() {
		return null;
	}

	//获取消息
	public String getMessage(String result) throws JSONException{
		JSONObject jsonObject = new JSONObject(result);
		return jsonObject.getString("Message");
	}

	//获取结果状态码
	public int getCode(String result) throws JSONException{
		JSONObject jsonObject = new JSONObject(result);
		return jsonObject.getInt("Code");
	}

	//是否請求數據成功
	public boolean isSuccess(String result) throws JSONException{
		// This is true only when the integer under "Code" equals 200, e.g. {"Code":200} gives true
		// and {"Code":401} gives false; if the key is missing, JSONException is thrown.
		return HttpURLConnection.HTTP_OK == getCode(result);
	}

	@Override
	protected String[] parsingJson(JSONObject jsonResult) {
		String status = null;
		String result = null;
		String data = null;
		// The keys here are lowercase, unlike the "Message" and "Code" keys read above. If a key
		// is missing, an exception is thrown that leaves it and any later entries null, while
		// earlier ones keep their values.
		try {
			status = jsonResult.getString("status");
			result = jsonResult.getString("message");
			data = jsonResult.getString("data");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return new String[]{status,result,data};
	}

	@Override
	protected T parseGsonBody(String result)
			throws JSONException {
		// For CodeReq, the generic superclass is BeanRequest<BeanVo<Boolean>>, so Gson receives
		// the full BeanVo<Boolean> type rather than a raw class.
		return new Gson().fromJson(result, getType(getClass()));
	}
	
	protected Class<T> getGeneric(Class<?> clazz) {
		// This walks up the superclasses until one has a parameterized superclass, then returns
		// that superclass's first type argument.
		if (clazz.getGenericSuperclass() instanceof ParameterizedType)
			return (Class<T>) ((ParameterizedType) clazz.getGenericSuperclass()).getActualTypeArguments()[0];
		return getGeneric(clazz.getSuperclass());
	}
	
	protected Type getType(Class<?> clazz)
	{
		if (clazz.getGenericSuperclass() instanceof ParameterizedType)
			return ((ParameterizedType) clazz.getGenericSuperclass()).getActualTypeArguments()[0];
		// If the class's own superclass is not parameterized, the search moves to the parent
		// through getGeneric.
		return getGeneric(clazz.getSuperclass());
	}

	@Override
	protected String getCooike(){
		AccountPreferences accountPreferences = FragranceApplication.getInstance().getAccount();
		String value = null;
		try {
			// The cookie holds comma-separated pairs. The username is URL-encoded in UTF-8, so a
			// name such as "a b" is sent as "a+b".
			value = "uid=" + accountPreferences.getUid() + ",token=" + accountPreferences.getToken() + ",SESSIONID=" + accountPreferences.getSessionId() +
                    ",username=" + URLEncoder.encode(accountPreferences.getUsername(), "UTF-8") + ",ver = 10";
			return value;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Null is returned only when the UTF-8 encoding fails, and the standard library supports
		// that encoding.
		return null;
	}
}
