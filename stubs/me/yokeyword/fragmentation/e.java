// Stand-in for Fragmentation (me.yokeyword.fragmentation), which no registry serves in a
// support-library version: its obfuscated fragment type "e" (the interface of the library's
// fragments), used only as a cast target.
package me.yokeyword.fragmentation;

public interface e {
}
