// Stand-in for Glide's shrunk StringSignature: part of the cache key.
package com.bumptech.glide.g;

public class d_2 {
    private final String signature;

    public d_2(String signature) {
        this.signature = signature;
    }

    @Override
    public String toString() {
        return signature;
    }
}
