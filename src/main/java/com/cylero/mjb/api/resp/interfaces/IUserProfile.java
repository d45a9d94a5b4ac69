package com.cylero.mjb.api.resp.interfaces;

import java.io.Serializable;

/**
 * Desc  : 用户基本信息
 */

public interface IUserProfile extends Serializable{

    /**
     * 昵称
     */
    String _getNickName();

    /**
     * 真实姓名
     */
    String _getRealName();

    /**
     * 电话号码
     */
    String _getPhoneNumber();

    /**
     * 头像地址
     */
    String _getHeadImageUrl();
}
