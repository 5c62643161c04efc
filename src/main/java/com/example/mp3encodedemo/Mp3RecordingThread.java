/*
 * Records 16 kHz mono 16-bit PCM from the microphone and hands each read to a consumer through a
 * shared queue. Leading reads whose samples sum to zero are dropped. When autoStop is set, each
 * read's mean square is scaled into a loudness value, and after three seconds of continuous quiet,
 * message 0 is sent to the caller's handler. A self-reposting runnable applies a similar
 * five-second check to the same value. Recording continues until stopRecording sets the volatile
 * flag.
 */
package com.example.mp3encodedemo;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import java.util.Date;
import java.util.concurrent.BlockingQueue;

public class Mp3RecordingThread extends Thread {

	private volatile boolean setToStopped = false;
	
    private static int FREQUENCY = 16000 ;  
    private static int CHANNEL = AudioFormat.CHANNEL_CONFIGURATION_MONO; 
    private static int ENCODING = AudioFormat.ENCODING_PCM_16BIT; 
   
    /**
     * Computed once when the class loads and used both as the AudioRecord buffer size and as the
     * short array length.
     */
    private static int bufferSize = AudioRecord.getMinBufferSize(FREQUENCY, CHANNEL, ENCODING);  
    
    /**是否自动结束**/
    boolean autoStop = false;
    
    private BlockingQueue<short[]> recordQueue;
    Handler handler;
    
    int value; 
    long date1 = 0;
    private final Handler mHandler = new Handler();
    /**
     * While not stopped, it starts a timer when value drops below 1000, sends message 0 once the
     * quiet lasts 5 whole seconds (4999 ms gives 4, 5000 gives 5), resets on loud input and
     * reposts itself.
     */
    private Runnable mUpdateVUMetur = new Runnable() {
        public void run() {
        		if(setToStopped==false){
		        	if(value<1000){
		        		if(date1>0){
		        			long date2 = new Date().getTime();
		        			if((date2 - date1)/1000>=5){
		        				handler.sendEmptyMessage(0);
		        			}
		        		}else{
		        			//计算开始时间点
		        			date1 = new Date().getTime();
		        		}
		        	}else{
		        		date1 = 0;
		        	}
		        	if(setToStopped==false){
		        		upMaxAmplitude();
		        	}
        		}
        }
    };
	
	public Mp3RecordingThread(Handler handler, BlockingQueue<short[]> recordQueue,boolean autoStop){
		this.recordQueue = recordQueue;
		this.handler = handler;
		this.autoStop = autoStop;
	}
	
	private void upMaxAmplitude() {
        mHandler.post(mUpdateVUMetur);
    }
	
	public void stopRecording(){
		setToStopped = true;
	}
	
	@Override
	public void run() {
		AudioRecord audioRecord = null ;
		
		try {
			short[] buffer = new short[bufferSize]; 
        	audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, FREQUENCY,  
        			CHANNEL, ENCODING,  
                     bufferSize); 
       
        if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED){
            audioRecord.startRecording();  
            boolean b = true;
            while (setToStopped == false){  
            	
                int bufferReadResult = audioRecord.read(buffer, 0, buffer.length);  
                
                //丢掉开头全为零的数据
                if(b==true){
                	double sum = 0;
                    for (int speak = 0; speak < bufferReadResult; speak++) {  
                    	sum += buffer[speak];  
                    }
                    // A zero sum skips queueing this read; after the first nonzero sum, b stays
                    // false and no later read is checked.
                    if(sum==0) {
                    	continue;
                    }else{
                    	b = false;
                    }
                }
                // The read buffer is reused on the next pass, so only the filled part is copied
                // into a fresh array for the queue.
                short[] newBuffer = new short[bufferReadResult];
                System.arraycopy(buffer, 0, newBuffer, 0, bufferReadResult);
                recordQueue.add(newBuffer); 
                if(autoStop == true){
                	long v=0;
                	// 将 buffer 内容取出，进行平方和运算  
                    for (int i1 = 0; i1 < bufferReadResult; i1++) {  
                       
                        v += buffer[i1] * buffer[i1];  
                    }  
                    // 平方和除以数据总长度，得到音量大小。  
                    v = (int) (v / (float) bufferReadResult);
                    // Example: mean square 150000 gives 15, shifted to 7, below 10 and counted as
                    // quiet; 250000 gives 25, shifted to 12, which resets the timer.
                    v = Math.abs(v/10000)>>1 ;
                    value = (int) v;
                    if(v<10){
		                		if(date1>0){
		                			//计算停留时间
		                			long date2 = new Date().getTime();
		                			// Once three seconds have passed, message 0 is sent again on
		                			// every quiet read until loud input resets date1.
		                			if((date2 - date1)/1000>=3){
		                				handler.sendEmptyMessage(0);
		                			}
		                		}else{
		                			//计算开始时间点
		                			date1 = new Date().getTime();
		                		}
		                		
                    }else{
                    			date1=0;
                    }
                    
                }
                
              }  
            audioRecord.stop();
        }
        
      } catch (Exception e) {
      } finally { 
			try {
				// Runs on every exit; the inner catch swallows any failure from release.
				audioRecord.release(); 
			} catch (Exception e2) {
			}
			
          
      }
	}
	
	 
	
}
