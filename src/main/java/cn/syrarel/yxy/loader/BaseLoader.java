/*
 * Runs one HTTP request at a time on a background thread and reports the outcome through an
 * Android Handler bound to the thread that started it. Each execute method first calls cancel(),
 * then builds a fresh handler and worker thread; the worker calls one of the executeHttp methods,
 * which add session-derived headers, store the body via setResponse and ask the subclass's
 * handleResponse to accept it. The result comes back as a SUCCEED or FAIL message followed by
 * DESTROY, and both sides compare against mHttpHandler so results of cancelled or replaced
 * requests are dropped. executeFile instead streams a GET into the file at mFile and also reports
 * the total length and the running byte count.
 */
package cn.syrarel.yxy.loader;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import cn.syrarel.core.utils.ResourceUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.courseparse.StoreCourse;
import cn.syrarel.yxy.util.JsonUtil;
import cn.syrarel.yxy.util.LogUtil;
import cn.syrarel.yxy.util.WebURLConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Session;
import services.core.UserInfo;

public abstract class BaseLoader
{
	/**
	 * Codes that executeHttpFile stores in err_msg in place of readable text, so download callers
	 * compare err_msg against these strings.
	 */
	protected static final String ERROR_CODE_NO_SPACE = "0";
	protected static final String ERROR_CODE_REQUEST_RECORESE = "1";
	protected static final String ERROR_CODE_EXTRACT = "2";
	protected static final String ERROR_CODE_NETWORK_STOP = "3";
	
	/**
	 * Values of Message.what passed from worker threads to the handlers; CONTENT_LENGTH and
	 * PROCESS are only sent by executeHttpFile and carry a Long in obj.
	 */
	private static final int HTTP_HANDLER_MESSAGE_SUCCEED = 1;
	private static final int HTTP_HANDLER_MESSAGE_FAIL = 2;
	private static final int HTTP_HANDLER_MESSAGE_DESTROY = 3;
	private static final int HTTP_HANDLER_MESSAGE_CONTENT_LENGTH = 0;
	private static final int HTTP_HANDLER_MESSAGE_PROCESS = 4;

	/**
	 * Both hosts start from the same constant; being public and non-final, either can be
	 * reassigned at runtime.
	 */
	public static String SERVICE_HOST = WebURLConstants.BACKEND_SERVICE_HOST;
	
	public static String BACKEND_SERVICE_HOST = WebURLConstants.BACKEND_SERVICE_HOST;
	
	/**
	 * Milliseconds (60000 is 60 s), used as both connect and read timeout in createHttpClient and
	 * executeHttpFile.
	 */
	protected static int HTTP_TIME_OUT = 60000;
	
	/**
	 * The identity of this handler marks the current request: cancel() sets it to null, and each
	 * worker and handler compares against it before acting.
	 */
	protected Handler mHttpHandler;
	protected Thread mHttpThread;
	private String mResponse;
	protected Context mContext;
	private StoreCourse mStoreCourse;
	/**
	 * When non-empty, executeHttpPost sends these pairs as a form-encoded entity in place of the
	 * body and omits the JSON headers.
	 */
	protected HashMap<String, String> pMap;
	private String mToken;
	/**
	 * Set on failure to localized timeout or server-error text, to the server's "message" field
	 * via getError, or to one of the ERROR_CODE values for downloads; other failures leave the
	 * previous value.
	 */
	public String err_msg;
	/**
	 * Target path for executeFile; set before the network check and cleared when the download's
	 * DESTROY message is handled.
	 */
	private String mFile;
	private int id;
	private UserInfo user;
	protected String mUrl;
	
	public int request_type;
	
	/**
	 * Sent as a "timestamp" header by executeHttpGet alone, and only when non-null.
	 */
	private String timestamp;
	
	/**
	 * Returns false when there is no connectivity service or no active network; a network that is
	 * still connecting counts as available.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			return false;
		} else {
			NetworkInfo info = connectivityManager.getActiveNetworkInfo();
			if (info == null) {
				return false;
			} else {
				return info.isConnectedOrConnecting();
			}
		}
	}
	
	/**
	 * Captures the session user once, so role (and userId for PUT) headers reflect the user at
	 * construction time, while token and org id are re-read from the Session on every request.
	 */
	public BaseLoader(Context context)
	{
		this.mContext = context;
		user = Session.session().getAccount().getUser();
		mTimeout = HTTP_TIME_OUT;
	}
	
