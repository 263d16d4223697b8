package com.melvozo.magic.imager.volcanic;

/** Bus event posted by MagicImagerDrawView each time a pen stroke is added to ItemBuffer. */
public class StrokeHistory {
}
