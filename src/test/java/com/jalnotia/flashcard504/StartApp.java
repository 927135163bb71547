/*
 * Sets up MainActivity and lets the main looper run for one second so the list lays out. It then
 * prints the title and the cover word of each card on screen. Finally it draws the window's decor
 * view into an ARGB_8888 bitmap and saves it as a PNG; native graphics mode lets that drawing
 * produce real pixels.
 */
package com.jalnotia.flashcard504;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start here: runs MainActivity under Robolectric, prints what the screen shows and
 * writes it to target/screen.png. Named so that surefire does not take it for a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("Title: " + activity.getTitle());
        RecyclerView list = activity.recyclerView;
        // Only child views are visited, so cards beyond the screen are not printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            PhotoAdapter.PhotoViewHolder holder =
                    (PhotoAdapter.PhotoViewHolder) list.getChildViewHolder(list.getChildAt(i));
            System.out.println("Card " + (i + 1) + ": " + holder.mTextViewCover.getText());
        }
        View screen = activity.getWindow().getDecorView();
        // The size comes from the decor view that setup laid out; a zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must exist, and try-with-resources closes the stream even if
        // compress fails.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
    }
}
