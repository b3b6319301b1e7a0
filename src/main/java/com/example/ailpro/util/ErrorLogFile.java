/*
 * Keeps one error log named "error.txt" in the root of external storage. writeErrorLog replaces
 * its contents, readErrorLog returns them, and deleteErrorLog removes the file. Each method builds
 * the same path and catches exceptions instead of throwing them.
 */
package com.example.ailpro.util;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public final class ErrorLogFile{
	static String fileName = "error.txt";
	
	public static Boolean writeErrorLog( String content ){
		try{
			File tFile = new File(Environment.getExternalStorageDirectory(),ErrorLogFile.fileName);
			// The false append flag truncates the file, so each call replaces the previous log
			// rather than adding to it.
			BufferedWriter bw = new BufferedWriter(new FileWriter(tFile, false));
			try{
				bw.write(content);
				bw.flush();
			}finally{
				bw.close();
			}
		}catch( Exception e){
			e.printStackTrace();
			// The stack trace is printed and false is returned; true comes back only after write,
			// flush and close all succeed.
			return false;
		}
		return true;
	}

	public static void deleteErrorLog(){
		try{
			File tFile = ErrorLogFile.getErrorLogFile();
			
			if( tFile != null ){
				tFile.delete();
			}
			tFile.exists();
			

		}catch( Exception e){
			
		}
	}
	
	public static String readErrorLog(){
		// Stays "" when the file is missing or any read step throws.
		String readStr="";
		try{
			File tFile = new File(Environment.getExternalStorageDirectory(),ErrorLogFile.fileName);
            BufferedReader bufReader = new BufferedReader(
                new FileReader(tFile));
            String line;
            StringBuffer buf = new StringBuffer();

            try {
                while ((line = bufReader.readLine()) != null) {
                        System.out.println("readline:" + line);
                        // readLine strips line terminators, so a two-line log "a" and "b" comes
                        // back as "ab".
                        buf.append( line );
                }
            } finally {
                bufReader.close();
            }
           
            readStr = buf.toString();
		}catch(Exception e){
			e.printStackTrace();
		}
		return readStr;
	}
	
	private static File getErrorLogFile(){
		File tFile = null;
		try{
			tFile = new File(Environment.getExternalStorageDirectory(),ErrorLogFile.fileName);

		}catch(Exception e){
			
		}
		
		return tFile;
	}
}
