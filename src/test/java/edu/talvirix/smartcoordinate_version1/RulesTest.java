/*
 * Checks the scoring pieces that the tabs combine: Value's colour, style and occasion points,
 * WeightScore's weighting of the three parts each divided by 11, and Value.simiValue's favourite
 * bonus, which reads Global.loveCoors and Global's maps. It also checks how Global.makeMap reads
 * the two info files, and that Initial unpacks the wardrobe only when its folder is missing.
 */
package edu.talvirix.smartcoordinate_version1;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The scoring rules and the wardrobe files that every tab rests on. */
public class RulesTest extends AppTestBase {

	@Test
	public void colourRulesInOrder() {
		// naiveScore passes the bottom's colour first; the pairs checked both ways (米/棕, 红/绿, 白/黑)
		// show that order does not change their points.
		assertEquals(10, Value.colorValue("黑", "黑"));
		// 米白 with 白 scores 10 like an exact match, even though the strings differ.
		assertEquals(10, Value.colorValue("米白", "白"));
		assertEquals(8, Value.colorValue("藏蓝", "深蓝"));
		assertEquals(9, Value.colorValue("米", "棕"));
		assertEquals(9, Value.colorValue("棕", "米"));
		assertEquals(3, Value.colorValue("红", "绿"));
		assertEquals(3, Value.colorValue("绿", "红"));
		assertEquals(8, Value.colorValue("白", "黑"));
		assertEquals(8, Value.colorValue("黑", "白"));
		assertEquals(9, Value.colorValue("深蓝", "浅蓝"));
		assertEquals(7, Value.colorValue("红", "深红"));
		assertEquals(5, Value.colorValue("红", "蓝"));
	}

	@Test
	public void styleAndOccasionRules() {
		assertEquals(10, Value.styleValue("正式", "正式"));
		assertEquals(8, Value.styleValue("百搭", "百搭"));
		assertEquals(8, Value.styleValue("休闲", "百搭"));
		assertEquals(5, Value.styleValue("正式", "休闲"));
		// occasionValue takes the occasion, then the top's type, then the bottom's type; 全部 gives
		// 0 for any pair.
		assertEquals(10, Value.occasionValue("工作", "衬衫", "西服裤"));
		assertEquals(5, Value.occasionValue("工作", "t恤", "短裤"));
		assertEquals(10, Value.occasionValue("约会", "毛衣", "长裙"));
		assertEquals(1, Value.occasionValue("舞会", "t恤", "短裤"));
		assertEquals(5, Value.occasionValue("一般", "西服", "西服裤"));
		assertEquals(10, Value.occasionValue("一般", "t恤", "西服裤"));
		assertEquals(0, Value.occasionValue("全部", "t恤", "短裤"));
	}

	@Test
	public void weightedScoreRisesWithEachPart() {
		assertEquals(0.5, WeightScore.function(0), 0);
		double low = WeightScore.weightScore(new double[] { 5 / 11.0, 5 / 11.0, 5 / 11.0 });
		double high = WeightScore.weightScore(new double[] { 10 / 11.0, 5 / 11.0, 5 / 11.0 });
		assertTrue(low < high && high < WeightScore.weightScore(new double[] { 10 / 11.0, 10 / 11.0, 10 / 11.0 }));
		// In these cases the weighted result lies strictly between 0 and 1, so naiveScore's factor
		// of 110 keeps totals below 110.
		assertTrue(low > 0 && high < 1);
	}

	@Test
	public void favouriteBonusMatchesExactlyOrByColourFamily() throws Exception {
		launch();
		assertEquals(0, Value.simiValue(60, "白", "正式", "衬衫", "深蓝", "休闲", "休闲裤"));
		Global.loveCoors.put("0179159.txt 0279002.txt", 3);
		// The top 白 正式 衬衫 is 0179159's tags. With score 60 and count 3: 80/(1+e^-3) ≈ 76.21, minus
		// 40 is 36.21, which is cast to 36.
		int exact = Value.simiValue(60, "白", "正式", "衬衫", "深蓝", "休闲", "休闲裤");
		assertEquals((int) (60 - 100 + 40 * 2 / (1 + Math.exp(-3))), exact);
		// 藏蓝 is in the 深蓝 family: half the count, rounded down.
		int family = Value.simiValue(60, "白", "正式", "衬衫", "藏蓝", "休闲", "休闲裤");
		// With count 3 halved to 1: 80/(1+e^-1) ≈ 58.49, minus 40 gives 18.
		assertEquals((int) (60 - 100 + 40 * 2 / (1 + Math.exp(-1))), family);
		// A differing bottom style (运动) gives no bonus, even with the right colour.
		assertEquals(0, Value.simiValue(60, "白", "正式", "衬衫", "深蓝", "运动", "休闲裤"));
		Global.loveCoors.put("0179159.txt 0279002.txt", 1);
		// Count 1 halves to 0, so a match by colour family alone adds nothing.
		assertEquals(0, Value.simiValue(60, "白", "正式", "衬衫", "藏蓝", "休闲", "休闲裤"));
	}

	@Test
	public void infoFilesAreReadByTheirMarkOrAsGbkAndLaterLinesWin() throws Exception {
		new File(Global.TOP).mkdirs();
		new File(Global.BOTTOM).mkdirs();
		try (FileOutputStream out = new FileOutputStream(Global.TOPFILE)) {
			// 'a.txt' appears twice, with CRLF line ends.
			out.write("a.txt 红 t恤 休闲\r\nb.txt 白 衬衫 正式\r\na.txt 黑 毛衣 百搭\r\n".getBytes("GBK"));
		}
		try (FileOutputStream out = new FileOutputStream(Global.BOTTOMFILE)) {
			out.write("c.txt 蓝 短裤 运动\n".getBytes("GBK"));
		}
		Global.makeMap();
		// Two keys, not three: the later a.txt line replaces the earlier one.
		assertEquals(2, Global.topsMap.size());
		assertEquals(Arrays.asList("黑", "毛衣", "百搭"), Global.topsMap.get("a.txt"));
		assertEquals(Arrays.asList("蓝", "短裤", "运动"), Global.bottomsMap.get("c.txt"));
		// A missing info file yields text rather than an exception.
		assertEquals("", Global.convertCodeAndGetText(Global.FOLDER + "missing.txt"));
		// A UTF-8 file that starts with a byte-order mark: the mark is not part of the first name.
		try (FileOutputStream out = new FileOutputStream(Global.TOPFILE)) {
			out.write(new byte[] { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF });
			out.write("a.txt 红 t恤 休闲\r\n".getBytes("UTF-8"));
		}
		Global.makeMap();
		assertEquals(Arrays.asList("红", "t恤", "休闲"), Global.topsMap.get("a.txt"));
	}

	@Test
	public void existingWardrobeIsNotUnpackedAgain() throws Exception {
		// An existing folder, even an empty one, is enough to skip unpacking, so tops/ is not
		// created.
		new File(Global.FOLDER).mkdirs();
		Initial.initialApp(RuntimeEnvironment.getApplication());
		assertFalse(new File(Global.TOP).exists());
		new File(Global.FOLDER).delete();
		Initial.initialApp(RuntimeEnvironment.getApplication());
		// Once the folder is gone, unpacking runs and fills tops/ with four entries.
		assertEquals(4, new File(Global.TOP).list().length);
	}
}
