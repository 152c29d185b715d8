package net.fennora.sytaren.common.httpapi.api;

import net.fennora.sytaren.common.httpapi.HttpApiBase;
import net.fennora.sytaren.common.httpapi.request.GaoDeBindingInfoRequest;
import net.fennora.sytaren.common.httpapi.response.GaoDeBindingInfoResponse;

/** Asks about or reports a motorcycle navigation licence binding. */
public class GaoDeBindingInfoHttp extends HttpApiBase<GaoDeBindingInfoRequest, GaoDeBindingInfoResponse> {
    @Override
    protected String path() {
        return "/navi/license/binding";
    }

    @Override
    protected Class<GaoDeBindingInfoResponse> responseType() {
        return GaoDeBindingInfoResponse.class;
    }
}
