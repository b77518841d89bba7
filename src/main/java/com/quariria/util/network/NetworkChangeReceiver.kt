/*
 * On every broadcast it receives, starts a background task that fetches AppConfig.URL_IP_CHECK
 * with OkHttp and treats the response body as the device's IP address. The request runs in
 * doInBackground off the main thread. The result arrives on the main thread in onPostExecute,
 * where it is logged, stored in AppConfig.ADDRESS_IP and passed through the callback, which here
 * forwards it to NetworkStateHelper.setIP.
 */
package com.quariria.util.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.AsyncTask

import com.quariria.util.AppConfig
import com.orhanobut.logger.Logger

import java.net.URL
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request

class NetworkChangeReceiver : BroadcastReceiver() {


    override fun onReceive(_context: Context?, _intent: Intent?) {
        CheckIP { ip ->
            NetworkStateHelper.setIP(ip)
        }.execute()
    }

    class CheckIP(val _callback : (_ip : String) -> Unit) : AsyncTask<Void, Void, String>(){
        val url = AppConfig.URL_IP_CHECK
        /**
         * Each task builds its own client. Connect, read and write are each capped at three
         * seconds.
         */
        val client = OkHttpClient().newBuilder()
                .connectTimeout(3, TimeUnit.SECONDS)
                .readTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)
                .build()

        override fun doInBackground(vararg params: Void?): String {
            var ip = ""
            // A timeout, network error or malformed URL leaves ip as the empty string. A null body
            // also gives the empty string, so a failed lookup stores the empty string.
            try {
                val url = URL(this.url)
                val request = Request.Builder()
                                    .url(url)
                                    .get()
                                    .build()
                ip = client.newCall(request).execute().body?.string() ?: ""
            }
            catch (e : Exception) {
                
            }
            return ip
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            Logger.i("접속 IP : $result")
            AppConfig.ADDRESS_IP = result ?: ""
            _callback(result!!)
        }


    }
}
