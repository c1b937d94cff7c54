/*
 * Shows a full-screen card with a phrase in the local language and in Chinese, plus the POI name
 * and address, over a randomly chosen background color. start packs every argument into Intent
 * extras under the static keys, and onCreate reads them back with the same keys into fields. Those
 * fields stay until a tap on the bottom area builds a single-item DestinationOverLay list from
 * them, opens the POI map with it and closes this screen.
 */
package ctrip.android.destination.view.poi.list.map.askway;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.list.map.GSMapEntrance;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.map.bean.DestinationOverLay;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.ArrayList;
import java.util.Random;

/**
 * 
 * I Need to Ask the Way
 */
public class AskWayActivity extends FragmentActivity {
	
	
	private TextView localAskView;
	private TextView chAskView;
	private TextView nameView;
	private TextView addressView;

	private ImageView closeButton;
	private RelativeLayout rootLayout;
	private LinearLayout bottomLayout;
	/**
	 * Filled in onCreate with five colors; the random index in onCreate depends on that count.
	 */
	private ArrayList<Integer> colors = new ArrayList<Integer>();

	/**
	 * These defaults hold only without an Intent; getStringExtra returns null for an absent extra,
	 * so the string fields can end up null.
	 */
	private String localAsk = "";
	private String chineseAsk = "";
	String lat = "";
	String lon = "";
	private String poiName = "";
	String poiCName="";
	String address = "";
	String covImgUrl = "";
	/**
	 * Compared against 1 when the map is opened; any other value counts as outside China.
	 */
	int isChina = 1;
	int poiType = 1;
	int isRecommend = 0;
	int commentCount = 0;
	float score ;
	String newPrice;
	int poiId= 0;	
	
	/**
	 * Each key must match between start and onCreate, or the value silently falls back to its
	 * default.
	 */
	private static String localAskKey = "KEY_LOCAL_ASK";
	private static String chineseAskKey = "KEY_CHINESE_ASK";
	private static String latKey = "KEY_LAT";
	private static String lonKey = "KEY_LON";
	private static String poiNameKey = "KEY_POI_NAME";
	private static String poiCNameKey = "KEY_POI_C_NAME";
	private static String addressKey = "KEY_ADDRESS";
	private static String covImgUrlKey = "KEY_COV_IMG_URL";
	private static String isChinaKey = "KEY_IS_CHINA";
	private static String poiTypeKey = "KEY_POI_TYPE";
	private static String isRecommendKey = "KEY_IS_RECOMMEND";
	private static String commentCountKey = "KEY_COMMENT_COUNT";
	private static String commentScoreKey = "KEY_COMMENT_SCORE";
	private static String newPriceKey = "KEY_NEWPRICE";
	private static String poiIdKey= "KEY_POIID";
	
