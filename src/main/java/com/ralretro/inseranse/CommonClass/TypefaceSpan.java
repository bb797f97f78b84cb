/*
 * Span that draws and measures text with the app font from the assets folder, sharing loaded
 * Typeface objects through a static cache of up to 12 entries.
 */
package com.ralretro.inseranse.CommonClass;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.LruCache;

import com.ralretro.inseranse.Appcontroller;

public class TypefaceSpan extends MetricAffectingSpan {

    private Typeface mTypeface;
    /**
     * An <code>LruCache</code> for previously loaded typefaces.
     */
    private static LruCache<String, Typeface> sTypefaceCache =
            new LruCache<String, Typeface>(12);

    public TypefaceSpan(Context context, String typefaceName) {

        // The name is only the cache key; on a miss the font is always loaded from font/ plus
        // Util.FontName.
        mTypeface = sTypefaceCache.get(typefaceName);


        // Load the app font from the assets directory and cache it
        if (mTypeface == null) {

            mTypeface = Typeface.createFromAsset(Appcontroller.getApp().getAssets(), "font/"+Util.FontName);
            sTypefaceCache.put(typefaceName, mTypeface);

        }

    }

    @Override
    public void updateDrawState(TextPaint ds) {

        ds.setTypeface(mTypeface);
        // The OR keeps the paint's existing flags while adding subpixel positioning.
        ds.setFlags(ds.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);

    }

    @Override
    public void updateMeasureState(TextPaint paint) {

        paint.setTypeface(mTypeface);
        paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
