/*
 * Tests the upload tab, from picture to saved garment. The add button opens a dialog: its positive
 * button starts the camera with a file Uri in EXTRA_OUTPUT, its negative button a gallery pick.
 * Either result leads to a CROP intent whose "data" bitmap becomes the shown picture. Choosing
 * tags and saving writes the picture and an info line and adds a fourth entry to the map of the
 * chosen kind. It then offers the best match, opening the detail screen for the new garment's
 * highest-scoring partner. Cancel drops the picture and leaves maps and files as they were.
 */
package edu.talvirix.smartcoordinate_version1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Gallery, camera and crop are other apps: these tests answer their intents as they would. */
public class UploadTest extends AppTestBase {

	static Bitmap photo(int color) {
		Bitmap bitmap = Bitmap.createBitmap(170, 170, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	/** Presses add, picks the way in the dialog and returns the intent that it started. */
	static IntentForResult pick(FragmentActivity main, View root, int button) {
		click(root, R.id.add_bn);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// BUTTON_POSITIVE starts the camera and BUTTON_NEGATIVE the gallery, as the tests below
		// show.
		dialog.getButton(button).performClick();
		idle();
		return shadowOf(main).getNextStartedActivityForResult();
	}

	/** Plays the crop app: checks what it was asked to crop and hands back a bitmap. */
	static void crop(FragmentActivity main, Uri expected, Bitmap bitmap) {
		IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		// The crop must be asked for the Uri just captured or picked, so it works on that picture.
		assertEquals(expected, crop.intent.getData());
		// The crop answers with its bitmap in the "data" extra, which the tab reads.
		shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
		idle();
	}

	/** Plays the gallery, handing back this picture, and then the crop. */
	static void fromGallery(FragmentActivity main, View root, Uri picked, int color) {
		IntentForResult gallery = pick(main, root, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
		shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
		idle();
		crop(main, picked, photo(color));
	}

	/** Checks the garment that a save added: its tags in the map, its picture and its info line. */
	static String saved(HashMap<String, List<String>> map, String folder, String file, String tags) throws Exception {
		assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
		// Four entries: the three unpacked garments plus the new one.
		assertEquals(4, map.size());
		String name = null;
		// Unpacked names all start with "0" (0179…, 0279…), so the one key that does not is taken
		// as the new garment.
		for (String key : map.keySet())
			if (!key.startsWith("0"))
				name = key;
		assertEquals(Arrays.asList(tags.split(" ")), map.get(name));
		// The picture is saved in the kind's folder under the info name with .txt swapped for
		// .jpg.
		assertTrue(new File(folder + name.replace(".txt", ".jpg")).length() > 0);
		assertTrue(EditCoorAttrTest.lines(file).contains(name + " " + tags));
		return name;
	}

	/** Answers 确定 to the offer of the best match; returns the pair that the detail was opened for. */
	static String[] bestMatch(FragmentActivity main) {
		AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("保存成功，选择最佳搭配吗？", shadowOf(ask).getTitle().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(CoorDetailActivity.class.getName(), detail.getComponent().getClassName());
		String[] pair = detail.getStringExtra("name").split(" ");
		View shown = Robolectric.buildActivity(CoorDetailActivity.class, detail).setup().get().getWindow().getDecorView();
		// No favourites exist here, so the detail total equals the rule score for 一般.
		assertEquals(String.valueOf(naiveScore(pair[0], pair[1], "一般")), text(shown, R.id.total_score_tv));
		return pair;
	}

	/**
	 * The device's media provider, which Android asks to scan the camera's output file when an
	 * app that targets an old SDK passes a file Uri; it answers with the file's own Uri.
	 */
	static class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			// arg is the scanned file's path, answered with that file's own Uri under
			// EXTRA_STREAM.
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void topThroughCameraIsSavedAndMatched() throws Exception {
		FragmentActivity main = (FragmentActivity) launch().get();
		View root = openTab(main, 2, "upload").getView();
		// The provider is registered under MediaStore.AUTHORITY before the camera is chosen, so
		// the scan has something to answer it.
		Robolectric.buildContentProvider(MediaScanner.class).create(MediaStore.AUTHORITY);
		IntentForResult camera = pick(main, root, DialogInterface.BUTTON_POSITIVE);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The test writes a JPEG at the EXTRA_OUTPUT path, as a camera would, before reporting
		// success.
		try (FileOutputStream out = new FileOutputStream(output.getPath())) {
			photo(Color.RED).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// The camera result carries no data, so the tab must read the file it named in
		// EXTRA_OUTPUT.
		shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
		idle();
		crop(main, output, photo(Color.RED));
		// After cropping, the form rlLO shows and textView1 is hidden.
		assertEquals(View.VISIBLE, root.findViewById(R.id.rlLO).getVisibility());
		assertEquals(View.INVISIBLE, root.findViewById(R.id.textView1).getVisibility());

		chooseTags(root, "top", "红 外套 百搭");
		click(root, R.id.right_btn3);
		String name = saved(Global.topsMap, Global.TOP, Global.TOPFILE, "红 外套 百搭");
		assertEquals(3, Global.bottomsMap.size());
		// After saving, the form hides again, ready for the next picture.
		assertEquals(View.INVISIBLE, root.findViewById(R.id.rlLO).getVisibility());

		String[] pair = bestMatch(main);
		assertEquals(name, pair[0]);
		// The offered bottom must score at least as high as every other bottom with the new top;
		// ties are allowed.
		for (String bottom : Global.bottomsMap.keySet())
			assertTrue(naiveScore(name, pair[1], "一般") >= naiveScore(name, bottom, "一般"));

		// The new top takes part in the free tab and the smart tab's ranking.
		FreeCoorFragment free = (FreeCoorFragment) openTab(main, 1, "freecoor");
		// The free tab, attached after the save, rebuilds its view and lists the new picture.
		assertTrue(free.topList.contains(name.replace(".txt", ".jpg")));
		openTab(main, 0, "smartcoor");
		assertTrue(SmartCoorTest.tiles(main.findViewById(R.id.realtabcontent)).contains(name + " " + pair[1]));
	}

	@Test
	public void bottomThroughGalleryIsSavedAndMatched() throws Exception {
		FragmentActivity main = (FragmentActivity) launch().get();
		View root = openTab(main, 2, "upload").getView();
		// A content Uri from the gallery is passed on to the crop unchanged.
		fromGallery(main, root, Uri.parse("content://media/external/images/media/7"), Color.BLUE);

		// radio1 switches the form to the bottom's spinners.
		click(root, R.id.radio1);
		assertEquals(View.VISIBLE, root.findViewById(R.id.bottom_color_sp).getVisibility());
		assertEquals(View.INVISIBLE, root.findViewById(R.id.top_color_sp).getVisibility());
		chooseTags(root, "bottom", "蓝 运动裤 运动");
		click(root, R.id.right_btn3);
		String name = saved(Global.bottomsMap, Global.BOTTOM, Global.BOTTOMFILE, "蓝 运动裤 运动");
		assertEquals(3, Global.topsMap.size());

		String[] pair = bestMatch(main);
		assertEquals(name, pair[1]);
		// 0179161 (浅蓝 卫衣 运动) shares the style and a colour character with it.
		assertEquals("0179161.txt", pair[0]);
		for (String top : Global.topsMap.keySet())
			assertTrue(naiveScore(pair[0], name, "一般") >= naiveScore(top, name, "一般"));
	}

	@Test
	public void cancelDiscardsThePicture() throws Exception {
		FragmentActivity main = (FragmentActivity) launch().get();
		View root = openTab(main, 2, "upload").getView();
		// A copy of the map, taken before the upload, to compare with after cancelling.
		HashMap<String, List<String>> tops = new HashMap<String, List<String>>(Global.topsMap);
		List<String> files = Arrays.asList(new File(Global.TOP).list());
		fromGallery(main, root, Uri.parse("content://media/external/images/media/8"), Color.GREEN);
		// left_btn2 cancels the upload before any save.
		click(root, R.id.left_btn2);

		assertEquals(View.INVISIBLE, root.findViewById(R.id.rlLO).getVisibility());
		assertEquals(View.VISIBLE, root.findViewById(R.id.textView1).getVisibility());
		// The save button is hidden again along with the form.
		assertEquals(View.INVISIBLE, root.findViewById(R.id.right_btn3).getVisibility());
		assertEquals(tops, Global.topsMap);
		// An unchanged listing of tops/ shows that cancelling wrote no picture.
		assertEquals(files, Arrays.asList(new File(Global.TOP).list()));
	}
}
