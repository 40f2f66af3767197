// Stand-in for Fragmentation's FragmentAnimator (me.yokeyword.fragmentation.anim), which no
// registry serves in a support-library version: the enter/exit/pop-enter/pop-exit animation
// resources of a fragment transaction (0 = no animation).
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {

    protected int enter;
    protected int exit;
    protected int popEnter;
    protected int popExit;

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }
}
