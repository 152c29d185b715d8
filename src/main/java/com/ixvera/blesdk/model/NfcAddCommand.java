/*
 * Adds an NFC card in two stages. The command reply only confirms that the ECU accepted the
 * request, and the real outcome arrives later as an ECU_NFC_ADD indication. The Response is
 * completed by whichever stage ends the flow.
 */
package com.ixvera.blesdk.model;

import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Indication;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.NFCResult;
import com.ixvera.blesdk.common.value.OpNFC;

class NfcAddCommand extends Command<OpNFC, CommonResult> {

    private final Response response;
    private final SingleConnectionViewModel model;

    public NfcAddCommand(SingleConnectionViewModel model, Tag tag, OpNFC req, Response response) {
        super(tag, req);
        this.model = model;
        this.response = response;
    }

    @Override
    public void result(Response.Status status, ResponseData<CommonResult> data) {
        if (data == null || data.getData() != CommonResult.OK) {
            response.update(status, new ResponseData<>(NFCResult.FAIL));
            return;
        }
        // If the link has dropped, the request fails here with Fail and no data, and no section is
        // opened.
        if (!model.isConnected()) {
            response.update(Response.Status.Fail, null);
            return;
        }

        boolean rsp = model.startSection(new Indication<OpNFC>(Indication.Tag.ECU_NFC_ADD) {
            @Override
            public void result(OpNFC d) {
                // Closes the section before reporting. The indication's data field indexes
                // NFCResult's constants, so 0 maps to the first one.
                model.stopSection();
                response.update(Response.Status.Success, new ResponseData<>(NFCResult.values()[d.data]));
            }
        });

        // If startSection returns false, the flow ends here with Fail and no data.
        if (!rsp) {
            response.update(Response.Status.Fail, null);
        }
    }
}
