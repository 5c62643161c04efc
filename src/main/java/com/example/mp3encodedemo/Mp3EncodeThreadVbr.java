/*
 * Consumer thread that drains byte buffers from a shared queue, encodes each with the native
 * variable-bitrate encoder and appends the output to filepath/filename, creating the directory
 * first if needed. After stopMp3Encode is called, the loop keeps running until the queue is empty,
 * then writes a final chunk, closes the file and releases the encoder. If an exception occurs, the
 * stream is closed and the encoder destroyed.
 */
package com.example.mp3encodedemo;

import android.util.Log;

import com.pelsazo.zzbplus.util.FileUtil;

import java.io.FileOutputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public class Mp3EncodeThreadVbr extends Thread {

	private static final long TIME_WAIT_RECORDING = 40;
	/**
	 * Written by another thread through stopMp3Encode, so it is volatile and the loop sees the
	 * change.
	 */
	private volatile boolean setToStopped = false;
	private JNIMp3Encode mp3Encode = new JNIMp3Encode();
	public int sampleRate = 8000;
	private BlockingQueue<byte[]> recordQueue ;
	private String filepath;
	private String filename;
	public Mp3EncodeThreadVbr(BlockingQueue<byte[]> recordQueue,String filepath,String filename){
		this.recordQueue = recordQueue;
		this.filepath = filepath;
		this.filename = filename;
		Log.d("debug", "file name : "+filename+" path : "+filepath);
	}
	
	
	public void stopMp3Encode(){
		setToStopped = true;
		
	}
	
	@Override
	public void run() {
		Log.d("debug", "######### mp3 run ++++++++");
		mp3Encode.initVbr(sampleRate);
		FileOutputStream mp3OutputFile = null;
		try {
			//判断文件目录是否存在,不存在就创建
			if(!FileUtil.isExistDir(filepath)){
				FileUtil.createDirs(filepath);
			}
			mp3OutputFile=new FileOutputStream(filepath+"/"+filename);
			byte[] buffer = null;
	       do{
	        	
	        	// The 40 ms timeout makes the loop recheck the stop flag and queue size even when
	        	// no audio arrives.
	        	buffer = recordQueue.poll(TIME_WAIT_RECORDING, TimeUnit.MILLISECONDS);
	        	if(buffer != null){
	        		mp3OutputFile.write(mp3Encode.encodeVbr(buffer, buffer.length)); 
	        	}
	            
	      }while(setToStopped == false||recordQueue.size() !=0);
	       // A null, zero-length call after the last real chunk; any bytes it returns become the
	       // tail of the file.
	       buffer = mp3Encode.encodeVbr(null, 0);
	      if(buffer.length>0){
	    	  mp3OutputFile.write(buffer);
	      }
	      
	      mp3OutputFile.close();  
	      mp3Encode.destroyVbr();
	      
		} catch (Exception e) {
			e.printStackTrace();
			if(mp3OutputFile != null){
				try { mp3OutputFile.close(); } catch (Exception ignored) {}
			}
			mp3Encode.destroyVbr();
		}
		
		Log.d("debug", "######### mp3 run --------------");
	}
	
	 
	
}
