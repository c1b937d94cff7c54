/*
 * Shows one photo on a GLSurfaceView, can pass it through the native stream filter, and can write
 * the displayed result to a JPEG file. The caller sets a source with setOriginPath or setBitmap,
 * loads it with getImageBitmap or refreshDisplay, and calls onResume and onPause; frames are drawn
 * only after requestRender. On the GL thread, onDrawFrame uploads the bitmap to a texture once,
 * runs the filter into a second texture and draws the result scaled to cover the view. When
 * enableSave has armed a save, the frame reads that texture back and reports success or failure to
 * the Handler as FILTER_TASK_SUCCESS or FILTER_TASK_FAILURE.
 */
package ctrip.android.destination.view.comment.photo.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.sensetime.stmobile.STMobileStreamFilterNative;

import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.pic.album.filter.GlUtil;
import ctrip.business.pic.album.filter.OpenGLUtils;
import ctrip.business.pic.album.filter.TextureRotationUtil;
import ctrip.business.pic.picupload.ImagePickerUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 *Keep in mind that the OpenGL coordinate system is bottom-to-top
 */
public class GsImageDisplayRender implements GLSurfaceView.Renderer {
    // Flag indicating the first initialization
    private boolean mInitialized = false;

    // Flag indicating whether you need to save
    private volatile boolean mNeedSave = false;

    /**
     * Passed to the native filter as parameter 0 each time initFilter creates an instance.
     */
    private float mFilterStrength = 0.65f;

    private boolean mNeedFilter = true;
    /**
     * Style requested by the caller; mCurrentFilterStyle holds the one last pushed to the native
     * filter, and onDrawFrame pushes again when the two differ.
     */
    private String mFilterStyle;
    private String mCurrentFilterStyle;
    private String originPath;
    /**
     * Guards onResume and onPause so repeated calls create or destroy the native instance only
     * once per transition.
     */
    private volatile boolean isResumed = false;
    //GSImageInputRender 对bitmap进行预览渲染
    private GsImageInputRender mImageInputRender;
    //mSTMobileStreamFilterNative 滤镜渲染的实现类
    private STMobileStreamFilterNative mSTMobileStreamFilterNative;
    /**
     * -1 means the bitmap has not been uploaded yet; onDrawFrame uploads when it sees -1, and
     * deleteTextures sets it back.
     */
    protected int mTextureId = -1;
    // Surface view
    public GLSurfaceView mGlSurfaceView;
    //The context
    protected Context mContext;
    // Vertex buffer
    protected final FloatBuffer mVertexBuffer;
    // Texture coordinate buffer
    protected final FloatBuffer mTextureBuffer;
    //Screen width
    private int mDisplayWidth;
    // Screen height
    private int mDisplayHeight;
    // Image width
    private int mImageWidth;
    // Image height
    private int mImageHeight;
    /**
     * Source image, written by setBitmap and getImageBitmap and read on the GL thread, hence
     * volatile.
     */
    private volatile Bitmap mOriginBitmap;
    // Output texture ID after processing
    private int[] mFilterTextureOutId;
    // New picture processed
    private volatile Bitmap mProcessedImage;
    // File save Path
    private String filterImageSavePath;
    // Whether the save result has been produced
    private volatile boolean saved = false;

    /**
     * Fixed at construction; when false, enableSave, enableFilter and setFilterStyle are ignored
     * and no native filter is created.
     */
    private boolean isFilterEnable = true;

    /**
     * Cleared only by onDestroy and reported by isAlive.
     */
    private boolean alive = true;

    // Receives the save result
    private Handler mHandler;

    /**
     * Message codes that sendSaveResultMessage sends to the Handler.
     */
    public static final int FILTER_TASK_SUCCESS = 11;
    public static final int FILTER_TASK_FAILURE = 12;

