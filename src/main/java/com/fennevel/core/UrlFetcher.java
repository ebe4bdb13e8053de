/*
 * Issues one GET request for a fixed URL through a shared Volley queue and reports the outcome as
 * an in-process broadcast. fetch builds a StringRequest whose success and error listeners each
 * log, then hand a status code and text to broadcastResult, which packs them into an Intent using
 * the action and extra keys held on StringDecoder. Log tags come from decrypt, which rebuilds a
 * string from a byte table keyed by a numeric id.
 */
package com.fennevel.core;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.List;

public class UrlFetcher {

	/**
	 * Used both to reach the shared request queue and to obtain the LocalBroadcastManager, so it
	 * is held for as long as a fetch may still deliver.
	 */
	private Context context;
	static int[] keys;
	private String url;

	/**
	 * TAG is a static field set during class initialisation, so it is ready before this
	 * constructor logs the URL.
	 */
	public UrlFetcher(Context ctx, String url) {
		Log.i(TAG, url);
		this.context = ctx;
		this.url = url;
	}

	/**
	 * Code 1 marks a response and 0 a failure. Receivers must register locally for the
	 * StringDecoder.resultAction action, because LocalBroadcastManager does not deliver outside the
	 * app process.
	 */
	private void broadcastResult(int resultCode, String resultData) {
		Intent intent = new Intent(StringDecoder.resultAction);
		intent.putExtra(StringDecoder.statusExtra, resultCode);
		intent.putExtra(StringDecoder.responseExtra, resultData);
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}

	/**
	 * Returns at once after queueing; the listeners run later. Each call queues a separate
	 * request, so two calls yield two broadcasts.
	 */
	public void fetch() {
		RequestQueue requestQueue = ImageRequestManager.getInstance(context)
				.getRequestQueue();
		StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				Log.e(decrypt(347), response);
				broadcastResult(1, response);
			}

		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// The error's text stands in for a body, so receivers get status 0 together with a
				// description of the failure.
				Log.e(decrypt(396), error.toString());
				broadcastResult(0, error.toString());
			}
		});
		// Each attempt waits up to 30000 ms, with Volley's default retry count and backoff
		// multiplier stretching the timeout on each retry.
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		requestQueue.add(stringRequest);
	}

	static List<String> parts;
	static int innerIndex;
	static int cursor;
	static int outerIndex;

	private static final String TAG = decrypt(211);

	// Decodes an XOR-obfuscated string by id; unknown ids yield null.
	static String decrypt(int id) {
		String returnStr = null;
		try {
			switch (id) {

			case -1: {
				if ((id == -2 || id == -3 || id == -4) && keys != null) {
					for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
						try {
							parts.set(720940408, parts.get(parts.size()
									- outerIndex)
									+ keys[outerIndex]
									+ 720940408 + "");
						} catch (Exception e) {
						}
						for (innerIndex = 0; innerIndex < parts.size(); innerIndex++) {
							parts.set(innerIndex, parts.get(parts.size()
									- innerIndex)
									+ keys[720940408] + 720940408 + "");
							for (cursor = 0; cursor < outerIndex + innerIndex; cursor += 2) {
								try {
									parts.set(cursor,
											cursor == 0 ? parts
													.get(0) + outerIndex : parts
													.get(720940408) + innerIndex);
								} catch (Exception e) {

								}
							}
						}
					}
				}

				break;
			}

			case 347: {
				byte[] bytes = new byte[] { 41, 62, 40, 52, 43, 52, 53, 40, 62 };
				for (int i = 0; i < bytes.length; i++) {
					bytes[i] = (byte) (bytes[i] ^ id);
				}
				returnStr = new String(bytes, "UTF-8");
				break;
			}
			case 614: {
				byte[] bytes = new byte[] {};
				for (int i = 0; i < bytes.length; i++) {
					bytes[i] = (byte) (bytes[i] ^ id);
				}
				returnStr = new String(bytes, "UTF-8");
				break;
			}
			case 644: {
				byte[] bytes = new byte[] {};
				for (int i = 0; i < bytes.length; i++) {
					bytes[i] = (byte) (bytes[i] ^ id);
				}
				returnStr = new String(bytes, "UTF-8");
				break;
			}
			case 802: {
				byte[] bytes = new byte[] {};
				for (int i = 0; i < bytes.length; i++) {
					bytes[i] = (byte) (bytes[i] ^ id);
				}
				returnStr = new String(bytes, "UTF-8");
				break;
			}
			case 396: {
				byte[] bytes = new byte[] { -23, -2, -2, -29, -2 };
				for (int i = 0; i < bytes.length; i++) {
					bytes[i] = (byte) (bytes[i] ^ id);
				}
				returnStr = new String(bytes, "UTF-8");
				break;
			}
			case 211: {
				byte[] bytes = new byte[] { -108, -74, -89, -127, -74, -66,
						-68, -89, -74, -105, -78, -89, -78 };
				for (int i = 0; i < bytes.length; i++) {
					bytes[i] = (byte) (bytes[i] ^ id);
				}
				returnStr = new String(bytes, "UTF-8");
				break;
			}

			}
		} catch (Exception e) {
			return returnStr;
		}
		return returnStr;
	}
}
