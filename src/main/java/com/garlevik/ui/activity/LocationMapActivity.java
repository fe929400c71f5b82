/*
 * Lets the user pick a store address on a map and hands the chosen address back to the calling
 * screen. onCreate starts a location client. Its first fix centres the map at zoom 18, stops the
 * client and installs a map-status listener. From then on, a finished pan or zoom reverse-geocodes
 * the map centre into the region and detail fields. The search button and the region dialog
 * geocode typed text through the shared geoListener, which moves the map. The searchMove flag
 * stops the search's own move from being reverse-geocoded. The back arrow, the back key and the
 * save button all return result code 1000 carrying the region names, detail text, region ids and
 * the last coordinates.
 */
package com.garlevik.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.inner.GeoPoint;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.garlevik.R;
import com.garlevik.dialog.SelectAddressDialog;
import com.garlevik.util.AppUtils;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * 地理编码功能实现
 */
@SuppressLint("NewApi")
public class LocationMapActivity extends Activity {

    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    private static final String APP_FOLDER_NAME = "Cnconsum";
    private static final int authBaseRequestCode = 1;
	private static final int authComRequestCode = 2;
    private static final String[] authBaseArr = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.ACCESS_FINE_LOCATION"};
    private static final String[] authComArr = {"android.permission.READ_PHONE_STATE"};
    /**
     * Static list shared by every instance: each activity adds itself in onCreate and removes
     * itself in onDestroy.
     */
    public static List<Activity> activityList = new LinkedList<Activity>();
    private String mSDCardPath = null;
    private boolean hasInitSuccess = false;
    private boolean hasRequestComAuth = false;
    MapView mMapView;
    @BindView(R.id.nowArea)
    TextView nowArea;
    @BindView(R.id.addressDetial)
    EditText addressDetial;
    @BindView(R.id.latlng)
    TextView latlng;
    @BindView(R.id.search)
    TextView search;

