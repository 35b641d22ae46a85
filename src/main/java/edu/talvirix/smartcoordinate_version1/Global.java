/*
 * Holds static state shared across the app: weight and threshold arrays for a small 3-5-1 network,
 * the storage paths, and the two attribute maps. makeMap must run before GetTag is used, because
 * it builds topsMap and bottomsMap from topInfo.txt and bottomInfo.txt. convertCodeAndGetText
 * reads those files after choosing a charset from their first bytes.
 */
package edu.talvirix.smartcoordinate_version1;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("SdCardPath")
public class Global {
	/**
	 * These sizes match the arrays below: inputHiddenWeights has INPUT_DIM rows of HIDDEN_DIM
	 * columns, and both hidden-layer arrays have HIDDEN_DIM entries.
	 */
	static int INPUT_DIM = 3;
	static int OUTPUT_DIM = 1;
	static int HIDDEN_DIM = 5;
	//weights from input units to hidden units
	static double[][] inputHiddenWeights = {
		  { 5.114362379150914,5.533548777323819,3.676419337847549,5.057563062774969,4.786345831953168}, 
		{-1.0153387346730243,-0.9592872321445438,-0.09198884053784032,-1.1032011424457095,-1.003191671229746}, 
		{ 4.237476762535311,4.143208379917552,3.3556420286627917,3.7759988321785625,3.7347014134735828}, 
	};
	 
	//weights from hidden units to output units
	static double[] hiddenOutputWeights = {
		 0.8596074728289405, 0.9355961691919233, 0.4435110461183397, 0.7098259242087003, 0.6071511502057495
	};
	//thresholds for units in hidden layer
	static double[]  hiddenThresholds = {
		 -5.129823723499315,-5.5536632597752895,-3.3487804280009232,-4.159777416614876,-3.8255712310388756
	};
	//threshold for output unit
	static double outputThreshold= -1.5671936533011774 ;
	
	public static HashMap<String, Integer> loveCoors= new HashMap<String, Integer>();
	/**
	 * Every path derives from external storage; for example, TOPFILE is the storage root plus
	 * /smartcoordinate/tops/topInfo.txt. TOP and BOTTOM end in a separator, so file names can be
	 * appended directly.
	 */
	public static File PATH=Environment.getExternalStorageDirectory();
	public static String FOLDER = PATH.getPath() + "/smartcoordinate/";
	
	public static String TOP = PATH.getPath() + "/smartcoordinate/tops/";
	
	public static String BOTTOM  = PATH.getPath() + "/smartcoordinate/bottoms/";
	
	public static String TOPFILE = Global.TOP+"topInfo.txt";
	
	public static String BOTTOMFILE = Global.BOTTOM+"bottomInfo.txt";
	
	/**
	 * Null until makeMap runs.
	 */
	public static HashMap<String, List<String>> topsMap;
	
	public static HashMap<String, List<String>> bottomsMap;
	
	public static int flag = 1;
	
	public static float learningRate = 1.0F;
	
	public static void makeMap() throws IOException
	{
		topsMap = new HashMap<String,List<String>>();
		// split drops trailing empty strings, so the newline appended after the last line adds no
		// entry. A missing file gives "", whose single empty line has no token 1 and throws.
		String[] topList = Global.convertCodeAndGetText(Global.TOPFILE).split("\n");
		for(String s:topList)
		{
			// Each line is split on single spaces; token 0 is the key and tokens 1 to 3 are the
			// values. A line with fewer than four tokens throws ArrayIndexOutOfBoundsException,
			// and a repeated name keeps its last line.
			String[] itemTopList = s.split(" ");
			List<String> attrList = new ArrayList<String>();
			attrList.add(itemTopList[1]);
			attrList.add(itemTopList[2]);
			attrList.add(itemTopList[3]);
			topsMap.put(itemTopList[0], attrList);
		}
		
		bottomsMap = new HashMap<String,List<String>>();
		String[] bottomList = Global.convertCodeAndGetText(Global.BOTTOMFILE).split("\n");
		for(String s:bottomList)
		{
			String[] itemBottomList = s.split(" ");
			List<String> attrList = new ArrayList<String>();
			attrList.add(itemBottomList[1]);
			attrList.add(itemBottomList[2]);
			attrList.add(itemBottomList[3]);
			bottomsMap.put(itemBottomList[0], attrList);
		}
	}
	
	public static String convertCodeAndGetText(String str_filepath){
        String text = "";
        File file = new File(str_filepath);
    try {
            FileInputStream fis = new FileInputStream(file);
            BufferedInputStream in = new BufferedInputStream(fis);
            // mark and reset rewind to the start; a UTF-8 or UTF-16BE mark is then skipped, so it is
            // not read as a character.
            in.mark(4);
            byte[] first3bytes = new byte[3];
            in.read(first3bytes);// 找到文档的前三个字节并自动判断文档类型
            in.reset();
            String str = null;
            BufferedReader reader = null;
            // The three-byte UTF-8 mark is skipped by hand before decoding.
            if (first3bytes[0] == (byte) 0xEF && first3bytes[1] == (byte) 0xBB && first3bytes[2] == (byte) 0xBF) { 
                                in.skip(3);
                                reader = new BufferedReader(new InputStreamReader(in, "utf-8"));
                                Log.i("chanrom", "utf-8");
            } else if (first3bytes[0] == (byte) 0xFF && first3bytes[1] == (byte) 0xFE) { 
                                // The "unicode" charset is UTF-16, which reads the byte-order mark
                                // itself, so no skip is needed here.
                                reader = new BufferedReader(new InputStreamReader(in, "unicode")); 
                                Log.i("chanrom", "unicode");
            } else if (first3bytes[0] == (byte) 0xFE && first3bytes[1] == (byte) 0xFF) { 
                                in.skip(2);
                                reader = new BufferedReader(new InputStreamReader(in, "utf-16be")); 
                                Log.i("chanrom", "utf-16be");
            } else if (first3bytes[0] == (byte) 0xFF && first3bytes[1] == (byte) 0xFF) { 
                                reader = new BufferedReader(new InputStreamReader(in, "utf-16le")); 
                                Log.i("chanrom", "utf-16le");
            } else { 
                                // Any other start is decoded as GBK, including a file shorter than
                                // three bytes, whose unread slots stay 0.
                                reader = new BufferedReader(new InputStreamReader(in, "GBK"));         
                                Log.i("chanrom", "GBK");
            }
            // readLine strips \n or \r\n, and each line is rejoined with \n, so the result always
            // uses \n line ends and ends with one.
            str = reader.readLine();
            while (str != null) {
                                text = text + str +"\n";
                                str = reader.readLine();
            }
            reader.close();
    } catch (FileNotFoundException e) {
            e.printStackTrace();
    } catch (IOException e) {
            e.printStackTrace();
    }
    return text;
}
		
}
