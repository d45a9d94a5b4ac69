/*
 * Base of all request bodies. Three helpers read the customer number, token and phone from the
 * LoginManager's login result, and toString turns the whole object, subclass fields included, into
 * JSON with the shared Gson. Subclasses call the helpers from field initializers or constructors,
 * so the values are fixed when the object is created.
 */
package com.cylero.mjb.api.req;

import com.cylero.framework.common.login.LoginManager;
import com.cylero.mjb.api.resp.UserBean;
import com.cylero.mjb.util.GsonHolder;

import java.io.Serializable;

public class Req implements Serializable {

    /**
     * Returns null when not logged in. When logged in, the login result is cast to UserBean, so
     * any other type there throws ClassCastException.
     */
    public String currentUserId(){
        String custno = null;
        if(LoginManager.getInstance().isLoggedIn()){
            custno = ((UserBean) LoginManager.getInstance().getLoginResult()).getCustno();
        }
        return custno;
    }

    public String currentTokenId(){
        String tokenid = null;
        if(LoginManager.getInstance().isLoggedIn()){
            tokenid = ((UserBean) LoginManager.getInstance().getLoginResult()).getTokenid();
        }
        return tokenid;
    }

    public String currentUserPhone(){
        String phoneno = null;
        if(LoginManager.getInstance().isLoggedIn()){
            phoneno = ((UserBean) LoginManager.getInstance().getLoginResult()).getPhoneno();
        }
        return phoneno;
    }

    @Override
    public String toString() {
        // This JSON is used as the wire form, for example for the publicParams value in
        // ApiParamsInterceptor.
        return GsonHolder.getGson().toJson(this);
    }

}
