package activity;

import cn.syvivia.translator.activity.MyCollectionActivity;

/**
 * Hook that MyCollectionContextListener calls with the activity to inject into.
 */
public interface CollectionContract {
    void injectMyCollectionActivity(MyCollectionActivity myCollectionActivity);
}
