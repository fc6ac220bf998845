// Stand-in for RollViewPager's shrunk OnItemClickListener: a(position) gets the clicked page.
package com.jude.rollviewpager;

public interface c_2 {
    void a(int position);
}