    public GsImageDisplayRender(Context context, GLSurfaceView glSurfaceView, boolean isFilterEnable) {
        mImageInputRender = new GsImageInputRender();
        mGlSurfaceView = glSurfaceView;
        this.isFilterEnable = isFilterEnable;
        if (isFilterEnable) {
            // A failure to create the native filter is swallowed and leaves the field null; each
            // later use checks for null, so the photo is then drawn unfiltered.
            try {
                mSTMobileStreamFilterNative = new STMobileStreamFilterNative();

            } catch (Throwable e) {
            }
        }
        // The context version must be set before setRenderer; RENDERMODE_WHEN_DIRTY means a frame
        // is drawn only on requestRender.
        glSurfaceView.setEGLContextClientVersion(2);
        glSurfaceView.setRenderer(this);
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        mContext = context;
        // Direct buffer in native byte order, 4 bytes per float, as GL vertex pointers need;
        // position is reset to 0 so reads start at the first vertex.
        mVertexBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.CUBE.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        mVertexBuffer.put(TextureRotationUtil.CUBE).position(0);
        mTextureBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_NO_ROTATION.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        mTextureBuffer.put(TextureRotationUtil.TEXTURE_NO_ROTATION).position(0);
    }

    public void setOriginPath(String originPath) {
        if (originPath == null) {
            return;
        }
        this.originPath = originPath;
        // A remote image has no size until it is downloaded, so 720x1280 is a placeholder until
        // getImageBitmap replaces it with the bitmap's size.
        if (originPath.startsWith("http")) {
            // 线上图片
            mImageWidth = 720;
            mImageHeight = 1280;
            if (mOriginBitmap != null) {
                mImageWidth = mOriginBitmap.getWidth();
                mImageHeight = mOriginBitmap.getHeight();
            }
        } else {
            // Decodes bounds only, no pixels; with an EXIF rotation of 90 or 270 the sizes are
            // swapped, so a 1920x1080 file tagged 90 gives 1080x1920.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(originPath, options);
            int degree = GsMediaDataUtil.getDegree(originPath);
            if (degree == 90 || degree == 270) {
                mImageWidth = options.outHeight;
                mImageHeight = options.outWidth;
            } else {
                mImageWidth = options.outWidth;
                mImageHeight = options.outHeight;
            }
        }
    }

    public void enableSave(boolean needSave) {
        if (isFilterEnable) {
            // Clearing saved lets onDrawFrame perform one more save for this request.
            saved = false;
            this.mNeedSave = needSave;
        }
    }

    private void initFilter() {
        if (isFilterEnable && mSTMobileStreamFilterNative != null) {
            mSTMobileStreamFilterNative.createInstance();
            mSTMobileStreamFilterNative.setParam(0, mFilterStrength);
        }
    }

    public void enableFilter(boolean needFilter) {
        if (isFilterEnable) {
            this.mNeedFilter = needFilter;
        }
    }

    public void setFilterStyle(String filterStyle) {
        if (isFilterEnable) {
            this.mFilterStyle = filterStyle;
        }
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }


    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glDisable(GL10.GL_DITHER);
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glDisable(GL10.GL_CULL_FACE);