    @BindView(R.id.ivLiftBack)
    ImageView ivLiftBack;
    @BindView(R.id.llLeftGoBack)
    LinearLayout llLeftGoBack;
    @BindView(R.id.tvCenterTitle)
    TextView tvCenterTitle;
    @BindView(R.id.ivRightComplete)
    ImageView ivRightComplete;
    @BindView(R.id.tvRightComplete)
    TextView tvRightComplete;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.locationBt)
    Button locationBt;
    private LocationClient mLocationClient;
    private LocationClientOption locationOption;
    private PoiSearch mPoiSearch;
    GeoCoder geocoder;
    GeoCodeOption option;
    private LatLng point;
    /** Set while the map moves to a searched address, so that move keeps the typed detail. */
    private boolean searchMove;
    /**
     * Static, and set in onCreate before any location or geocode callback can use it to move the
     * camera.
     */
    static BaiduMap mBaiduMap;
    private SelectAddressDialog selectAddressDialog;
    /**
     * Names start as empty strings, so the returned "ssq" text holds no "null" before a region is
     * picked. The ids stay null until the region dialog sets them.
     */
    private String pName = "";
    private String pId;
    private String cId;
    private String dId;
    private String cName = "";
    private String dName = "";
    /**
     * Last known coordinates, returned to the caller. They stay 0 until a location fix, geocode or
     * reverse-geocode result overwrites them, and the most recent of these wins.
     */
    double latitude1 = 0;
    double longitude1 = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化地图
        SDKInitializer.initialize(getApplicationContext());

        setContentView(R.layout.activity_location_pick_up);
        // Must run before the listeners below, because the bound view fields are null until then.
        ButterKnife.bind(this);
        activityList.add(this);
        // Checks the detail text first, then the region, and shows a toast for the first empty
        // one. Only when both are filled does it geocode them. Setting searchMove first makes the
        // camera move that follows keep the typed detail instead of replacing it through reverse
        // geocoding.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String cityStr = nowArea.getText().toString();
                String addressStr = addressDetial.getText().toString();
                GeoCoder mSearch = GeoCoder.newInstance();
                mSearch.setOnGetGeoCodeResultListener(geoListener);
                if (TextUtils.isEmpty(addressStr)) {
                    AppUtils.showToast(LocationMapActivity.this, "请输入详细地址");
                } else if (TextUtils.isEmpty(cityStr)) {
                    AppUtils.showToast(LocationMapActivity.this, "请输入所在地区");
                } else if (!TextUtils.isEmpty(cityStr) && !TextUtils.isEmpty(addressStr)) {
                    searchMove = true;
                    mSearch.geocode(new GeoCodeOption().city(cityStr).address(addressStr));
                }

            }
        });
        ivLiftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Region names are joined without separators, then a space and the detail. For
                // example, province "P", city "C", district "D" and detail "No. 5" give "PCD No.
                // 5".
                intent.putExtra("ssq", pName + cName + dName + " " + addressDetial.getText().toString());
                intent.putExtra("detailadd", addressDetial.getText().toString());
                intent.putExtra("provinceId", pId);
                intent.putExtra("cityId", cId);
                intent.putExtra("districtId", dId);
                intent.putExtra("latitude1", latitude1);
                intent.putExtra("longitude1", longitude1);
                // Code 1000 is the same for all three exits: this button, the save button and the
                // back key.
                setResult(1000, intent);
                finish();
            }
        });

        tvRightComplete.setVisibility(View.VISIBLE);
        tvRightComplete.setText("保存");
        tvRightComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("ssq", pName + cName + dName + " " + addressDetial.getText().toString());
                intent.putExtra("detailadd", addressDetial.getText().toString());

                intent.putExtra("provinceId", pId);
                intent.putExtra("cityId", cId);
                intent.putExtra("districtId", dId);
                intent.putExtra("latitude1", latitude1);
                intent.putExtra("longitude1", longitude1);
                setResult(1000, intent);
                finish();
            }
        });
        tvCenterTitle.setText("门店地址");
        nowArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog callback stores the picked ids and names, shows the joined name, then
                // geocodes that joined name as both city and address so the map jumps to the
                // region. searchMove is not set here, so the move that follows is reverse-geocoded
                // and overwrites the region and detail fields.
                selectAddressDialog = new SelectAddressDialog(LocationMapActivity.this,
                        new SelectAddressDialog.PriorityListener() {
                            @Override
                            public void setActivityText(String provinceId, String provinceName, String cityId, String cityName, String districtId, String districtName) {
                                nowArea.setText(provinceName + cityName + districtName);
                                pName = provinceName;//省 用于处理返回的数据
                                pId = provinceId;//省  用于处理返回的数据
                                cId = cityId;//市 用于处理返回的数据
                                cName = cityName;//市 用于处理返回的数据
                                dId = districtId;//区  用于处理返回的数据
                                dName = districtName;//区 用于处理返回的数据
                                selectAddressDialog.dismiss();
                                String cityStr = nowArea.getText().toString();
                                String addressStr = addressDetial.getText().toString();
                                GeoCoder mSearch = GeoCoder.newInstance();
                                mSearch.setOnGetGeoCodeResultListener(geoListener);
                                if (TextUtils.isEmpty(cityStr)) {
                                    AppUtils.showToast(LocationMapActivity.this, "请输入所在地区");
                                } else if (!TextUtils.isEmpty(cityStr) && !TextUtils.isEmpty(cityStr)) {
                                    mSearch.geocode(new GeoCodeOption().city(cityStr).address(cityStr));
                                }

                            }


                        });
                selectAddressDialog.show();
                addressDetial.setCursorVisible(true);
            }
        });

        // Looks up the same view that is also bound to bmapView.
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        mLocationClient = new LocationClient(getApplicationContext());//声明LocationClient类
        locationOption = new LocationClientOption();
        MyLocationListener mMyLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(mMyLocationListener);//注册监听函数
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度LocationMode.Hight_Accuracy：高精度；LocationMode. Battery_Saving：低功耗；LocationMode. Device_Sensors：仅使用设备；
        locationOption.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02gcj02：国测局坐标；bd09ll：百度经纬度坐标；bd09：百度墨卡托坐标；海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        // A 1000 ms span makes the client report repeatedly. MyLocationListener stops it after the
        // first fix, so only one fix is used.
        locationOption.setScanSpan(1000);//可选，设置发起定位请求的间隔，int类型，单位ms如果设置为0，则代表单次定位，即仅定位一次，默认为0如果设置非0，需设置1000ms以上才有效
        locationOption.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        locationOption.setOpenGps(true);//可选，默认false,设置是否使用gps
        locationOption.setLocationNotify(true);//可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        locationOption.setIgnoreKillProcess(true);//可选，默认true，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true
        mLocationClient.setLocOption(locationOption);//将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
        // Fixes are delivered to MyLocationListener.
        mLocationClient.start();//开始定位

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                String ssq = pName + cName + dName + " " + addressDetial.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("ssq", ssq);
                intent.putExtra("detailadd", addressDetial.getText().toString());

                intent.putExtra("provinceId", pId);
                intent.putExtra("cityId", cId);

                intent.putExtra("districtId", dId);
                intent.putExtra("latitude1", latitude1);
                intent.putExtra("longitude1", longitude1);
                setResult(1000, intent);
                finish();
                break;
            default:
                break;
        }

        return true;
    }

    private boolean isNull() {

        return true;
    }
    /**
     * Shared callback for the search button, the region dialog and each map-move reverse geocode.
     */
    OnGetGeoCoderResultListener geoListener = new OnGetGeoCoderResultListener() {
        public void onGetGeoCodeResult(GeoCodeResult result) {
            // On a failed forward geocode only a toast is shown; coordinates, text and map stay as
            // they were.
            if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                AppUtils.showToast(LocationMapActivity.this, "请输入正确的地址信息");
            } else {

                longitude1 = result.getLocation().longitude;
                latitude1 = result.getLocation().latitude;

                // Text is longitude first. For example, longitude 116.4 and latitude 39.9 give
                // "116.4,39.9".
                latlng.setText(result.getLocation().longitude + "," + result.getLocation().latitude);
                point = new LatLng(result.getLocation().latitude, result.getLocation().longitude);
                MapStatus mMapStatus = new MapStatus.Builder()
                        .target(point)
                        .zoom(18)
                        .build();
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                mBaiduMap.setMapStatus(mMapStatusUpdate);
            }
        }

        // A reverse result with an empty address changes nothing. Otherwise it replaces the region
        // text with province + city + district and the detail text with the street, discarding
        // whatever detail the user had typed.
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

            String address = result.getAddress();
            if (!TextUtils.isEmpty(address)) {

                longitude1 = result.getLocation().longitude;
                latitude1 = result.getLocation().latitude;
                AppUtils.showToast(result.getAddress() + result.getLocation().longitude + "+++" + result.getLocation().latitude);
                nowArea.setText(result.getAddressDetail().province + result.getAddressDetail().city + result.getAddressDetail().district);
                addressDetial.setText(result.getAddressDetail().street);
                latlng.setText(result.getLocation().longitude + "," + result.getLocation().latitude);
            }

        }
    };

    @Override
    protected void onDestroy() {
        // Stops the location client before the map view is destroyed. mMapView is cleared
        // afterwards.
        mLocationClient.stop();
        activityList.remove(this);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();

    }

    /**
     * Handles location fixes. Only the first fix is used, because onReceiveLocation stops the
     * client.
     */
    public class MyLocationListener implements BDLocationListener {
        public void onReceiveLocation(BDLocation location) {
            longitude1 = location.getLongitude();
            latitude1 = location.getLatitude();
            point = new LatLng(latitude1,longitude1);
            MapStatus mMapStatus = new MapStatus.Builder()
                    .target(point)
                    .zoom(18)
                    .build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            mBaiduMap.setMapStatus(mMapStatusUpdate);
            latlng.setText(longitude1 + "," + latitude1);
            // Stopping here is what makes the 1000 ms scan span produce a single centring.
            mLocationClient.stop();//停止定位
            // Installed only after the first fix. From then on, every finished pan or zoom
            // reverse-geocodes the new map centre into the region and detail fields; the move to
            // a searched address does not.
            mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus) {

                }

                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                    // A gesture-started move clears searchMove. So if the user drags while a
                    // search move is pending, that drag is still reverse-geocoded.
                    if (i == REASON_GESTURE) {
                        searchMove = false;
                    }
                }

                @Override
                public void onMapStatusChange(MapStatus mapStatus) {

                }

                @Override
                public void onMapStatusChangeFinish(MapStatus mapStatus) {
                    // The flag is consumed once: it skips exactly one finished move and then
                    // resets.
                    if (searchMove) {
                        searchMove = false;
                        return;
                    }
                    // 在此调用Geocoder接口根据经纬度获取地址描述信息
                    GeoCoder geocoder = GeoCoder.newInstance();
                    geocoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatus.target));

                    geocoder.setOnGetGeoCodeResultListener(geoListener);

                }
            });
        }

    }

    /**
     * Resolves free text with the platform Geocoder, takes the first match and converts it from
     * common coordinates to the map's coordinate system. It returns null when str is null, when
     * nothing matches, or when the lookup throws IOException.
     */
    public GeoPoint getGeoPointBystr(String str) {
        GeoPoint gpGeoPoint = null;
        if (str != null) {
            Geocoder gc = new Geocoder(LocationMapActivity.this, Locale.CHINA);// 地址解析
            List<Address> addressList;
            try {
                addressList = gc.getFromLocationName(str, 1);
                if (!addressList.isEmpty()) {
                    if (addressList.size() > 0) {
                        Address address_temp = addressList.get(0);// 这里获取第一个地址信息
                        double Latitude = address_temp.getLatitude();// 获取纬度
                        double Longitude = address_temp.getLongitude();// 获取经度

                        CoordinateConverter converter = new CoordinateConverter();
                        converter.from(CoordinateConverter.CoordType.COMMON);
                        // sourceLatLng待转换坐标
                        converter.coord(new LatLng(Latitude, Longitude));
                        LatLng desLatLng = converter.convert();
                        System.out.println("纬度：" + desLatLng.latitude);
                        System.out.println("经度：" + desLatLng.longitude);
                        gpGeoPoint = new GeoPoint((int) desLatLng.latitude, (int) desLatLng.longitude);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return gpGeoPoint;
    }

    GeoCoder mSearch;

    /**
     * Geocodes a fixed city and address through a local listener that logs the result's latitude
     * and longitude.
     */
    void search() {

        mSearch = GeoCoder.newInstance();
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            // 反地理编码查询结果回调函数
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if (result != null && result.error != SearchResult.ERRORNO.NO_ERROR) {

                }
                Log.i("latitude", result.getLocation().latitude + "");
                Log.i("longitude", result.getLocation().longitude + "");
            }

            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                if (result != null && result.error != SearchResult.ERRORNO.NO_ERROR) {

                }
                Log.i("latitude", result.getLocation().latitude + "");
                Log.i("longitude", result.getLocation().longitude + "");
            }
        };
        mSearch.setOnGetGeoCodeResultListener(listener);
        mSearch.geocode(new GeoCodeOption()
                .city("示例市").address("示例区示例路1号"));

        mSearch.destroy();
    }


}
