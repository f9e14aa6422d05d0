/*
 * Fixed lookup tables for post categories, colours and info pages. The five category arrays run in
 * parallel, with nine entries each. Index 0 is the All Posts entry, whose label and slug are "NIL"
 * and whose id is "000". Indexes 1 to 8 name one real category each.
 */
package com.raltalix.nativeX;

import com.RenvoTor.R;

public final class Categories {
    public static final String[] categoryNames = new String[] {
            "All Posts", "Mobiles / Gadgets", "Telecom",
            "Reviews", "Operating Systems", "Guides",
            "Accessories", "Contests", "Other Stuff",
    };
    /**
     * Same index as categoryNames: index 2 is "Telecom" in the names and "Telecom News" here.
     */
    public static final String[] categoryLabels = new String[] {
            "NIL", "Mobile Phones / Tablets", "Telecom News",
            "Reviews", "Mobile/Tablet OS", "Guides",
            "Mobiles / Tablets Accessories", "Contests", "Other Stuff"
    };
    public static final String[] categorySlugs = new String[] {
            "NIL", "mobile-phones-tablets", "telecom-news",
            "reviews", "mobile-tablet-os", "guides",
            "mobile-tablet-accessories", "contests", "other-stuff"
    };
    /**
     * PostRepository.buildCategoryQuery matches ids at indexes 1 to 8 to category flags. "000" has
     * no match and so selects every post.
     */
    public static final String[] categoryIds = new String[] {
            "000", "313", "341",
            "383", "378", "373",
            "402", "368", "403"
    };
    public static final int[] categoryIcons = {
            R.drawable.mg_all, R.drawable.mg_gadget, R.drawable.mg_telecom,
            R.drawable.mg_review, R.drawable.mg_os, R.drawable.mg_guide,
            R.drawable.mg_accessories, R.drawable.mg_contest, R.drawable.mg_whatshot
    };
    /**
     * Fourteen colour strings, not tied to the nine category indexes.
     */
    public static final String[] postColors = new String[] {
            "#000000", "#00A6FF", "#009944",
            "#7F3F00", "#58CDED", "#8BC832",
            "#E5564D", "#EE3681", "#FF0000",
            "#FF0087", "#A43FA4", "#2D00FF",
            "#FF630C", "#CC0CE8"
    };
    /**
     * Parallel with infoPageColors: both arrays have two entries, matched by index.
     */
    public static final String[] infoPageTitles = new String[] {
            "Contact Us", "Info"
    };
    public static final String[] infoPageColors = new String[] {
            "#344C66", "#666666"
    };



}
