/*
 * Receives decoded video frames, shows the most recent one on a GLSurfaceView and can save it as a
 * JPEG picture. onFrame copies each frame's three planes into a gap-free PackedFrame and publishes
 * it in mLastFrame, then asks for a redraw. The GL thread picks up the latest frame in
 * onDrawFrame, uploads each plane as a luminance texture and lets the fragment shader convert it
 * to RGB. The same stored frame feeds the screenshot path, which converts it on the CPU instead.
 * mLastFrame and the screenshot request are shared across threads under mFrameLock, while the
 * renderer's two display flags are volatile.
 */
package com.quariria.call

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.view.View
import com.quariria.util.FileUtil
import com.opentok.android.BaseVideoRenderer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.ShortBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Renderer for the partner's OpenTok video (NewOpenTokSession hands it to the Subscriber). Each
 * I420 frame is copied, drawn with OpenGL ES 2 on a GLSurfaceView, and kept so saveScreenshot can
 * write the partner's picture to a file for the urgent report.
 */
class BasicCustomVideoRenderer(context: Context) : BaseVideoRenderer() {

    /** One I420 picture packed without row padding: Y (width x height), then U and V (half size). */
    private class PackedFrame(val width: Int, val height: Int, val mirrored: Boolean) {
        /**
         * Rounded up so odd sizes keep their last chroma column: a width of 641 gives 321.
         */
        val chromaWidth = (width + 1) / 2
        val chromaHeight = (height + 1) / 2
        val y = ByteArray(width * height)
        val u = ByteArray(chromaWidth * chromaHeight)
        val v = ByteArray(chromaWidth * chromaHeight)
    }

    private val mView: GLSurfaceView = GLSurfaceView(context)
    private val mRenderer = FrameRenderer()
    private val mFrameLock = Any()
    /**
     * Replaced and never modified by onFrame; the GL thread and the screenshot path read the
     * reference under mFrameLock and then use its arrays outside the lock.
     */
    private var mLastFrame: PackedFrame? = null

    private var mSaveScreenshot = false
    private var mScreenshotPath: String? = null
    private var mScreenshotCallback: ((Bitmap) -> Unit)? = null

    init {
        // The client version must be set before setRenderer, which starts the GL thread; 2 matches
        // the GLES20 calls and shaders.
        mView.setEGLContextClientVersion(2)
        mView.setRenderer(mRenderer)
        // Draws only when a new frame arrives.
        mView.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
    }

    override fun onFrame(frame: Frame) {
        val packed = pack(frame)
        // The frame is recycled only after pack has copied all three planes, so nothing here reads
        // its buffers afterwards.
        frame.recycle()
        synchronized(mFrameLock) {
            mLastFrame = packed
        }
        // Drawing happens later on the GL thread with whatever mLastFrame holds then, so frames
        // that arrive faster than draws simply replace one another.
        mView.requestRender()
        // Checked on every frame, so a request made before any frame existed is met by the first
        // one that arrives.
        takeScreenshotIfRequested()
    }

    /**
     * Only the scale style is used: STYLE_VIDEO_FILL crops the video to cover the view,
     * STYLE_VIDEO_FIT shows all of it with bars.
     */
    override fun setStyle(key: String?, value: String?) {
        if (STYLE_VIDEO_SCALE == key) {
            // Any other value, including null, selects fill.
            mRenderer.videoFit = STYLE_VIDEO_FIT == value
            // Redraws the stored frame at once; in dirty mode nothing else would redraw it until
            // the next frame arrives.
            mView.requestRender()
        }
    }

    override fun onVideoPropertiesChanged(videoEnabled: Boolean) {
        // When disabled, onDrawFrame only clears to black. The stored frame is kept, so enabling
        // video again shows it on this redraw.
        mRenderer.videoEnabled = videoEnabled
        mView.requestRender()
    }

    override fun getView(): View = mView

    override fun onPause() {
        mView.onPause()
    }

    override fun onResume() {
        mView.onResume()
    }

    /**
     * With enable true, the partner's current picture (or the next one, if none has arrived yet) is
     * written as a JPEG to filePath and passed to callback, on the thread that delivers frames.
     * With enable false a pending request is dropped.
     */
    fun saveScreenshot(enable: Boolean, filePath: String, callback: (Bitmap) -> Unit) {
        synchronized(mFrameLock) {
            mSaveScreenshot = enable
            // The path and callback are held only while a request is pending, so disabling drops
            // both.
            mScreenshotPath = if (enable) filePath else null
            mScreenshotCallback = if (enable) callback else null
        }
        // Tried at once, so that when a frame is already stored the picture is taken on this
        // call's thread without waiting for the next frame.
        takeScreenshotIfRequested()
    }

