package net.fennora.sytaren.common.httpapi;

import net.fennora.sytaren.common.httpapi.model.SoftCodeModel;

/** Asks the server which phones must encode the projection in software ("device_list"). */
public class HttpSoftCode extends HttpApiBase<Object, SoftCodeModel> {
    @Override
    protected String path() {
        return "/ec/config/soft_code";
    }

    @Override
    protected Class<SoftCodeModel> responseType() {
        return SoftCodeModel.class;
    }
}
