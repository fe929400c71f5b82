/*
 * Response envelope bound by Jackson: the JSON keys returninfo, code, info and list fill content,
 * code, msg and list through the annotated setters, and unknown keys are skipped.
 */
package com.garlevik.mvp.base;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseData<T> {
	private T t;
	private int code;
	private String msg;
	/**
	 * Shares type T with content, so one response type serves both.
	 */
	private T list;

	public T getContent() {
		return t;
	}

	@JsonProperty("returninfo")
	public void setContent(T t) {
		this.t = t;
	}

	public int getCode() {
		return code;
	}

	@JsonProperty("code")
	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	@JsonProperty("info")
	public void setMsg(String msg) {
		this.msg = msg;
	}

	public T getList() {
		return list;
	}

	@JsonProperty("list")
	public void setList(T list) {
		this.list = list;
	}
}
