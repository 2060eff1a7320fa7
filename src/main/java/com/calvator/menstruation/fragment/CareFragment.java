/*
 * Shows care advice for the user's current cycle phase and, when MyApplication.sIsOpen is set, a
 * video ad and a banner ad. initView sets up two three-column grids and then calls updateViews,
 * which gets the phase for the current time from MyUtils.getAuntState and fills in a tip text plus
 * three diet and three activity items for that phase. The same refresh runs again whenever an
 * UPDATE_VIEW message arrives on the EventBus. The ad path asks the ad SDK for one video ad and
 * one banner ad, binds listeners that place each rendered view into its FrameLayout container, and
 * onDestroy later releases both ads.
 */
package com.calvator.menstruation.fragment;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.calvator.menstruation.MyApplication;
import com.calvator.menstruation.R;
import com.calvator.menstruation.adapter.CareActivityListAdapter;
import com.calvator.menstruation.adapter.CareDietListAdapter;
import com.calvator.menstruation.base.BaseFragment;
import com.calvator.menstruation.bean.MessageWrap;
import com.calvator.menstruation.bean.MyAuntCalendarBean;
import com.calvator.menstruation.bean.MyCareActivityBean;
import com.calvator.menstruation.bean.MyCareDietBean;
import com.calvator.menstruation.utils.MyUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CareFragment extends BaseFragment {

    @BindView(R.id.care_tv)
    TextView careTv;

    @BindView(R.id.rv_dietary_recommendations_list)
    RecyclerView rvDietaryRecommendationsList;

    /**
     * Both adapters are created once in initListView and refilled on every updateViews call, so
     * updateViews must not run before initListView or these are still null.
     */
    CareDietListAdapter careDietListAdapter;

    CareActivityListAdapter careActivityListAdapter;
    @BindView(R.id.rv_activity_recommendations_list)
    RecyclerView rvActivityRecommendationsList;

    //穿山甲封装代码******************************************
    @BindView(R.id.care_container_video)
    FrameLayout mContainerVideo;
    @BindView(R.id.care_container_banner)
    FrameLayout mContainerBanner;
    /**
     * 视频广告
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Shared loader: showVideoAd and loadExpressAd each replace it with a fresh instance, so after
     * initView it holds the one created for the banner request.
     */
    private TTAdNative mTTAdNative;
    /**
     * Holds the first banner ad returned by loadExpressAd, kept so onDestroy can destroy it.
     */
    private TTNativeExpressAd mTTBannerAd;
    private int mPosition;

    @BindView(R.id.tv_aunt_state)
    TextView tvAuntState;

    /**
     * Phase name from the most recent updateViews call; it is compared against three literal phase
     * names to pick the content.
     */
    String nowState = "";

    /**
     * Unregisters from EventBus so no more "updateView" events reach this fragment after it is
     * gone, then releases the video ad kept in mTTAd and the banner ad kept in mTTBannerAd.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        if (mTTBannerAd != null) {
            mTTBannerAd.destroy();
        }
    }

    private MediaPlayer mediaPlayer;

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so updateViews can touch views
     * directly. Null messages and any message other than UPDATE_VIEW are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        if (messageWrap != null && MessageWrap.UPDATE_VIEW.equals(messageWrap.message)) {
            updateViews();
        }
    }

    @Override
    public void initView() {
        // The lists must exist before updateViews writes into their adapters, and the first
        // refresh happens before registering, so the screen is filled even if no event ever
        // arrives.
        initListView();
        updateViews();
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Ads are requested only while this application-wide flag is set; otherwise both
        // containers stay as laid out. The banner is requested at 600 by 100.
        if (MyApplication.sIsOpen) {
            //广告加载穿山甲
            showVideoAd();
            loadExpressAd("945770478", 600, 100);
        }
    }

    private void initListView() {
        careDietListAdapter = new CareDietListAdapter(getContext());
        // Three columns, so the three items each phase supplies fill exactly one row.
        rvDietaryRecommendationsList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvDietaryRecommendationsList.setAdapter(careDietListAdapter);

        careActivityListAdapter = new CareActivityListAdapter(getContext());
        rvActivityRecommendationsList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvActivityRecommendationsList.setAdapter(careActivityListAdapter);
    }

    /**
     * Rebuilds both lists from scratch for the phase at the current time in epoch milliseconds.
     * For example, if getAuntState returns the name "安全期" (safe period), careTv gets the
     * safe-period text, the diet grid shows hot pot, barbecue and dessert, and the activity grid
     * shows shopping, fitness and dating. The returned bean is used without a null check.
     */
    private void updateViews() {
        long nowTime = new Date().getTime();
        MyAuntCalendarBean myAuntCalendarBean = MyUtils.getAuntState(getContext(), nowTime);
        nowState = myAuntCalendarBean.getName();

        List<MyCareDietBean> myCareDietBeans = new ArrayList<>();
        List<MyCareActivityBean> myCareActivityBeans = new ArrayList<>();

        // The label is a fixed prefix meaning "you are currently in" followed by the phase name.
        tvAuntState.setText("您当前正处于" + myAuntCalendarBean.getName());
        if ("月经期".equals(nowState)) {
            careTv.setText("经期不宜吃凉的食物，因为冰凉的食物下肚，会使得子宫内血管突然收缩，子宫肌层的收缩力度增大，就会引起绞痛。但吃冰不会让所谓污血残留在子宫内，只是会让你感觉不适。如果一时嘴馋吃了冰凉食物，感到腹部不适，可以用热敷来缓解哦。");
            MyCareDietBean myCareDietBean = new MyCareDietBean("蔬菜", R.mipmap.care_vegetable);
            myCareDietBeans.add(myCareDietBean);
            myCareDietBean = new MyCareDietBean("红枣", R.mipmap.care_red_dates);
            myCareDietBeans.add(myCareDietBean);
            myCareDietBean = new MyCareDietBean("喝热水", R.mipmap.care_water);
            myCareDietBeans.add(myCareDietBean);

            MyCareActivityBean myCareActivityBean = new MyCareActivityBean("保持清洁", R.mipmap.care_clean);
            myCareActivityBeans.add(myCareActivityBean);
            myCareActivityBean = new MyCareActivityBean("打太极", R.mipmap.care_taji);
            myCareActivityBeans.add(myCareActivityBean);
            myCareActivityBean = new MyCareActivityBean("适当休息", R.mipmap.care_rest);
            myCareActivityBeans.add(myCareActivityBean);
        } else if ("安全期".equals(nowState)) {
            careTv.setText("一般来说，除去月经期和排卵期就是姑娘们的安全期了，这个时候可以燃脂瘦身，调理安神的好时刻呢!不过，安全期也不一定完全安全，做好避孕措施还是很重要的哦!");
            MyCareDietBean myCareDietBean = new MyCareDietBean("火锅", R.mipmap.care_hotpot);
            myCareDietBeans.add(myCareDietBean);
            myCareDietBean = new MyCareDietBean("烧烤", R.mipmap.care_bbq);
            myCareDietBeans.add(myCareDietBean);
            myCareDietBean = new MyCareDietBean("甜品", R.mipmap.care_sweet);
            myCareDietBeans.add(myCareDietBean);

            MyCareActivityBean myCareActivityBean = new MyCareActivityBean("逛街", R.mipmap.care_shopping);
            myCareActivityBeans.add(myCareActivityBean);
            myCareActivityBean = new MyCareActivityBean("健身", R.mipmap.care_exercise);
            myCareActivityBeans.add(myCareActivityBean);
            myCareActivityBean = new MyCareActivityBean("约会", R.mipmap.care_date);
            myCareActivityBeans.add(myCareActivityBean);
        } else if ("易孕期".equals(nowState)) {
            careTv.setText("排卵日期一般在下次大姨妈驾到前的14天左右，排卵日的前5天和后4天，连同排卵日在内共10天称为排卵期（即易孕期）。这个时候你身体每个细胞都在呼喊：我要怀孕！but，如果你还没准备好做妈妈，爱爱一定要采取避孕措施哦！");
            MyCareDietBean myCareDietBean = new MyCareDietBean("黑豆", R.mipmap.icon_bean);
            myCareDietBeans.add(myCareDietBean);
            myCareDietBean = new MyCareDietBean("鸡蛋", R.mipmap.icon_eggs);
            myCareDietBeans.add(myCareDietBean);
            myCareDietBean = new MyCareDietBean("海鱼", R.mipmap.care_fish);
            myCareDietBeans.add(myCareDietBean);

            MyCareActivityBean myCareActivityBean = new MyCareActivityBean("普拉提", R.mipmap.care_pliates);
            myCareActivityBeans.add(myCareActivityBean);
            myCareActivityBean = new MyCareActivityBean("散步", R.mipmap.care_walk);
            myCareActivityBeans.add(myCareActivityBean);
            myCareActivityBean = new MyCareActivityBean("慢跑", R.mipmap.care_run);
            myCareActivityBeans.add(myCareActivityBean);
        } else {
            careTv.setText("月经正常情况下，女性从下次月经第一天开始算，倒数第14天为排卵日。");
            MyCareDietBean myCareDietBean = new MyCareDietBean("黑豆", R.mipmap.icon_bean);
            myCareDietBeans.add(myCareDietBean);
            myCareDietBean = new MyCareDietBean("鸡蛋", R.mipmap.icon_eggs);
            myCareDietBeans.add(myCareDietBean);
            myCareDietBean = new MyCareDietBean("海鱼", R.mipmap.care_fish);
            myCareDietBeans.add(myCareDietBean);

            MyCareActivityBean myCareActivityBean = new MyCareActivityBean("普拉提", R.mipmap.care_pliates);
            myCareActivityBeans.add(myCareActivityBean);
            myCareActivityBean = new MyCareActivityBean("散步", R.mipmap.care_walk);
            myCareActivityBeans.add(myCareActivityBean);
            myCareActivityBean = new MyCareActivityBean("慢跑", R.mipmap.care_run);
            myCareActivityBeans.add(myCareActivityBean);
        }
        // Fresh lists are handed over on each call, so items from the previous phase are replaced
        // rather than appended to.
        careDietListAdapter.setMyCareDietBeans(myCareDietBeans);
        careActivityListAdapter.setMyCareActivityBeans(myCareActivityBeans);
    }
    //穿山甲封装******************************************************************
    /**
     * 加载视频信息流广告
     */
    private void showVideoAd() {
        // Requests one video feed ad with an express view size of 600 by 250 and an accepted image
        // size of 640 by 320. On error the video container is cleared; an empty or null result
        // returns without touching mTTAd or the container.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(getContext());
        //创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("945770475")
                .setAdCount(1)
                .setExpressViewAcceptedSize(600f, 250f)
                .setImageAcceptedSize(640, 320)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e("error", "settings render fail:" + i + "..." + s);
                mContainerVideo.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.size() == 0) {
                    return;
                }
                // Only the first ad is used. Listeners are bound before render() so that the
                // render outcome reaches onRenderSuccess or onRenderFail, which is where the view
                // gets placed.
                mTTAd = list.get(0);
                bindAdListener(mTTAd);
                mTTAd.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + code + ":" + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                mContainerVideo.removeAllViews();

                // Clearing first keeps at most one ad view in the container if a render succeeds
                // more than once.
                mContainerVideo.addView(view);
            }
        });
        //dislike设置
        bindVideoDislike(ad, false);
        // The download listener is attached only for ads whose interaction type is download; other
        // ads stop here with just the render and dislike listeners set.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            private boolean mHasShowDownloadActive;

            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }
        });
    }

    private void loadExpressAd(String codeId, int expressViewWidth, int expressViewHeight) {
        // Clears the banner container before requesting, so a failed or empty load leaves it
        // empty. Up to three banners are requested at expressViewWidth by expressViewHeight, but
        // only the first is kept.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(getContext());
        mContainerBanner.removeAllViews();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(3) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e("error", "load error : " + i + ", " + s);
                mContainerBanner.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTBannerAd = ads.get(0);
                // Passes 1000 (1000 * 1) as the slide interval for the rendered banner before it
                // is rendered.
                mTTBannerAd.setSlideIntervalTime(1000 * 1);
                bindBannerListener(mTTBannerAd);
                mTTBannerAd.render();
                Log.i("test", "Load Success");
            }
        });
    }

    /**
     * 为banner广告绑定渲染、dislike和下载监听
     *
     * @param ad banner广告
     */
    private void bindBannerListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + code + "..." + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                mContainerBanner.removeAllViews();
                // As with the video ad, the old banner view is removed first, so the container
                // holds a single banner after each successful render.
                mContainerBanner.addView(view);
            }
        });
        //dislike设置
        bindBannerDislike(ad, false);
        // Same gating as for the video ad: only download-type banners get the download listener.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            private boolean mHasShowDownloadActive;

            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }
        });
    }

    /**
     * Registers the dislike dialog against the host activity; picking a reason logs it and empties
     * the video container. Cancelling or refusing leaves the ad shown.
     */
    private void bindVideoDislike(TTNativeExpressAd ad, boolean customStyle) {
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                Log.i("onSelected", "点击" + value);
                mContainerVideo.removeAllViews();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onRefuse() {
            }
        });
    }

    /**
     * Banner counterpart of bindVideoDislike: a selected dislike reason removes the banner view
     * from mContainerBanner.
     */
    private void bindBannerDislike(TTNativeExpressAd ad, boolean customStyle) {
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                Log.i("onSelected", "点击" + value);
                mContainerBanner.removeAllViews();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onRefuse() {
            }
        });
    }
    //穿山甲封装******************************************************************
    @Override
    public int initLayoutId() {
        // This layout must contain every id that CareFragment_ViewBinding looks up, or binding
        // fails when the view is created.
        return R.layout.fragment_care;
    }
}
