/*
 * Runs queued account network requests (login, token change, password check, logout) one after
 * another on one background thread. A caller first stores each request's InfoEntity with
 * addToHttpMap under its request code, then pushes that code with addToHttpQueue, then starts the
 * thread. run() drains the queue. For each code it reads the entity from the map, calls
 * HttpRequestHelper, stores or clears local account data when the result is STATUS_OK, and passes
 * the result to the matching agent. The single instance stays in a static field until
 * cleanThread() drops it.
 */
package com.oppo.service.account.thread;

import static com.oppo.service.account.util.Constants.BROADCAST_CHANGE_TOKEN;
import static com.oppo.service.account.util.Constants.BROADCAST_LOGIN;
import static com.oppo.service.account.util.Constants.HTTP_CHANGE_TOKEN;
import static com.oppo.service.account.util.Constants.HTTP_CHECK_PWD;
import static com.oppo.service.account.util.Constants.HTTP_LOGIN;
import static com.oppo.service.account.util.Constants.HTTP_LOGOUT;
import static com.oppo.service.account.util.Constants.LOG_TAG;
import static com.oppo.service.account.util.Constants.contentURL;
import static com.oppo.service.account.util.NetErrorUtil.SERVER_ERROR;
import static com.oppo.service.account.util.NetErrorUtil.STATUS_OK;

import android.content.Intent;

