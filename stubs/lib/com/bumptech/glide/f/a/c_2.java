// Stand-in for Glide's shrunk GlideAnimation: handed to targets, unused here.
package com.bumptech.glide.f.a;

public interface c_2<R> {
}
