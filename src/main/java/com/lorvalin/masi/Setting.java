/*
 * Holds the app's fixed settings and its shared mutable state in static fields that screens read
 * and write directly: the chosen language, the article list with the current index, ad unit ids
 * with round-robin indexes, and the interstitial counter. The mutable values last as long as the
 * process and nothing here resets them between screens, so AppTest restores them before each test.
 */
package com.lorvalin.masi;

public class Setting {

    // pilihan bahasa
    public static int bahasaterpilih = 0;
    /**
     * Language codes compared against bahasaterpilih. Any value other than kodeBahasaEnglish loads
     * the Indonesian asset.
     */
    public static final int kodeBahasaEnglish = 0;
    public static final int kodeBahasaIndonesia = 1;

    /**
     * AppTest sees the rate prompt on the reader at indexKonten 0 and not at indexKonten 1 while
     * this is 1.
     */
    public static final int tampilDialogRatepadaKontenKe = 1;
    public static final int jedaAntarInter = 1;
    public static final boolean bukaBrowserKetikaLinkDiCopy = false;

    /**
     * indexKonten indexes this array and must stay within 0..length-1. A null textCopy hides the
     * copy button for that entry.
     */
    public static final Konten[] listKonten = new Konten[]{
            new Konten("artikel_1.html", "artikel_1.html", null),
            new Konten("artikel_2.html", "artikel_2.html", null),
            new Konten("artikel_3.html", "artikel_3.html", null),
            new Konten("artikel_4.html", "artikel_4.html", null),
            new Konten("artikel_5.html", "artikel_5.html", null),
            new Konten("artikel_6.html", "artikel_6.html", null),
            new Konten("artikel_7.html", "artikel_7.html", null),
            new Konten("artikel_8.html", "artikel_8.html", null),
            new Konten("artikel_9.html", "artikel_9.html", null),
            new Konten("artikel_10.html", "artikel_10.html", null),
            new Konten("artikel_11.html", "artikel_11.html", null),
            new Konten("artikel_12.html", "artikel_12.html", null),
            new Konten("artikel_13.html", "artikel_13.html", null),
            new Konten("artikel_14.html", "artikel_14.html", null),
            new Konten("artikel_15.html", "artikel_15.html", null),
            new Konten("artikel_16.html", "artikel_16.html", null),
            new Konten("artikel_17.html", "artikel_17.html", null),
            new Konten("artikel_18.html", "artikel_18.html", null),
            new Konten("artikel_19.html", "artikel_19.html", null),
            new Konten("artikel_20.html", "artikel_20.html", null),
            new Konten("artikel_21.html", "artikel_21.html", null),
    };

    // admob
    public static final String[] admobBanner = new String[]{
            "YOUR_ADMOB_BANNER_UNIT_ID",
            "YOUR_ADMOB_BANNER_UNIT_ID",
            "YOUR_ADMOB_BANNER_UNIT_ID",
            "YOUR_ADMOB_BANNER_UNIT_ID",

    };
    /**
     * Next banner unit to use. It wraps round-robin, so with four ids it goes 0,1,2,3,0.
     */
    public static int indexBanner = 0;

    /**
     * As with admobBanner, the array reference is final but its elements are not, so an id can be
     * replaced at runtime, as AppTest does with a loadable unit id.
     */
    public static final String[] admobInter = new String[]{
            "YOUR_ADMOB_INTERSTITIAL_UNIT_ID",
            "YOUR_ADMOB_INTERSTITIAL_UNIT_ID",
            "YOUR_ADMOB_INTERSTITIAL_UNIT_ID",
            "YOUR_ADMOB_INTERSTITIAL_UNIT_ID",

    };
    /**
     * Moves in step with indexBanner, once per reader screen; with four ids each, both are back at
     * 0 before the fifth reader, since 4 % 4 is 0.
     */
    public static int indexInter = 0;
    /**
     * Next raises it by one, Back and Up lower it by one but never below 0, and Next is hidden on
     * the last index, so taps cannot push it past the end.
     */
    public static int indexKonten = 0;
    /**
     * Counts Next taps. An interstitial is shown only when this is 0, and it resets once it
     * reaches jedaAntarInter. With jedaAntarInter 3 it cycles 0,1,2, so every third tap shows an
     * ad. With 1, every tap does.
     */
    public static int hitungInter = 0;
    public static final String startApp= "YOUR_STARTAPP_APP_ID";

}
