package com.ellelio.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.utils.HttpTool;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;

import org.junit.Test;

/** The older request form: text and file params become multipart form parts (params without a value are left out); a name-less JSON param is the whole body. */
public class HttpToolBodyTest {

    @Test
    public void textAndFileParamsAreFormParts() throws Exception {
        File file = File.createTempFile("avatar", ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        List<NameValueParams> params = Arrays.asList(
                new NameValueParams("nid", "7"), new NameValueParams("note", (String) null), new NameValueParams("file", file));
        // the logged URL leaves out the file and the empty value instead of throwing
        assertEquals("avator.do?nid=7", HttpTool.constructUrl("avator.do", params));
        RequestBody body = HttpTool.buildRequestBody(params);
        assertTrue(body instanceof MultipartBody);
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        String text = buffer.readUtf8();
        assertEquals(2, ((MultipartBody) body).size());
        assertTrue(text.contains("name=\"nid\"") && text.contains("\r\n\r\n7\r\n"));
        assertTrue(text.contains("name=\"file\"; filename=\"" + file.getName() + "\"") && text.contains("image/png"));
    }

    @Test
    public void jsonParamIsTheWholeBody() throws Exception {
        RequestBody body = HttpTool.buildRequestBody(Arrays.asList(
                new NameValueParams("gid", "1"), new NameValueParams("{\"gid\":1}")));
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        assertEquals("{\"gid\":1}", buffer.readUtf8());
        assertEquals("application/json; charset=utf-8", body.contentType().toString());
    }
}