	/**
	 * Builds a new client per request with HTTP/1.1, 60 s connect and socket timeouts and
	 * plain/SSL schemes on ports 80 and 443; each path out of the four request methods shuts it
	 * down through destroyHttpClient.
	 */
	private HttpClient createHttpClient()
    {
        HttpParams httpParams = new  BasicHttpParams();
        httpParams.setIntParameter( 
        		HttpConnectionParams.SO_TIMEOUT, HTTP_TIME_OUT);
        httpParams.setIntParameter(
        		HttpConnectionParams.CONNECTION_TIMEOUT, HTTP_TIME_OUT);  
        HttpConnectionParams.setConnectionTimeout(httpParams, HTTP_TIME_OUT);
        HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
        
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(
                new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(
                new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        
        ClientConnectionManager manager = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
        
        return new DefaultHttpClient(manager, httpParams);
    }
	
	/**
	 * Shutting down the connection manager releases the client's connections; a null client is
	 * ignored.
	 */
	private void destroyHttpClient(HttpClient client)
	{
		if(client != null)
            client.getConnectionManager().shutdown();  
	}
	
	/**
	 * Called on the worker thread (or the caller's thread for executePostOnThread) only after a
	 * 200 response; its return value chooses between SUCCEED and FAIL. Downloads never reach it.
	 */
	public abstract boolean handleResponse(String response);
	/**
	 * handleSucceed and handleFail run on the handler's thread, one per request, and handleDestroy
	 * always follows; handleCancel runs synchronously from cancel(), so it also fires at the start
	 * of each asynchronous execute call.
	 */
	public abstract void handleSucceed();
	public abstract void handleFail();
	public abstract void handleDestroy();
	public abstract void handleCancel();
	
	public StoreCourse getStoreCourse() {
		return mStoreCourse;
	}

	public void setStoreCourse(StoreCourse mStoreCourse) {
		this.mStoreCourse = mStoreCourse;
	}

	public String getUrl() {
		return mUrl;
	}

	public void setUrl(String url) {
		this.mUrl = url;
	}
	
	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getToken() {
		return mToken;
	}

	public void setToken(String token) {
		this.mToken = token;
	}

	/**
	 * Holds the last body read (URL-decoded for POST); the asynchronous paths set it back to null
	 * right after handleDestroy.
	 */
	protected String getResponse() {
		return mResponse;
	}
	
	public void setResponse(String mResponse) {
		this.mResponse = mResponse;
	}
	
	private int mTimeout;
	
	public void setTimeout(int timeout)
	{
		mTimeout = timeout;
	}
	
	public int getTimeout()
	{
		return mTimeout;
	}
	
	/**
	 * Starts an asynchronous GET of mUrl. Must be called on a thread with a Looper because the
	 * no-argument Handler constructor binds to it. Online, callbacks arrive as handleSucceed or
	 * handleFail then handleDestroy; offline, handleFail and handleDestroy are scheduled 200 ms
	 * later.
	 */
	public void executeGet()
	{
		cancel();
		
		if(isNetworkAvailable())
		{
			final BaseLoader loader = this;
			
			// A message queued before cancel() or a newer execute call reaches a handler that is
			// no longer mHttpHandler and is dropped here.
			mHttpHandler = new Handler()
			{
				public void handleMessage(Message msg)
				{
					super.handleMessage(msg);
					if(this != mHttpHandler)
						return;
					
					if(msg.what == HTTP_HANDLER_MESSAGE_SUCCEED)
					{
						loader.handleSucceed();
					}
					else if(msg.what == HTTP_HANDLER_MESSAGE_FAIL)
					{
						loader.handleFail();
					}
					else if(msg.what == HTTP_HANDLER_MESSAGE_DESTROY)
					{
						loader.handleDestroy();
						mResponse = null;
					}
				}
			};
	        
	        mHttpThread = new Thread()
	        {
		        // Captured when the thread is built, because cancel() may null mHttpHandler from
		        // another thread before run() finishes.
		        private final Handler handler = mHttpHandler;
		        
		        public void run() 
		        { 
		        	boolean bRet = false;
		        	try
		        	{
		        		// mUrl is read when the thread runs, so a setUrl call made after
		        		// executeGet but before the thread starts changes the target.
		        		bRet = loader.executeHttpGet(mUrl);
		        	}
		        	catch(Exception e)
		        	{
		        		e.printStackTrace();
		        	}
		        	// The handler is read again after the request returns, because cancel() may
		        	// have cleared or replaced it meanwhile; a cancelled request then posts nothing,
		        	// and a handler that is no longer current drops any late message.
		        	if(mHttpHandler != handler)
		        		return;
		        	
		        	if(bRet)
		        		handler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_SUCCEED);
		        	else
		        		handler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_FAIL);
		        	
		        	try
		        	{
		        		// DESTROY is queued after the result message, so on the handler's thread
		        		// handleDestroy and the clearing of mResponse always come after
		        		// handleSucceed or handleFail.
		        		handler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_DESTROY);
		        	}
		        	catch(Exception e)
		        	{
		        		e.printStackTrace();
		        	}
	        	} 
	        };
	        mHttpThread.start(); 
		}
		else
		{
			// This handler is never stored in mHttpHandler, so cancel() cannot stop it, and
			// nothing on this path sets err_msg before handleFail runs.
			Handler handler = new Handler()
			{
				public void handleMessage(Message msg)
				{
					super.handleMessage(msg);
					
					handleFail();
					handleDestroy();
					mResponse = null;
				}
			};
			
			// The 200 ms delay means the offline callbacks, like the online ones, arrive only
			// after executeGet has returned.
			handler.sendEmptyMessageDelayed(0, 200);
		}
	}
	
	/**
	 * Same flow as executeGet, with body captured for the worker and sent by executeHttpPost.
	 */
	public void executePost(final String body)
	{
		cancel();
		
		if(isNetworkAvailable())
		{
			final BaseLoader loader = this;
			
			mHttpHandler = new Handler()
			{
				public void handleMessage(Message msg)
				{
					super.handleMessage(msg);
					if(this != mHttpHandler)
						return;
					if(msg.what == HTTP_HANDLER_MESSAGE_SUCCEED)
					{
						loader.handleSucceed();
					}
					else if(msg.what == HTTP_HANDLER_MESSAGE_FAIL)
					{
						loader.handleFail();
					}
					else if(msg.what == HTTP_HANDLER_MESSAGE_DESTROY)
					{
						loader.handleDestroy();
						mResponse = null;
					}
				}
			};
	        
	        mHttpThread = new Thread()
	        {
		        private final Handler handler = mHttpHandler;
		        
		        public void run() 
		        { 
		        	boolean bRet = false;
		        	try
		        	{
		        		bRet = loader.executeHttpPost(mUrl, body);
		        	}
		        	catch(Exception e)
		        	{
		        		e.printStackTrace();
		        	}
		        	if(mHttpHandler != handler)
		        		return;
		        	
		        	if(bRet)
		        		handler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_SUCCEED);
		        	else
		        		handler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_FAIL);
		        	
		        	try
		        	{
		        		handler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_DESTROY);
		        	}
		        	catch(Exception e)
		        	{
		        		e.printStackTrace();
		        	}
	        	} 
	        }; 
	        mHttpThread.start(); 
		}
		else
		{
			Handler handler = new Handler()
			{
				public void handleMessage(Message msg)
				{
					super.handleMessage(msg);
					
					handleFail();
					handleDestroy();
					mResponse = null;
				}
			};
			
			handler.sendEmptyMessageDelayed(0, 200);
		}
	}
	
	/**
	 * Runs the POST synchronously on the caller's thread, blocking until it completes: no
	 * cancel(), no handler and no callbacks, and mResponse is left set afterwards. Offline it
	 * returns false without touching err_msg.
	 */
	public boolean executePostOnThread(final String body)
	{
		if(isNetworkAvailable())
		{
        	return executeHttpPost(mUrl, body);
		}
		
		return false;
	}
	
	/**
	 * Same flow as executeGet, using executeHttpPut, which sends no entity.
	 */
	public void executePut()
	{
		cancel();
		
		if(isNetworkAvailable())
		{
			final BaseLoader loader = this;
			
			mHttpHandler = new Handler()
			{
				public void handleMessage(Message msg)
				{
					super.handleMessage(msg);
					if(this != mHttpHandler)
						return;
					
					if(msg.what == HTTP_HANDLER_MESSAGE_SUCCEED)
					{
						loader.handleSucceed();
					}
					else if(msg.what == HTTP_HANDLER_MESSAGE_FAIL)
					{
						loader.handleFail();
					}
					else if(msg.what == HTTP_HANDLER_MESSAGE_DESTROY)
					{
						loader.handleDestroy();
						mResponse = null;
					}
				}
			};
	        
	        mHttpThread = new Thread()
	        {
		        private final Handler handler = mHttpHandler;
		        
		        public void run() 
		        { 
		        	boolean bRet = false;
		        	try
		        	{
		        		bRet = loader.executeHttpPut(mUrl);
		        	}
		        	catch(Exception e)
		        	{
		        		e.printStackTrace();
		        	}
		        	if(mHttpHandler != handler)
		        		return;
		        	
		        	if(bRet)
		        		handler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_SUCCEED);
		        	else
		        		handler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_FAIL);
		        	
		        	try
		        	{
		        		handler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_DESTROY);
		        	}
		        	catch(Exception e)
		        	{
		        		e.printStackTrace();
		        	}
	        	} 
	        }; 
	        mHttpThread.start(); 
		}
		else
		{
			Handler handler = new Handler()
			{
				public void handleMessage(Message msg)
				{
					super.handleMessage(msg);
					
					handleFail();
					handleDestroy();
					mResponse = null;
				}
			};
			
			handler.sendEmptyMessageDelayed(0, 200);
		}
	}
	
	/**
	 * Same flow as executeGet, using executeHttpDelete.
	 */
	public void executeDelete()
	{
		cancel();
		
		if(isNetworkAvailable())
		{
			final BaseLoader loader = this;
			
			mHttpHandler = new Handler()
			{
				public void handleMessage(Message msg)
				{
					super.handleMessage(msg);
					if(this != mHttpHandler)
						return;
					
					if(msg.what == HTTP_HANDLER_MESSAGE_SUCCEED)
					{
						loader.handleSucceed();
					}
					else if(msg.what == HTTP_HANDLER_MESSAGE_FAIL)
					{
						loader.handleFail();
					}
					else if(msg.what == HTTP_HANDLER_MESSAGE_DESTROY)
					{
						loader.handleDestroy();
						mResponse = null;
					}
				}
			};
	        
	        mHttpThread = new Thread()
	        {
		        private final Handler handler = mHttpHandler;
		        
		        public void run() 
		        { 
		        	boolean bRet = false;
		        	try
		        	{
		        		bRet = loader.executeHttpDelete(mUrl);
		        	}
		        	catch(Exception e)
		        	{
		        		e.printStackTrace();
		        	}
		        	if(mHttpHandler != handler)
		        		return;
		        	
		        	if(bRet)
		        		handler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_SUCCEED);
		        	else
		        		handler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_FAIL);
		        	
		        	try
		        	{
		        		handler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_DESTROY);
		        	}
		        	catch(Exception e)
		        	{
		        		e.printStackTrace();
		        	}
	        	} 
	        }; 
	        mHttpThread.start(); 
		}
		else
		{
			Handler handler = new Handler()
			{
				public void handleMessage(Message msg)
				{
					super.handleMessage(msg);
					
					handleFail();
					handleDestroy();
					mResponse = null;
				}
			};
			
			handler.sendEmptyMessageDelayed(0, 200);
		}
	}
	
	/**
	 * Like the other execute methods, but the handler also forwards length and progress messages;
	 * setStoreCourse must have been called first because executeHttpFile reads the stored size.
	 */
	public void executeFile(String file)
	{
		cancel();
		
		mFile = file;
		
		LogUtil.debug(file);
		if(isNetworkAvailable())
		{
			final BaseLoader loader = this;
			
			mHttpHandler = new Handler()
			{
				public void handleMessage(Message msg)
				{
					super.handleMessage(msg);
					if(this != mHttpHandler)
						return;
					
					if(msg.what == HTTP_HANDLER_MESSAGE_SUCCEED)
					{
						loader.handleSucceed();
					}
					else if(msg.what == HTTP_HANDLER_MESSAGE_FAIL)
					{
						loader.handleFail();
					}
					else if(msg.what == HTTP_HANDLER_MESSAGE_DESTROY)
					{
						loader.handleDestroy();
						mResponse = null;
						mFile = null;
					}
					else if(msg.what == HTTP_HANDLER_MESSAGE_CONTENT_LENGTH)
					{
						// The casts match executeHttpFile, which always puts a Long in obj for
						// these two message types.
						Long val = (Long)msg.obj;
						loader.handleContentLength(val);
					}
					else if(msg.what == HTTP_HANDLER_MESSAGE_PROCESS)
					{
						Long val = (Long)msg.obj;
						loader.handleProcess(val);
					}
				}
			};
			
	        mHttpThread = new Thread()
	        {
		        private final Handler handler = mHttpHandler;
		        
		        public void run() 
		        { 
		        	boolean bRet = false;
		        	try
		        	{
		        		bRet = loader.executeHttpFile(mUrl);
		        	}
		        	catch(Exception e)
		        	{
		        		e.printStackTrace();
		        	}
		        	if(mHttpHandler != handler)
		        		return;
		        	
		        	if(bRet)
		        		handler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_SUCCEED);
		        	else
		        		handler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_FAIL);
	        		
		        	try
		        	{
		        		handler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_DESTROY);
		        	}
		        	catch(Exception e)
		        	{
		        		e.printStackTrace();
		        	}
	        	} 
	        }; 
	        mHttpThread.start(); 
		}
		else
		{
			Handler handler = new Handler()
			{
				public void handleMessage(Message msg)
				{
					super.handleMessage(msg);

					handleFail();
					handleDestroy();
					mResponse = null;
				}
			};
			
			handler.sendEmptyMessageDelayed(0, 200);
		}
	}
	
	/**
	 * Whatever the interrupt does to a blocked request, clearing mHttpHandler makes the worker
	 * skip posting its result and makes the download loop stop after its next chunk. handleCancel
	 * runs even when nothing was in flight.
	 */
	public void cancel()
	{
		try
		{
			if(mHttpThread != null)
				mHttpThread.interrupt();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		mHttpThread = null;
		mHttpHandler = null;

		handleCancel();
	}
	
	private boolean executeHttpPost(String url, String body)
	{
		// Logged at error level, unlike the other request methods, which log the URL at debug
		// level.
		LogUtil.err(String.format("HttpPost=%s %s", url, body));
		
		HttpResponse httpResponse = null;
        BufferedReader reader = null;
        CharBuffer cf = null;
        StringBuilder builder = new StringBuilder();
        StatusLine sl = null;
        HttpClient client = createHttpClient();
		HttpPost httpRequest = null;
		try
		{
			httpRequest = new HttpPost(url);
			// The empty statement means JSON Content-Type and Accept are added only when the URL
			// lacks "/studyrecord/update" and pMap is null or empty; for example, any URL
			// containing "/studyrecord/update" gets neither header.
			if(url.lastIndexOf("/studyrecord/update") != -1
					|| (pMap != null && pMap.size() > 0))
				;
			else
			{
				httpRequest.addHeader("Content-Type", "application/json;charset=UTF-8");
				httpRequest.addHeader("Accept", "application/json;charset=UTF-8");
			}
			
			httpRequest.addHeader("User-Agent", "ANDROID");
			
			// Role is omitted when it is -1, while userId is always sent, taken from the session
			// rather than the captured user.
			if(user.getRole() != -1)
			httpRequest.addHeader("role",  user.getRole() + "");
			httpRequest.addHeader("userId", getUserID());
			httpRequest.addHeader("encode", "1");
			// Re-reading the token and org id here means a token replaced in the Session after
			// construction is used by the next request.
			mToken = Session.session().getAccount().getToken();
			id = Session.session().getAccount().getOrg().getId();
			
			if(mToken != null)
				httpRequest.addHeader("UA-AUTHORIZATION", mToken);
			// The cookie needs both an org id other than -1 and a token; with org 12 and token
			// "abc" the header is "lms_user_org=12;token=abc", and Authorization becomes "oauth2
			// abc".
			if(id != -1)
				if(mToken != null)
					httpRequest.addHeader("Cookie", String.format("%s=%s;%s=%s", "lms_user_org", id, "token", mToken));
			if(mToken != null)
				httpRequest.addHeader("Authorization", String.format("oauth2 %s", mToken));
			
			
			// HashMap iteration order is unspecified, so the form fields may be sent in any order.
			List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
			if(pMap != null)
			{
			 	Iterator<String> keys = pMap.keySet().iterator();     
		        while(keys.hasNext())
		        { 
		        	String key = keys.next();
		        	nameValuePairs.add(new BasicNameValuePair(key, pMap.get(key)));
		        }     
			}
		 	// A non-empty pair list wins; otherwise body is sent as a UTF-8 string entity, so body
		 	// matters only when pMap is null or empty.
		 	if(nameValuePairs.size() > 0)
		 		httpRequest.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
		 	else
		 		httpRequest.setEntity(new StringEntity(body, HTTP.UTF_8));
	        httpResponse = client.execute(httpRequest);
	        sl = httpResponse.getStatusLine();
	        LogUtil.debug(String.format("StatusCode=%d", sl.getStatusCode()));
	        reader = new BufferedReader(new InputStreamReader(
	        		httpResponse.getEntity().getContent(), HTTP.UTF_8));
	        // The entity stream is gathered into builder through a 20480-char buffer until read
	        // reports end of stream.
	        cf = CharBuffer.allocate(20480);
	        try
	        {
	        	while(reader.read(cf) != -1)
	        	{
	        		cf.flip();
	        		builder.append(cf.toString());
	        	}
	        }
	        catch(IOException e)
	        {
				e.printStackTrace();
				destroyHttpClient(client);
				return false;
	        }
		}
		catch(ConnectTimeoutException e)
		{
			// Only a connect timeout sets err_msg to the timeout text; other exceptions, including
			// read timeouts, leave err_msg unchanged.
			err_msg = ResourceUtils.getString(mContext, R.string.network_timeout);
			
			e.printStackTrace();
			if(reader != null)
				try
				{
					reader.close();
				} 
				catch (IOException e1)
				{
					e1.printStackTrace();
				}
			destroyHttpClient(client);
			return false;
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
			if(reader != null)
				try 
				{
					reader.close();
				} 
				catch (IOException e1)
				{
					e1.printStackTrace();
				}
			destroyHttpClient(client);
			return false;
		}
		
		try
		{
			// Reaching here means the try block completed normally, which only happens after
			// reader was created, so reader is non-null.
			reader.close();
		} 
		catch (IOException e)
		{
			e.printStackTrace();
			destroyHttpClient(client);
			return false;
		}
		
		String response = builder.toString();
		
		try {
			// Only POST bodies are URL-decoded: "a+b%20c" becomes "a b c". If decoding throws, the
			// raw text is kept.
			response=URLDecoder.decode(response, "utf-8");
		} catch (Exception e) {
				e.printStackTrace();
		}		
		// The body is stored before the status checks, so subclasses can read it through
		// getResponse even when the request fails.
		setResponse(response);
		
		LogUtil.debug(String.format("%s", response));
		destroyHttpClient(client);
		// Status order: 500–599 sets the localized server-error text; any other non-200 code, such
		// as 201 or 404, has getError try to read "message"; only 200 reaches handleResponse.
		if(sl.getStatusCode() >= 500 && sl.getStatusCode() < 600)
		{
			err_msg = mContext.getResources().getString(R.string.server_error);
			return false;
		}
		
		if(HttpURLConnection.HTTP_OK != sl.getStatusCode())
		{
			getError(response);
			return false;
		}
		
		return handleResponse(response);
	}
	
	/**
	 * Sends no entity; unlike the other methods, the userId header comes from the user captured in
	 * the constructor and is skipped when it is -1. The body is not URL-decoded.
	 */
	private boolean executeHttpPut(String url)
	{
		LogUtil.debug(String.format("HttpPut=%s", url));
		
		HttpResponse httpResponse = null;
        BufferedReader reader = null;
        CharBuffer cf = null;
        StringBuilder builder = new StringBuilder();
        StatusLine sl = null;
        HttpClient client = createHttpClient();
		try
		{
			HttpPut httpRequest = null;
			httpRequest = new HttpPut(url);
			httpRequest.addHeader("Content-Type", "application/json;charset=UTF-8");
			httpRequest.addHeader("Accept", "application/json;charset=UTF-8");
			
			httpRequest.addHeader("User-Agent", "ANDROID");
			
			mToken = Session.session().getAccount().getToken();
			id = Session.session().getAccount().getOrg().getId();
			
			if(mToken != null)
				httpRequest.addHeader("UA-AUTHORIZATION", mToken);
			if(id != -1)
				if(mToken != null)
					httpRequest.addHeader("Cookie", String.format("%s=%s;%s=%s", "lms_user_org", id, "token", mToken));
			if(mToken != null)
				httpRequest.addHeader("Authorization", String.format("oauth2 %s", mToken));
			if(user.getRole() != -1)
				httpRequest.addHeader("role", user.getRole() + "");
			if(user.getUserID() != -1)
				httpRequest.addHeader("userId", user.getUserID() + "");
			
	        httpResponse = client.execute(httpRequest);
	        sl = httpResponse.getStatusLine();
	        LogUtil.debug(String.format("StatusCode=%d", sl.getStatusCode()));
	        reader = new BufferedReader(new InputStreamReader(
	        		httpResponse.getEntity().getContent(), HTTP.UTF_8));
	        cf = CharBuffer.allocate(20480);
	        try
	        {
	        	while(reader.read(cf) != -1)
	        	{
	        		cf.flip();
	        		builder.append(cf.toString());
	        	}
	        }
	        catch(IOException e)
	        {
				e.printStackTrace();
				destroyHttpClient(client);
				return false;
	        }
		}
		catch(ConnectTimeoutException e)
		{
			err_msg = ResourceUtils.getString(mContext, R.string.network_timeout);
			
			e.printStackTrace();
			if(reader != null)
				try
				{
					reader.close();
				} 
				catch (IOException e1)
				{
					e1.printStackTrace();
				}
			destroyHttpClient(client);
			return false;
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
			if(reader != null)
				try 
				{
					reader.close();
				} 
				catch (IOException e1)
				{
					e1.printStackTrace();
				}
			destroyHttpClient(client);
			return false;
		}
		
		try
		{
			reader.close();
		} 
		catch (IOException e)
		{
			e.printStackTrace();
			destroyHttpClient(client);
			return false;
		}
		
		String response = builder.toString();
		setResponse(response);
		LogUtil.debug(String.format("%s", response));
		destroyHttpClient(client);
		if(sl.getStatusCode() >= 500 && sl.getStatusCode() < 600)
		{
			err_msg = mContext.getResources().getString(R.string.server_error);
			return false;
		}
		if(HttpURLConnection.HTTP_OK != sl.getStatusCode())
		{
			getError(response);
			return false;
		}

		return handleResponse(response);
	}
	
	/**
	 * Reads through the URL given, although the log line prints mUrl; the callers pass mUrl, so
	 * both match.
	 */
	private boolean executeHttpGet(String url) throws Exception
	{
		LogUtil.err(String.format("HttpGet=%s", mUrl));
		
		HttpResponse httpResponse = null;
        BufferedReader reader = null;
        CharBuffer cf = null;
        StringBuilder builder = new StringBuilder();
        StatusLine sl = null;
        HttpClient client = createHttpClient();
		try
		{
			HttpGet httpRequest  = null;
			httpRequest = new HttpGet();
				// GET declares a form-encoded Content-Type and sends no Accept header, unlike
				// POST, PUT and DELETE.
				httpRequest.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			httpRequest.addHeader("userId",Session.session().getAccount().getUserID() + "");
			httpRequest.addHeader("User-Agent", "ANDROID");
			mToken = Session.session().getAccount().getToken();
			id = Session.session().getAccount().getOrg().getId();
			
			if(mToken != null)
				httpRequest.addHeader("UA-AUTHORIZATION", mToken);
			if(id != -1)
				if(mToken != null)
					httpRequest.addHeader("Cookie", String.format("%s=%s;%s=%s", "lms_user_org", id, "token", mToken));
			if(mToken != null)
				httpRequest.addHeader("Authorization", String.format("oauth2 %s", mToken));
			
			if(timestamp != null)
				httpRequest.addHeader("timestamp", timestamp);
			if(user.getRole() != -1)
				httpRequest.addHeader("role", user.getRole() + "");
			// The URI is parsed here, so a URL with an unescaped character such as a space throws
			// URISyntaxException, which the generic catch turns into false with err_msg untouched.
			httpRequest.setURI(new URI(url));
			
	        httpResponse = client.execute(httpRequest);
	        sl = httpResponse.getStatusLine();
	        LogUtil.debug(String.format("StatusCode=%d", sl.getStatusCode()));
	        reader = new BufferedReader(new InputStreamReader(
	        		httpResponse.getEntity().getContent(), HTTP.UTF_8));
	        cf = CharBuffer.allocate(20480);
	        try
	        {
	        	while(reader.read(cf) != -1)
	        	{
	        		cf.flip();
	        		builder.append(cf.toString());
	        	}
	        }
	        catch(IOException e)
	        {
				e.printStackTrace();
				destroyHttpClient(client);
				return false;
	        }
		}
		catch(ConnectTimeoutException e)
		{
			err_msg = ResourceUtils.getString(mContext, R.string.network_timeout);
			
			e.printStackTrace();
			if(reader != null)
				try 
				{
					reader.close();
				} 
				catch (IOException e1)
				{
					e1.printStackTrace();
				}
			destroyHttpClient(client);
			return false;
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
			if(reader != null)
				try 
				{
					reader.close();
				} 
				catch (IOException e1)
				{
					e1.printStackTrace();
				}
			destroyHttpClient(client);
			return false;
		}
		
		try
		{
			reader.close();
		} 
		catch (IOException e)
		{
			e.printStackTrace();
			destroyHttpClient(client);
			return false;
		}
		
		String response = builder.toString();
		setResponse(response);
		
		LogUtil.debug(String.format("%s", response));
		destroyHttpClient(client);
		if(sl.getStatusCode() >= 500 && sl.getStatusCode() < 600)
		{
			err_msg = mContext.getResources().getString(R.string.server_error);
			return false;
		}
		if(HttpURLConnection.HTTP_OK != sl.getStatusCode())
		{
			getError(response);
			return false;
		}
		
		return handleResponse(response);
	}
	
	/**
	 * There is no separate ConnectTimeoutException branch here, so a timed-out DELETE returns
	 * false without setting the timeout text in err_msg.
	 */
	private boolean executeHttpDelete(String url) throws Exception
	{
		LogUtil.debug(String.format("HttpDelete=%s", mUrl));
		
		HttpResponse httpResponse = null;
        BufferedReader reader = null;
        CharBuffer cf = null;
        StringBuilder builder = new StringBuilder();
        StatusLine sl = null;
        HttpClient client = createHttpClient();
		try
		{
			HttpDelete httpRequest = null;
			httpRequest = new HttpDelete();
			
			httpRequest.addHeader("Content-Type", "application/json;charset=UTF-8");
			httpRequest.addHeader("Accept", "application/json;charset=UTF-8");
			
			httpRequest.addHeader("userId", Session.session().getAccount().getUserID() + "");
			httpRequest.addHeader("User-Agent", "ANDROID");
			mToken = Session.session().getAccount().getToken();
			id = Session.session().getAccount().getOrg().getId();
			
			if(mToken != null)
				httpRequest.addHeader("UA-AUTHORIZATION", mToken);
			if(id != -1)
				if(mToken != null)
					httpRequest.addHeader("Cookie", String.format("%s=%s;%s=%s", "lms_user_org", id, "token", mToken));
			if(mToken != null)
				httpRequest.addHeader("Authorization", String.format("oauth2 %s", mToken));
			
			if(user.getRole() != -1)
				httpRequest.addHeader("role", user.getRole() + "");
			httpRequest.setURI(new URI(url));
			
	        httpResponse = client.execute(httpRequest);
	        sl = httpResponse.getStatusLine();
	        LogUtil.debug(String.format("StatusCode=%d", sl.getStatusCode()));
	        reader = new BufferedReader(new InputStreamReader(
	        		httpResponse.getEntity().getContent(), HTTP.UTF_8));
	        cf = CharBuffer.allocate(20480);
	        try
	        {
	        	while(reader.read(cf) != -1)
	        	{
	        		cf.flip();
	        		builder.append(cf.toString());
	        	}
	        }
	        catch(IOException e)
	        {
				e.printStackTrace();
				destroyHttpClient(client);
				return false;
	        }
		}
		catch(Exception e)
		{
			e.printStackTrace();
			if(reader != null)
				try 
				{
					reader.close();
				} 
				catch (IOException e1)
				{
					e1.printStackTrace();
				}
			destroyHttpClient(client);
			return false;
		}
		
		try
		{
			reader.close();
		} 
		catch (IOException e)
		{
			e.printStackTrace();
			destroyHttpClient(client);
			return false;
		}
		
		String response = builder.toString();
		setResponse(response);
		LogUtil.debug(String.format("%s", response));
		destroyHttpClient(client);
		if(sl.getStatusCode() >= 500 && sl.getStatusCode() < 600)
		{
			err_msg = mContext.getResources().getString(R.string.server_error);
			return false;
		}
		if(HttpURLConnection.HTTP_OK != sl.getStatusCode())
		{
			getError(response);
			return false;
		}
		
		return handleResponse(response);
	}
	
	private boolean executeHttpFile(String url) throws Exception
	{
		LogUtil.debug(String.format("HttpFile=%s", mUrl));
		// An existing file is deleted and recreated so every download starts from an empty file.
		// If creating a new file fails, the method returns false with err_msg unchanged; if
		// recreating an existing one fails, the IOException leaves the method and the worker
		// reports FAIL.
		File file = new File(mFile);
		if(!file.exists())
		{
			try
			{
				file.createNewFile();
			} catch (IOException e)
			{
				e.printStackTrace();
				return false;
			}
		}
		else
		{
			file.delete();
			file.createNewFile();
		}
		// Opened before the try, so every return path below closes it explicitly.
		RandomAccessFile raf = new RandomAccessFile(file, "rw");
		InputStream is = null;
		try 
		{
	        URL uu = new URL(url);
	        // Uses HttpURLConnection directly, so none of the session headers (token, cookie,
	        // role, userId) are sent.
	        HttpURLConnection conn = (HttpURLConnection) uu.openConnection();
	        conn.setRequestMethod("GET");
	        conn.setConnectTimeout(HTTP_TIME_OUT);
	        conn.setReadTimeout(HTTP_TIME_OUT);
	        conn.setRequestProperty("User-Agent", " Mozilla/5.0 (compatible; MSIE 10.0; Windows NT 6.2; Trident/6.0)");
	        // "identity" asks the server not to compress the body, so the byte counts reported as
	        // progress line up with the Content-Length.
	        conn.setRequestProperty("Accept-Encoding", "identity");
	        long p = 0;
	        raf.seek(0);
	        // getContentLength connects if needed and returns -1 when the server gives no length.
	        int len = conn.getContentLength();
		    Message msgStart = Message.obtain();
		    msgStart.what = HTTP_HANDLER_MESSAGE_CONTENT_LENGTH;
		    // The reported total prefers the stored course size when positive; otherwise the
		    // Content-Length is used, which may be -1, and handleContentLength receives that
		    // value.
		    msgStart.obj = mStoreCourse.getSize() > 0 ? (long)(int)mStoreCourse.getSize() : (long)len;
			// If cancel() has already run, mHttpHandler is null here and the resulting exception
			// ends the download through the outer catch with code "1".
			mHttpHandler.sendMessage(msgStart);
	        is = conn.getInputStream();
            byte[] buf = new byte[1024];
             
            int result = -1;
            try
            {
                // p accumulates bytes written; with chunks of 1024, 1024 and 500 bytes the PROCESS
                // messages carry 1024, 2048 and 2548.
                while((result = is.read(buf)) != -1)
                {
                	p += result;
                	raf.write(buf, 0, result);
                	// A null mHttpHandler means cancel() ran; the plain Exception thrown here is
                	// not an IOException, so it skips the inner catch and the outer one records
                	// code "1".
                	if(mHttpHandler == null)
        			{
                	    raf.close();
                	    throw new Exception();
        			}
			        Message msg = Message.obtain();
			        msg.what = HTTP_HANDLER_MESSAGE_PROCESS;
			        msg.obj = p;
		      			
			        mHttpHandler.sendMessage(msg);
                }
            }
            catch(IOException e)
            {
    			// "unexpected end of stream" maps to ERROR_CODE_NETWORK_STOP; any other
    			// IOException, including a failed file write, maps to ERROR_CODE_NO_SPACE.
    			if(e instanceof IOException && e.getMessage().trim().equals("unexpected end of stream"))
    				err_msg = ERROR_CODE_NETWORK_STOP;
    			else
    				err_msg = ERROR_CODE_NO_SPACE;
    			e.printStackTrace();
    			raf.close();
    			is.close();
    			return false;
            }
            
        } 
        catch (Exception e) 
        {
        	// Covers URL, connection, cancellation and other non-IO failures; is stays null when
        	// the failure happens before the stream is opened, hence the null check.
        	err_msg = ERROR_CODE_REQUEST_RECORESE;
        	e.printStackTrace();
        	raf.close();
        	if(is != null)
				try
				{
					is.close();
				} 
				catch (IOException e1)
				{
					e1.printStackTrace();
				}
        	
        	return false;
        }
		
		// Reaching here means the stream ended normally; the download reports success without
		// checking the HTTP status code.
		if(is != null)
			try
			{
				is.close();
			} 
			catch (IOException e)
			{
				e.printStackTrace();
				raf.close();
				return false;
			}
		raf.close();
		return true;
	}
	
	/**
	 * The session's current user id as a decimal string, read on each call.
	 */
	public String getUserID()
	{
		return Session.session().getAccount().getUserID() + "";
	}
	
	/**
	 * Used for non-200, non-5xx responses: a body such as {"message":"denied"} sets err_msg to
	 * "denied", while a body that is not JSON leaves err_msg as it was.
	 */
	public void getError(String strJson)
	{
		try
		{
			JSONObject o = new JSONObject(strJson);
			err_msg = JsonUtil.getString(o, "message");
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Empty hook for subclasses; runs on the handler's thread once per download with the total
	 * from executeHttpFile, possibly -1.
	 */
	public void handleContentLength(long val)
	{
		
	}
	/**
	 * Empty hook for subclasses; runs on the handler's thread after each chunk with the cumulative
	 * byte count.
	 */
	public void handleProcess(long process)
	{
		
	}
}
