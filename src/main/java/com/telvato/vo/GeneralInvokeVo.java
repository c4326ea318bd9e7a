/*
 * Its single public field lets Gson fill it without setters.
 */
package com.telvato.vo;

/**
 * Arguments of generalInvokeJson, filled by Gson. Index 1 reads apkUrl, URL-encoded.
 */
public class GeneralInvokeVo {

	public String apkUrl;
}
