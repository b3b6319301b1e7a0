/*
 * Posted task that calls a TosGallery static helper and then the gallery's selectionChanged, in
 * that order.
 */
package com.example.ailpro.view.wheel;

final class GallerySelectionRunnable implements Runnable
{

    GallerySelectionRunnable(TosGallery tmp)
    {
        gallery = tmp;
    }

    @Override
    public final void run()
    {
        TosGallery.access$1500(gallery);
        gallery.selectionChanged();
    }

    final TosGallery gallery;
}
