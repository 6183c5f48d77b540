// Stand-in for Fragmentation (me.yokeyword): the type of fragments that a SupportActivity /
// SupportFragment can load and start. Written from this project's calls.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
