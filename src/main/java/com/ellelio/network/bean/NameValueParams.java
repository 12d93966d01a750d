/*
 * Holds one request parameter whose kind is set by the constructor used. A name and text give
 * Text_, a name and a file give File_, and a lone string gives JSON_ with that string as the
 * value. Fields a constructor leaves unset stay null, so getFile is non-null only for File_ and
 * getName is null for JSON_.
 */
package com.ellelio.network.bean;

import com.ellelio.network.interfaces.NameValuePair;

import java.io.File;

/**
 * One request parameter: a text value, a file part, or (name-less) a JSON body.
 */
public class NameValueParams implements NameValuePair {
    private String name;
    private String value;
    private File file;
    private HttpParamType type;

    public NameValueParams(String name, String value) {
        this.name = name;
        this.value = value;
        this.type = HttpParamType.Text_;
    }

    public NameValueParams(String name, File file) {
        this.name = name;
        this.file = file;
        this.type = HttpParamType.File_;
    }

    public NameValueParams(String json) {
        this.value = json;
        this.type = HttpParamType.JSON_;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }

    public File getFile() {
        return file;
    }

    public HttpParamType getType() {
        return type;
    }
}
