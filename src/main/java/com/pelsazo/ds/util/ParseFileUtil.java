/*
 * Imports a contact list file into SQLite through a producer/consumer pair sharing static state.
 * parseFile runs on the caller's thread: it resets the counters, starts InsertDataProcess, then
 * reads the file in 32 KB chunks. Each CRLF-terminated line with exactly ten '|'-separated fields
 * becomes a String[10] on resultDataQueue. The consumer thread writes each record inside one
 * transaction, updating or inserting by its hex id, and reports progress to the Handler as what 20
 * with a percentage. When finished it sends what 20 with -1. parseFile returns only after the
 * queue has been emptied.
 */
package com.pelsazo.ds.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.pelsazo.ds.activity.cti.LDTDatabaseHelper;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 解析通讯录文件，并存储到数据库中
 * 
 */
public class ParseFileUtil
{
    private static final String TAG = "ParseFileUtil";
    private static final int BUFFER_LENGTH = 32 * 1024;
    /**
     * Unbounded hand-off between the reading thread (put) and the insert thread (take).
     */
    private static LinkedBlockingQueue<String[]> resultDataQueue = new LinkedBlockingQueue<String[]>();
    /**
     * True while the file is being read. The consumer keeps polling while it is set, and drains
     * the rest once it is cleared.
     */
    private static boolean parsingData = false;
    private static Context mContext;
    private static Handler mHandler;
    public static long start;
    
    /**
     * Denominator of the progress percentage. It is reset to 0 after each run, so the file's lines
     * are counted again unless setTotalContact is called first.
     */
    private static long totalContact;
    private static long done;
    private static SharedPreferences sp;
    
    /**
     * Negative totals are ignored. A positive total must be set before parseFile to skip the line
     * count.
     */
    public static void setTotalContact(int total){
    	if(total<0) return;
    	totalContact = total;
    }

