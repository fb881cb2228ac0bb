/*
 * Opens the asset named by the static PDF_ASSET_NAME, which must be set before the screen starts.
 * It renders each page with PdfBox-Android into a bitmap and adds the bitmaps in page order to a
 * vertical layout inside a scroll view. If the asset cannot be opened or read, a text line naming
 * the file is shown instead.
 */
package com.alnovan.banglaserial;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.IOException;

/**
 * Renders every page of the PDF named PDF_ASSET_NAME in the assets, one image a page in a
 * vertical scroll, under the title PDF_TITLE.
 */
public class MyPDFViewer extends AppCompatActivity {
    public static String PDF_ASSET_NAME;
    public static String PDF_TITLE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(PDF_TITLE);
        // The layout is attached before any rendering, so both the pages and the error message
        // land in a view that is already on screen.
        LinearLayout pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(pages);
        setContentView(scrollView);

        // PdfBox-Android needs its resource loader initialized with a context before a document is
        // loaded.
        PDFBoxResourceLoader.init(getApplicationContext());
        // The try-with-resources block closes the document after the last page, and also when an
        // exception is thrown.
        try (PDDocument document = PDDocument.load(getAssets().open(PDF_ASSET_NAME))) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                ImageView page = new ImageView(this);
                page.setAdjustViewBounds(true);
                // Scale 2 renders at twice the page size in points, which is 144 dpi;
                // setAdjustViewBounds keeps each page's aspect ratio.
                page.setImageBitmap(renderer.renderImage(i, 2));
                pages.addView(page);
            }
        } catch (IOException e) {
            // An IOException thrown partway keeps the pages already added, and the message goes
            // after them.
            TextView message = new TextView(this);
            message.setText("Cannot open " + PDF_ASSET_NAME);
            pages.addView(message);
        }
    }
}
