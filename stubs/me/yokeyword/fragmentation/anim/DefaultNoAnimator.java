// Stand-in for Fragmentation's DefaultNoAnimator (me.yokeyword.fragmentation.anim), which no
// registry serves in a support-library version: a FragmentAnimator without animations.
package me.yokeyword.fragmentation.anim;

public class DefaultNoAnimator extends FragmentAnimator {

    public DefaultNoAnimator() {
        super(0, 0, 0, 0);
    }
}
