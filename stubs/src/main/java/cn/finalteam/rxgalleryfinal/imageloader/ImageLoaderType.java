/*
 * Stand-in for RxGalleryFinal's image loader choice (the library is served by no registry); the
 * stand-in picker loads thumbnails with Universal Image Loader.
 */
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    UNIVERSAL
}