	/**
	 * Does nothing when the activity is null or finishing. Note poiCName comes last, after poiId.
	 */
	public static void start (Activity activity,String localAsk,String chinessAsk,String lat,
	        String lon, String poiName, String address, String covImgUrl,int isChina,int poiType,
	        int isRecommend,int commentCount,float score,String newPrice,int poiId,String poiCName) {
		if(activity!=null && !activity.isFinishing()){
			Intent intent=new Intent(activity, AskWayActivity.class);
			intent.putExtra(AskWayActivity.localAskKey, localAsk);
			intent.putExtra(AskWayActivity.chineseAskKey, chinessAsk);
			intent.putExtra(AskWayActivity.latKey, lat);
			intent.putExtra(AskWayActivity.lonKey, lon);
			intent.putExtra(AskWayActivity.poiNameKey, poiName);
			intent.putExtra(AskWayActivity.poiCNameKey, poiCName);
			intent.putExtra(AskWayActivity.addressKey, address);
			intent.putExtra(AskWayActivity.covImgUrlKey, covImgUrl);
			intent.putExtra(AskWayActivity.isChinaKey, isChina);
			intent.putExtra(AskWayActivity.poiTypeKey, poiType);
			intent.putExtra(AskWayActivity.isRecommendKey, isRecommend);
			intent.putExtra(AskWayActivity.commentCountKey, commentCount);
			intent.putExtra(AskWayActivity.commentScoreKey, score);
			intent.putExtra(AskWayActivity.newPriceKey, newPrice);
			intent.putExtra(AskWayActivity.poiIdKey, poiId);
			activity.startActivity(intent);
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TraceUtil.b("destination_sight_ask");
		setContentView(R.layout.dest_gs_ask_way_activity);
		colors.add(Color.parseColor("#d56667"));
		colors.add(Color.parseColor("#338dcd"));
		colors.add(Color.parseColor("#55ad84"));
		colors.add(Color.parseColor("#6f5999"));
		colors.add(Color.parseColor("#ea7923"));
		
		Intent intent = getIntent();
		if(intent != null){
			localAsk=intent.getStringExtra(localAskKey);
			chineseAsk=intent.getStringExtra(chineseAskKey);
			lat=intent.getStringExtra(latKey);
			lon=intent.getStringExtra(lonKey);
			poiName=intent.getStringExtra(poiNameKey);
			poiCName=intent.getStringExtra(poiCNameKey);
			address=intent.getStringExtra(addressKey);
			covImgUrl=intent.getStringExtra(covImgUrlKey);
			isChina=intent.getIntExtra(isChinaKey, 1);
			// The missing-extra default here is 0, unlike the field initializer of 1.
			poiType=intent.getIntExtra(poiTypeKey, 0);
			isRecommend=intent.getIntExtra(isRecommendKey, 0);
			commentCount=intent.getIntExtra(commentCountKey, 0);
			newPrice=intent.getStringExtra(newPriceKey);
			poiId=intent.getIntExtra(poiIdKey, 0);
			score=intent.getFloatExtra(commentScoreKey, 0);
		}
		
		localAskView = (TextView) findViewById(R.id.mLocalAskTV);
		chAskView = (TextView) findViewById(R.id.mCHAskTV);
		nameView = (TextView) findViewById(R.id.mNameTV);
		addressView = (TextView) findViewById(R.id.mAddressTV);
		closeButton = (ImageView) findViewById(R.id.mBtnClosed);
		bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);
		rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
		
		Random rand = new Random();
		// nextInt(5) returns 0 to 4, one index per color; changing the palette size needs this
		// bound changed too.
		int colorIndex = rand.nextInt(5);
		rootLayout.setBackgroundColor(colors.get(colorIndex));
		
		localAskView.setText(localAsk);
		chAskView.setText(chineseAsk);
		// When both phrases are non-empty and identical, the Chinese line is hidden; INVISIBLE
		// keeps its space so the layout does not shift.
		if (!TextUtils.isEmpty(chineseAsk)&&!TextUtils.isEmpty(localAsk)&&chineseAsk.equals(localAsk)) {
			chAskView.setVisibility(View.INVISIBLE);
		}
		nameView.setText(poiName);
		addressView.setText(address);
		
		closeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		bottomLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.d("askway_debug", "map clicked");
				// Ignores a second tap that Checker treats as too fast, so the map is not opened
				// twice.
				if(Checker.isFastDoubleClick()){
					return;
				}
				TraceUtil.a("ask_card_map");
				ArrayList<DestinationOverLay> allData = new ArrayList<DestinationOverLay>();
				// The overlay's name is poiCName, not poiName; lat and lon stay as the passed
				// strings.
				DestinationOverLay overLay = new DestinationOverLay(poiId, poiCName, lat, lon);
				overLay.covImgUrl = covImgUrl;
				overLay.commentCount = commentCount;
				overLay.isRecommended = isRecommend;
				overLay.newPrice = newPrice;
				overLay.score = score;
				allData.add(overLay);
				// poiType is converted with PoiType.parsePoiType, and isChina becomes a boolean by
				// the test against 1.
				GSMapEntrance.openPoiMap(AskWayActivity.this, allData, PoiType.parsePoiType(poiType), address, "", isChina == 1, 0);
				// Closing here means Back from the map skips this card.
				finish();
			}
		});
		
		
		
	}

}
