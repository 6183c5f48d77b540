// Stand-in for PhotoFilters (com.zomato.photofilters): a filter; a new Filter has no effect on
// the bitmap. Only the constructor is used by this project.
package com.zomato.photofilters.imageprocessors;

public class Filter {
    public Filter() {
    }
}
