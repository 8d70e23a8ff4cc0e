package elvilia;

import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.ui.adapter.MLSelectAreaCodeKeyAdapter;
import com.raldeto.maiysdk.ui.adapter.MLSelectAreaCodeLetterNavigationAdapter;
import com.raldeto.maiysdk.ui.fragment.MLSelectAreaCodeFragment;

import java.util.List;

public class AreaCodeCallback implements OnCallBackListener {
    public final MLSelectAreaCodeFragment fragment;

    public AreaCodeCallback(MLSelectAreaCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callBack(Object resultObject) {
        MLSelectAreaCodeFragment frag = this.fragment;
        // The result must be the area code list. Any other type fails here with
        // ClassCastException.
        frag.areaCodeList = (List) resultObject;
        MLSelectAreaCodeKeyAdapter mLSelectAreaCodeKeyAdapter = new MLSelectAreaCodeKeyAdapter(frag.getActivity(), frag.areaCodeList, new AreaCodeItemCallback(frag));
        frag.keyListView.setAdapter(mLSelectAreaCodeKeyAdapter);
        MLSelectAreaCodeFragment frag2 = this.fragment;
        MLSelectAreaCodeLetterNavigationAdapter mLSelectAreaCodeLetterNavigationAdapter = new MLSelectAreaCodeLetterNavigationAdapter(frag2.getActivity());
        frag2.letterNavigationView.setAdapter(mLSelectAreaCodeLetterNavigationAdapter);
        // Data is added after the adapter is attached. Both adapters are built from the same list.
        mLSelectAreaCodeLetterNavigationAdapter.addData(frag2.areaCodeList);
        frag2.letterNavigationView.setOnTouchListener(new LetterNavigationTouchListener(frag2));
    }
}
