/*
 * Two-row face picker: setFaces binds each list to a row through MoodAdapter and attaches click
 * handlers, after which taps or setSelectedFace choose a face. The selection state (enlarged view,
 * its dot and its FaceModel) is one set of fields shared by both rows. A view counts as selected
 * only by its scaleX being above 1: animateScaleUp leaves it at 1.3 and animateScaleDown returns
 * it to 1.0. setFaces must run before setSelectedFace, which reads the stored lists and the rows'
 * children.
 */
package cn.welbenix.mapgo.widgets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.widgets.facelib.model.FaceModel;
import cn.welbenix.mapgo.widgets.linear.FaceListAdapter;
import cn.welbenix.mapgo.widgets.linear.LinearLayoutForListView;

import java.util.List;

public class MapgoMoodLayout extends RelativeLayout {
    private LinearLayoutForListView primaryList;
    private LinearLayoutForListView secondaryList;
    private FaceModel selectedModel;
    private List<FaceModel> primaryFaces;
    private List<FaceModel> secondaryFaces;
    /**
     * These are the enlarged mood image of the current selection and its dot. Both are
     * overwritten, not cleared, on each new selection.
     */
    private View selectedView;
    private View selectedDotView;
    /**
     * Position of the face found by setSelectedFace: its index in the first row, or 6 plus its
     * index in the second.
     */
    private int selectedIndex;

    private OnFaceSelectListener listener;

    public MapgoMoodLayout(Context context) {
        this(context, null);
    }

