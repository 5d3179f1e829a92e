/* Stand-in for the photo-editor SDK, which is not served here: called members only. */
package com.aviary.android.feather.library.filters;

public class ToolLoaderFactory {
    public enum Tools {
        ENHANCE, EFFECTS, LIGHTING, CROP, VIGNETTE, ORIENTATION, SHARPNESS, FOCUS, SPLASH, REDEYE, TEXT, WHITEN, BLUR,
        OVERLAYS, COLOR, FRAMES, STICKERS, DRAW, MEME, BLEMISH
    }
}
