// Stand-in for glide-transformations' BlurTransformation: scales down, then box-blurs.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

public class BlurTransformation implements Transformation {
    private final int radius;
    private final int sampling;

    /**
     * The context goes unused here, whereas the library's constructor keeps it for a RenderScript
     * blur.
     */
    public BlurTransformation(Context context, int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int w = Math.max(1, source.getWidth() / sampling);
        int h = Math.max(1, source.getHeight() / sampling);
        Bitmap out = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        int[] turned = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        // The library blurs with RenderScript and falls back to a stack blur, rather than this box
        // blur.
        blurRows(pixels, turned, w, h);
        blurRows(turned, pixels, h, w);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    // Averages each row over [x - radius, x + radius] and writes it transposed, so two passes blur both ways.
    private void blurRows(int[] in, int[] out, int w, int h) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int from = Math.max(0, x - radius), to = Math.min(w - 1, x + radius);
                int[] sum = new int[4];
                for (int k = from; k <= to; k++) {
                    int c = in[y * w + k];
                    for (int ch = 0; ch < 4; ch++) {
                        sum[ch] += (c >>> (ch * 8)) & 0xff;
                    }
                }
                int n = to - from + 1, c = 0;
                for (int ch = 0; ch < 4; ch++) {
                    c |= (sum[ch] / n) << (ch * 8);
                }
                out[x * h + y] = c;
            }
        }
    }
}
