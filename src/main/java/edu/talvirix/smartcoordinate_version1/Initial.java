/*
 * Unpacks the bundled clothing pictures onto external storage on first run. initialApp checks for
 * Global.FOLDER; only when it is absent does it create the folder, copy the raw resources tops and
 * bottoms into zip files there with inputFile, expand both with decompressZip into the same
 * folder, and delete the zips. If the folder already exists, nothing is copied, whatever it holds.
 */
package edu.talvirix.smartcoordinate_version1;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Initial {
	 public static void initialApp(Context context) throws Exception 
	 {
	        //创建应用主文件夹路径
	        File mainFoloder = new File(Global.FOLDER);
	        Log.i("chanrom", "准备建立主文件夹"+Global.FOLDER+" "+mainFoloder.exists());
	        //如果没有该文件夹则创建
	        
	        if(!mainFoloder.exists())
	        {
	        	// The folder must exist before inputFile writes the zip copies into it.
	        	mainFoloder.mkdir();
	            Log.i("chanrom", "主文件夹建立完毕");
	            String topsZipFileName = Global.FOLDER + "tops.zip";
	            String bottomsZipFileName = Global.FOLDER + "bottoms.zip";
	            File topsZipFile = new File(topsZipFileName);
	            File bottomsZipFile = new File(bottomsZipFileName);
	            inputFile(context, topsZipFile, R.raw.tops);
	            inputFile(context, bottomsZipFile, R.raw.bottoms);
	            // Entry paths are resolved against FOLDER, so the entry names inside the archives
	            // decide where the pictures land relative to Global.TOP and Global.BOTTOM.
	            decompressZip(topsZipFileName, Global.FOLDER);
	            decompressZip(bottomsZipFileName, Global.FOLDER);
	            Log.i("chanrom", "资源解压完毕");
	            topsZipFile.delete();
	            bottomsZipFile.delete();
	            Log.i("chanrom", "原始资源删除完毕");
	        }
	        
	    }

	    /**
	     * Copies raw resource x byte for byte into file, replacing any content; the buffer is
	     * sized from available(), and the loop writes each chunk until read returns -1.
	     */
	    public static void inputFile(Context context, File file, int x) throws IOException
	    {
	       
	        if (!file.exists()) {
	            // 1.file不存在
	            // 1.1生成file文件
	            file.createNewFile();
	        }
	        
	        InputStream in = context.getResources().openRawResource(x);
	        //首先创建一个byte byte[] = new byte[fileLength];,该byte可以存放整个文件的内容。
	          int length = in.available();
	          byte[] buffer = new byte[length]; 
	          //接着创建一个输出流，new FileOutputStream(filename)。
	          OutputStream out = new FileOutputStream(file);  
	          //然后创建输入流，new BufferedInputStream (InputStream in);
	          BufferedInputStream bin = new BufferedInputStream(in);//将文件读入缓冲区 
	          //创建输出流：new BufferedOutputStream ( OutputStream out ) 
	          BufferedOutputStream bout = new BufferedOutputStream(out);//将缓冲区写入到目标文件 
	          int len  = bin.read(buffer);  
	          //in.read(byte[] b):将文件读入到 buffer中,并返回读入到文件的字节数。当读到文件尾时，返回值为-1.
	          
	          while(len != -1) { 
	              bout.write(buffer, 0, len); 
	              len = bin.read(buffer); 
	          }//读取输入文件的buffer,并写入到目标文件。
	          // Closing the buffered wrappers also closes in and out, and closing bout flushes its
	          // last buffered bytes to the file.
	          if(bin != null) 
	                      bin.close(); 
	          if(bout !=null) 
	                      bout.close();
	  }
	    /**
	     * Expands each entry of zipFile under output in archive order; getNextEntry returns null
	     * after the last entry, which ends the loop.
	     */
	    public static void decompressZip(String zipFile, String output) throws Exception 
	    {   
	        ZipEntry zipEntry = null;  
	        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFile));    
	        while(true)
	        {  
	            zipEntry = inZip.getNextEntry();
	            if(zipEntry !=null)
	            {
	                String szName = "";   
	                
                    szName = zipEntry.getName(); 
                    System.out.println(szName+"见鬼");
                    Log.i("chanrom", szName);
	                if (zipEntry.isDirectory()) 
	                {   
	                	
	                	// Directory entry names end in "/", which is dropped, so "tops/" becomes
	                	// "tops"; File collapses the doubled separator that results from FOLDER
	                	// already ending in "/".
	                	szName = szName.substring(0, szName.length() - 1);  
	                    File folder = new File(output +File.separator + szName);    
	                    folder.mkdirs();    
	                } 
	                else 
	                {  
	                    // createNewFile throws if the parent directory is missing, so a
	                    // directory's entry must come before the files inside it.
	                    File file = new File(output +  File.separator +szName);
	                    file.createNewFile();  
	                    // 获取文件的输出流
	                    FileOutputStream out = new FileOutputStream(file);
	                    // inZip.read returns -1 at the end of the current entry rather than the
	                    // whole archive, so each file receives only its own bytes.
	                    int len;  
	                    byte[] buffer = new byte[1024];
	                    // 读取（字节）字节到缓冲区   
	                    while ((len = inZip.read(buffer)) != -1) 
	                    {   
	                        // 从缓冲区（0）位置写入（字节）字节
	                        out.write(buffer, 0, len);
	                        out.flush();  
	                    }  
	                    out.close();
	                }
	            }
	            else
	            {
	                break;
	            }
	        }   
	        inZip.close();
	        
	    }
	    
}
