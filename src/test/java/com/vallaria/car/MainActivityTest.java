package com.vallaria.car;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Vibrator;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

	@Test
	public void clickShakeVibratesThePatternOnce() {
		activity.ClickShake();
		var vibrator = shadowOf(activity.getSystemService(Vibrator.class));
		// Pattern alternates off and on durations in milliseconds; repeat -1 means it plays once.
		assertArrayEquals(new long[]{100, 10, 100, 1000}, vibrator.getPattern());
		assertEquals(-1, vibrator.getRepeat());
	}

	@Test
	public void maxReturnsTheLarger() {
		assertEquals(8, activity.Max(8, 3));
		assertEquals(8, activity.Max(3, 8));
	}

	@Test
	public void saveToAlbumWritesTheJpegBroadcastsItAndToasts() throws Exception {
		File album = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/shot.jpg");
		Game.takeScreenshot(40, 30);
		// The Camera folder does not exist yet, so this call must not toast.
		MainActivity.SaveToAlbum("shot");
		assertEquals(0, ShadowToast.shownToastCount());
		album.getParentFile().mkdirs();
		MainActivity.SaveToAlbum("shot");
		// Width 40 ties the saved file to the 40x30 screenshot above.
		assertEquals(40, BitmapFactory.decodeFile(album.getPath()).getWidth());
		// Index 0 holds because the first, failed call broadcasts nothing.
		assertEquals("file://" + album, shadowOf(activity.getApplication()).getBroadcastIntents().get(0).getData().toString());
		assertEquals("截图已保存到相册", ShadowToast.getTextOfLatestToast());
	}
}
