/*
 * Logs each HTTP exchange that passes through an OkHttp client. Before forwarding, it builds a
 * text of the request URL, connection and headers, plus the body for POST requests. It then times
 * the call, reads the whole response body into a string and logs the request, the body and a
 * response summary. Reading consumes the body, so intercept rebuilds the response around the saved
 * string to let later consumers still read it.
 */
package com.quariria.data.rest

import com.orhanobut.logger.Logger

import java.io.IOException

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import okio.Buffer

class LoggingInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The timer starts before chain.proceed, so the measured time covers everything after this
        // interceptor, including the network round trip.
        val t1 = System.nanoTime()
        var data: String? = String.format("Sending request %s on %s%n%s",
                request.url, chain.connection(), headersToString(request.headers))
        // Only POST bodies are logged, with the method matched ignoring case. Multipart uploads
        // are POST too, so their file bytes are read into the log text as UTF-8.
        if (request.method.equals("post", ignoreCase = true))
            data = "\n" + data + "\n" + requestBodyToString(request.body)
        val response = chain.proceed(request)
        val t2 = System.nanoTime()
        val responseData = String.format("Received response for %s in %.1fms%n%s",
                response.request.url, (t2 - t1) / 1e6, headersToString(response.headers))
        val strBody = response.body!!.string()

        Logger.i("request : $data")
        Logger.i("response only : $strBody")
        Logger.i("response : $responseData, $strBody")

        // The original body has been consumed, so hand a fresh copy downstream
        return response.newBuilder()
                .body(strBody.toResponseBody(response.body!!.contentType()))
                .build()
    }

    private fun headersToString(headers: Headers): String {
        val sb = StringBuilder()
        for (i in 0 until headers.size) {
            val name = headers.name(i)
            // Values of cookie and authorization headers, matched by name ignoring case, are
            // replaced by a fixed placeholder; all other headers are logged as they are.
            val value = if (name.equals("Cookie", ignoreCase = true)
                    || name.equals("Set-Cookie", ignoreCase = true)
                    || name.equals("Authorization", ignoreCase = true)
                    || name.equals("Proxy-Authorization", ignoreCase = true)) "██" else headers.value(i)
            sb.append(name).append(": ").append(value).append('\n')
        }
        return sb.toString()
    }

    private fun requestBodyToString(request: RequestBody?): String {

        try {
            val buffer = Buffer()
            // A null body yields an empty string and a write failure yields "error", so building
            // the log text never throws from here.
            if (request != null) {
                request.writeTo(buffer)
            } else {
                return ""
            }
            val result = buffer.readUtf8()
            buffer.close()
            return result
        } catch (e: IOException) {
            return "error"
        }

    }
}
