// Replacement for the image-slider library (not served here): how a slide's image is scaled.
package com.denzcoskun.imageslider.constants;

public enum ScaleTypes {
    /**
     * Only CENTER_CROP here; the library also has CENTER_INSIDE and FIT.
     */
    CENTER_CROP
}
