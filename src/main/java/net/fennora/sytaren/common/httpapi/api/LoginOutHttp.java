package net.fennora.sytaren.common.httpapi.api;

import net.fennora.sytaren.common.httpapi.HttpApiBase;
import net.fennora.sytaren.common.httpapi.request.LoginOutReqeust;
import net.fennora.sytaren.common.httpapi.response.CommonResponse;

/** Signs the user out on the server. */
public class LoginOutHttp extends HttpApiBase<LoginOutReqeust, CommonResponse> {
    @Override
    protected String path() {
        return "/user/logout";
    }

    @Override
    protected Class<CommonResponse> responseType() {
        return CommonResponse.class;
    }
}
