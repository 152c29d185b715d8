/*
 * Carries the start point, end point and pass points of a finished address input, the same three
 * values that InputCompleteListener receives. Each field can be replaced through its setter.
 */
package com.lorrilin.map.common.event;

import com.lorrilin.map.common.info.AddressInput;

import java.util.List;

public class InputCompleteEvent {

    private AddressInput startPoi;
    private AddressInput endPoi;
    private List<AddressInput> passPoints;

    public InputCompleteEvent(AddressInput startPoi, AddressInput endPoi, List<AddressInput> passPoints) {
        this.startPoi = startPoi;
        this.endPoi = endPoi;
        // The list reference is stored as given, so later changes to the caller's list show
        // through getPassPoints.
        this.passPoints = passPoints;
    }

    public AddressInput getEndPoi() {
        return endPoi;
    }

    public List<AddressInput> getPassPoints() {
        return passPoints;
    }

    public AddressInput getStartPoi() {
        return startPoi;
    }

    public void setEndPoi(AddressInput endPoi) {
        this.endPoi = endPoi;
    }

    public void setPassPoints(List<AddressInput> passPoints) {
        this.passPoints = passPoints;
    }

    public void setStartPoi(AddressInput startPoi) {
        this.startPoi = startPoi;
    }
}
