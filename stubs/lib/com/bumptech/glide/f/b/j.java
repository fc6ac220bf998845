// Stand-in for Glide's shrunk SimpleTarget: receives the loaded resource.
package com.bumptech.glide.f.b;

import com.bumptech.glide.f.a.c_2;

public abstract class j<R> {
    public abstract void a(R resource, c_2<? super R> animation);
}
