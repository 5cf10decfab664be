/*
 * Text read and write helpers for files in the app's private internal storage, opened through the
 * Context by file name. Write and append report success as a boolean. readFile returns null on
 * failure. openReader and readFile's NullPointerException branch create an empty file when opening
 * fails.
 */
package com.brarono.tools;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class PrivateFileUtils {
	
	  /**
	   * MODE_PRIVATE replaces any existing contents. The method returns false only when opening or
	   * writing throws.
	   */
	  public static boolean writeFile(Context context,String FILENAME, String string){
	        boolean bresult = true;
	    	try {
				 BufferedWriter writer = new BufferedWriter(new OutputStreamWriter( context.openFileOutput(FILENAME, Context.MODE_PRIVATE)));
				 writer.write(string);
				 writer.flush();
				 writer.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				bresult = false;
			} catch (IOException e) {
				e.printStackTrace();
				bresult = false;
			}
	    	return bresult;
		   
	    }
	  
	  
	   /**
	    * MODE_APPEND adds to the end of the file and creates the file if it does not exist yet.
	    */
	   public static boolean appendFile(Context context,String FILENAME, String string){
	        boolean bresult = true;
	    	try {
				 BufferedWriter writer = new BufferedWriter(new OutputStreamWriter( context.openFileOutput(FILENAME, Context.MODE_APPEND)));
				 writer.write(string);
				 writer.flush();
				 writer.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				bresult = false;
			} catch (IOException e) {
				e.printStackTrace();
				bresult = false;
			}
	    	return bresult;
		   
	    }
	   
	   /**
	    * readLine strips line terminators, so the lines are joined with nothing between them, e.g.
	    * "a\nb" is read as "ab". A missing file throws FileNotFoundException, which is an
	    * IOException, so the result is null.
	    */
	   public static String readFile(Context context,String FILENAME){
	        String result = "";
	    	try {
	    		BufferedReader reader = new BufferedReader(
	        			new InputStreamReader(context.openFileInput(FILENAME)));
	    		
		        String inputString = "";
				while ((inputString = reader.readLine()) != null) {
					
					result = result + inputString;
				}
				reader.close();

			} catch (IOException e) {
				e.printStackTrace();
				result = null;
			}
			catch(NullPointerException e){
				// Creates an empty file under this name. The method then returns null whether or
				// not that creation succeeds.
				BufferedWriter writer = null;
				try {
					writer = new BufferedWriter(new OutputStreamWriter( context.openFileOutput(FILENAME, Context.MODE_PRIVATE)));
					writer.flush();
					writer.close();
					BufferedReader reader = new BufferedReader(
			        			new InputStreamReader(context.openFileInput(FILENAME)));
					return null;
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				result = null;
				e.printStackTrace();
			}
	    	return result;
		   
	    }
	    
	    /**
	     * If opening fails for any reason, an empty file is created and a reader on it is
	     * returned, so the caller reads nothing. The method returns null only if that recovery
	     * also fails. The caller must close the reader.
	     */
	    public static BufferedReader openReader(Context context,String FILENAME) {
	    	BufferedReader reader = null;
	    	try {
	    		 reader = new BufferedReader(
	        			new InputStreamReader(context.openFileInput(FILENAME)));
				} catch (Exception e) {
					BufferedWriter writer = null;
					try {
						writer = new BufferedWriter(new OutputStreamWriter(context.openFileOutput(FILENAME, Context.MODE_PRIVATE)));
				        writer.flush();
				        writer.close();
				        return new BufferedReader(
			        			new InputStreamReader(context.openFileInput(FILENAME)));
					} catch (FileNotFoundException e1) {
						e1.printStackTrace();
					}catch (IOException e1) {
						e1.printStackTrace();
					}
					e.printStackTrace();
				}
	    	return reader;  	
	    }


	
	 public static void clearFile(Context context,String FILENAME) {
        try {
			// Opening with MODE_PRIVATE already truncates the file to empty. Failures are only
			// printed.
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(context.openFileOutput(FILENAME, Context.MODE_PRIVATE)));
			writer.write("");
		      // 关闭指定文件的输出流
			writer.flush();
	        writer.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}catch (IOException e) {
		        e.printStackTrace();
		} 
    }

}
