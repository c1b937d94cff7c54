/*
 * Shows a full-screen card with a place's ask-the-way phrase in the local language and in Chinese,
 * plus the place's name and address, over one of five random background colours. Callers launch it
 * through start, which packs each value into the intent. onCreate unpacks those values into the
 * fields, binds the views and wires two taps. The close icon just finishes; a tap on the bottom
 * bar turns the stored coordinates and POI data into one map point, hands it to GSMapEntrance.goTo
 * and finishes this card.
 */
package ctrip.android.destination.view.poi.askway;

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
import ctrip.android.destination.view.poi.list.globalmap.GSMapEntrance;
import ctrip.android.destination.view.poi.list.globalmap.GlobalPoiEntity;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.ArrayList;
import java.util.Random;

public class AskWayActivity extends FragmentActivity {

    /**
     * Intent extra keys. start writes and onCreate reads each value under the same constant, so
     * every write and read pair stays matched.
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

    private static String poiIdKey = "KEY_POIID";

    float score;

    private String newPrice;


    /**
     * Filled with five fixed colours in onCreate; the root background takes one of them at random
     * on each launch.
     */
    private ArrayList<Integer> colors = new ArrayList<>();

    private TextView localAskView, chineseAskView, nameView, addressView;
    private ImageView closeButton;
    private LinearLayout bottomLayout;
    private RelativeLayout rootLayout;

    private String localAsk = "", chineseAsk = "", lat = "", lon = "", poiName = "", poiCName = "", address = "",
            covImgUrl = "";

    /**
     * These are starting values only. onCreate overwrites each one from the intent, where a
     * missing int extra gives 1 for isChina and 0 for all the others, poiType included.
     */
    private int isChina = 1, poiType = 1, isRecommend = 0, commentCount = 0, poiId = 0;

    public static void start(Activity activity, String localAsk, String chineseAsk, String lat, String lon,
                             String poiName, String address,
                             String covImgUrl, int isChina, int poiType, int isRecommend, int commentCount, float
                                     score, String newprice, int poiId, String poiCName) {

        // A null or finishing caller gets no card at all, so nothing is started from a screen that
        // is going away.
        if (activity == null || activity.isFinishing()) return;

        Intent intent = new Intent(activity, AskWayActivity.class);
        intent.putExtra(localAskKey, localAsk);
        intent.putExtra(chineseAskKey, chineseAsk);
        intent.putExtra(latKey, lat);
        intent.putExtra(lonKey, lon);
        intent.putExtra(poiNameKey, poiName);
        intent.putExtra(poiCNameKey, poiCName);
        intent.putExtra(addressKey, address);
        intent.putExtra(covImgUrlKey, covImgUrl);
        intent.putExtra(isChinaKey, isChina);
        intent.putExtra(poiTypeKey, poiType);
        intent.putExtra(isRecommendKey, isRecommend);
        intent.putExtra(commentCountKey, commentCount);
        intent.putExtra(commentScoreKey, score);
        intent.putExtra(newPriceKey, newprice);
        intent.putExtra(poiIdKey, poiId);
        activity.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TraceUtil.changePageCode("destination_sight_ask");
        setContentView(R.layout.dest_gs_ask_way_activity);
        colors.add(Color.parseColor("#d56667"));
        colors.add(Color.parseColor("#338dcd"));
        colors.add(Color.parseColor("#55ad84"));
        colors.add(Color.parseColor("#6f5999"));
        colors.add(Color.parseColor("#ea7923"));
        Intent intent = getIntent();

        if (intent != null) {

            localAsk = intent.getStringExtra(localAskKey);
            chineseAsk = intent.getStringExtra(chineseAskKey);
            lat = intent.getStringExtra(latKey);
            lon = intent.getStringExtra(lonKey);
            poiName = intent.getStringExtra(poiNameKey);
            poiCName = intent.getStringExtra(poiCNameKey);
            address = intent.getStringExtra(addressKey);
            covImgUrl = intent.getStringExtra(covImgUrlKey);
            isChina = intent.getIntExtra(isChinaKey, 1);
            poiType = intent.getIntExtra(poiTypeKey, 0);
            isRecommend = intent.getIntExtra(isRecommendKey, 0);
            commentCount = intent.getIntExtra(commentCountKey, 0);
            newPrice = intent.getStringExtra(newPriceKey);
            poiId = intent.getIntExtra(poiIdKey, 0);
            score = intent.getFloatExtra(commentScoreKey, 0f);
        }

        localAskView = (TextView) findViewById(R.id.mLocalAskTV);
        chineseAskView = (TextView) findViewById(R.id.mCHAskTV);
        nameView = (TextView) findViewById(R.id.mNameTV);
        addressView = (TextView) findViewById(R.id.mAddressTV);
        closeButton = (ImageView) findViewById(R.id.mBtnClosed);
        bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);
        rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        // nextInt(5) yields 0 to 4, one index for each of the five colours added above; adding or
        // removing a colour needs this bound changed with it.
        rootLayout.setBackgroundColor(colors.get(new Random().nextInt(5)));

        localAskView.setText(localAsk);
        chineseAskView.setText(chineseAsk);
        // The Chinese line is hidden only when both lines have text and are equal. INVISIBLE keeps
        // its space, so the name and address below do not move up.
        if (!TextUtils.isEmpty(chineseAsk) && !TextUtils.isEmpty(localAsk) && chineseAsk.equals(localAsk)) {
            chineseAskView.setVisibility(View.INVISIBLE);
        }
        nameView.setText(poiName);
        addressView.setText(address);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("devuser", "map clicked");
                // A tap that Checker.isFastDoubleClick flags does nothing at all, not even the
                // trace write.
                if (!Checker.isFastDoubleClick()) {
                    TraceUtil.write("ask_card_map");
                    ArrayList<GlobalPoiEntity> gpeList = new ArrayList<>();

                    double latD = 0;
                    double lonD = 0;

                    // Coordinates arrive as text. Null or unparseable text throws, and the catch
                    // keeps 0 for whichever value was not yet parsed; for example, lat "31.2" with
                    // lon "" gives 31.2 and 0.
                    try {
                        latD = Double.parseDouble(lat);
                        lonD = Double.parseDouble(lon);
                    } catch (Exception e) {

                    }

                    // The point is built from the Chinese name, not poiName, and the same lat/lon
                    // pair fills both coordinate slots. isChina == 1 and its negation set the two
                    // region flags.
                    gpeList.add(new GlobalPoiEntity(poiId,
                            poiCName, PoiType.parsePoiType(poiType), score, commentCount, isRecommend,
                            newPrice
                            , covImgUrl, false,
                            isChina == 1, isChina != 1, latD, lonD, latD, lonD));
                    // Any isChina other than 1 picks the Google map. Index 0 selects the single
                    // point, and the source "sight" is non-empty, so goTo's guard lets the call
                    // through.
                    GSMapEntrance.goTo(AskWayActivity.this, gpeList, isChina != 1, 0, false,
                            "sight", false, false, PoiType.parsePoiType(poiType));
                    // Finishing after the hand-off means that backing out of the map returns to
                    // the screen before this card, not to the card.
                    finish();
                }
            }
        });

    }
}
