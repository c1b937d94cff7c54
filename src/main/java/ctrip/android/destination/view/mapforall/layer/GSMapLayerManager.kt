/*
 * Keeps a stack of map layers and runs their lifecycle as layers are pushed and popped, so only
 * the top layer is resumed. Push and pop first let the outgoing layer finish its asynchronous
 * pause (or pause and destroy), and only in that callback create and resume the incoming layer.
 * Some type pairs replace the top layer instead of stacking on it. The public methods are
 * @Synchronized, but work done inside layer callbacks is covered by the lock only if those
 * callbacks run before the method returns.
 */
package ctrip.android.destination.view.mapforall.layer

import ctrip.android.destination.library.utils.GSLogUtil
import java.util.Stack

class GSMapLayerManager {

    /**
     * The last element is the top, visible layer; the public methods read and change it only while
     * holding the manager's lock.
     */
    val layerStack = Stack<GSAbstractMapLayer>()

    @Synchronized
    fun clearLayerStack() {
        GSLogUtil.w(TAG,"clearLayerStack start layerStack.size=${layerStack.size}")
        layerStack.removeAllElements()
        GSLogUtil.w(TAG,"clearLayerStack end layerStack.size=${layerStack.size}")
    }

    @Synchronized
    fun getTopLayerType(): GSMapLayerType? {
        return getTopLayer()?.getLayerType()
    }

    @Synchronized
    fun getTopLayer(): GSAbstractMapLayer? {
        return layerStack.lastOrNull()
    }

    @Synchronized
    fun getPreviousLayer(): GSAbstractMapLayer? {
        // With three layers, index 1 is the layer just below the top; with one or zero layers, the
        // index is -1 or -2 and the result is null.
        return layerStack.getOrNull(layerStack.size -2)
    }

    @Synchronized
    fun pushLayer(toMapLayer: GSAbstractMapLayer, callback: (() -> Unit)? = null) {
        GSLogUtil.w(TAG,"push start layerStack.size=${layerStack.size}")
        val topMapLayer = getTopLayer()
        val topLayerType = topMapLayer?.getLayerType()
        // Replacement cases pop and destroy the top, then push the new layer only once destruction
        // finishes, so the depth stays the same: pushing SINGLE onto [CITY, SINGLE] gives [CITY,
        // new SINGLE].
        if (topLayerType == GSMapLayerType.NEARBY_MULTI) {
            innerPopAndPauseWithDestroy{
                    innerPushAndCreateWithResume(toMapLayer,callback)
                    GSLogUtil.w(TAG,"push end layerStack.size=${layerStack.size}")
            }
        } else if(topLayerType == GSMapLayerType.SINGLE && toMapLayer.getLayerType() == GSMapLayerType.SINGLE
                ||topLayerType == GSMapLayerType.POI_GATE && toMapLayer.getLayerType() == GSMapLayerType.SINGLE){
            innerPopAndPauseWithDestroy{
                    innerPushAndCreateWithResume(toMapLayer,callback)
                    GSLogUtil.w(TAG,"push end layerStack.size=${layerStack.size}")
            }
        } else if(topLayerType == GSMapLayerType.POI_GATE && toMapLayer.getLayerType() == GSMapLayerType.POI_GATE) {
            innerPopAndPauseWithDestroy{
                innerPushAndCreateWithResume(toMapLayer,callback)
                GSLogUtil.w(TAG,"push end layerStack.size=${layerStack.size}")
            }
        } else {
            // An empty stack has nothing to pause, so the push happens at once.
            if (topMapLayer == null) {
                innerPushAndCreateWithResume(toMapLayer, callback)
                GSLogUtil.w(TAG,"push end layerStack.size=${layerStack.size}")
            } else {
                //异步暂停顶层layer，暂停完之后再继续push
                GSLogUtil.w(TAG,"push innerPause layerStack.size=${layerStack.size}")
                // The old top stays on the stack, paused, so a later popLayer can resume it.
                topMapLayer.innerPause {
                    innerPushAndCreateWithResume(toMapLayer,callback)
                    GSLogUtil.w(TAG,"push end layerStack.size=${layerStack.size}")
                }
            }
        }
    }

    @Synchronized
    fun popLayer(callback: (() -> Unit)? = null) {
        GSLogUtil.w(TAG,"pop start layerStack.size=${layerStack.size}")
        //异步暂停顶层layer，暂停完之后再弹出
        innerPopAndPauseWithDestroy {
            GSLogUtil.w(TAG,"pop innerResume layerStack.size=${layerStack.size}")
            // After the removal, the top is the layer that was underneath; if the stack is now
            // empty, the callback fires without resuming anything.
            val nextLayer = getTopLayer()
            if (nextLayer == null) {
                GSLogUtil.w(TAG,"pop end layerStack.size=${layerStack.size}")
                callback?.invoke()
                return@innerPopAndPauseWithDestroy
            }
            //异步resume下一个
            nextLayer.innerResume {
                GSLogUtil.w(TAG,"pop end layerStack.size=${layerStack.size}")
                callback?.invoke()
            }
        }
    }

    /**
     * Pushing before innerCreateAndResume makes getTopLayer return the new layer while it is
     * created. The caller's callback is handed to the layer. This method takes no lock of its own.
     */
    internal fun innerPushAndCreateWithResume(layer: GSAbstractMapLayer,callback: (() -> Unit)?) {
        GSLogUtil.w(TAG,"innerPushAndCreateWithResume start ${layer.getLayerType()} layerStack.size=${layerStack.size}")
        layerStack.push(layer)
        layer.innerCreateAndResume(callback)
        GSLogUtil.w(TAG,"innerPushAndCreateWithResume end ${layer.getLayerType()} layerStack.size=${layerStack.size}")
    }

    @Synchronized
    private fun innerPopAndPauseWithDestroy(callback: () -> Unit) {
        GSLogUtil.w(TAG,"innerPopAndPauseWithDestroy start layerStack.size=${layerStack.size}")
         // On an empty stack, the callback is still invoked, so a chained push goes ahead.
         val removedLayer = innerRemoveLastElement()
         if(removedLayer != null) {
             removedLayer.innerPauseAndDestroy(callback)
         } else {
             callback.invoke()
         }
        GSLogUtil.w(TAG,"innerPopAndPauseWithDestroy end layerStack.size=${layerStack.size}")
    }

    @Synchronized
    private fun innerRemoveLastElement(): GSAbstractMapLayer? {
        GSLogUtil.w(TAG,"innerRemoveLastElement start layerStack.size=${layerStack.size}")
        if(layerStack.isNotEmpty()) {
            // The removed layer is returned so that the caller can pause and destroy it.
            val lastElemet = layerStack.lastOrNull()
            if(lastElemet != null) {
                layerStack.removeElement(lastElemet)
            }
            GSLogUtil.w(TAG,"innerRemoveLastElement start layerStack.size=${layerStack.size} ${lastElemet?.getLayerType()}")
            return lastElemet
        }
        return null
    }

    companion object {
        const val TAG = "[allmap]:layer"
    }
}
