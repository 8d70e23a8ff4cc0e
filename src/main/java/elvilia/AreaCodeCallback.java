/*
 * Receives the loaded area-code list and wires it into the fragment's views. It stores the list on
 * the fragment and sets a key-list adapter whose item callbacks go to an AreaCodeItemCallback. It
 * then fills a letter navigation adapter from the same list and attaches a touch listener to the
 * navigation view.
 */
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
        // Unchecked cast: a non-List result throws ClassCastException before any view is touched.
        fragment.areaCodeList = (List) resultObject;
        fragment.keyListView.setAdapter(new MLSelectAreaCodeKeyAdapter(fragment.getActivity(), fragment.areaCodeList, new AreaCodeItemCallback(fragment)));
        MLSelectAreaCodeLetterNavigationAdapter letterAdapter = new MLSelectAreaCodeLetterNavigationAdapter(fragment.getActivity());
        fragment.letterNavigationView.setAdapter(letterAdapter);
        // The data is added after setAdapter, so the adapter is already attached when it receives
        // the list.
        letterAdapter.addData(fragment.areaCodeList);
        fragment.letterNavigationView.setOnTouchListener(new LetterNavigationTouchListener(fragment));
    }
}
