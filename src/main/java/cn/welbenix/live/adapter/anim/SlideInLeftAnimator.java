/*
 * Slides each added row in from the left edge of its root view to its resting place. It keeps
 * RecyclerView informed through dispatchAddStarting and dispatchAddFinished, so the list knows
 * when the row has settled.
 */
package cn.welbenix.live.adapter.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.animation.Interpolator;

/**
 * Item animator whose new rows slide in from the left, with the given interpolator; removals and
 * changes are animated as usual.
 */
public class SlideInLeftAnimator extends DefaultItemAnimator {

    private final Interpolator interpolator;

    public SlideInLeftAnimator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        // A slide still running on a reused row is cancelled first, so the new slide starts from a
        // known place.
        holder.itemView.animate().cancel();
        int width = holder.itemView.getRootView().getWidth();
        // Before the first layout the root width can be 0, and the row's own width is used
        // instead. For example, with a root 1080 wide the row starts at -1080.
        holder.itemView.setTranslationX(-(width > 0 ? width : holder.itemView.getWidth()));
        dispatchAddStarting(holder);
        holder.itemView.animate()
                .translationX(0)
                .setDuration(getAddDuration())
                .setInterpolator(interpolator)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // A cancelled slide puts the row straight back at its resting place.
                        holder.itemView.setTranslationX(0);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The listener is cleared so that a later animation on the same view does
                        // not report this add again.
                        holder.itemView.animate().setListener(null);
                        dispatchAddFinished(holder);
                    }
                })
                .start();
        // False, because the slide has already begun here, so no later runPendingAnimations pass
        // is asked for.
        return false;
    }
}
