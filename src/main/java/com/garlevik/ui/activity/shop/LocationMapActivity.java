/*
 * Lets the user pick a shop address and its coordinates, then returns both to the caller. A
 * background thread parses province, city and district data from province.json into three parallel
 * lists, and the main-thread handler then fills a three-level picker whose choice sets the area
 * text and the region ids. The typed detail is geocoded to move the map, and a drag of the map is
 * reverse-geocoded to refill the detail field. latitude1/longitude1 hold the coordinate that Save
 * sends, and the searchMove flag tells the map listener whether a move came from a search. Save
 * checks the fields and returns everything with result code 1001.
 */
package com.garlevik.ui.activity.shop;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bigkoo.pickerview.OptionsPickerView;
import com.garlevik.R;
import com.garlevik.dialog.SelectAddressDialog;
import com.garlevik.mvp.base.BaseActivity;
import com.garlevik.ui.activity.shop.shopDetail.AreaBean;
import com.garlevik.ui.activity.shop.shopDetail.CityBean;
import com.garlevik.ui.activity.shop.shopDetail.ProiceAllBean;
import com.garlevik.ui.activity.shop.shopDetail.ProvinceBean;
import com.garlevik.util.AppUtils;
import com.garlevik.util.GetJsonDataUtil;
import com.garlevik.util.UiUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@SuppressLint("NewApi")
public class LocationMapActivity extends BaseActivity {
    /**
     * Each instance adds itself here in onCreate.
     */
    public static List<Activity> activityList = new LinkedList<Activity>();
    private static final String APP_FOLDER_NAME = "cnconsum";
    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    private Intent intent;
    @BindView(R.id.ivLiftBack)
    ImageView ivLiftBack;
    @BindView(R.id.tvCenterTitle)
    TextView tvCenterTitle;
    @BindView(R.id.llLeftGoBack)
    LinearLayout llLeftGoBack;
    @BindView(R.id.ivRightComplete)
    ImageView ivRightComplete;
    @BindView(R.id.tvRightComplete)
    TextView tvRightComplete;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.bmapView)
    MapView bmapView;
    private static final int authBaseRequestCode = 1;
    private static final int authComRequestCode = 2;
    @BindView(R.id.nowArea)
    TextView nowArea;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.addressDetial)
    EditText addressDetial;
    @BindView(R.id.locationBt)
    Button locationBt;
    @BindView(R.id.latlng)
    TextView latlng;

    private static final String[] authBaseArr = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private static final String[] authComArr = {
            Manifest.permission.READ_PHONE_STATE
    };
    private String pName = "";
    private String cName = "";
    private String dName = "";
    /**
     * String forms of the ids chosen in the picker. They stay null until a selection is made and
     * are put into the result intent as they are.
     */
    private String pId, cId, dId;

    /**
     * Assigned in initMap and used by the location listener and the geocode callback to move the
     * camera.
     */
    static BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    private LocationClientOption locationOption;
    private SelectAddressDialog selectAddressDialog;
    private String mSDCardPath = null;
    private boolean hasInitSuccess = false;
    private boolean hasRequestComAuth = false;

    private PoiSearch mPoiSearch;
    private OptionsPickerView pvOptions;
    //解析省市区数据
    private Thread thread;
    /**
     * These three lists run in parallel. options2Items.get(p) holds the cities of province p, and
     * options3Items.get(p).get(c) holds the districts of city c in province p, so one picker index
     * triple addresses all three levels.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<>();
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Becomes true only when MSG_LOAD_SUCCESS is handled on the main thread. Until then, tapping
     * the area field shows a wait toast instead of the picker.
     */
    private boolean isLoaded = false;
    /**
     * The last camera target, taken from a location fix or a forward-geocode result.
     */
    private LatLng point;
    /** Set while the map moves to a searched address, so that move keeps the typed detail. */
    private boolean searchMove;
    GeoCoder geocoder;
    GeoCoder mCoder;
    MapView mMapView;
    GeoCodeOption option;
    /**
     * The coordinate Save returns, held as decimal strings. Empty means none has been obtained
     * yet. A geocode result or a finished drag sets it.
     */
    String latitude1 = "", longitude1 = "";
    OnGetGeoCoderResultListener geoListener;
    /**
     * One listener serves both forward and reverse geocoding, because getGeoCodeResult and
     * getFanGeoCodeResul both register it on their GeoCoder.
     */
    public LocationMapActivity() {
        geoListener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // On a null or failed reverse lookup, a toast is shown and the detail field and
                // coordinate label keep their old values.
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    AppUtils.showToast(LocationMapActivity.this, "请输入正确的地址信息");
                    return;
                }
                reverseGeoCodeResult.getAddress();// 获取反向地理编码结果
                String cityCode = reverseGeoCodeResult.getCityCode();
                String street = reverseGeoCodeResult.getAddressDetail().street;
                String streetNumber = reverseGeoCodeResult.getAddressDetail().streetNumber;
                // Street and street number are joined with no separator, so "Main Rd" and "12"
                // give "Main Rd12".
                addressDetial.setText(street + streetNumber);
                // The label shows longitude first and then latitude, the same order used by the
                // location listener and the forward-geocode branch.
                latlng.setText(reverseGeoCodeResult.getLocation().longitude + "," + reverseGeoCodeResult.getLocation().latitude);
            }

            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                // A result without a location returns here silently, before the error branch below
                // can show its toast.
                if (geoCodeResult == null || geoCodeResult.getLocation() == null) {
                    return;
                }
                if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    AppUtils.showToast(LocationMapActivity.this, "请输入正确的地址信息");
                } else {
                    // Concatenating with "" turns the doubles into their decimal string form for
                    // the result intent.
                    longitude1 = geoCodeResult.getLocation().longitude + "";
                    latitude1 = geoCodeResult.getLocation().latitude + "";

                    latlng.setText(geoCodeResult.getLocation().longitude + "," + geoCodeResult.getLocation().latitude);
                    UiUtils.log("地址==" + geoCodeResult.getLocation().longitude + "," + geoCodeResult.getLocation().latitude);

                    point = new LatLng(geoCodeResult.getLocation().latitude, geoCodeResult.getLocation().longitude);
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(18).build());
                    // The flag must be set before setMapStatus. The finish callback of this
                    // programmatic move then returns early, so a reverse lookup does not overwrite
                    // the detail the user typed.
                    searchMove = true;
                    mBaiduMap.setMapStatus(mapStatusUpdate);
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map SDK must be initialised before setContentView inflates the layout that contains
        // the MapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_location_pick_up);

        ButterKnife.bind(this);
        activityList.add(this);
        tvCenterTitle.setText("门店地址");
        tvRightComplete.setVisibility(View.VISIBLE);
        tvRightComplete.setText("保存");
        // Turning off horizontal scrolling and removing the line limit lets a long detail address
        // wrap over several lines.
        addressDetial.setHorizontallyScrolling(false);
        addressDetial.setMaxLines(Integer.MAX_VALUE);

        // isNull always returns true, so initMap runs on every create.
        if (isNull()) {
            initMap();
        }
        // The picker gets its data later, in MSG_LOAD_SUCCESS. Handler messages are handled only
        // after onCreate returns, so pvOptions is assigned by then.
        pvOptions = new OptionsPickerView(this, R.id.carhsureshow);
        addressDetial.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's Done action runs the same checks and geocode as the search
                // button. Returning false on a failed check leaves the action to default IME
                // handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if ("".equals(nowArea.getText().toString())) {
                        AppUtils.showToast(LocationMapActivity.this, "请输入所在省市区");
                        return false;
                    }
                    if ("".equals(addressDetial.getText().toString())) {
                        AppUtils.showToast(LocationMapActivity.this, "请输入详细地址");
                        return false;
                    }
                    //执行搜索

                    getGeoCodeResult(nowArea.getText().toString(), addressDetial.getText().toString());

                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // This looks up the same view id that ButterKnife bound to bmapView. onDestroy uses this
        // reference.
        mMapView = findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        mLocationClient = new LocationClient(getApplicationContext());
        locationOption = new LocationClientOption();

        MyLocationListener myLocationListener = new MyLocationListener();

        mLocationClient.registerLocationListener(myLocationListener);
        //设置定位参数
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        // bd09ll is the map SDK's own latitude/longitude system, so fixes can be used directly as
        // camera targets.
        locationOption.setCoorType("bd09ll");
        // A fix is requested every 1000 ms, but MyLocationListener stops the client after the
        // first one, so in practice one fix moves the map.
        locationOption.setScanSpan(1000);
        locationOption.setIsNeedAddress(true);
        locationOption.setOpenGps(true);
        locationOption.setLocationNotify(true);
        locationOption.setIgnoreKillProcess(true);
        mLocationClient.setLocOption(locationOption);
        // 开启定位
        mLocationClient.start();
        // This starts the province data parse off the main thread. See the handler's MSG_LOAD_DATA
        // case.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);


        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                // A user gesture clears the flag. A drag that begins while a search move is
                // pending is then treated as a drag, and its finish is not skipped.
                if (i == REASON_GESTURE) {
                    searchMove = false;
                }
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // The map centre after a drag becomes the saved coordinate, so Save sends wherever the
            // map was left rather than the last searched address. The centre is then
            // reverse-geocoded to refill the detail field. The move to a searched address keeps it.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                if (searchMove) {
                    searchMove = false;
                    return;
                }

                LatLng latLng = mapStatus.target;
                longitude1 = latLng.longitude + "";
                latitude1 = latLng.latitude + "";
                Log.e("fx", "拖动后的位置===" + latLng.latitude + "," + latLng.longitude);
                // This local point shadows the field, so the field keeps the last fix or geocode
                // target.
                LatLng point = new LatLng(latLng.latitude, latLng.longitude);
                getFanGeoCodeResul(point);

            }
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishing here sets no result, so the caller receives RESULT_CANCELED unless Save
        // already set one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the map view and nulls the reference. mCoder holds only the GeoCoder from the
        // most recent request.
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        if (mCoder != null) {
            mCoder.destroy();
        }
        super.onDestroy();
    }

    /**
     * An inner, non-static class, so it can reach the map, the label and the location client of
     * its activity.
     */
    public class MyLocationListener implements BDLocationListener {

        @SuppressLint("WrongConstant")
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A fix does not set latitude1/longitude1 itself. They come from the finish callback
            // of this camera move, which is not skipped because searchMove is false, and that
            // callback also reverse-geocodes the spot.
            point = new LatLng(location.getLatitude(),
                    location.getLongitude());
            MapStatus mapStatus = new MapStatus.Builder()
                    .target(point).zoom(18).build();
            UiUtils.log(location.getLocationDescribe() + "");
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
            mBaiduMap.setMapStatus(mapStatusUpdate);
            latlng.setText(location.getLongitude() + "," + location.getLatitude());
            // Stopping after the first fix keeps later fixes from pulling the map away from where
            // the user drags it.
            mLocationClient.stop();
        }
    }

    @OnClick({R.id.ivLiftBack, R.id.tvRightComplete, R.id.nowArea, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLiftBack:
                finish();
                break;
            case R.id.tvRightComplete:
                if ("".equals(nowArea.getText().toString())) {
                    AppUtils.showToast(LocationMapActivity.this, "请输入所在省市区");
                    return;
                }
                if ("".equals(addressDetial.getText().toString())) {
                    AppUtils.showToast(LocationMapActivity.this, "请输入详细地址");
                    return;
                }
                // Save is blocked only when both coordinates are empty. They are always set
                // together, so this means no search, drag or fix has finished yet.
                if ("".equals(latitude1) && "".equals(longitude1)) {
                    AppUtils.showToast(LocationMapActivity.this, "请点击搜索按钮获取经纬度，如位置不对请拖动地图确认门店信息");
                    return;
                } else {
                    intent = new Intent();
                    // The area text and the detail are trimmed and joined by one space, so
                    // "AreaName" and "Street 5" give "AreaName Street 5".
                    intent.putExtra("addressDetail", nowArea.getText().toString().trim() + " " + addressDetial.getText().toString().trim());
                    intent.putExtra("provinceId", pId);
                    intent.putExtra("cityId", cId);
                    intent.putExtra("districtId", dId);
                    intent.putExtra("latitude", latitude1);
                    intent.putExtra("longitude", longitude1);
                    // The caller reads this result under code 1001, not RESULT_OK.
                    setResult(1001, intent);
                    finish();
                    break;
                }

            case R.id.nowArea:
                // isSHowKeyboard returns true only when a keyboard was showing on this field's
                // window.
                if (LocationMapActivity.isSHowKeyboard(LocationMapActivity.this, addressDetial)) {//判断当前键盘状态
                    onFocusChange(false, addressDetial);
                }
                if (isLoaded) {
                    pvOptions.setPicker(options1Items, options2Items, options3Items, true);
                    pvOptions.setTitle("选择城市");
                    pvOptions.setCyclic(false, false, false);
                    //设置默认选中项
                    pvOptions.setSelectOptions(0, 0);
                    pvOptions.show();
                } else {
                    toastShow("数据暂未解析成功，请等待。。。");
                }
                addressDetial.setCursorVisible(true);//闪烁光标

                break;
            case R.id.search:
                if ("".equals(nowArea.getText().toString())) {
                    AppUtils.showToast(LocationMapActivity.this, "请输入所在省市区");
                    return;
                } else if ("".equals(addressDetial.getText().toString())) {
                    AppUtils.showToast(LocationMapActivity.this, "请输入详细地址");
                    return;
                }
                getGeoCodeResult(nowArea.getText().toString(), addressDetial.getText().toString());
                break;
        }
    }

    /**
     * Probes keyboard state. hideSoftInputFromWindow returns true only if it actually hid a
     * keyboard, in which case the keyboard is shown again and true is returned, so the visible
     * state stays as it was.
     */
    public static boolean isSHowKeyboard(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.hideSoftInputFromWindow(v.getWindowToken(), 0)) {
            imm.showSoftInput(v, 0);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据详细地址和城市获取经纬度
     */
    private void getGeoCodeResult(String city, String address) {
        // Each request builds a new GeoCoder and replaces the mCoder reference. The result arrives
        // later, through geoListener's onGetGeoCodeResult.
        mCoder = GeoCoder.newInstance();
        mCoder.setOnGetGeoCodeResultListener(geoListener);
        // 创建搜索请求实例
        mCoder.geocode(new GeoCodeOption().city(city).address(address));
    }

    /**
     * 根据经纬度获取详细地址
     */
    private void getFanGeoCodeResul(LatLng latLng) {
        mCoder = GeoCoder.newInstance();
        mCoder.setOnGetGeoCodeResultListener(geoListener);
        // 创建搜索请求实例
        mCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng).radius(100));

    }


    private void initJsonData() {//解析数据

        // Runs on the background thread started by MSG_LOAD_DATA, and reads the raw JSON text
        // through GetJsonDataUtil.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取json文件数据

        // fastjson maps the whole document onto ProiceAllBean, whose list holds the provinces with
        // their nested cities and districts.
        ProiceAllBean proiceAllBean = JSON.parseObject(JsonData, ProiceAllBean.class);

        /**
         * 添加省份数据
         */
        options1Items = proiceAllBean.getList();
        // Walks each province and builds one city list and one list of district lists for it, so
        // all three outer lists grow by one entry per province.
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            ArrayList<CityBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<AreaBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < options1Items.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                CityBean CityName = options1Items.get(i).getCity().get(c);
                CityList.add(CityName);//添加城市
                ArrayList<AreaBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //无地区数据时添加一个空项，保持三级选项长度一致
                if (options1Items.get(i).getCity().get(c).getDistrict() == null || options1Items.get(i).getCity().get(c).getDistrict().size() == 0) {
                    // With this placeholder, options3Items.get(p).get(c).get(0) exists for every
                    // city, so a selection in a city without districts returns this empty
                    // AreaBean.
                    City_AreaList.add(new AreaBean());
                } else {
                    for (int d = 0; d < options1Items.get(i).getCity().get(c).getDistrict().size(); d++) {//该城市对应地区所有数据
                        AreaBean AreaName = options1Items.get(i).getCity().get(c).getDistrict().get(d);
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }

                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // The lists are written on this thread. The message hands off to the main-thread handler,
        // which reads them only after this point.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so every case below runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The thread field keeps a repeated MSG_LOAD_DATA from starting a second parse
                    // that would append duplicate entries to the lists.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    // The first load fills the picker and attaches the selection listener. Later
                    // opens from the area field only reset the data and the selection.
                    pvOptions.setPicker(options1Items, options2Items, options3Items, true);
                    pvOptions.setTitle("选择城市");
                    //不循环滚动
                    pvOptions.setCyclic(false, false, false);
                    //设置默认选中项
                    pvOptions.setSelectOptions(0, 0);
                    pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            //返回的分别是三个级别的选中位置
                            UiUtils.log("省 " + options1Items.get(options1).getCname() + "---id==" + options1Items.get(options1).getId());
                            UiUtils.log("市 " + options2Items.get(options1).get(option2).getCname() + "---id==" + options2Items.get(options1).get(option2).getId());
                            UiUtils.log("区 " + options3Items.get(options1).get(option2).get(options3).getCname() + "---id==" + options3Items.get(options1).get(option2).get(options3).getId());

                            // The three names are joined with no separator, and the result is the
                            // text that Save sends as the area.
                            nowArea.setText(options1Items.get(options1).getCname() + options2Items.get(options1).get(option2).getCname() + options3Items.get(options1).get(option2).get(options3).getCname());

                            // The ids become strings by concatenation, so a numeric id 11 is
                            // stored as "11".
                            pId = options1Items.get(options1).getId() + "";
                            cId = options2Items.get(options1).get(option2).getId() + "";
                            dId = options3Items.get(options1).get(option2).get(options3).getId() + "";
                        }
                    });

                    // Setting this last means the area field opens the picker only once the
                    // listener is attached.
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    /**
     * Returns true in every case, so the check in onCreate never skips initMap.
     */
    private boolean isNull() {
        return true;
    }
}
