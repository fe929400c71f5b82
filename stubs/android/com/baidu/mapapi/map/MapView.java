/*
 * Stand-in for the Baidu map SDK's MapView (no registry serves the SDK; it is a renderer). A
 * plain view that shows the centre point as text; a drag moves the centre (about 1/100000 degree
 * per pixel) and reports the new status to the map's listener when the finger lifts.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE0));
        paint.setColor(Color.rgb(0x33, 0x33, 0x33));
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Does nothing in this stub, while the real view frees its map resources here.
     */
    public void onDestroy() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && map.getMapStatus().target != null) {
            LatLng at = map.getMapStatus().target;
            LatLng moved = new LatLng(at.latitude + (event.getY() - downY) / 100000.0,
                    at.longitude - (event.getX() - downX) / 100000.0);
            map.moved(new MapStatus.Builder().target(moved).zoom(map.getMapStatus().zoom).build());
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LatLng at = map.getMapStatus().target;
        String text = at == null ? "定位中…" : String.format("%.5f, %.5f", at.longitude, at.latitude);
        canvas.drawText(text, 16, getHeight() / 2f, paint);
    }
}
