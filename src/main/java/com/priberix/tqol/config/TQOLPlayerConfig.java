/*
 * Holds six per-player feature flags, all true by default, and converts them to and from an NBT
 * compound keyed by the field names. fromNbt falls back to true for any missing key and to
 * defaults() for a null tag, so a partial save still loads with every flag set. Adding a flag
 * means updating copy, sameAs, toNbt and fromNbt together.
 */
package com.priberix.tqol.config;

import net.minecraft.class_2487;

public class TQOLPlayerConfig {

    public boolean shulkerPreview = true;
    public boolean shulkerRightClickOpen = true;
    public boolean middleClickSort = true;
    public boolean massTransfer = true;
    public boolean sweepTransfer = true;
    public boolean zoom = true;

    public static TQOLPlayerConfig defaults() {
        return new TQOLPlayerConfig();
    }

    public TQOLPlayerConfig copy() {
        TQOLPlayerConfig c = new TQOLPlayerConfig();
        c.shulkerPreview = this.shulkerPreview;
        c.shulkerRightClickOpen = this.shulkerRightClickOpen;
        c.middleClickSort = this.middleClickSort;
        c.massTransfer = this.massTransfer;
        c.sweepTransfer = this.sweepTransfer;
        c.zoom = this.zoom;
        return c;
    }

    /**
     * Compares field by field; a null argument gives false instead of throwing.
     */
    public boolean sameAs(TQOLPlayerConfig o) {
        return o != null &&
                this.shulkerPreview == o.shulkerPreview &&
                this.shulkerRightClickOpen == o.shulkerRightClickOpen &&
                this.middleClickSort == o.middleClickSort &&
                this.massTransfer == o.massTransfer &&
                this.sweepTransfer == o.sweepTransfer &&
                this.zoom == o.zoom;
    }

    public class_2487 toNbt() {
        class_2487 tag = new class_2487();

        // These key strings must match the ones read in fromNbt and the ones
        // PlayerHandler.configEnabled looks up, such as massTransfer.
        tag.method_10556("shulkerPreview", shulkerPreview);
        tag.method_10556("shulkerRightClickOpen", shulkerRightClickOpen);
        tag.method_10556("middleClickSort", middleClickSort);
        tag.method_10556("massTransfer", massTransfer);
        tag.method_10556("sweepTransfer", sweepTransfer);
        tag.method_10556("zoom", zoom);

        return tag;
    }

    public static TQOLPlayerConfig fromNbt(class_2487 tag) {
        TQOLPlayerConfig c = defaults();

        if (tag == null) return c;

        // The fallback is true to match the field initialisers; for example, a tag holding only
        // zoom=false yields zoom off and the other five flags on.
        c.shulkerPreview = tag.method_68566("shulkerPreview", true);
        c.shulkerRightClickOpen = tag.method_68566("shulkerRightClickOpen", true);
        c.middleClickSort = tag.method_68566("middleClickSort", true);
        c.massTransfer = tag.method_68566("massTransfer", true);
        c.sweepTransfer = tag.method_68566("sweepTransfer", true);
        c.zoom = tag.method_68566("zoom", true);

        return c;
    }

}
