// Stand-in for RollViewPager's OnItemClickListener: onItemClick(position) gets the clicked page.
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