    public MapgoMoodLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapgoMoodLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View view = inflate(getContext(), R.layout.layout_mapgo_mood, this);
        primaryList = (LinearLayoutForListView) view.findViewById(R.id.linear1);
        secondaryList = (LinearLayoutForListView) view.findViewById(R.id.linear2);
    }

    /**
     * The lists are kept for setSelectedFace. Each call also creates fresh adapters and click
     * handlers for both rows.
     */
    public void setFaces(List<FaceModel> primaryList, List<FaceModel> secondaryList) {
        primaryFaces = primaryList;
        secondaryFaces = secondaryList;
        MoodAdapter primaryMoodAdapter = new MoodAdapter(getContext(), primaryList);
        MoodAdapter secondaryMoodAdapter = new MoodAdapter(getContext(), secondaryList);
        this.primaryList.setAdapter(primaryMoodAdapter);
        this.secondaryList.setAdapter(secondaryMoodAdapter);

        this.primaryList.setOnItemClickListener(new LinearLayoutForListView.OnItemClickListener() {
            @Override
            public void onItemClick(View clickView, View dotView, Object data, int position) {
                // A tap on an already enlarged view is ignored. Otherwise the tapped face grows
                // and shows its dot, and the earlier selection shrinks and hides its dot if it is
                // still enlarged. The listener is then told of the new face.
                if (!(clickView.getScaleX() > 1.0f)) {
                    animateScaleUp(clickView);
                    dotView.setVisibility(View.VISIBLE);

                    if (selectedView != null && selectedView.getScaleX() > 1.0f) {
                        animateScaleDown(selectedView);
                        if (selectedDotView != null) {
                            selectedDotView.setVisibility(View.GONE);
                        }
                    }
                    selectedView = clickView;
                    selectedDotView = dotView;
                    selectedModel = (FaceModel) data;
                    if (listener != null) {
                        listener.onFaceSelected(selectedModel);
                    }
                }
            }
        });
        // Handling is the same as for the first row and uses the same selection fields, so picking
        // here deselects a face in the first row.
        this.secondaryList.setOnItemClickListener(new LinearLayoutForListView.OnItemClickListener() {
            @Override
            public void onItemClick(View clickView, View dotView, Object data, int position) {
                if (!(clickView.getScaleX() > 1.0f)) {
                    animateScaleUp(clickView);
                    dotView.setVisibility(View.VISIBLE);

                    if (selectedView != null && selectedView.getScaleX() > 1.0f) {
                        animateScaleDown(selectedView);
                        if (selectedDotView != null) {
                            selectedDotView.setVisibility(View.GONE);
                        }
                    }
                    selectedView = clickView;
                    selectedDotView = dotView;
                    selectedModel = (FaceModel) data;
                    if (listener != null) {
                        listener.onFaceSelected(selectedModel);
                    }
                }
            }
        });
    }

    public void setListener(OnFaceSelectListener onFaceSelectListener) {
        this.listener = onFaceSelectListener;

    }

    /**
     * Looks the face up by resource id, first in the first row and then in the second, after
     * clearing selectedModel so a miss can be told apart from a hit. The matching view is enlarged
     * and its dot shown. It assumes the i-th child of each row shows the i-th face. An earlier
     * selected view is not shrunk here.
     */
    public void setSelectedFace(FaceModel faceModel) {
        //遍历集合，找到对应的model及对应的view
        selectedModel = null;
        for (int i = 0; i < primaryFaces.size(); i++) {
            View firstChild = primaryList.getChildAt(i);
            ViewGroup mainLayout = (ViewGroup) firstChild;
            FaceModel faceModel1 = primaryFaces.get(i);
            if (faceModel1.getResId() == faceModel.getResId()) {
                selectedIndex = i;
                View selectedMoodView = mainLayout.findViewById(R.id.iv_mood);
                View selectedDotView = mainLayout.findViewById(R.id.iv_dot);
                selectedModel = faceModel1;
                selectedView = selectedMoodView;
                this.selectedDotView = selectedDotView;
                break;
            }
        }

        if (selectedModel == null) {
            for (int i = 0; i < secondaryFaces.size(); i++) {
                View firstChild = secondaryList.getChildAt(i);
                ViewGroup mainLayout = (ViewGroup) firstChild;
                FaceModel faceModel1 = secondaryFaces.get(i);
                if (faceModel1.getResId() == faceModel.getResId()) {
                    // Second-row positions continue past 6; for example, the third face in that
                    // row gives index 8.
                    selectedIndex = i + 6;
                    View selectedMoodView = mainLayout.findViewById(R.id.iv_mood);
                    View selectedDotView = mainLayout.findViewById(R.id.iv_dot);
                    selectedModel = faceModel1;
                    selectedView = selectedMoodView;
                    this.selectedDotView = selectedDotView;
                    break;
                }
            }
            if (selectedModel != null) {
                if (selectedView != null) {
                    animateScaleUp(selectedView);
                }
                if (selectedDotView != null) {
                    selectedDotView.setVisibility(View.VISIBLE);
                }
            }
            // This is reached only when the first row had no match. The listener hears of
            // second-row matches, and of null when neither row holds the face. A first-row match
            // ends below without notifying it.
            if (this.listener != null) {
                listener.onFaceSelected(selectedModel);
            }
            return;
        }

        if (selectedView != null) {
            animateScaleUp(selectedView);
        }
        if (selectedDotView != null) {
            selectedDotView.setVisibility(View.VISIBLE);
        }
    }

    public FaceModel getSelectedModel() {
        return selectedModel;
    }

    private void animateScaleUp(View view) {
        AnimatorSet scaleUp = new AnimatorSet();
        // The keyframes overshoot to 1.25, dip to 1.05 and settle at 1.3 over 400 ms. That final
        // value above 1 is what marks the view as selected for the click handlers.
        ObjectAnimator xBig = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.25f, 1.05f, 1.3f);
        ObjectAnimator yBig = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.25f, 1.05f, 1.3f);
        scaleUp.setDuration(400);
        scaleUp.playTogether(xBig, yBig);
        scaleUp.start();
    }

    private void animateScaleDown(View view) {
        AnimatorSet upToDown = new AnimatorSet();
        // The scale bounces through 1.3, 0.9 and 1.1 and ends exactly at 1.0 over 300 ms, so the
        // view is tappable again as unselected.
        ObjectAnimator xBig = ObjectAnimator.ofFloat(view, "scaleX", 1.3f, 0.9f, 1.1f, 1.0f);
        ObjectAnimator yBig = ObjectAnimator.ofFloat(view, "scaleY", 1.3f, 0.9f, 1.1f, 1.0f);
        upToDown.setDuration(300);
        upToDown.playTogether(xBig, yBig);
        upToDown.start();
    }

    /**
     * Row adapter whose items are FaceModel objects. Each getView call inflates a fresh item
     * without a parent and sets its mood image from the face's resource id.
     */
    class MoodAdapter extends FaceListAdapter {
        @Override
        public Object getItem(int position) {
            return getFace(position);
        }

        public MoodAdapter(Context context, List<FaceModel> data) {
            super(context, data);
        }

        public FaceModel getFace(int position) {
            return (FaceModel) list.get(position);
        }

        @Override
        public View getView(int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_linear_mood, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_mood);
            imageView.setImageResource(getFace(position).getResId());
            return view;
        }
    }

    /**
     * The callback can receive null from setSelectedFace when the face is in neither list.
     */
    public interface OnFaceSelectListener {
        void onFaceSelected(FaceModel faceModel);
    }
}
