/*
 * Read-only holder of the newest app version's change notes, update requirement, file name and
 * download address, with getters and no setters.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;
import java.util.List;

/**
 * The newest version of the app, and what changed.
 */
public class AppVersionModel implements Serializable {

    private List<String> contents;
    private boolean mandatoryUpdate;
    private String fileName;
    private String downloadUrl;

    public List<String> getContents() {
        return contents;
    }

    /**
     * Returns false unless a value was set, since a boolean field defaults to false.
     */
    public boolean getMandatoryUpdate() {
        return mandatoryUpdate;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
