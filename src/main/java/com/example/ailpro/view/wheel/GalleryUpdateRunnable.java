/*
 * Posted task whose run just calls update on the gallery it holds.
 */
package com.example.ailpro.view.wheel;

final class GalleryUpdateRunnable implements Runnable
{

    GalleryUpdateRunnable(TosGallery tmp)
    {
        gallery = tmp;
    }

    @Override
    public final void run()
    {
        gallery.update();
    }

    final TosGallery gallery;
}
