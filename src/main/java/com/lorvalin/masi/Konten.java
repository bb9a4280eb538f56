/*
 * Bundles two file names and an optional copy text, set once in the constructor and only read back
 * through getters; nothing is checked, so nulls are kept as given.
 */
package com.lorvalin.masi;

/**
 * Holds the asset file names for one article in each language, plus optional text for the copy
 * button.
 */
public class Konten {
    private String urlIndo;
    private String urlEnglish;
    private String textCopy;

    public Konten(String urlIndo, String urlEnglish, String textCopy) {
        this.urlIndo = urlIndo;
        this.urlEnglish = urlEnglish;
        this.textCopy = textCopy;
    }

    public String getUrlIndo() {
        return urlIndo;
    }

    public String getUrlEnglish() {
        return urlEnglish;
    }

    public String getTextCopy() {
        return textCopy;
    }
}