    private fun takeScreenshotIfRequested() {
        val frame: PackedFrame
        val path: String
        val callback: (Bitmap) -> Unit
        synchronized(mFrameLock) {
            // Each early return leaves the request pending, so a request with no frame yet waits
            // for onFrame.
            if (!mSaveScreenshot) return
            frame = mLastFrame ?: return
            path = mScreenshotPath ?: return
            callback = mScreenshotCallback ?: return
            // One request saves one picture.
            mSaveScreenshot = false
            mScreenshotPath = null
            mScreenshotCallback = null
        }
        // Conversion, file writing and the callback run outside the lock, so a slow save never
        // blocks onFrame from publishing or the GL thread from reading.
        val bitmap = toBitmap(frame)
        FileUtil.saveScreenShot(path, bitmap)
        callback(bitmap)
    }

    private fun pack(frame: Frame): PackedFrame {
        val packed = PackedFrame(frame.width, frame.height, frame.isMirroredX)
        copyPlane(frame.yplane, frame.ystride, packed.y, packed.width, packed.height)
        copyPlane(frame.uplane, frame.uvStride, packed.u, packed.chromaWidth, packed.chromaHeight)
        copyPlane(frame.vplane, frame.uvStride, packed.v, packed.chromaWidth, packed.chromaHeight)
        return packed
    }

    /**
     * Copies height rows of width bytes from a plane whose rows are stride bytes apart; with width
     * 640 and stride 704, row 1 is read from offset 704 and written at offset 640. duplicate gives
     * a separate position, so the frame's own buffer position is untouched. A row that would run
     * past the limit stops the copy and leaves the rest of out as zeros.
     */
    private fun copyPlane(plane: ByteBuffer, stride: Int, out: ByteArray, width: Int, height: Int) {
        val src = plane.duplicate()
        for (row in 0 until height) {
            val start = row * stride
            if (start + width > src.limit()) break
            src.position(start)
            src.get(out, row * width, width)
        }
    }

    /** BT.601 video-range YUV to ARGB, mirrored the way the view shows it. */
    private fun toBitmap(frame: PackedFrame): Bitmap {
        val pixels = IntArray(frame.width * frame.height)
        for (row in 0 until frame.height) {
            for (col in 0 until frame.width) {
                // Luma 16..235 is stretched to 0..255 and values below 16 clamp to black; Y 235
                // with U and V at 128 gives a grey of 254 after truncation.
                val y = ((frame.y[row * frame.width + col].toInt() and 0xff) - 16).coerceAtLeast(0) * 1.164f
                // Each chroma sample covers a 2 x 2 block, so the pixel at row 5, column 7 reads
                // chroma index 2 * chromaWidth + 3.
                val chroma = (row / 2) * frame.chromaWidth + col / 2
                val u = (frame.u[chroma].toInt() and 0xff) - 128
                val v = (frame.v[chroma].toInt() and 0xff) - 128
                val r = (y + 1.596f * v).toInt().coerceIn(0, 255)
                val g = (y - 0.392f * u - 0.813f * v).toInt().coerceIn(0, 255)
                val b = (y + 2.017f * u).toInt().coerceIn(0, 255)
                // Writing to the mirrored column flips the picture horizontally, matching the
                // negative X scale used when drawing.
                val x = if (frame.mirrored) frame.width - 1 - col else col
                pixels[row * frame.width + x] = (0xff shl 24) or (r shl 16) or (g shl 8) or b
            }
        }
        return Bitmap.createBitmap(pixels, frame.width, frame.height, Bitmap.Config.ARGB_8888)
    }

