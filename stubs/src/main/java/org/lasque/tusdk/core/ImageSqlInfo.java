/*
 * Stand-in for TuSDK's stored-image record: where an edited image was written.
 */
package org.lasque.tusdk.core;

public class ImageSqlInfo {

    public String path;
}
