/*
 * Runs a blocking HTTP GET inside run(), so the caller supplies the thread. The response body is
 * stored in VoiceRecorder.recordDirectory under the MD5 of the URL plus VoiceRecorder.fileSuffix,
 * which maps one URL to the same file name each time. Any earlier copy is deleted before the
 * request, and the partial file is removed on failure. The client's connection manager is shut
 * down on every exit path.
 */
package com.example.ailpro.util;

import android.annotation.SuppressLint;

import cn.txplay.util.HashUtils;

import com.example.ailpro.d.TextResponseCallback;
import com.example.ailpro.view.VoiceRecorder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Downloads url into the voice directory and reports to listener: "1" once the request completes with a success status,
 * "2" after any exception.
 */
final class FileDownloader implements Runnable{

	private final String url;
	private final TextResponseCallback listener;
	FileDownloader(String pUrl, TextResponseCallback pListener){
		this.url = pUrl;
		this.listener = pListener;
	}
	@Override
	@SuppressLint("NewApi")
	public final void run() {
		
		
		File tPath = new File(VoiceRecorder.recordDirectory);
		// mkdir creates only the last path segment, so its parent directory must already exist.
		if (!tPath.exists() && !tPath.isDirectory()) {
			tPath.mkdir();
		}
		
		File tmpFile = new File(tPath,
				 HashUtils.md5(url)+VoiceRecorder.fileSuffix);
	   // Removing the old copy first means a failed download leaves no stale file under this name.
	   if(tmpFile.exists()){
		   tmpFile.delete();
	    }
	    
	    HttpClient client = new DefaultHttpClient();
		try{	    	
		    System.currentTimeMillis();
		    HttpGet httpGet = new HttpGet(this.url);
		    HttpResponse response = client.execute(httpGet);
		    int status = response.getStatusLine().getStatusCode();
		    // A 404, for example, throws here; the IOException handler then reports "2" and
		    // deletes the file.
		    if (status < 200 || status >= 300) {
		    	throw new IOException("HTTP status " + status);
		    }
		    HttpEntity entity = response.getEntity();
		    entity.getContentLength();
		    InputStream in = entity.getContent();
		    entity.getContentLength();
		     
		    // If the entity has no content stream, no file is written but "1" is still reported
		    // below.
		    if (in != null)
		    {    
		    	tmpFile.createNewFile();
		        FileOutputStream fileOutputStream = new FileOutputStream(tmpFile);
		        BufferedOutputStream outputStream = new BufferedOutputStream(fileOutputStream);
		        byte[] arrayOfByte = new byte[1024];
		    	BufferedInputStream inputStream = new BufferedInputStream(in);
		    	
		        tmpFile.setReadable(true);
		        try {
		        while(true)
		        {
		          // Reads up to 1024 bytes per pass, and -1 marks the end of the stream.
		          int j = inputStream.read(arrayOfByte);
		           if(j == -1)
		           {

		            outputStream.flush();
		            outputStream.close();
		            fileOutputStream.flush();
		            fileOutputStream.close();
		            in.close();
		            inputStream.close();
		            break;
		           }
		           outputStream.write(arrayOfByte, 0, j);
		           System.currentTimeMillis();
		        }    	   
		        
		        } finally {
		        	// Closes both wrappers whether copying finished or threw, so the file handle
		        	// is released before a catch block tries to delete the partial file.
		        	try {
		        		outputStream.close();
		        	} finally {
		        		inputStream.close();
		        	}
		        }
		    }
	     this.listener.onResponse("1");
	    }catch(ClientProtocolException e){
	    	this.listener.onResponse("2");
	    	if(tmpFile.exists()){
	    		tmpFile.delete();
	    	}
	    }catch(IOException e1){
	    	this.listener.onResponse("2");
	    	if(tmpFile.exists()){
	    		tmpFile.delete();
	    	}
		}
        catch(Exception e) {
        	// Also covers runtime exceptions, such as a response without an entity.
        	this.listener.onResponse("2");
        	if(tmpFile.exists()){
        		tmpFile.delete();
        	}
        }
        finally {
        	// Runs after success or failure, so no connection outlives the download.
        	client.getConnectionManager().shutdown();
        }
	}

}
