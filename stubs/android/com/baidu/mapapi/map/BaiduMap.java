/*
 * Stand-in for the Baidu map SDK's BaiduMap (no registry serves the SDK). No map is drawn: it
 * keeps the status it is moved to (getMapStatus) and tells the status listener when the user
 * moves it (MapView).
 */
package com.baidu.mapapi.map;

public class BaiduMap {
    private final MapView view;
    private MapStatus status = new MapStatus.Builder().build();
    private OnMapStatusChangeListener listener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.status;
        view.invalidate();
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    /** The user dragged the map to status. */
    void moved(MapStatus status) {
        this.status = status;
        if (listener != null) {
            listener.onMapStatusChangeStart(status);
            listener.onMapStatusChangeStart(status, OnMapStatusChangeListener.REASON_GESTURE);
            listener.onMapStatusChange(status);
            listener.onMapStatusChangeFinish(status);
        }
    }

    public interface OnMapStatusChangeListener {
        /** The reason a user's drag or zoom starts a change with. */
        int REASON_GESTURE = 1;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
