/*
 * Sends POST requests with HttpURLConnection. The two public methods only build the body and its
 * content type; the private post does the transfer and returns the status code as text along with
 * the response body. Failures to connect, write or read are thrown to the caller, while a reply of
 * 400 or above returns normally with its code.
 */
package com.rb.durex.durexperiment.general;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Posts to the server; each post returns {status code, body}.
 */
public class Network {

	private static Network instance;

	public static Network getInstance() {
		if (instance == null) {
			instance = new Network();
		}
		return instance;
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network, or one that is not connected, gives false.
		return info != null && info.isConnected();
	}

	public static String[] executeHttpPost(String url,
			ArrayList<NameValuePair> params) throws Exception {
		StringBuilder form = new StringBuilder();
		for (NameValuePair pair : params) {
			// An ampersand goes before every pair but the first, as in a=1&b=2.
			if (form.length() > 0) {
				form.append('&');
			}
			// Names and values are URL-encoded as UTF-8, and a null value becomes an empty one,
			// giving "name=".
			form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
					.append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
		}
		return post(url, "application/x-www-form-urlencoded", form.toString());
	}

	public static String[] executeHttpPostWithBodyParam(String url, String body)
			throws Exception {
		return post(url, "application/json", body);
	}

	private static String[] post(String url, String contentType, String body)
			throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			// Connecting, and each read, gives up after 15 seconds by throwing.
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			connection.setRequestProperty("Content-Type", contentType + "; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			int code = connection.getResponseCode();
			// For codes of 400 and above the body is on the error stream; getInputStream would
			// throw for them.
			InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			// The error stream can be null, which leaves the body as an empty string.
			if (in != null) {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;) {
					text.write(buffer, 0, n);
				}
				in.close();
			}
			return new String[] { String.valueOf(code), text.toString("UTF-8") };
		} finally {
			// Runs after success and after an exception alike.
			connection.disconnect();
		}
	}
}
