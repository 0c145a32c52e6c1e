/*
 * Stand-in for RxGalleryFinal's "not enough memory for this image" error, which a check listener
 * throws to refuse an image.
 */
package cn.finalteam.rxgalleryfinal.exception;

public class AvailMemoryInsufficientException extends Exception {
}
