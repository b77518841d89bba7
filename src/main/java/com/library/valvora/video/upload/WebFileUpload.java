/*
 * Posts multipart parameters to a URL with the loopj HTTP client and reports progress and outcome
 * through IWebFileUpload. Callers first add files, streams, byte arrays or values, which all go
 * into one lazily created RequestParams, and then call sendPost. The httpResponse handler turns
 * client events into onSendProgress percentages and onResult codes RTN_SUCCES, RTN_FAIL or
 * RTN_RETRAY. Cancel stops every request of whichever client exists.
 */
package com.library.valvora.video.upload;

import android.os.AsyncTask;
import android.util.Log;

import com.library.valvora.video.util.VideoLibDefine;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class WebFileUpload {

	public interface IWebFileUpload {
		public  void onSendProgress(int fileidx, int rate);
		public void onResult(int rtncode, String result, int fileidx, String filepath);
	}

	private SyncHttpClient clientSync;
	private AsyncHttpClient clientAsync;
	/**
	 * Never cleared, so parameters added for one sendPost are sent again by the next.
	 */
	private RequestParams params;
	private IWebFileUpload webFileupload;
	private boolean mbAyncThread = true;
	private int fileidx;
	private String filepath;
	private String url=null;

	private static final String TAG = "WebFileUpload";

	/**
	 * Codes passed to onResult.
	 */
	public static final int RTN_FAIL = -1;
	public static final int RTN_SUCCES = 1;
	public static final int RTN_RETRAY = 2;

	/*
	* mbThread가 true면 AsyncHttpClient로, false면 SyncHttpClient로 전송한다.
	*/
	public WebFileUpload(boolean mbThread){
		mbAyncThread = mbThread;
	};

	public boolean addFile(String fileName,String filePart){
		return addFile(fileName, new File(filePart));
	}

	/** file upload용 파라메터 */
	public boolean addFile(String fileName, File file) {
		if (params == null) params = new RequestParams();

		try {
			params.put(fileName, file);
		} catch (FileNotFoundException e) {
			// A missing file makes put throw FileNotFoundException; that is reported as false, and
			// nothing is added.
			return false;}
		return true;
	}

	public void addInputStream(String fileName,InputStream is){
		if (params == null) params = new RequestParams();

		params.put(fileName,is);
	}

	public void addByteArray(String fileName, byte[] value) {
	    if (this.params == null) this.params = new RequestParams();
	    this.params.put(fileName, value);
	}

	public void addValue(String name, String value){
		if (params == null) params = new RequestParams();
		params.put(name, value);
	}

	public void Cancel(){
		try{
			// The cancel runs on an AsyncTask background thread; an exception from execute is only
			// logged.
			new uploadStopAsyncTask().execute();
		}catch (Exception e){
			VideoLibDefine.logE(e.getMessage()+"]]]]]에러");
		}

	}

	class uploadStopAsyncTask extends AsyncTask<String, Void, String > {

		@Override
		protected String doInBackground(String... para) {

			try {
				// If both clients exist, only the async one is cancelled; for the sync client the
				// connection manager is also shut down.
				if(clientAsync!=null){
					clientAsync.cancelAllRequests(true);
				}else if(clientSync!=null){
					clientSync.cancelAllRequests(true);
					clientSync.getHttpClient().getConnectionManager().shutdown();
				}

			}catch (Exception e){
				VideoLibDefine.logE(e.getMessage()+"===>?에러");
			}
			return null;
		}
	}

	/**
	 * The callback, index, path and url go into fields that httpResponse reads, so a second
	 * sendPost before the first finishes changes what the first reports. Each client is created
	 * once and reused, with timeouts of 30,000 ms to connect and 300,000 ms for the response.
	 */
	public void sendPost(final String url,int idx,String filepath,IWebFileUpload io_Interface) throws IllegalStateException{
		try{
			this.webFileupload = io_Interface;
			this.fileidx = idx;
			this.filepath = filepath;
			this.url =url;
			if(mbAyncThread){
				if(clientAsync==null) {
					clientAsync = new AsyncHttpClient();
					clientAsync.setConnectTimeout(30000);
					clientAsync.setResponseTimeout(300000);
					clientAsync.setUserAgent(VideoLibDefine.userAgent());
				}
				clientAsync.post(url, params, new httpResponse());
			}else{
				if(clientSync==null) {
					clientSync = new SyncHttpClient();
					clientSync.setConnectTimeout(30000);
					clientSync.setResponseTimeout(300000);
					clientSync.setUserAgent(VideoLibDefine.userAgent());
				}
				// SyncHttpClient performs the request on the calling thread, so this call blocks
				// until the handler has run.
				if(clientSync!=null)clientSync.post(url, params, new httpResponse());
			}
		}catch(Exception e){
			VideoLibDefine.logE("===>에러"+e.getMessage());
			e.getStackTrace();
		}

	}

	public class httpResponse extends AsyncHttpResponseHandler{

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			Log.e(TAG,url + "send OK");
			if(webFileupload!=null) {
				String outData = "";
				try {
					outData =new String(responseBody,"UTF-8");

					// The body is decoded as UTF-8; the code 1 equals RTN_SUCCES.
					webFileupload.onResult(1,outData,fileidx,filepath);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error){
			Log.e(TAG,url + "send Fail");
			if(webFileupload!=null) {
				String outData = "";
				try {
					// A failure without a body reports an empty string with RTN_FAIL.
					if(responseBody!=null){
						outData = new String(responseBody,"UTF-8");
					}
					webFileupload.onResult(RTN_FAIL,outData,fileidx,filepath);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}


		}

		@Override
	    public void onStart() {
	         // called before request is started
	    }

	    @Override
		public void onProgress(long bytesWritten, long totalSize){
	    	// Example: 2,500,000 of 10,000,000 bytes gives 25.0 and reports 25. The cast
	    	// truncates, so 99.9 reports 99, and a totalSize of 0 reports 0.
	    	double persentRate = 0;
	    	if(totalSize > 0 ){
	    		persentRate = (1.0 * bytesWritten / totalSize)*100;
	    	}
	    	if (webFileupload != null) {
				try {
					webFileupload.onSendProgress(fileidx, (int) persentRate);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	    @Override
	    public void onRetry(int retryNo){
	    	// called when request is retried
	    	Log.e(TAG,url + "send Retray");
	    	if (webFileupload != null) {
				// The retry number is passed as a decimal string in place of a response body.
				webFileupload.onResult(RTN_RETRAY,Integer.toString(retryNo),fileidx,filepath);
			}
	    }
		@Override
		public  void onCancel(){
			super.onCancel();

		}
	}

	public String getUrl(){
		return url;
	}

}
