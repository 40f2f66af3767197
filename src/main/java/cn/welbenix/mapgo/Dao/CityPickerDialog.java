/*
 * Lets the user type a city name into an EditText that is prefilled and hinted from the fragment's
 * arguments. The name is geocoded asynchronously with the AMap GeocodeSearch, and the first
 * match's coordinates go to a static listener together with the dialog and the confirm button. The
 * listener is one static field shared by all instances and is read only when the search answers.
 * An empty name, a search error, no matches or no listener each end in a toast instead.
 */
package cn.welbenix.mapgo.Dao;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.base.utils.ToastUtils;

/**
 * Picks a city to look at on the map: the user types its name, the map service finds where it
 * is, and the listener gets the dialog, the place (latitude, longitude) and the confirm button.
 * The listener is shared by all pickers; the map screen sets it before or after showing one.
 */
public class CityPickerDialog extends DialogFragment {

    public interface OnConfirmListener {
        void onConfirm(CityPickerDialog dialog, Double latitude, Double longitude, Button button);
    }

    /**
     * Argument keys; the values live in the Bundle so the fragment gets them back when the system
     * recreates it.
     */
    private static final String ARG_CITY = "city";
    private static final String ARG_HINT = "hint";
    private static OnConfirmListener listener;

    /**
     * City and hint travel as arguments rather than fields, so they survive recreation of the
     * fragment.
     */
    public static CityPickerDialog newInstance(String city, String hint) {
        CityPickerDialog dialog = new CityPickerDialog();
        Bundle args = new Bundle();
        args.putString(ARG_CITY, city);
        args.putString(ARG_HINT, hint);
        dialog.setArguments(args);
        return dialog;
    }

    public static void setCallback(OnConfirmListener callback) {
        listener = callback;
    }

    /**
     * Another name for setCallback; both write the same static field.
     */
    public static void setOnConfirmListener(OnConfirmListener callback) {
        setCallback(callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = DisplayUtils.dp2px(getContext(), 16);
        root.setPadding(padding, padding, padding, padding);
        EditText cityInput = new EditText(getContext());
        // getArguments is non-null only for dialogs made through newInstance.
        cityInput.setText(getArguments().getString(ARG_CITY));
        cityInput.setHint(getArguments().getString(ARG_HINT));
        root.addView(cityInput);
        Button confirm = new Button(getContext());
        confirm.setText("确定");
        // The input is read and trimmed at tap time, so "  Wuhan " searches as "Wuhan" and input
        // of only spaces counts as empty.
        confirm.setOnClickListener(v -> find(cityInput.getText().toString().trim(), confirm));
        root.addView(confirm);
        return root;
    }

    private void find(String city, Button confirm) {
        if (TextUtils.isEmpty(city)) {
            ToastUtils.showShort("请输入城市");
            return;
        }
        try {
            GeocodeSearch search = new GeocodeSearch(getContext());
            search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onGeocodeSearched(GeocodeResult result, int code) {
                    // Only result code 1000 with at least one address goes through. If no listener
                    // is set, even a good match ends in the not-found toast.
                    if (code == 1000 && result != null && !result.getGeocodeAddressList().isEmpty() && listener != null) {
                        // When a name matches several places, the first address in the list is the
                        // one used.
                        LatLonPoint point = result.getGeocodeAddressList().get(0).getLatLonPoint();
                        // The dialog is not dismissed here; the listener gets it, along with the
                        // button, to act on.
                        listener.onConfirm(CityPickerDialog.this, point.getLatitude(), point.getLongitude(), confirm);
                    } else {
                        ToastUtils.showShort("没有找到这个城市");
                    }
                }

                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int code) {
                }
            });
            // The city name serves both as the address to find and as the city to search within.
            search.getFromLocationNameAsyn(new GeocodeQuery(city, city));
        } catch (Exception e) {
            // Only exceptions thrown while building or starting the search land here; failures in
            // the asynchronous reply arrive through the result code instead.
            ToastUtils.showShort("没有找到这个城市");
        }
    }
}