        // The input renderer is initialised here because GL calls need the context, which exists
        // only from this callback on.
        mImageInputRender.init();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        mDisplayWidth = width;
        mDisplayHeight = height;
        // Vertex positions depend on both the view size and the image size; onDrawFrame recomputes
        // them after the first texture upload, when the image size may have changed.
        adjustImageDisplaySize();
        // Frames are skipped until the viewport and sizes above are known.
        mInitialized = true;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (!mInitialized) {
            return;
        }
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        int textureId = -1;
        // The upload happens once per texture lifetime: only while mTextureId is -1 and a usable
        // bitmap exists.
        if (mOriginBitmap != null && !(mOriginBitmap.isRecycled()) && mTextureId == -1) {
            mTextureId = OpenGLUtils.loadTexture(mOriginBitmap, -1);
            textureId = mTextureId;
            adjustImageDisplaySize();
        } else {
            if (mTextureId != -1) {
                textureId = mTextureId;
            } else {
                // Return directly as long as there is no external picture
                if (!mNeedSave) {
                    return;
                }
            }
        }
        if (mOriginBitmap != null) {
            if (isFilterEnable) {
                // Compares String references, so a style is pushed again only when setFilterStyle
                // stored a different object or onResume cleared mCurrentFilterStyle.
                if (mCurrentFilterStyle != mFilterStyle) {
                    if (mSTMobileStreamFilterNative != null) {
                        mCurrentFilterStyle = mFilterStyle;
                        mSTMobileStreamFilterNative.setStyle(mCurrentFilterStyle);
                    }
                }
            }
            // The output texture is allocated once at the image size and reused each frame until
            // deleteTextures frees it.
            if (mFilterTextureOutId == null) {
                mFilterTextureOutId = new int[1];
                GlUtil.initEffectTexture(mImageWidth, mImageHeight, mFilterTextureOutId, GLES20.GL_TEXTURE_2D);
            }

            if (isFilterEnable && mNeedFilter) {
                // A return of 0 counts as success; otherwise the unfiltered texture is drawn.
                if (mSTMobileStreamFilterNative != null && mSTMobileStreamFilterNative.processTexture(textureId, mImageWidth, mImageHeight, mFilterTextureOutId[0]) == 0) {
                    textureId = mFilterTextureOutId[0];
                }
            }

            // The viewport covers the full view, and the vertex buffer from adjustImageDisplaySize
            // does the scaling.
            GLES20.glViewport(0, 0, mDisplayWidth, mDisplayHeight);
            mImageInputRender.onDrawFrame(textureId, mVertexBuffer, mTextureBuffer);
        }
        //Save the picture
        if (mNeedSave && !saved) {
            // The flags are cleared before the readback so a later frame does not save twice.
            saved = true;
            mNeedSave = false;
            textureToBitmap(textureId);
        }
    }

    /**
     * Load the image
     */
    public void getImageBitmap() {
        getImageBitmap(false);
    }

    /**
     * Synchronized so concurrent callers do not load the source twice. An existing usable bitmap
     * is reused; otherwise the image is loaded from the URL or file, corrected for rotation and
     * its size recorded. A render is requested only when asked for or when a save is pending, and
     * a load failure reaches the Handler only during a save.
     */
    public synchronized void getImageBitmap(boolean requestRender) {
        if (mOriginBitmap != null && !(mOriginBitmap.isRecycled())) {
            if (requestRender || mNeedSave) {
                mGlSurfaceView.requestRender();
            }
            return;
        }
        if (TextUtils.isEmpty(originPath)) {
            if (mNeedSave) {
                sendSaveResultMessage(false);
            }
            return;
        }
        if (originPath.startsWith("http")) {
            // 图片显示
            mOriginBitmap = CtripImageLoader.getInstance().loadBitmapSync(originPath, null);
            if (mOriginBitmap == null || mOriginBitmap.isRecycled()) {
                if (mNeedSave) {
                    sendSaveResultMessage(false);
                    return;
                }
            } else {
                mOriginBitmap = ImagePickerUtil.redressRotate(mOriginBitmap, originPath);
                mImageWidth = mOriginBitmap.getWidth();
                mImageHeight = mOriginBitmap.getHeight();
                if (requestRender || mNeedSave) {
                    mGlSurfaceView.requestRender();
                }
            }
        } else {
            // 图片显示
            mOriginBitmap = GsFilterUtils.getBitmapByFilePath(originPath);
            // Rotation is corrected before the size is read, so mImageWidth and mImageHeight
            // describe the upright image.
            mOriginBitmap = ImagePickerUtil.redressRotate(mOriginBitmap, originPath);
            if (mOriginBitmap != null && !mOriginBitmap.isRecycled()) {
                mImageWidth = mOriginBitmap.getWidth();
                mImageHeight = mOriginBitmap.getHeight();
            }
            if (mOriginBitmap == null || mOriginBitmap.isRecycled()) {
                if (mNeedSave) {
                    sendSaveResultMessage(false);
                    return;
                }
            } else {
                if (requestRender || mNeedSave) {
                    mGlSurfaceView.requestRender();
                }
            }
        }

    }

    /**
     * Set the bitmap
     *
     * @param bitmap
     */
    public void setBitmap(Bitmap bitmap) {
        // A null or recycled bitmap is ignored and the previous source stays; no render is
        // requested and an already uploaded texture is kept.
        if (bitmap != null && !bitmap.isRecycled()) {
            mOriginBitmap = bitmap;
            mImageWidth = bitmap.getWidth();
            mImageHeight = bitmap.getHeight();
        }
    }

    /**
     * recycle of bitmap
     */
    public void recycleImageBitmap() {
        // Setting the field to null makes getImageBitmap reload from originPath next time.
        if (mOriginBitmap != null && !mOriginBitmap.isRecycled()) {
            mOriginBitmap.recycle();
            mOriginBitmap = null;
        }

    }

    /**
     * The refresh screen
     */
    public void refreshDisplay() {
        // Judgments to save
        if (TextUtils.isEmpty(originPath) && mNeedSave) {
            // With no source path there is nothing to filter, so a pending save is reported as
            // success at once.
            sendSaveResultMessage(true);
            return;
        }
        if (mOriginBitmap == null) {
            getImageBitmap(true);
        } else {
            mGlSurfaceView.requestRender();
        }
    }

    /**
     * Resume rendering
     */
    public void onResume() {
        if (isResumed) {
            return;
        }
        isResumed = true;
        // The native instance is created here and destroyed in onPause, so each resume needs a
        // fresh create and parameter set.
        initFilter();
        mGlSurfaceView.onResume();
        if (mNeedFilter) {
            // Forces onDrawFrame to push the style to the new native instance.
            mCurrentFilterStyle = null;
        }
    }

    /**
     * Pause rendering and release the filter and textures
     */
    public void onPause() {
        if (!isResumed) {
            return;
        }
        isResumed = false;
        if (mGlSurfaceView == null) {
            return;
        }
        // Native and GL resources belong to the GL context, so they are released on the GL thread
        // by an event queued before GLSurfaceView.onPause.
        mGlSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mSTMobileStreamFilterNative != null) {
                        mSTMobileStreamFilterNative.destroyInstance();
                    }
                } catch (Exception e) {
                }
                deleteTextures();
            }
        });
        mGlSurfaceView.onPause();
    }

    /**
     * Display is invisible
     */
    public void invisible() {
        if (mGlSurfaceView != null) {
            try {
                mGlSurfaceView.setVisibility(View.INVISIBLE);
            } catch (Exception e) {
            }
        }
    }

    /**
     * display visibility
     */
    public void visible() {
        if (mGlSurfaceView != null) {
            try {
                mGlSurfaceView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
        }
    }

    /**
     * The window is shown
     */
    public void visibleWindow() {
        if (mGlSurfaceView != null) {
            try {
                mGlSurfaceView.dispatchWindowVisibilityChanged(View.VISIBLE);
                mGlSurfaceView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
        }
    }

    /**
     * The object is alive
     *
     * @return
     */
    public boolean isAlive() {
        return alive;
    }

    /**
     * The destruction of View
     */
    public void onDestroy() {
        alive = false;
        recycleImageBitmap();
    }

    /**
     * position the image
     */
    private void adjustImageDisplaySize() {
        // Scales the image to cover the view: the larger ratio wins, so one side fits and the
        // other overflows. A 1000x2000 view and a 1000x1000 image give rate 2, a new size of
        // 2000x2000, widthRate 2 and heightRate 1; even CUBE entries are divided by 1 and odd ones
        // by 2. When the image has the view's aspect ratio, both rates are 1 and CUBE is
        // unchanged.
        float rate = Math.max((float) mDisplayWidth / mImageWidth, (float) mDisplayHeight / mImageHeight);

        int newImageWidth = Math.round(mImageWidth * rate);
        int newImageHeight = Math.round(mImageHeight * rate);

        float widthRate = (float) newImageWidth / mDisplayWidth;
        float heightRate = (float) newImageHeight / mDisplayHeight;
        float[] cube = new float[]{
                TextureRotationUtil.CUBE[0] / heightRate,
                TextureRotationUtil.CUBE[1] / widthRate,
                TextureRotationUtil.CUBE[2] / heightRate,
                TextureRotationUtil.CUBE[3] / widthRate,
                TextureRotationUtil.CUBE[4] / heightRate,
                TextureRotationUtil.CUBE[5] / widthRate,
                TextureRotationUtil.CUBE[6] / heightRate,
                TextureRotationUtil.CUBE[7] / widthRate,
        };
        // clear resets position and limit so the eight values overwrite the buffer from the start.
        mVertexBuffer.clear();
        mVertexBuffer.put(cube).position(0);
    }

    /**
     * texture into a bitmap
     *
     * @param textureId
     */
    private void textureToBitmap(int textureId) {

        // RGBA at 4 bytes per pixel at the image size, so 720x1280 needs 3,686,400 bytes.
        ByteBuffer pixelBuffer = ByteBuffer.allocate(mImageHeight * mImageWidth * 4);

        int[] fFrame = new int[1];
        if (textureId != -1) {
            // A temporary framebuffer with the texture as its colour attachment makes glReadPixels
            // read the texture at full image size instead of the view; with textureId -1 the
            // currently bound framebuffer is read.
            GLES20.glGenFramebuffers(1, fFrame, 0);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fFrame[0]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureId, 0);
        }

        GLES20.glReadPixels(0, 0, mImageWidth, mImageHeight,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer);
        if (textureId != -1) {
            // Binding 0 restores drawing to the view before the temporary framebuffer is deleted.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glDeleteFramebuffers(1, fFrame, 0);
        }
        mProcessedImage = GsSTUtils.getBitmapFromRGBA(pixelBuffer.array(), mImageWidth, mImageHeight);
        // A null or recycled conversion result is reported as failure; otherwise saveToSDCard
        // reports the outcome of the file write.
        if (mProcessedImage == null || mProcessedImage.isRecycled()) {
            sendSaveResultMessage(false);
        } else {
            saveToSDCard();
        }
    }

    /**
     * Send the save results
     *
     * @param result
     */
    public synchronized void sendSaveResultMessage(boolean result) {
        // Without a Handler the result is dropped and saved keeps its value.
        if (mHandler == null) {
            return;
        }
        saved = result;
        mHandler.sendEmptyMessage(saved ? FILTER_TASK_SUCCESS : FILTER_TASK_FAILURE);
        // Clearing the Handler means each Handler receives at most one result; setHandler must be
        // called again before the next save.
        resetHandler();
    }

    /**
     * reset Handler
     */
    public void resetHandler() {
        mHandler = null;
    }

    /**
     * Save the processed picture to the save path
     */
    private void saveToSDCard() {
        boolean saveRes = false;
        // An empty save path is reported as failure without touching the file system.
        if (TextUtils.isEmpty(filterImageSavePath)) {
            sendSaveResultMessage(saveRes);
            return;
        }
        File destFile = new File(filterImageSavePath);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(destFile));
            // JPEG at quality 90; compress returns false if encoding fails.
            saveRes = mProcessedImage.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            // With no Handler to receive the result, a successfully written file is deleted again.
            if (mHandler == null) {
                if (saveRes) {
                    destFile.delete();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Runs even when opening the file fails: the processed bitmap is recycled, the stream
            // closed and the result sent.
            if (mProcessedImage != null && !mProcessedImage.isRecycled()) {
                mProcessedImage.recycle();
                mProcessedImage = null;
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            sendSaveResultMessage(saveRes);
        }
    }


    /**
     * set up the filterImagesavePath property
     */
    public void setFilterImageSavePath(String filterImageSavePath) {
        this.filterImageSavePath = filterImageSavePath;
    }

    /**
     * get filterImageSavePath property
     */
    public String getFilterImageSavePath() {
        return filterImageSavePath;
    }

    /**
     * The delete textures
     */
    protected void deleteTextures() {
        // Deletion is queued as a further GL-thread event, and the output texture is freed only
        // within this branch. Resetting both fields makes the next draw upload the bitmap again
        // and reallocate the output texture.
        if (mTextureId != -1) {
            mGlSurfaceView.queueEvent(new Runnable() {

                @Override
                public void run() {
                    GLES20.glDeleteTextures(1, new int[]{
                            mTextureId,
                    }, 0);
                    mTextureId = -1;
                    if (mFilterTextureOutId != null) {
                        GLES20.glDeleteTextures(1, mFilterTextureOutId, 0);
                        mFilterTextureOutId = null;
                    }
                }
            });
        }
    }
}
