/*
 * Fills the two static lists behind Home3's grid. catArrayList gets one map per cell with its
 * name, its drawable id as text, its url and its PDF asset name. rootArrayList gets that cell's
 * list of videos at the same index. createMyAlbums clears both lists first, so calling it again
 * rebuilds the eight cells instead of appending to them. MakeVideoList4 also uses addCell to fill
 * its own lists.
 */
package com.alnovan.banglaserial;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Home3's grid: one cell a category, and for each cell its list of videos at the same position.
 */
public class MakeVideoList3 {
    /**
     * Each map's img holds the drawable id as a decimal string; url and pdfAssetName may be stored
     * as null values.
     */
    public static ArrayList<HashMap<String, String>> catArrayList = new ArrayList<>();
    /** Parallel to catArrayList; the list stays empty for a cell that is not a category. */
    public static ArrayList<ArrayList<HashMap<String, String>>> rootArrayList = new ArrayList<>();

    public static void createMyAlbums() {
        // Both lists are cleared together, so repeated calls keep them the same length and never
        // double the cells.
        catArrayList.clear();
        rootArrayList.clear();
        addCell(catArrayList, rootArrayList, "Star Jolsha", R.drawable.ic_star_jolsha, "Star Jolsha", null);
        addCell(catArrayList, rootArrayList, "Zee Bangla", R.drawable.ic_zee_bangla, "Zee Bangla", null);
        addCell(catArrayList, rootArrayList, "Juba", R.drawable.ic_juba, "juba://quillon", null);
        addCell(catArrayList, rootArrayList, "Juba Live", R.drawable.ic_juba, "juba://brantley", null);
        addCell(catArrayList, rootArrayList, "Bangla News", R.drawable.ic_web,
                "https://www.youtube.com/results?search_query=bangla+news", null);
        // Index 5 has no url and only a PDF asset name, and its video list is empty.
        addCell(catArrayList, rootArrayList, "Serial Guide", R.drawable.ic_pdf, null, "serial_guide.pdf");
        // Index 6: two title/url pairs become two video maps in rootArrayList.
        addCell(catArrayList, rootArrayList, "Bangla Serial", R.drawable.ic_serial, null, null,
                "Serial Episode 1", "https://www.youtube.com/results?search_query=bangla+serial+episode+1",
                "Serial Episode 2", "https://www.youtube.com/results?search_query=bangla+serial+episode+2");
        // Index 7: three pairs give three videos, which the list screen shows as three rows.
        addCell(catArrayList, rootArrayList, "Bangla Natok", R.drawable.ic_natok, null, null,
                "Natok Part 1", "https://www.youtube.com/results?search_query=bangla+natok+part+1",
                "Natok Part 2", "https://www.youtube.com/results?search_query=bangla+natok+part+2",
                "Natok Part 3", "https://www.youtube.com/results?search_query=bangla+natok+part+3");
    }

    /**
     * Adds a cell to cats and its videos to roots; titleUrlPairs holds each video's title
     * followed by its url.
     */
    static void addCell(ArrayList<HashMap<String, String>> cats,
                        ArrayList<ArrayList<HashMap<String, String>>> roots, String categoryName,
                        int img, String url, String pdfAssetName, String... titleUrlPairs) {
        HashMap<String, String> map = new HashMap<>();
        map.put("category_name", categoryName);
        map.put("img", String.valueOf(img));
        map.put("url", url);
        map.put("pdfAssetName", pdfAssetName);
        cats.add(map);

        ArrayList<HashMap<String, String>> videos = new ArrayList<>();
        // Steps through the pairs two at a time; the i + 1 bound drops a trailing title that has
        // no url, so five strings give two videos and no strings give an empty list.
        for (int i = 0; i + 1 < titleUrlPairs.length; i += 2) {
            HashMap<String, String> video = new HashMap<>();
            video.put("title", titleUrlPairs[i]);
            video.put("url", titleUrlPairs[i + 1]);
            videos.add(video);
        }
        // The list is added even when empty, so cats and roots stay aligned by index.
        roots.add(videos);
    }
}
