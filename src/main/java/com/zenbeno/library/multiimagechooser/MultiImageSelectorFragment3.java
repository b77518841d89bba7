/*
 * Subclasses the second grid fragment without changes; its Callback declares nothing new, so hosts
 * implement the inherited methods.
 */
package com.zenbeno.library.multiimagechooser;

/**
 * The photo grid of MultiImageSelectorActivity3; same grid, arguments and callbacks as
 * MultiImageSelectorFragment2.
 */
public class MultiImageSelectorFragment3 extends MultiImageSelectorFragment2 {

    public interface Callback extends MultiImageSelectorFragment2.Callback {
    }
}
