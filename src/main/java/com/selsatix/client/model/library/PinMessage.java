package com.selsatix.client.model.library;

/**
 * The kinds of pin that one can post or open.
 */
public class PinMessage {

    public enum PinTypeEnum {
        PHOTO,
        WEB,
        OFFICIAL
    }
}