    /** Draws the last packed frame as three luminance textures converted to RGB in the shader. */
    private inner class FrameRenderer : GLSurfaceView.Renderer {
        /**
         * Volatile because setStyle and onVideoPropertiesChanged write these on the caller's
         * thread while onDrawFrame reads them on the GL thread.
         */
        @Volatile var videoFit = false
        @Volatile var videoEnabled = true

        /**
         * Each vertex is x and y, then texture u and v; texture v 0 sits at y 1, so the first row
         * of each plane is drawn at the top.
         */
        private val vertices: FloatBuffer = floatBuffer(floatArrayOf(
            -1f, 1f, 0f, 0f,
            -1f, -1f, 0f, 1f,
            1f, -1f, 1f, 1f,
            1f, 1f, 1f, 0f
        ))
        /**
         * Two triangles, 0-1-2 and 0-2-3, cover the quad.
         */
        private val indices: ShortBuffer = ByteBuffer.allocateDirect(6 * 2).order(ByteOrder.nativeOrder())
            .asShortBuffer().apply { put(shortArrayOf(0, 1, 2, 0, 2, 3)); position(0) }
        private val mvpMatrix = FloatArray(16)
        private val textures = IntArray(3)
        private var program = 0
        private var viewWidth = 0
        private var viewHeight = 0

        override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
            GLES20.glClearColor(0f, 0f, 0f, 1f)
            program = GLES20.glCreateProgram()
            GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER))
            GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER))
            GLES20.glLinkProgram(program)
            // The program is made current once here and never switched, so onDrawFrame sets
            // uniforms and draws without binding it again.
            GLES20.glUseProgram(program)

            // Each vertex takes 16 bytes, four floats. Position is read from float 0 and texture
            // coordinates from float 2 of the same buffer, which stays alive as a field because
            // the pointers refer to its memory.
            val stride = 4 * 4
            val position = GLES20.glGetAttribLocation(program, "aPosition")
            vertices.position(0)
            GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, stride, vertices)
            GLES20.glEnableVertexAttribArray(position)
            val texCoord = GLES20.glGetAttribLocation(program, "aTextureCoord")
            vertices.position(2)
            GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, stride, vertices)
            GLES20.glEnableVertexAttribArray(texCoord)

            GLES20.glGenTextures(3, textures, 0)
            arrayOf("Ytex", "Utex", "Vtex").forEachIndexed { i, name ->
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i)
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i])
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
                // Each sampler is tied to texture unit i, the same unit upload uses for that
                // plane, so Y, U and V reach Ytex, Utex and Vtex.
                GLES20.glUniform1i(GLES20.glGetUniformLocation(program, name), i)
            }
        }

        override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
            GLES20.glViewport(0, 0, width, height)
            viewWidth = width
            viewHeight = height
        }

        override fun onDrawFrame(gl: GL10?) {
            // Clearing first means a missing frame, disabled video or an unsized surface leaves
            // the view black, the clear colour set in onSurfaceCreated.
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
            val frame = synchronized(mFrameLock) { mLastFrame } ?: return
            if (!videoEnabled || viewWidth == 0 || viewHeight == 0) return

            // Rows are tightly packed, and chroma widths such as 321 are not multiples of the
            // default 4-byte alignment.
            GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1)
            upload(0, frame.y, frame.width, frame.height)
            upload(1, frame.u, frame.chromaWidth, frame.chromaHeight)
            upload(2, frame.v, frame.chromaWidth, frame.chromaHeight)

            // Fill scales the quad past the view on one axis (cropping); fit shrinks it (bars).
            val viewRatio = viewWidth.toFloat() / viewHeight
            val videoRatio = frame.width.toFloat() / frame.height
            var scaleX = 1f
            var scaleY = 1f
            // With a 1080 x 1920 view (0.5625) and 640 x 480 video (1.333), fill gives scaleX of
            // about 2.37, cropping the sides, while fit gives scaleY of about 0.42, leaving bars
            // above and below.
            if ((videoRatio > viewRatio) != videoFit) {
                scaleX = videoRatio / viewRatio
            } else {
                scaleY = viewRatio / videoRatio
            }
            // A negative X scale mirrors the quad and flips the image left to right.
            if (frame.mirrored) scaleX = -scaleX
            Matrix.setIdentityM(mvpMatrix, 0)
            Matrix.scaleM(mvpMatrix, 0, scaleX, scaleY, 1f)
            GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, mvpMatrix, 0)

            indices.position(0)
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, 6, GLES20.GL_UNSIGNED_SHORT, indices)
        }

        private fun upload(unit: Int, data: ByteArray, width: Int, height: Int) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[unit])
            // The whole plane is uploaded on every draw, so a change of frame size needs no
            // separate handling.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0,
                GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(data))
        }

        private fun loadShader(type: Int, source: String): Int {
            val shader = GLES20.glCreateShader(type)
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            return shader
        }

        private fun floatBuffer(values: FloatArray): FloatBuffer =
            ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder())
                .asFloatBuffer().apply { put(values); position(0) }
    }

    companion object {
        private const val VERTEX_SHADER = """
            uniform mat4 uMVPMatrix;
            attribute vec4 aPosition;
            attribute vec2 aTextureCoord;
            varying vec2 vTextureCoord;
            void main() {
                gl_Position = uMVPMatrix * aPosition;
                vTextureCoord = aTextureCoord;
            }"""

        private const val FRAGMENT_SHADER = """
            precision mediump float;
            uniform sampler2D Ytex;
            uniform sampler2D Utex;
            uniform sampler2D Vtex;
            varying vec2 vTextureCoord;
            void main() {
                float y = 1.164 * (texture2D(Ytex, vTextureCoord).r - 0.0625);
                float u = texture2D(Utex, vTextureCoord).r - 0.5;
                float v = texture2D(Vtex, vTextureCoord).r - 0.5;
                gl_FragColor = vec4(y + 1.596 * v, y - 0.392 * u - 0.813 * v, y + 2.017 * u, 1.0);
            }"""
    }
}
