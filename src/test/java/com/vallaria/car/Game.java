package com.vallaria.car;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Game {
	static void takeScreenshot(int width, int height) throws IOException {
		File root = Environment.getExternalStorageDirectory();
		// Fixed path under external storage; the album tests need the screenshot written here,
		// since the saved jpeg must match its width.
		File files = new File(root, "Android/data/com.sample.Test/files");
		files.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(files, "Screenshot.png"))) {
			// Blank bitmap: only its size matters to the album checks.
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void play() throws IOException {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.ClickShake();
		System.out.println("Max(3, 8) = " + activity.Max(3, 8));
		File album = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/race.jpg");
		// Without the Camera folder, SaveToAlbum writes nothing and shows no toast, as
		// MainActivityTest checks.
		album.getParentFile().mkdirs();
		takeScreenshot(320, 180);
		MainActivity.SaveToAlbum("race");
		System.out.println("Saved " + album + ", " + album.length() + " bytes");
	}
}
