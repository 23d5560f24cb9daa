/*
 * Shows a paged image banner with a row of dot indicators that advances on its own. setAdList
 * rebuilds one ImageView and one dot per Banner, then installs the adapter, which serves those
 * prebuilt views as pages. A self-reposting runnable bumps currentItem every 2000 ms, and handler
 * moves the pager to it; user swipes update currentItem and the highlighted dot. For type "0",
 * tapping a banner whose link tail contains "id" opens DetailActivity.
 */
package com.example.yym.bulaomei.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.yym.bulaomei.R;
import com.example.yym.bulaomei.activity.DetailActivity;
import com.example.yym.bulaomei.bean.Banner;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BannerView extends LinearLayout {
    private ViewPager adViewPager;
    private List<ImageView> imageViews;
    private LinearLayout point_group;
    /**
     * Index the pager should show next; written by the auto-scroll runnable and by
     * MyPageChangeListener, read by handler.
     */
    private int currentItem = 0;
    private Context mContext;
    private List<Banner> adList = new ArrayList<Banner>();
    private Activity activity;
    private ImageLoader mImageLoader;
    private DisplayImageOptions options;
    private MyAdapter adapter;
    private String type;
    /**
     * Uses the constructing thread's looper; any message, whatever its contents, just moves the
     * pager to currentItem.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            adViewPager.setCurrentItem(currentItem);
        }
    };

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.banner, this, true);


        mImageLoader = ImageLoader.getInstance();//初始化图片加载类

        options = new DisplayImageOptions.Builder()
                .showStubImage(R.mipmap.top_banner_android)//设置图片下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.top_banner_android)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.top_banner_android)//设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();


        // Order matters: initHandler must precede any message 21 from addDynamicView, and findView
        // must precede init because startAd posts onto adViewPager.
        initHandler();
        findView();
        init();
    }

    private void initHandler() {
        // Second handler, used only to install the adapter after addDynamicView has rebuilt the
        // pages.
        mhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 21:
                        adViewPager.setAdapter(adapter);
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    private Handler mhandler;


    private void init() {
        imageViews = new ArrayList<ImageView>();
        adapter = new MyAdapter();
        startAd();
    }

    /**
     * Replaces the banner list and rebuilds pages and dots; type must be non-null because it is
     * compared with equals. addDynamicView runs before setAdapter since the adapter reads
     * imageViews.
     */
    public void setAdList(Activity activity, List<Banner> list, String type) {
        this.activity = activity;
        this.adList = list;
        this.type = type;
        addDynamicView();
        adViewPager.setAdapter(adapter);
        adViewPager.clearOnPageChangeListeners();
        adViewPager.addOnPageChangeListener(new MyPageChangeListener());
    }

    public void findView() {
        adViewPager = findViewById(R.id.vp);
        point_group = findViewById(R.id.point_group);
    }

    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        private int oldPosition = 0;

        public void onPageScrollStateChanged(int arg0) {

        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {


        }

        /**
         * Storing position makes the next auto-scroll tick continue from the page the user swiped
         * to.
         */
        public void onPageSelected(int position) {
            currentItem = position;
            int newPosition = position % imageViews.size();
            setCurrentSelector(newPosition);


        }
    }

    /**
     * Serves the ImageViews built by addDynamicView as pages; each page's key object is the view
     * itself.
     */
    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Counts banners, not imageViews; addDynamicView keeps both sizes equal.
            return adList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = null;
            // Each position with an image gets a page.
            if (position < imageViews.size()) {
                view = imageViews.get(position);
                // The same ImageView is reused; destroyItem must already have removed it, since a
                // view can have only one parent.
                container.addView(view);
                final Banner banner = adList.get(position);
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Only type "0" banners react to taps; for other types the listener does
                        // nothing.
                        if (type.equals("0")) {
                            // 取链接最后两段路径，判断是否带有 id 参数
                            String str = banner.getLink();
                            // Collects the last two path segments, or fewer where the link has
                            // fewer slashes. For a link ending "/id/42", result is "/id/42",
                            // which contains "id".
                            int num = 2;
                            String result = "";
                            // Stops early when no slash remains, so a link with one slash yields
                            // one segment and a link with none yields an empty result.
                            for (int i = 0; i < num && str.lastIndexOf('/') >= 0; i++) {
                                int lastIndex = str.lastIndexOf('/');
                                result = str.substring(lastIndex) + result;
                                str = str.substring(0, lastIndex);
                            }
                            // Plain substring test: any occurrence of "id" in the collected
                            // segments passes.
                            if (!(result.indexOf("id") == -1)) {


                                // The last digit run in the full link opens DetailActivity as
                                // goods_id.
                                Pattern p = Pattern.compile("\\d+(?=\\D*$)");
                                Matcher m = p.matcher(banner.getLink());
                                List<String> result2 = new ArrayList<String>();
                                while (m.find()) {
                                    result2.add(m.group());
                                }
                                // Runs at most once, because the lookahead lets only one match
                                // through; "/id/42.html" yields just "42".
                                for (Iterator<String> iterator = result2.iterator(); iterator.hasNext(); ) {
                                    String web_id = iterator.next();
                                    Intent intent = new Intent(activity, DetailActivity.class);
                                    intent.putExtra("goods_id", web_id);
                                    activity.startActivity(intent);
                                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }


                            }
                        }
                    }
                });
            }
            return view;
        }

        /**
         * Removing the view lets instantiateItem add the same ImageView again later.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {

        }
    }

    /**
     * 设置选中的tip的背景
     *
     * @param position 选中的位置
     */
    private void setCurrentSelector(int position) {
        // Only the dot at position gets red_circle; every other dot is reset to dot_normal.
        for (int i = 0; i < point_group.getChildCount(); i++) {
            View view = point_group.getChildAt(i);
            if (i == position) {
                view.setBackgroundResource(R.drawable.red_circle);
            } else {
                view.setBackgroundResource(R.drawable.dot_normal);
            }
        }
    }


    /**
     * Clears old pages and dots, then for each banner loads its image from a fixed URL prefix plus
     * getImages() and adds a dot, the first starting red.
     */
    private void addDynamicView() {

        adViewPager.removeAllViews();
        imageViews.clear();
        point_group.removeAllViews();
        for (int i = 0; i < adList.size(); i++) {

            ImageView imageView = new ImageView(getContext());
            mImageLoader.displayImage("http://wx.shop.example/" + adList.get(i).getImages(), imageView, options);

            if (type.equals("0")) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }


            imageViews.add(imageView);
            View dot = new View(getContext());

            if (i == 0) {
                dot.setBackgroundResource(R.drawable.red_circle);
            } else {
                dot.setBackgroundResource(R.drawable.dot_normal);
            }

            // Size and margin are raw pixels, not dp: dots are 20 by 20 px, and each after the
            // first sits 20 px from its neighbour.
            LayoutParams params = new LayoutParams(20, 20);
            if (i != 0) {
                params.leftMargin = 20;
            }
            dot.setLayoutParams(params);
            point_group.addView(dot);
        }
        // Message 21 makes mhandler set the adapter again on a later pass of the message loop,
        // after setAdList has also set it directly.
        mhandler.sendEmptyMessage(21);
    }

    /**
     * Reposts itself after each tick, so ticks come 2000 ms apart.
     */
    private void startAd() {
        // ViewPager自动滚动
        adViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (imageViews.size() == 0) {
                    // With no images, any value modulo 1 is 0, so currentItem stays at page 0.
                    currentItem = (currentItem + 1) % 1;
                } else {
                    // Wraps to the first page: with 3 images, currentItem 2 becomes (2 + 1) % 3 =
                    // 0.
                    currentItem = (currentItem + 1) % imageViews.size();
                }
                handler.obtainMessage().sendToTarget();
                adViewPager.postDelayed(this, 2000);
            }
        }, 2000);
    }


}
