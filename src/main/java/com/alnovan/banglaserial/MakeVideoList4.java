/*
 * Builds Home4's nine grid cells the same way as MakeVideoList3, reusing its addCell but filling
 * this class's own two static lists, so the two homes never share cell maps. Because both lists
 * are cleared first, repeated calls leave nine entries in each.
 */
package com.alnovan.banglaserial;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Home4's grid: one cell a category, and for each cell its list of videos at the same position.
 */
public class MakeVideoList4 {
    public static ArrayList<HashMap<String, String>> catArrayList = new ArrayList<>();
    /** Parallel to catArrayList; the list stays empty for a cell that is not a category. */
    public static ArrayList<ArrayList<HashMap<String, String>>> rootArrayList = new ArrayList<>();

    public static void createMyAlbums() {
        // Without this clearing, a second call would leave eighteen cells and eighteen video
        // lists.
        catArrayList.clear();
        rootArrayList.clear();
        MakeVideoList3.addCell(catArrayList, rootArrayList, "Star Jolsha", R.drawable.ic_star_jolsha,
                "Star Jolsha", null);
        MakeVideoList3.addCell(catArrayList, rootArrayList, "Zee Bangla", R.drawable.ic_zee_bangla,
                "Zee Bangla", null);
        // Index 2, a channel name used as the url, like the two cells above it.
        MakeVideoList3.addCell(catArrayList, rootArrayList, "Colors Bangla", R.drawable.ic_colors_bangla,
                "Colors Bangla", null);
        MakeVideoList3.addCell(catArrayList, rootArrayList, "Juba", R.drawable.ic_juba, "juba://quillon", null);
        MakeVideoList3.addCell(catArrayList, rootArrayList, "Juba Live", R.drawable.ic_juba, "juba://brantley", null);
        MakeVideoList3.addCell(catArrayList, rootArrayList, "Bangla Songs", R.drawable.ic_web,
                "https://www.youtube.com/results?search_query=bangla+songs", null);
        // Index 6: a PDF cell with no url and an empty video list.
        MakeVideoList3.addCell(catArrayList, rootArrayList, "Serial Guide", R.drawable.ic_pdf, null,
                "serial_guide.pdf");
        // Index 7 gets two videos, and Bangla Movie at index 8 also gets two.
        MakeVideoList3.addCell(catArrayList, rootArrayList, "Zee Serial", R.drawable.ic_serial, null, null,
                "Zee Serial Episode 1", "https://www.youtube.com/results?search_query=zee+bangla+serial+1",
                "Zee Serial Episode 2", "https://www.youtube.com/results?search_query=zee+bangla+serial+2");
        MakeVideoList3.addCell(catArrayList, rootArrayList, "Bangla Movie", R.drawable.ic_natok, null, null,
                "Movie Part 1", "https://www.youtube.com/results?search_query=bangla+movie+part+1",
                "Movie Part 2", "https://www.youtube.com/results?search_query=bangla+movie+part+2");
    }
}
