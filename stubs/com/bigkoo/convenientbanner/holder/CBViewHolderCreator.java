// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): creates a Holder per page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
