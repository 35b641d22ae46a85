/*
 * Scores how well a top and a bottom go together on separate axes: color harmony, style agreement
 * and fit for an occasion, each returning a small integer score. Raw color names are first folded
 * into base shades through the shared colorMap, which colorNomal fills and both colorValue and
 * simiValue read. simiValue reads colorMap without filling it, so its color folding only takes
 * effect once colorValue or colorNomal has run. simiValue then shifts a score by checking the
 * user's favored outfits in Global.loveCoors, reading their attributes through GetTag and putting
 * the favorite's count through a sigmoid curve.
 */
package edu.talvirix.smartcoordinate_version1;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Value {
    /**
     * Maps a specific color name to one of the base shades below; it stays empty until colorNomal
     * runs.
     */
    static HashMap<String, String> colorMap = new HashMap<>();
    /**
     * Base shades that the rules in colorValue compare against; a two-character shade is a "深" or
     * "浅" prefix followed by its base character, which the deep/light rule relies on.
     */
    static String black = "黑";
    static String white = "白";
    static String red = "红";
    static String lightRed = "浅红";
    static String deepRed = "深红";
    static String yellow = "黄";
    static String lightYellow = "浅黄";
    static String deepYellow = "深黄";
    static String green = "绿";
    static String lightGreen = "浅绿";
    static String deepGreen = "深绿";
    static String purple = "紫";
    static String lightPurple = "浅紫";
    static String deepPurple = "深紫";
    static String beige = "米";
    static String gray = "灰";
    static String lightGray = "浅灰";
    static String deepGray = "深灰";
    static String brown = "棕";
    static String lightBrown = "浅棕";
    static String deepBrown = "深棕";
    static String blue = "蓝";
    static String lightBlue = "浅蓝";
    static String deepBlue = "深蓝";

    /**
     * Rates a color pair from 3 to 10 through an ordered chain of rules, so the first rule that
     * matches wins; both arguments must be non-null or equals throws.
     */
    public static int colorValue(String color1, String color2) {
        int score = 0;
        // Fills colorMap before the lookups; names that are not keys are compared as given.
        colorNomal();
        if (colorMap.containsKey(color1))
            color1 = colorMap.get(color1);
        if (colorMap.containsKey(color2))
            color2 = colorMap.get(color2);
        // Checked before the plain equality rule, so matching neutrals (black, white, beige, gray,
        // brown) score 10 while other identical colors fall through to 8. Listed pairs such as
        // beige with brown score 9 in either order, clashes such as red with green score 3, and
        // black with white scores 8. A deep and a light version of one base, for example "深红" with
        // "浅红", also scores 9.
        if ((color1.equals(black) && color2.equals(color1))
                || (color1.equals(white) && color2.equals(white))
                || (color1.equals(beige) && color2.equals(beige))
                || (color1.equals(gray) && color2.equals(gray))
                || (color1.equals(brown) && color2.equals(brown)))
            score = 10;
        else if (color1.equals(color2))
            score = 8;
        else if ((color1.equals(beige) && color2.equals(brown))
                || (color1.equals(red) && color2.equals(purple))
                || (color1.equals(green) && color2.equals(yellow))
                || (color1.equals(gray) && color2.equals(black)))
            score = 9;
        else if ((color2.equals(beige) && color1.equals(brown))
                || (color2.equals(red) && color1.equals(purple))
                || (color2.equals(green) && color1.equals(yellow))
                || (color2.equals(gray) && color1.equals(black)))
            score = 9;
        else if ((color1.equals(red) && color2.equals(green))
                || (color1.equals(yellow) && color2.equals(blue))
                || (color1.equals(deepYellow) && color2.equals(purple)))
            score = 3;
        else if ((color2.equals(red) && color1.equals(green))
                || (color2.equals(yellow) && color1.equals(blue))
                || (color2.equals(deepYellow) && color1.equals(purple)))
            score = 3;
        else if ((color2.equals(black) && color1.equals(white))
                || (color2.equals(white) && color1.equals(black)))
            score = 8;
        else if (color1.length() == 2 && color2.length() == 2 &&color1.charAt(1) == color2.charAt(1)
                && ((color1.charAt(0) == '深' && color2.charAt(0) == '浅')
                   || (color1.charAt(0) == '浅' && color2.charAt(0) == '深')) )
            score = 9;
        else {
            // Fallback for pairs that no rule covers. Any character shared by the two names gives
            // 7, for example "浅红" with "红", which skips the deep/light rule because the lengths
            // differ.
            for (int i = 0; i < color1.length(); i++)
                for (int j = 0; j < color2.length(); j++)
                    if (color1.charAt(i) == color2.charAt(j) && score == 0)
                        return 7;
            // No shared character, so the pair gets the neutral 5.
            if (score == 0)
                score = 5;
        }
        return score;
    }

    /**
     * "百搭" acts as a wildcard style. Equal non-wildcard styles score 10, a wildcard on either side
     * scores 8, and any other pair scores 5.
     */
    public static int styleValue(String style1, String style2) {
        int score;
        if(style1.equals(style2) && !style1.equals("百搭")&& !style2.equals("百搭"))
            score = 10;
        else if(style1.equals("百搭")|| style2.equals("百搭") )
            score = 8;
        else
            score = 5;

        return score;
    }

    /**
     * kind1 is matched against top garment names and kind2 against bottom names. A listed pairing
     * scores 10, and an unlisted pairing scores 5, or 1 for the two formal occasions.
     */
    public static int occasionValue(String occasion, String kind1, String kind2) {
        // Stays 0 when the occasion matches none of the branches.
        int score = 0;
        if (occasion.equals("工作")) {
            if (((kind1.equals("西服") || kind1.equals("衬衫")) && (kind2.equals("西服裤") || kind2.equals("西服裙")))
                    || (kind1.equals("连衣裙") && kind2.equals("外套")))
                score = 10;
            else
                score = 5;
        } else if (occasion.equals("出游")) {
            if (((kind1.equals("卫衣") || kind1.equals("运动衣")) && kind2.equals("运动裤"))
                    || (kind1.equals("t恤") && kind2.equals("短裤"))
                    || ((kind1.equals("外套") || kind1.equals("针织衫")) && kind2.equals("休闲裤")))
                score = 10;
            else
                score = 5;
        } else if (occasion.equals("约会")) {
            // Any bottom whose name ends in '裙' qualifies here, so an empty kind2 makes charAt
            // throw.
            if ((kind1.equals("毛衣") || kind1.equals("衬衫") || kind1.equals("针织衫") || kind1.equals("外套") || kind1.equals("t恤"))
                    && kind2.charAt(kind2.length() - 1) == '裙')
                score = 10;
            else
                score = 5;
        } else if (occasion.equals("舞会") || occasion.equals("晚宴")) {
            // Formal occasions punish a mismatch hardest, dropping the score to 1 instead of 5.
            if ((kind1.equals("坎肩") && kind2.equals("礼服裙"))
                    || ((kind1.equals("外套") || kind1.equals("针织衫")) && (kind2.equals("连衣裙") || kind2.equals("短裙"))))
                score = 10;
            else
                score = 1;
        } else if (occasion.equals("聚会") || occasion.equals("休闲") || occasion.equals("一般")) {
            // Only the top is checked for casual occasions: a name containing "西服" drops the score
            // to 5.
            if (kind1.indexOf("西服") != -1)
                score = 5;
            else
                score = 10;

        }
        return score;
    }

    /**
     * Overwrites the same keys on each call, so calling it repeatedly leaves the map unchanged.
     */
    public static void colorNomal() {
        colorMap.put("米白", "白");
        colorMap.put("裸", "米");
        colorMap.put("黑蓝", "深蓝");
        colorMap.put("湖蓝", "浅蓝");
        colorMap.put("藏蓝", "深蓝");
        colorMap.put("灰蓝", "浅蓝");
        colorMap.put("薄荷蓝", "浅蓝");
        colorMap.put("孔雀蓝", "深蓝");
        colorMap.put("红白蓝", "浅蓝");
        // 绿
        colorMap.put("军绿", "深绿");
        colorMap.put("薄荷绿", "浅绿");
        colorMap.put("灰绿", "浅绿");
        colorMap.put("冰绿", "浅绿");
        colorMap.put("湖绿", "浅绿");
        // 黄
        colorMap.put("玉米", "黄");
        colorMap.put("卡其", "浅棕");
        // 红
        colorMap.put("酒红", "深红");
        colorMap.put("桃红", "浅红");
        colorMap.put("橘红", "深红");
        colorMap.put("粉红", "浅红");
        colorMap.put("深粉", "浅红");
        colorMap.put("粉", "浅红");
        // 灰
        colorMap.put("蓝灰", "深灰");
        colorMap.put("麻灰", "浅灰");
        colorMap.put("黑灰", "深灰");
        colorMap.put("花灰", "灰");
        // 橙
        colorMap.put("橘", "深黄");
        // 紫
        colorMap.put("浅紫罗兰", "浅紫");
        colorMap.put("紫罗兰", "紫");
        // 黄
        colorMap.put("鲜黄", "黄");
        // 绿
        colorMap.put("浅湖绿", "浅绿");
        // 红
        colorMap.put("中国红", "红");
        colorMap.put("浅胭脂红", "浅红");
        // 蓝
        colorMap.put("宝蓝", "蓝");
        // 灰
        colorMap.put("深麻灰", "深灰");
        // 黄
        colorMap.put("中金黄", "黄");
        // 蓝
        colorMap.put("浅冰蓝", "浅蓝");
        // 红
        colorMap.put("浅鲜粉", "浅红");
        colorMap.put("鲜红", "红");
        // 棕
        colorMap.put("咖啡", "浅棕");

        colorMap.put("橙", "深黄");
        colorMap.put("象牙白", "白");
        colorMap.put("西瓜红", "红");
        colorMap.put("烟灰", "灰");
        colorMap.put("玫红", "深红");
        // 灰
        colorMap.put("浅麻灰", "浅灰");
        // 红
        colorMap.put("紫红", "红");
        // 蓝
        colorMap.put("藏青", "蓝");
        colorMap.put("牛仔蓝", "浅蓝");
        colorMap.put("牛仔黑", "黑");
        colorMap.put("水蓝", "蓝");
        // 棕
        colorMap.put("浅卡其", "浅棕");
        // 白
        colorMap.put("杏", "白");
        // 黄
        colorMap.put("金", "深黄");
        // 蓝
        colorMap.put("天蓝", "浅蓝");
        // 黄
        colorMap.put("明黄", "深黄");
        // 棕
        colorMap.put("深咖", "棕");
    }


    /**
     * Returns an adjustment rather than a total. It is 0 when there are no favorites or when no
     * favorite matches, and otherwise moves toward 100 - score as the matched favorite's count
     * grows.
     */
    public static int simiValue(int score, String topColor, String topStyle, String topType, String bottomColor, String bottomStyle, String bottomType) throws IOException {
        int value = 0;
        if (Global.loveCoors.size() != 0) {
            double step = 0;
            for (String coor : Global.loveCoors.keySet())
            {
                // Each key holds a top name and a bottom name separated by a space.
                String[] coorList = coor.split(" ");
                String topName = coorList[0];
                String bottomName = coorList[1];
                int loveCount = Global.loveCoors.get(coor);
                List<String> topAttr = new ArrayList<String>();
                List<String> bottomAttr = new ArrayList<String>();
                // GetTag is expected to fill each list with at least three entries: style at index
                // 0, color at 1 and type at 2.
                GetTag.getTag("top", topName, topAttr);
                GetTag.getTag("bottom", bottomName, bottomAttr);

                String topLoveType = topAttr.get(2);
                String topLoveColor = topAttr.get(1);
                String topLoveStyle = topAttr.get(0);
                String bottomLoveType = bottomAttr.get(2);
                String bottomLoveColor = bottomAttr.get(1);
                String bottomLoveStyle = bottomAttr.get(0);
                //如果用户和该策略完全吻合，则直接使用该策略
                if (topColor.equals(topLoveColor) && topType.equals(topLoveType) && topStyle.equals(topLoveStyle)
                        && bottomColor.equals(bottomLoveColor) && bottomType.equals(bottomLoveType) && bottomStyle.equals(bottomLoveStyle)) {
                    // An exact match uses the full count and stops the search. HashMap iteration
                    // order is unspecified, so the first match found can vary when several
                    // favorites match.
                    step = loveCount;
                    System.out.println("ONCE step:" + step);
                    break;
                }
                // Colors are folded into base shades so that favorites that match only after
                // folding can still count.
                String topColorMap;
                if (Value.colorMap.containsKey(topColor))
                    topColorMap = Value.colorMap.get(topColor);
                else topColorMap = topColor;
                String bottomColorMap;
                if (Value.colorMap.containsKey(bottomColor))
                    bottomColorMap = Value.colorMap.get(bottomColor);
                else bottomColorMap = bottomColor;
                String topLoveColorMap;
                if (Value.colorMap.containsKey(topLoveColor))
                    topLoveColorMap = Value.colorMap.get(topLoveColor);
                else topLoveColorMap = topLoveColor;
                String bottomLoveColorMap;
                if (Value.colorMap.containsKey(bottomLoveColor))
                    bottomLoveColorMap = Value.colorMap.get(bottomLoveColor);
                else bottomLoveColorMap = bottomLoveColor;
                //颜色归类后吻合，则使用一半的权重
                if (topColorMap.equals(topLoveColorMap) && topType.equals(topLoveType) && topStyle.equals(topLoveStyle)
                        && bottomColorMap.equals(bottomLoveColorMap) && bottomType.equals(bottomLoveType) && bottomStyle.equals(bottomLoveStyle)) {
                    // Integer division, so a count of 5 gives a step of 2.
                    step = loveCount / 2;
                    break;
                }
            }
            // With step 0 the fraction is 1, so the value is score - 100 + (100 - score) = 0. As
            // step grows it tends to 100 - score; for example, score 80 goes from 0 toward 20, and
            // the result is truncated by the int cast.
            value = (int) (score - 100 + (100 - score) * 2 / (1 + Math.exp(-Global.learningRate * step)));
            System.out.println("Value:" + value);
        }
        return value;
    }
}