    public static void parseFile(String path, Context context, Handler handler,String which,
            String packageName)
    {
    	// Read by savePieceData2DB for the owner column, so it must be set before the consumer
    	// starts.
    	sp = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        mContext = context;
        mHandler = handler;
        // Must run before startInsertProcess, because it clears parsingData. Reversing the order
        // would make the consumer leave its loop at once.
        initParseEnv(path);
        start = System.currentTimeMillis();
        try
        { 
        	startInsertProcess();

            // 按字节方式读取文件
            readByBytes(path,which,handler);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally{
        	// Clearing the flag tells the consumer to drain what is left and commit. The loop then
        	// polls every 500 ms until every queued record has been taken.
        	parsingData = false;
        	
        	// 等待队列中的数据全部写入数据库
        	while (resultDataQueue.size() > 0)
            {
                try
                {
                    Thread.sleep(500);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        }	       
    }

    private static void initParseEnv(String path)
    {
        if (totalContact == 0)
            initTotalContact(path);

        done = 0;
        parsingData = false;
    }

    /**
     * Skipping to the end makes LineNumberReader count line terminators; +1 counts a final
     * unterminated line. For "a\r\nb", 1 terminator gives 2. If opening fails, totalContact stays
     * 0.
     */
    private static void initTotalContact(String path)
    {
        LineNumberReader rf = null;
        try
        {
            rf = new LineNumberReader(new FileReader(path));
            rf.skip(Long.MAX_VALUE);
            totalContact = rf.getLineNumber() + 1;
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (rf != null)
                    rf.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    public static void readByBytes(String path,String which,Handler myHandler)
    {
        BufferedInputStream bis = null;
        try
        {
            byte[] bufferWR = new byte[BUFFER_LENGTH];
            Message msg = myHandler.obtainMessage();
     	    JSONObject  json;
     	    // A "pf" type message tells the handler that processing has started.
     	    json = new JSONObject("{\"type\":\"pf\",\"err\":\"\",\"stat\":\"\u6b63\u5728\u505a\u6570\u636e\u5904\u7406\",\"jd\":\"\"}");
     	    msg.obj = json;
     	    msg.sendToTarget();
            bis = new BufferedInputStream(new FileInputStream(path));
            // 上一次未解析完的数据留在缓冲区开头
            int remainLength = 0;
            int readLength;
            // New bytes are appended after the unparsed tail. With 100 bytes left over, up to
            // 32668 bytes are read at offset 100.
            while ((readLength = bis.read(bufferWR, remainLength, BUFFER_LENGTH - remainLength)) != -1)
            {
                // Example: 1000 valid bytes with the last CRLF at 900 give beginPos 902. Bytes 902
                // to 999 are moved to the front and remainLength becomes 98.
                int partLength = readLength + remainLength;
                int beginPos = parseByteBuffer(bufferWR, partLength);
                adjustByteBuffer(bufferWR, beginPos, partLength);
                remainLength = partLength - beginPos;
            }
            // 最后一行没有以回车换行结尾时，剩下的数据也是一条记录
            if (remainLength > 0)
                putResultDataToQueue(parseOriginalData(ByteBuffer.allocate(remainLength).put(bufferWR, 0, remainLength)));
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (JSONException e) {
			e.printStackTrace();
		}
        finally{
        	try{
        		if (bis != null)
	        		bis.close();
        	}catch(IOException e)
        	{
        		e.printStackTrace();
        	}       
        }
    }

    private static void startInsertProcess()
    {
    	Log.d(TAG, "startInsertProcess ==========");
    	parsingData = true;
        // InsertDataProcess is a non-static inner class, so it needs an outer instance. The flag
        // is set before start so the thread's loop sees true.
        Thread insert2DBProcess = new Thread((new ParseFileUtil()).new InsertDataProcess());
        insert2DBProcess.start();
    }

    /**
     * Copies the unparsed tail to index 0. Copying forwards is correct because the destination
     * index never passes the source index.
     */
    private static void adjustByteBuffer(byte[] bufferWR, int beginPos, int bufferLength)
    {
        for (int i = 0, j = beginPos; j <= bufferLength - 1; i++, j++)
        {
            bufferWR[i] = bufferWR[j];
        }
    }

    /**
     * Returns the offset just past the last CRLF. The scan stops one byte early, so a '\r' in the
     * final byte stays in the tail and pairs with a '\n' from the next read.
     */
    private static int parseByteBuffer(byte[] bufferWR, int bufferLength)
    {
        int beginPos = 0;
        for (int i = 0; i < bufferLength - 1;)
        {
            if (bufferWR[i] == '\r' && bufferWR[i + 1] == '\n')
            {
                int length = i - beginPos;
                // The CRLF itself is excluded. An empty line gives a zero-length record, which
                // parseByteArray rejects.
                putResultDataToQueue(parseOriginalData(ByteBuffer.allocate(length).put(bufferWR, beginPos, length)));
                beginPos = i + 2;
                i += 2;
                continue;
            }
            i++;
        }
        return beginPos;
    }

    /**
     * Null marks a line that is not a record and is dropped. The queue is unbounded, so put does
     * not wait for space.
     */
    private static void putResultDataToQueue(String[] stringArray)
    {
        try
        {
            if (stringArray != null)
                resultDataQueue.put(stringArray);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * The first three fields are hexadecimal, so "1A" becomes 26. The first one is the id used to
     * choose between update and insert.
     */
    private synchronized static void savePieceData2DB(String[] dataArray)
    {
        ContentValues values = new ContentValues();
        int id = Integer.parseInt(dataArray[0], 16);
        values.put("", id);
        values.put("", Integer.parseInt(dataArray[1], 16));
        values.put("", Integer.parseInt(dataArray[2], 16));
        values.put("", dataArray[3]);
        values.put("cu_name", dataArray[4]);
        values.put("name", dataArray[5]);
        values.put("applellation", dataArray[6]);
        values.put("type", dataArray[7]);
        values.put("department", dataArray[8]);
        values.put("preside", dataArray[9]);
        values.put("owner", sp.getString("part", ""));
        updateDataToDB(values, id);
        done++;
        sendParseStatus();
    }
    
    /**
     * Reports every 10th record. With done 250 and totalContact 1000, arg1 is 25.
     */
    private static void sendParseStatus(){
        if (done % 10 == 0)
        {
            Message msg = mHandler.obtainMessage();
            msg.what = 20;
            msg.arg1 = (int) ((done / (double) totalContact) * 100);
            mHandler.sendMessage(msg);
        }
    }
    
    /**
     * Writable database opened by the insert thread and also passed to checkIfNeedInsert, so that
     * check runs inside the same transaction.
     */
    static SQLiteDatabase mDb = null;
    /**
     * All writes share one transaction, committed only if the loops finish without interruption.
     * The finally block always ends the transaction, logs the elapsed time, sends the completion
     * message and resets the counters.
     */
    public class InsertDataProcess implements Runnable
    {
        @Override
        public void run()
        {
        	try
            {
                mDb = LDTDatabaseHelper.getInstance(mContext).getWritableDatabase();
                mDb.beginTransaction();
                while (parsingData)
                {
	                if (resultDataQueue.size() > 0)
	                    savePieceData2DB(resultDataQueue.take());
                }
                
                while (resultDataQueue.size() > 0)
                    savePieceData2DB(resultDataQueue.take());
            
	            mDb.setTransactionSuccessful();
            } catch (InterruptedException e)
            {
                e.printStackTrace();
            } finally
            {
            	mDb.endTransaction();
            	Log.d(TAG, "end to parse file and update db-----["
                      + (System.currentTimeMillis() - start) + "]");
            	sendDataParseComplete();
            	done = 0;
                totalContact = 0;          
            }
            }
    }

    /**
     * array() is the whole backing array, which matches the record length because each buffer is
     * allocated to that exact size.
     */
    private static String[] parseOriginalData(ByteBuffer dataBuffer)
    {
        byte[] resultBytes = dataBuffer.array();
        String[] result = parseByteArray(resultBytes);
        return result;
    }

    /**
     * A record needs exactly nine '|' bytes. "a|b|c|d|e|f|g|h|i|j" gives ten fields, eight pipes
     * give null, and a tenth pipe returns null as soon as it is met. Splitting on the byte is
     * sound because UTF-8 multibyte sequences never contain 0x7C.
     */
    private static String[] parseByteArray(byte[] data)
    {
        int count = 0;
        String[] result = new String[10];
        int vi = 0;
        try
        {
            for (int i = 0, size = data.length; i < size; i++)
            {
                if (data[i] == '|')
                {
                    // 空行或不是十个字段的行不是一条记录
                    if (vi == 9)
                        return null;
                    result[vi++] = new String(data, count, i - count, "UTF-8");
                    count = i + 1;
                }
            }
            if (vi < 9)
                return null;
            result[9] = new String(data, count, data.length - count, "UTF-8");
        }
        catch (UnsupportedEncodingException e1)
        {
            e1.printStackTrace();
        }
        return result;
    }

    /**
     * When checkIfNeedInsert returns true, the row is updated with the id, as a string, as the
     * selection argument; otherwise it is inserted.
     */
    private static void updateDataToDB(ContentValues value, int id)
    {
        LDTDatabaseHelper dbHelper = LDTDatabaseHelper.getInstance(mContext);
            if (dbHelper.checkIfNeedInsert(id,mDb))
            {
            	value.remove("");
                dbHelper.contactUpdate(value, "", id + "");
            }
            else
            {
                dbHelper.contactsInsert(value);
            }
        
    }

   static final byte[] key = {};

    /**
     * Swaps from both ends inward in place: [1,2,3,4] becomes [4,3,2,1].
     */
    private static void byteReverse(byte[] data)
    {
        byte dataread;
        for (int i = 0, size = data.length - 1; i < size; i++)
        {
            dataread = data[i];
            data[i] = data[size];
            data[size--] = dataread;
        }
    }

    /**
     * Works in place and stops at the first zero byte. Each byte keeps its high four bits and
     * takes its low four bits from its XOR with key[i % 8].
     */
    public static void st_decode2(byte[] buff)
    {
        byte dataread[] = null;
        try
        {
            dataread = buff;
            int len = dataread.length;

            for (int i = 0; i < len; i++)
            {
                if (dataread[i] == 0)
                    return;
                byte a1 = (byte) (dataread[i] ^ key[i % 8]);
                dataread[i] = (byte) ((dataread[i] & 0xf0) + (a1 & 0x0f));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same nibble rule as st_decode2, but zero bytes are skipped, and any exception yields an
     * empty string.
     */
    public static String st_decode(String data, String strkey)
    {
        try
        {
            StringBuffer temp = new StringBuffer();
            byte[] dataread = data.getBytes("");
            byte[] datakey = strkey.getBytes("");
            int len = dataread.length;

            for (int i = 0; i < len; i++)
            {
                if (dataread[i] == 0)
                    continue;
                byte a1 = (byte) (dataread[i] ^ datakey[i % 8]);
                temp.append((char) ((dataread[i] & 0xf0) + (a1 & 0x0f)));
            }
            // Each built char is in 0 to 255, so ISO-8859-1 turns it back into exactly one byte
            // before the final decode.
            return new String(temp.toString().getBytes("ISO-8859-1"), "");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Characters up to 'z' are replaced through the result table, except where the entry is 124,
     * the code of '|', which leaves the character unchanged.
     */
    public static String toUpperCase(String input)
    {
        char result[] = "".toCharArray();
        char cs[] = input.toCharArray();
        for (int i = 0; i < (cs).length; i++)
        {
            if (cs[i] <= 'z' && result[cs[i]] != 124)
            {
                cs[i] = result[cs[i]];
            }
        }
        return String.valueOf(cs);
    }
    
    /**
     * arg1 -1 sets the completion message apart from progress messages, which carry 0 to 100 under
     * the same what.
     */
    private static void sendDataParseComplete(){
    	 Message msg = mHandler.obtainMessage();
         msg.what = 20;
         msg.arg1 = -1;
         mHandler.sendMessage(msg);
    }
}
