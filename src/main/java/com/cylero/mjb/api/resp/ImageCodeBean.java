/*
 * Carries two strings, an image address and a code, with plain getters and setters. Nothing here
 * links the two or checks their format.
 */
package com.cylero.mjb.api.resp;

public class ImageCodeBean {
	//验证码图片地址
    private String randomImgUrl;
    //唯一校验码
    private String randomCode;
    public String getRandomImgUrl() {
        return randomImgUrl;
    }

    public void setRandomImgUrl(String randomImgUrl) {
        this.randomImgUrl = randomImgUrl;
    }

    public String getRandomCode() {
        return randomCode;
    }

    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }


}
