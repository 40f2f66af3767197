/*
 * A flow layout that shows a list of strings as labels. setData removes the current children and
 * sets an adapter from the library. The adapter's getView inflates the special_item layout for
 * each position and puts the string at that index into its TextView. The inflater is created once
 * in the three-argument constructor, which the other two constructors reach by delegation, so it
 * is set before setData can use it.
 */
package cn.welbenix.mapgo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.welbenix.mapgo.R;

import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;

import java.util.ArrayList;
import java.util.List;

/** 
 * 功能：自定义AutoflowLayout
 */
public class CustomAutoFlowLayout extends AutoFlowLayout{
    private LayoutInflater mLayoutInflater;
    private List<String> mStrings = new ArrayList<>();

    public CustomAutoFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutInflater = LayoutInflater.from(context);
    }

    public CustomAutoFlowLayout(Context context) {
        this(context,null);
    }

    public CustomAutoFlowLayout(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public void setData(final List<String> strings){
        mStrings = strings;
        // Clears the children left from any earlier call before the new adapter is set.
        removeAllViews();
        setAdapter(new FlowAdapter(strings) {
            @Override
            public View getView(int position) {
                // Inflating with a null root means the inflater applies no layout params from the
                // item's root element.
                View view = mLayoutInflater.inflate(R.layout.special_item,null);
                TextView textView = (TextView) view.findViewById(R.id.tv_home_page_special_item);
                textView.setText(strings.get(position));
                return view;
            }
        });
    }


}
