/*
 * Starts Baidu express ad loads and keeps loaded responses in a SparseArray keyed by slot id,
 * which this package's listeners share. loadAd builds a native manager for the request's position
 * id and passes in a new LoadListener, which stores the first loaded response.
 */
package ad.express.loader2;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.ads.adapter.BaiduAdapter;

import ad.bridge.AdManager2;
import ad.bridge.AdRequest;

public class ExpressAdProvider extends BiddingReporter {
    private SparseArray<ExpressResponse> responses = new SparseArray<>();
    private String logTag = BaiduAdapter.TAG;

    SparseArray<ExpressResponse> getResponses() {
        return responses;
    }

    String getLogTag() {
        return logTag;
    }

    /**
     * A bidding request keeps its stored response and reports a bidding failure instead. For other
     * requests the slot's entry is removed, and a missing entry is simply ignored.
     */
    public void storeOrRemove(AdRequest request){
        if(request.isBidding()){
            reportBiddingFailure(responses, request);
        }else{
            responses.remove(request.getSlotId());
        }
    }

    public void loadAd(AdRequest request){
       BaiduNativeManager mBaiduNativeManager  = new BaiduNativeManager(AdManager2.getInstance().getApplication(), request.getPosId());
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(3)
                    .build();
        mBaiduNativeManager.loadExpressAd(requestParameters,new LoadListener(this,request));
    }

}
