/*
 * Serializable bean with no fields and only a public no-argument constructor.
 */
package com.melvozo.magic.imager.ui;

import java.io.Serializable;

public class PrizeCouponsBean implements Serializable {
    public PrizeCouponsBean() {

    }
}
