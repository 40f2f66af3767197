/*
 * A reusable title bar that inflates its own layout, adds it as a child, and starts with the back
 * button, title, menu button and divider hidden. Each setter reveals the element it configures and
 * returns the bar, so calls can be chained in one expression. The right-hand actions overlap, so
 * the listener setters hide some of the others when they show their own.
 */
package cn.welbenix.mapgo.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;

public class UCTitleBar extends LinearLayout {
    Context context;
    View rootView;
    Button backButton;
    ImageButton menuButton;
    TextView titleText;
    ImageView sendButton, searchButton;
    View dividerView;
    TextView mapSendText;

    public UCTitleBar(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public UCTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        rootView = View.inflate(context, R.layout.uc_title_bar, null);
        backButton = (Button) rootView.findViewById(R.id.bar_back);
        menuButton = (ImageButton) rootView.findViewById(R.id.bar_menu);
        titleText = (TextView) rootView.findViewById(R.id.bar_title);
        searchButton = (ImageView) rootView.findViewById(R.id.bar_search);
        sendButton = (ImageView) rootView.findViewById(R.id.bar_send);
        mapSendText = (TextView) rootView.findViewById(R.id.mapsend);
        dividerView = rootView.findViewById(R.id.bar_divider);

        // Search and send icon visibility is left as the layout defines it; only these views are
        // hidden in code.
        backButton.setVisibility(View.INVISIBLE);
        titleText.setVisibility(View.INVISIBLE);
        menuButton.setVisibility(View.INVISIBLE);
        menuButton.setVisibility(View.GONE);
        dividerView.setVisibility(View.INVISIBLE);

        addView(rootView);
    }

    /**
     * This is the only call that makes the back button visible.
     */
    public UCTitleBar setBackListener(View.OnClickListener listener) {
        backButton.setVisibility(VISIBLE);
        backButton.setOnClickListener(listener);
        return this;
    }


    public UCTitleBar setTitle(String string) {
        titleText.setVisibility(VISIBLE);
        titleText.setText(string);
        return this;
    }

    public UCTitleBar setTitleWithColor(String title, int color) {
        titleText.setVisibility(VISIBLE);
        titleText.setText(title);
        titleText.setTextColor(color);
        return this;
    }

    public UCTitleBar setMenuListener(View.OnClickListener listener) {
        menuButton.setVisibility(VISIBLE);
        menuButton.setOnClickListener(listener);
        return this;
    }

    public UCTitleBar setMenuIcon(int resId) {
        menuButton.setVisibility(VISIBLE);
        menuButton.setImageResource(resId);
        return this;
    }

    /**
     * Unlike the two send setters, this leaves the send icon and the text send button as they are.
     */
    public UCTitleBar setSearchListener(View.OnClickListener listener) {
        menuButton.setVisibility(GONE);
        searchButton.setVisibility(VISIBLE);
        searchButton.setOnClickListener(listener);
        return this;
    }

    /**
     * The text send button and the send icon replace each other: each of these two setters hides
     * the other before showing its own.
     */
    public UCTitleBar setMapSendListener(View.OnClickListener listener) {
        menuButton.setVisibility(GONE);
        sendButton.setVisibility(GONE);
        mapSendText.setVisibility(VISIBLE);
        mapSendText.setOnClickListener(listener);
        return this;
    }

    public UCTitleBar setSendListener(View.OnClickListener listener) {
        menuButton.setVisibility(GONE);
        mapSendText.setVisibility(GONE);
        sendButton.setVisibility(VISIBLE);
        sendButton.setOnClickListener(listener);
        return this;
    }

    public UCTitleBar showDivider() {
        dividerView.setVisibility(VISIBLE);
        return this;
    }

    /**
     * Setting a color also shows the divider, so showDivider need not be called first.
     */
    public UCTitleBar setDividerColor(int color) {
        dividerView.setVisibility(VISIBLE);
        dividerView.setBackgroundColor(color);
        return this;
    }

    public UCTitleBar setBarBackground(int color) {
        rootView.setBackgroundColor(color);
        return this;
    }

    public UCTitleBar setBackIcon(int resource) {
        // The icon goes on the left of the button's text; the zeros mean no drawable on the other
        // sides.
        backButton.setCompoundDrawablesWithIntrinsicBounds(resource, 0, 0, 0);
        return this;
    }

    /**
     * Size goes to TextView.setTextSize, so it is read as scaled pixels; this does not make the
     * text button visible.
     */
    public UCTitleBar setMapSendText(String text, int color, int size){
        mapSendText.setText(text);
        mapSendText.setTextColor(color);
        mapSendText.setTextSize(size);
        return this;
    }
}
