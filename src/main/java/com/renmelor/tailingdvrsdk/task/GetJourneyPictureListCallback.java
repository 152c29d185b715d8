package com.renmelor.tailingdvrsdk.task;

import java.text.ParseException;
import java.util.List;

public interface GetJourneyPictureListCallback {
    void onSuccess(List<String> journeys) throws ParseException;

    void onFailure(String msg);
}
