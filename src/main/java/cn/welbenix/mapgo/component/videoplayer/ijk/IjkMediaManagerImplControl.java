package cn.welbenix.mapgo.component.videoplayer.ijk;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds process-wide registries that map string keys to IjkMediaManagerImpl and
 * IjkVideoViewDefault instances, plus a boolean flag that starts false and is only read and
 * written through its accessors. Callers register an object under a key, look it up by the same
 * key and remove it when done. Both maps are ConcurrentHashMaps, so a null key or value throws
 * NullPointerException.
 */
public class IjkMediaManagerImplControl {
    private static IjkMediaManagerImplControl ijkMediaManagerImplControl;

    private boolean isStartIJKSo = false;
    private ConcurrentHashMap<String, IjkMediaManagerImpl> mediaManagerSparseArray = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, IjkVideoViewDefault> mIikVideoSparseArray = new ConcurrentHashMap<>();


    public boolean isStartIJKSo() {
        return isStartIJKSo;
    }

    public void setStartIJKSo(boolean startIJKSo) {
        isStartIJKSo = startIJKSo;
    }


    /**
     * The instance is created lazily on the first call, and later calls return that same instance.
     */
    public static IjkMediaManagerImplControl getInstance() {
        if (null == ijkMediaManagerImplControl) {
            ijkMediaManagerImplControl = new IjkMediaManagerImplControl();
        }
        return ijkMediaManagerImplControl;
    }


    public void addIjkVideo(String keys, IjkVideoViewDefault ivvd) {
        mIikVideoSparseArray.put(keys, ivvd);
    }

    public IjkVideoViewDefault getFinalVideo(String keys) {
        return mIikVideoSparseArray.get(keys);
    }


    public void addIjkMediaManagerImpl(String keys, IjkMediaManagerImpl ijkMediaManagerImpl) {
        mediaManagerSparseArray.put(keys, ijkMediaManagerImpl);
    }

    /**
     * Returns null when nothing is registered under the key.
     */
    public IjkMediaManagerImpl getFinalManager(String keys) {

        if (mediaManagerSparseArray == null) {
            return new IjkMediaManagerImpl();
        }
        return mediaManagerSparseArray.get(keys);
    }

    public void removeIjkMediaManagerImpl(String keys) {

        if (mediaManagerSparseArray != null) {

            if (mediaManagerSparseArray.size() > 0) {
                // The removed manager is only dropped from the map and nothing is called on it; an
                // absent key leaves the map unchanged.
                IjkMediaManagerImpl mem = mediaManagerSparseArray.remove(keys);
            }
        }
    }

    public void removeIjkVideoViewDefault(String keys) {
        if (mIikVideoSparseArray != null) {

            if (mIikVideoSparseArray.size() > 0) {
                IjkVideoViewDefault mem = mIikVideoSparseArray.remove(keys);
            }
        }
    }


}
