/*
 * Declares the native MP3 encoding calls from the mp3lame library, loaded once at class
 * initialization; the encoder thread uses the variable-bitrate set in init, encode, destroy order.
 */
package com.example.mp3encodedemo;

public class JNIMp3Encode {

	static{
		System.loadLibrary("mp3lame");
	}
	 
    public native void init(int inSamplerate, int inChannel, int outBitrate);
    public native byte[] encode(short[] buffer, int length);  
    public native void destroy();  
    
    public static native void toMp3(int inSamplerate, String wavPath, String mp3path);  
    
    public native void initVbr(int inSamplerate);
    public native byte[] encodeVbr(byte[] buffer, int length); 
    public native void destroyVbr();  
   
    
}