import com.oppo.service.account.helper.TimeInfoHelper;
import com.oppo.service.account.model.InfoEntity;
import com.oppo.service.account.model.ResultEntity;
import com.oppo.service.account.net.HttpRequestHelper;
import com.oppo.service.account.open.BaseAgent;
import com.oppo.service.account.open.ChangeTokenAgent;
import com.oppo.service.account.open.CheckPwdAgent;
import com.oppo.service.account.open.LoginAgent;
import com.oppo.service.account.open.LogoutAgent;
import com.oppo.service.account.provider.JsonProvider;
import com.oppo.service.account.provider.StoreInfoProvider;
import com.oppo.service.account.util.LogUtil;
import com.oppo.service.account.util.PrefUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class HttpThread extends Thread {

	/**
	 * Volatile so the double-checked lock in getInstance never hands out a half-built instance.
	 * Only the arguments of the first getInstance call take effect; later calls return this
	 * instance until cleanThread resets it.
	 */
	private  volatile static HttpThread httpThread = null;
	private Queue<Integer> httpQueue = new ConcurrentLinkedQueue<Integer>();	// 队列
	/**
	 * Keyed by request code, so a newer request of one kind replaces the older entity. The
	 * handlers read the entry only when its code is dequeued, so it must be present by then.
	 */
	private Map<Integer, InfoEntity> httpMap = new HashMap<Integer, InfoEntity>();	// 队列对应数据
	private Integer headNode;	// 队列头节点
	private BaseAgent agent;

	HttpThread(BaseAgent agent) {
		this.agent = agent;
		httpQueue = new ConcurrentLinkedQueue<Integer>();
	}
	
	/**
	 * Uses the given queue and map as they are, so entries added through the caller's references
	 * and through this thread are the same.
	 */
	HttpThread(BaseAgent agent, Queue<Integer> httpQueue, Map<Integer, InfoEntity> httpMap) {
		this.agent = agent;
		this.httpQueue = httpQueue;
		this.httpMap = httpMap;
	}
	
	// 双检锁保证单例
	public static HttpThread getInstance(BaseAgent agent) {
		if (httpThread == null) {
			synchronized (HttpThread.class) {
				if (httpThread == null) {
					httpThread = new HttpThread(agent);
				}
			}
		}
		return httpThread;
	}
	
	// 双检锁保证单例
	public static HttpThread getInstance(BaseAgent agent, Queue<Integer> httpQueue, Map<Integer, InfoEntity> httpMap) {
		if (httpThread == null) {
			synchronized (HttpThread.class) {
				if (httpThread == null) {
					httpThread = new HttpThread(agent, httpQueue, httpMap);
				}
			}
		}
		return httpThread;
	}

	/**
	 * Only clears the static reference; a thread already started keeps running. The next
	 * getInstance builds a new object, which is needed because a Thread can be started only once.
	 */
	public static void cleanThread() {
		httpThread = null;
	}

	public void setHttpQueue(Queue<Integer> httpQueue) {
		this.httpQueue = httpQueue;
	}
	
	public void setHttpMap(Map<Integer, InfoEntity> httpMap) {
		this.httpMap = httpMap;
	}


	public Queue<Integer> getHttpQueue() {
		return httpQueue;
	}
	
	public Map<Integer, InfoEntity> getHttpMap() {
		return httpMap;
	}

	/**
	 * Keeps at most one entry per code: a repeated code is removed and offered again, so it moves
	 * to the tail. Example: queue [1, 2], then adding 1 gives [2, 1].
	 */
	public void addToHttpQueue(Integer reqIntent) {
		if (!httpQueue.contains(reqIntent)) {
			httpQueue.offer(reqIntent);
		} else {
			httpQueue.remove(reqIntent);
			httpQueue.offer(reqIntent);
		}
	}
	
	public void addToHttpMap(int key, InfoEntity infoEntity) {
		httpMap.put(key, infoEntity);
	}

	public void run() {
		// With nothing queued the thread ends at once and never reads the map.
		if (httpQueue == null || httpQueue.size() == 0) {
			return;
		}
		
		LogUtil.i(LOG_TAG, httpQueue.toString());

		try {

			// Polls until the queue is empty, so codes offered while the loop runs are still
			// handled by this run.
			headNode = httpQueue.poll();
			
			while(headNode != null) {
				// The while check keeps a null head from reaching this unboxing switch.
				switch (headNode) {
				case HTTP_CHANGE_TOKEN:
					httpChangeToken();
					break;
				case HTTP_CHECK_PWD:
					httpCheckPwd();
					break;
				case HTTP_LOGIN:
					httpLogin();
					break;
				case HTTP_LOGOUT:
					httpLogout();
					break;
				// Unknown codes, HTTP_DEFAULT (0) among them, are dropped without a request.
				default:
					break;
				}
				headNode = httpQueue.poll();
				// Logs the thread state after each request; inside run this is RUNNABLE, printed
				// twice because name() and toString() give the same text.
				LogUtil.i(LOG_TAG, this.getState().name() + this.getState().toString());
			}

		} catch (Exception e) {
			// Any exception ends the whole loop, for example a code queued without its map entry.
			// Codes still in the queue stay there for a later run.
			LogUtil.e(e);
		}
	}
	
	private void httpLogout() {
		// The entity must be in the map under HTTP_LOGOUT before this code is dequeued; each get
		// below reads that same entry.
		ResultEntity resultEntity = HttpRequestHelper.logout(httpMap.get(HTTP_LOGOUT).getContext(), httpMap.get(HTTP_LOGOUT).getPassword());
		// A null response becomes a SERVER_ERROR result, so the record and the agent callback
		// below always get a result code.
		if (resultEntity == null) {
			resultEntity = JsonProvider.createErrorObject(SERVER_ERROR, "");
		}

		// 登出 请求响应状态为成功时，清空数据
		PrefUtil.setReqSignoutRecord(httpMap.get(HTTP_LOGOUT).getContext(), resultEntity.getResultCode(), TimeInfoHelper.getCurrentTime());
		if (resultEntity.getResultCode() == STATUS_OK) {
			StoreInfoProvider.cleanInfo(httpMap.get(HTTP_LOGOUT).getContext());
		}
		
		// The agent hears every outcome, success or error, but only after local data has been
		// updated.
		LogoutAgent.getInstance().checkResult(resultEntity);
	}
	
	private void httpChangeToken() {
		ResultEntity resultEntity = HttpRequestHelper.changeToken(httpMap
				.get(HTTP_CHANGE_TOKEN).getContext());

		if (resultEntity == null) {
			resultEntity = JsonProvider.createErrorObject(SERVER_ERROR, "");
		}

		// 替换 请求响应状态为成功时，更新数据
		if (resultEntity.getResultCode() == STATUS_OK) {
			// No PrefUtil request record is written for a token change, unlike the other three
			// requests. On success the new token, username and next time are stored with the
			// current time, and only then is the broadcast sent.
			StoreInfoProvider.storeInfo(httpMap.get(HTTP_CHANGE_TOKEN).getContext(), resultEntity.getToken(), resultEntity.getUsername(), resultEntity.getNextTime(),
					TimeInfoHelper.getCurrentTime());
			httpMap.get(HTTP_CHANGE_TOKEN).getContext().sendBroadcast(new Intent(BROADCAST_CHANGE_TOKEN));
		}
		
		ChangeTokenAgent.getInstance().checkResult(resultEntity);
	}

	private void httpCheckPwd() {
		ResultEntity resultEntity = HttpRequestHelper.checkPassword(
				httpMap.get(HTTP_CHECK_PWD).getContext(), httpMap.get(HTTP_CHECK_PWD).getPassword());
		
		if (resultEntity == null) {
			resultEntity = JsonProvider.createErrorObject(SERVER_ERROR, "");
		}

		// 二次验证 请求响应状态为成功时，更新数据
		
		PrefUtil.setReqCheckPwdRecord(httpMap.get(HTTP_CHECK_PWD).getContext(), resultEntity.getResultCode(), TimeInfoHelper.getCurrentTime());
		// A successful password check stores the returned data but sends no broadcast.
		if (resultEntity.getResultCode() == STATUS_OK) {
			StoreInfoProvider.storeInfo(httpMap.get(HTTP_CHECK_PWD).getContext(), resultEntity.getToken(), resultEntity.getUsername(), resultEntity.getNextTime(),
					TimeInfoHelper.getCurrentTime());
		}
		
		CheckPwdAgent.getInstance().checkResult(resultEntity);
	}

	private void httpLogin() {
		ResultEntity resultEntity = HttpRequestHelper.login(httpMap.get(HTTP_LOGIN).getContext(), httpMap.get(HTTP_LOGIN).getUsername(), httpMap.get(HTTP_LOGIN).getPassword());

		if (resultEntity == null) {
			resultEntity = JsonProvider.createErrorObject(SERVER_ERROR, "");
		}

		// 登录 请求响应状态为成功时，更新数据
		PrefUtil.setReqTokenRecord(httpMap.get(HTTP_LOGIN).getContext(), resultEntity.getResultCode(), TimeInfoHelper.getCurrentTime());
		if (resultEntity.getResultCode() == STATUS_OK) {
			StoreInfoProvider.storeInfo(httpMap.get(HTTP_LOGIN).getContext(), resultEntity.getToken(), resultEntity.getUsername(), resultEntity.getNextTime(),
					TimeInfoHelper.getCurrentTime());
			// The broadcast and the content change notice on contentURL both go out after
			// storeInfo, so the new token is already saved when they are sent.
			httpMap.get(HTTP_LOGIN).getContext().sendBroadcast(new Intent(BROADCAST_LOGIN));
			httpMap.get(HTTP_LOGIN).getContext().getContentResolver().notifyChange(contentURL, null);
		}
		
		LoginAgent.getInstance().checkResult(resultEntity);
	}
}
