package unnamed;

import com.pelnorex.thinkride.base.IBaseView;

/**
 * View of the ride record lists: a loaded page of records and the result of an operation on them.
 */
public interface IMergeResultView extends IBaseView {
    void onRecordsLoaded(int pageNumber, RideRecordListResponse response, int sourceType);

    void onOperationResult(boolean success);
}
