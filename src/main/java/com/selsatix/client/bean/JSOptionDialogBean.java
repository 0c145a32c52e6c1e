package com.selsatix.client.bean;

/**
 * An option that a page asks to show, and the page handler to call when it is picked.
 */
public class JSOptionDialogBean {

    private String optionName;
    private String optionClickCallbackName;

    public String getOptionName() {
        return optionName;
    }

    public String getOptionClickCallbackName() {
        return optionClickCallbackName;
    }
}
