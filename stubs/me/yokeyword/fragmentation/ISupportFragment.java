// Stand-in for Fragmentation (me.yokeyword.fragmentation), which no registry serves in a
// support-library version: its fragment interface ISupportFragment, which the app's base
// fragment implements and whose fragment-stack methods take the fragment to show.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
