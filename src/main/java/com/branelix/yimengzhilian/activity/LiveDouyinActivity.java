/*
 * Shows a full-screen, vertically paged list of short videos that are fetched page by page from a
 * server, and plays the clip that is on screen. Each item offers follow, like, comment, share,
 * profile and live-room actions. initView installs the paging layout manager and calls
 * get_video_data. The first successful page builds the adapter in init_myview_player, which wires
 * the page callbacks, scrolls to the requested item and posts message 1009 so playVideo starts the
 * first clip. Later pages are appended by load-more or by the touch listener. Item actions change
 * the bound DynamicBean in place and update the item's views directly, without reloading.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.DynamicBean;
import com.branelix.yimengzhilian.bean.LiveLiveDetailsBean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.toast.ToastUtils;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveDouyinActivity extends BaseActivity
{
    /**
     * Tag used for every Log.e call in this activity.
     */
    private static final String logkeyname = "LiveDouyinActivity";
    private Context context;
    private RecyclerView mRecyclerView;
    private ViewPagerLayoutManager mLayoutManager;
    private MyAdapter mAdapter;

    /**
     * Starting item index as a string taken from the intent. init_myview_player parses it with
     * Integer.valueOf, so it must hold a decimal integer.
     */
    private String position;
    /**
     * Last page number requested; it stays 0 until the first request.
     */
    private int page = 0;
    /**
     * Used both as the request's pagesize and by rvTouchListener to tell a full page from a
     * partial one.
     */
    private int pageSize = 10;

    /**
     * Adapter index of the item currently selected. It stays -1 until the first page arrives, and
     * onPageSelected keeps it up to date.
     */
    private int rvCheckItemIndex = -1;

    /**
     * The VideoView and play icon of the item last passed to playVideo, kept so onResume can
     * restart that clip.
     */
    private VideoView videoView_newPlay;
    private ImageView imgPlay_newPlay;

    /**
     * Starts at 0, so the first onResume (on first entry) is skipped and only later resumes
     * restart playback.
     */
    private int onResumeExeNum = 0;   //onResume方法被执行的次数，用来处理首次进入和页面跳转回来的逻辑区分

    /**
     * Created with the activity on the main thread, so handleMessage runs there. Message 1009 from
     * relay_face_show therefore calls playVideo where view access is allowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1009) {
                playVideo(0);
            }
        }
    };

    private String id;
    /**
     * Callback type for other screens to register through the static setter below.
     */
    public interface IdGetVideoDataErrListener{
        void idGetVideoDataErrListen();
    }
    /**
     * Static, so one listener is shared by every instance of this activity, and each call to the
     * setter replaces it.
     */
    private static IdGetVideoDataErrListener idGetVideoDataErrListener;
    public static void setIdGetVideoDataErrListener(IdGetVideoDataErrListener idGetVideoDataErrListener_data){
        idGetVideoDataErrListener = idGetVideoDataErrListener_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before initView, because the request started by initView reads the id
        // field that initData fills.
        ButterKnife.bind(this);   
        StatusBarUtil.setColor(this, 0, 0);  
        context = this;
        initData();
        initView();
    }


    /** 获取布局Id
     * @return id
     */
    @Override
    public int getLayoutId() {
        return R.layout.live_activity_douyin;
    }

    /**
     * 获取传递过来的数据
     */
    private void initData() {
        // A missing or empty extra falls back to "0", the first item.
        position = getIntent().getStringExtra("position");
        if(TextUtils.isEmpty(position)){
            position = "0";
        }
        // Optional id; it is sent as the "id" request parameter only when it is not empty.
        id = getIntent().getStringExtra("id");
    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);   
        get_video_data();
    }

    private void get_video_data() {
        HashMap<String,String> params = new HashMap<String, String>();
        params.put("d_type", "2");
        // The current user's id comes from the app's shared preferences.
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        if(!TextUtils.isEmpty(id)){
            params.put("id", id);
        }
        // page is incremented before the request, so the first call sends page=1. It is rolled
        // back on error, so the next load asks for the same page again.
        page++;
        params.put("page", ""+page);
        params.put("pagesize", ""+pageSize);
        // Tagging the request with the activity lets OkHttpUtils find it by tag.
        OkHttpUtils.get()
                .url("http://api.example/index.php?controller=douyin_video&action=videoshow")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id_) {
                        page--;
                        showToast("请求失败,请检查您的网络链接情况");
                    }

                    @Override
                    public void onResponse(String response, int id_) {
                        try {
                            org.json.JSONObject obj = new org.json.JSONObject(response);
                            // Only return_code "1" is acted on. Any other code, or a
                            // JSONException, leaves the list unchanged and keeps page at its new
                            // value.
                            if (TextUtils.equals(obj.getString("return_code"), "1")) {
                                List<DynamicBean> mm_mydata = FastJsonUtils.getObjectsList(obj.getString("data"), DynamicBean.class);

                                if(!TextUtils.isEmpty(id) && mm_mydata.size()!=0){
                                    String id_pri = mm_mydata.get(0).getId();
                                    if(TextUtils.isEmpty(id_pri)){
                                        id_pri = "";
                                    }
                                    id_pri.equals(id);
                                }


                                // The first page creates the adapter and its listeners; every
                                // later page is appended to the existing adapter.
                                if (page == 1) {
                                    init_myview_player(mm_mydata);
                                } else {
                                    mAdapter.addData(mm_mydata);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void init_myview_player(List<DynamicBean> mm_data) {
        // The adapter and its videos_data field share the list passed in, so pages appended with
        // addData are also seen by convert and getItemCount.
        mAdapter = new MyAdapter(mm_data);
        mRecyclerView.setAdapter(mAdapter);
        // When the end of the list is reached, the load-more listener fetches the next page
        // through get_video_data.
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                get_video_data();
            }
        });


        // The paging manager reports page selection and page release as the user swipes one
        // full-screen item at a time.
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                Log.e(logkeyname, "释放位置:" + position + " 下一页:" + isNext);
                // The index is a RecyclerView child index, not an adapter position. On a forward
                // swipe the released page is the first attached child (0); on a backward swipe it
                // is the second (1).
                int index = 0;
                if (isNext) {
                    index = 0;
                } else {
                    index = 1;
                }
                releaseVideo(index);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                Log.e(logkeyname, "选中位置:" + position + "  是否是滑动到底部:" + isBottom);
                // The adapter position is stored for rvTouchListener's end-of-list check.
                // playVideo then works on whichever child is attached first.
                rvCheckItemIndex = position;
                playVideo(0);
            }

            public void onLayoutComplete() {
                playVideo(0);
            }
        });
        //进入界面指定滑动到那个视频界面
        if(Integer.valueOf(position) != -1){
            mRecyclerView.scrollToPosition(Integer.valueOf(position));
            // This local shadows the field of the same name. The cast relies on
            // ViewPagerLayoutManager being a LinearLayoutManager.
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            mLayoutManager.scrollToPositionWithOffset(Integer.valueOf(position), 0);
        }
        // Playback is started through a posted message rather than directly, so it runs after the
        // adapter and scroll set above have been handled.
        relay_face_show();

        // The selected index is clamped to the data. For example, position "15" with 10 items
        // gives 9, and a negative position gives 0. An empty page leaves rvCheckItemIndex at -1.
        if(mm_data.size()>0){
            if(Integer.valueOf(position)<0){
                rvCheckItemIndex=0;
            }else{
                rvCheckItemIndex=Integer.parseInt(position);
                if(rvCheckItemIndex > mm_data.size()-1){
                    rvCheckItemIndex=mm_data.size()-1;
                }
            }
        }

        rvTouchListener(mm_data);
    }

    private void relay_face_show() {
        // The worker thread only posts message 1009. The handler delivers it on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Message msg = handler.obtainMessage();
                msg.what = 1009;
                msg.obj = "";
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * 播放当前视频
     */
    private void playVideo(int position) {
        try {
            // Child 0 is used because, with one page filling the screen, the visible item is the
            // first attached child. If no child exists yet, the exception is swallowed by the
            // catch below and nothing plays.
            View itemView = mRecyclerView.getChildAt(0);
            VideoView videoView = itemView.findViewById(R.id.video_view);
            ImageView imgPlay = itemView.findViewById(R.id.img_play);
            ImageView imgThumb = itemView.findViewById(R.id.img_thumb);


            // This one-element array lets the anonymous listener store the MediaPlayer, since
            // captured locals must be effectively final.
            final MediaPlayer[] mediaPlayer = new MediaPlayer[1];
            final VideoView videoView_pri = videoView;
            final ImageView imgPlay_pri = imgPlay;
            // Remembered so that onResume can restart this clip after another screen closes.
            videoView_newPlay = videoView_pri;
            imgPlay_newPlay = imgPlay_pri;

            videoView_pri.start();
            // On each info event looping is switched on and the thumbnail fades out over 200 ms.
            // Returning false leaves the event unhandled.
            videoView_pri.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    mediaPlayer[0] = mp;
                    Log.e(logkeyname,"onInfo");
                    mp.setLooping(true);
                    imgThumb.animate().alpha(0).setDuration(200).start();

                    return false;
                }
            });

            videoView_pri.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    Log.e(logkeyname,"onPrepared");
                }
            });

            // Tapping the play icon toggles playback. If the clip is playing, the icon is shown
            // and the video paused; otherwise the icon is hidden and the video resumed. Each
            // playVideo call replaces this listener.
            imgPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoView.isPlaying()) {
                        Log.e(logkeyname, "isPlaying:"+videoView.isPlaying());
                        imgPlay_pri.animate().alpha(1).start();
                        videoView.pause();
                    } else {
                        Log.e(logkeyname, "isPlaying:"+videoView.isPlaying());
                        imgPlay_pri.animate().alpha(0).start();
                        videoView.start();
                    }
                }
            });


        } catch (Exception e) {
        }
    }

    /**
     * 释放当前视频
     */
    private void releaseVideo(int index) {
        // Uses the same child-index scheme as onPageRelease, not an adapter position.
        View itemView = mRecyclerView.getChildAt(index);
        VideoView videoView = itemView.findViewById(R.id.video_view);
        ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
        ImageView imgPlay = itemView.findViewById(R.id.img_play);
        // The thumbnail is restored and the play icon hidden, so the item looks unstarted when it
        // is swiped back into view.
        videoView.stopPlayback();
        imgThumb.animate().alpha(1).start();
        imgPlay.animate().alpha(0).start();
    }


    /**
     * Binds the social controls of one item. Every listener captures oneData, so changes made by
     * the actions are kept on the list element and appear again when the item is rebound.
     */
    private void myAdapterOnBindViewHolderExpand(final DynamicBean oneData, MyAdapter.ViewHolder holder) {
        String head_ico = oneData.getHead_ico();

        final String targetUserId = oneData.getUser_id();
        int favorite = oneData.getFavorite();   //是否关注 favorite 0关注； 1已关注
        int isthumb = oneData.getIsthumb(); //thumbup 是否点赞 ;(1点赞;0未点赞)
        int thumbup = oneData.getThumbup(); //点赞数量
        final List<DynamicBean.ThumbimgsBean> thumbimgsBeans = oneData.getThumbimgs();
        final int commentnum = oneData.getCommentnum();

        // 设置头像
        if(TextUtils.isEmpty(head_ico)){
            holder.iv_headicon.setImageResource(R.drawable.default_headicon);
        }else {
            Glide.with(context).load(head_ico)
                    .apply(new RequestOptions().override(200, 200).placeholder(R.drawable.default_headicon).error(R.drawable.default_headicon))
                    .into(holder.iv_headicon);
        }
        // The follow button is hidden when the user already follows the author, or when the item
        // belongs to the current user. Otherwise it is shown.
        if(favorite == 1){          //0关注； 1已关注
            holder.iv_follow.setVisibility(View.GONE);
        }else if((favorite == 0) && targetUserId.equals(MyApplication.getInstance().getBaseSharePreference().readUserId())){
            holder.iv_follow.setVisibility(View.GONE);
        }else {
            holder.iv_follow.setVisibility(View.VISIBLE);
        }
        if(isthumb == 1){
            holder.iv_zan.setImageResource(R.drawable.live_douyin_zan);
        }else {
            holder.iv_zan.setImageResource(R.drawable.live_douyin_zanno);
        }
        // The counts are shown as strings built by concatenation with an empty string.
        holder.tv_zan.setText(""+thumbup);
        holder.tv_pinglun.setText(""+commentnum);



        holder.iv_headicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpUserPersonalMainpage(targetUserId);  //跳转至用户个人主页
            }
        });
        holder.iv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the button so that a successful follow can hide it at once.
                userFollow(oneData, holder.iv_follow);   //关注
            }
        });
        holder.iv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the icon and counter so that the response can update them without
                // rebinding.
                zanOrNozan(oneData, holder.iv_zan,holder.tv_zan);     //点赞或取消点赞
            }
        });
        holder.tv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the like list captured at bind time. zanOrNozan adds to and removes from
                // that same list object, so the list stays current.
                zanListJump(thumbimgsBeans);  //跳转至点赞人列表页面
            }
        });
        holder.ll_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pinglunListJump(oneData,holder.tv_pinglun);//只用跳转至评论页面
            }
        });
        holder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(oneData);   //分享
            }
        });


        //直播间
        holder.setVisible(R.id.vHotLive,oneData.getL_status());
        // Tapping the live badge looks up the author's live room before entering it.
        holder.vHotLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRoomInfo(oneData.getUser_id());
            }
        });
        // Opens the author's profile with isPreview set. Unlike the avatar path, there is no
        // empty-id check here.
        holder.ll_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(LiveDouyinActivity.this, LiveUserDataActivity.class);
                intent.putExtra("targetUserId", oneData.getUser_id());
                intent.putExtra("isPreview", true);
                startActivity(intent);
            }
        });
    }
    private void jumpUserPersonalMainpage(String targetUserId) {   //跳转至用户个人主页
        // An empty id stops the jump and shows a toast instead of opening an empty profile.
        if(TextUtils.isEmpty(targetUserId)){   //判断用户id是否为空
            showToast("该用户相关信息不存在无法查看该用户个人主页");
            return;
        }

        //跳转至用户个人主页
        Intent intent = new Intent(context, LiveUserDataActivity.class);
        intent.putExtra("targetUserId", targetUserId);
        startActivity(intent);

    }
    private void userFollow(final DynamicBean oneData, final ImageView iv_follow) {     //关注
        String targetUserId = oneData.getUser_id();
        if(TextUtils.isEmpty(targetUserId)){//判断用户id是否为空
            showToast("该用户相关信息不存在关注失败");
            return;
        }
        // A progress dialog is shown only for follow requests. Both callbacks hide it if it is
        // still showing.
        CustomProgress.show(context, "请求中...", true, null);// 设置可以按返回键取消
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("http://api.example/index.php?controller=conpeopleapi&action=favorite").tag(this);
        postFormBuilder.params(S_RequestParams.careUserShop(targetUserId, "")).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            org.json.JSONObject object = new org.json.JSONObject(response);
                            String key = object.optString("return_code");
                            // On "1" the follow is recorded locally and the button hidden. Any
                            // other code shows the server's return_message.
                            if(key.equals("1")){
                                oneData.setFavorite(1);  //0关注； 1已关注
                                iv_follow.setVisibility(View.GONE);
                                showToast("关注成功");
                            }else{
                                showToast(object.optString("return_message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * No progress dialog is shown here, but the callbacks still hide one if another request left
     * it open.
     */
    private void zanOrNozan(final DynamicBean oneData, final ImageView iv_zan, final TextView tv_zan) {     //点赞或取消点赞
        String id = oneData.getId();
        if(TextUtils.isEmpty(id)){//判断该视频动态id是否为空
            showToast("该视频动态相关信息不存在,点赞操作失败");
            return;
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("http://api.example/index.php?controller=conpeopleapi&action=thumbup").tag(this);
        postFormBuilder.params(S_RequestParams.goPriseNews(id, "")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                showToast("请求失败,请检查您的网络链接情况");
            }

            @Override
            public void onResponse(String response, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                try {
                    org.json.JSONObject object = new org.json.JSONObject(response);
                    // The server reports the new state. "1" means the video is now liked and "2"
                    // means the like was removed; anything else shows its message.
                    String key = object.optString("return_code");  //return_code = 1点赞,2未点赞
                    if(key.equals("1")){
                        oneData.setIsthumb(1);
                        // The counter moves up by one (7 becomes 8), and the current user's avatar
                        // is put at the front of the like list.
                        oneData.setThumbup(oneData.getThumbup()+1);

                        List<DynamicBean.ThumbimgsBean> thumbimgs = oneData.getThumbimgs();
                        DynamicBean.ThumbimgsBean bean = new DynamicBean.ThumbimgsBean();
                        bean.setUser_id(MyApplication.getInstance().getBaseSharePreference().readUserId());
                        bean.setHeadimg(MyApplication.getInstance().getBaseSharePreference().readAvatar());
                        thumbimgs.add(0, bean);
                        oneData.setThumbimgs(thumbimgs);

                        iv_zan.setImageResource(R.drawable.live_douyin_zan);
                        tv_zan.setText(""+oneData.getThumbup());
                    }else if(key.equals("2")){
                        oneData.setIsthumb(0);
                        oneData.setThumbup(oneData.getThumbup()-1);
                        // The loop runs backwards so that removing an entry by index does not skip
                        // the next one. Every entry with the current user's id is removed, and
                        // null ids are compared as "".
                        for(int i=oneData.getThumbimgs().size()-1; i>=0; i--) {
                            String readUserId_thumbimgs_old = oneData.getThumbimgs().get(i).getUser_id();
                            if(TextUtils.isEmpty(readUserId_thumbimgs_old)){
                                readUserId_thumbimgs_old = "";
                            }
                            if (TextUtils.equals(readUserId_thumbimgs_old, MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                                oneData.getThumbimgs().remove(i);
                            }
                        }

                        iv_zan.setImageResource(R.drawable.live_douyin_zanno);
                        tv_zan.setText(""+oneData.getThumbup());
                    }else{
                        showToast(object.optString("return_message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("请求异常");
                }
            }
        });
    }
    private void zanListJump(List<DynamicBean.ThumbimgsBean> thumbimgsBeans) {   //跳转至点赞人列表页面
        Intent intent = new Intent(context, LiveDouyinZanActivity.class);
        // The list must be Serializable at runtime, for example an ArrayList, or the cast throws
        // ClassCastException.
        intent.putExtra("thumbimgsBeans", (Serializable) thumbimgsBeans);
        startActivity(intent);
    }
    private void pinglunListJump(final DynamicBean oneData, final TextView tv_pinglun) {   //只用跳转至评论页面
        Intent intent = new Intent(context, LiveDouyinPinglunActivity.class);
        intent.putExtra("oneData", oneData);
        startActivity(intent);
        // The static close listener is set after startActivity. When the comment screen reports
        // its list, the count and label take its size; for example, 3 comments gives "3". Each
        // opening replaces the previous listener.
        LiveDouyinPinglunActivity.setPageCloseListener(new LiveDouyinPinglunActivity.PageCloseListener() {
            @Override
            public void pageCloseListen(List<DynamicBean.CommentBean> commentBeans) {
                oneData.setComment(commentBeans);
                oneData.setCommentnum(commentBeans.size());
                tv_pinglun.setText(""+commentBeans.size());
            }
        });
    }
    private void share(DynamicBean oneData) {   //分享
        Intent intent = new Intent(context, LiveDouyinShareActivity.class);//跳转至分享页面
        intent.putExtra("oneData", oneData);
        startActivity(intent);
    }


    /**
     * The layout id passed to super is 0 because onCreateDefViewHolder inflates the item layout
     * itself.
     */
    class MyAdapter extends BaseQuickAdapter<DynamicBean, MyAdapter.ViewHolder>{

        private List<DynamicBean> videos_data;

        public MyAdapter(List<DynamicBean> mm_data) {
            super(0, mm_data);
            videos_data = mm_data;
        }

        @Override
        protected ViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_douyin_item_view_pager, parent, false);
            return new MyAdapter.ViewHolder(view);
        }

        @Override
        protected void convert(ViewHolder helper, DynamicBean item) {
            final ViewHolder holder = helper;
            final int position = holder.getPosition();
            // The modulo maps the holder position into the data. Since getItemCount returns the
            // list size, a position below the size maps to itself; for example, 3 with 10 items
            // gives 3.
            int mm_position = position%videos_data.size();
            Log.e(logkeyname, "MyAdapter.onBindViewHolder.mm_position=" + mm_position);
            DynamicBean oneData = videos_data.get(mm_position);

            Glide.with(context).load(oneData.getVideo_img()).into(holder.img_thumb);
            holder.news_title.setText(oneData.getContent());
            Uri mm_uri = Uri.parse(oneData.getVideo());
            // Setting the URI only loads the clip; playVideo starts it once the item is on screen.
            holder.videoView.setVideoURI(mm_uri);

            myAdapterOnBindViewHolderExpand(oneData, holder);   //item视频展示后的扩展内容
        }

        @Override
        public int getItemCount() {
            // A null list reports 0 items, so convert is never reached with an empty list.
            return videos_data == null ? 0 : videos_data.size();
        }

        /**
         * Looks up each item's views once, when the holder is created, so binding does not repeat
         * findViewById.
         */
        public class ViewHolder extends BaseViewHolder {
            ImageView img_thumb;
            VideoView videoView;
            ImageView img_play;
            TextView news_title;

            ImageView iv_headicon;
            ImageView iv_follow;
            ImageView iv_zan;
            TextView tv_zan;
            TextView tv_pinglun;
            View ll_pinglun;
            View ll_share;
            View vHotLive;//直播标
            View ll_home;// 直播主页

            public ViewHolder(View itemView) {
                super(itemView);
                img_thumb = itemView.findViewById(R.id.img_thumb);
                videoView = itemView.findViewById(R.id.video_view);
                img_play = itemView.findViewById(R.id.img_play);
                news_title = itemView.findViewById(R.id.news_title);

                iv_headicon = itemView.findViewById(R.id.iv_headicon);
                iv_follow = itemView.findViewById(R.id.iv_follow);
                iv_zan = itemView.findViewById(R.id.iv_zan);
                tv_zan = itemView.findViewById(R.id.tv_zan);
                ll_pinglun = itemView.findViewById(R.id.ll_pinglun);
                tv_pinglun =  itemView.findViewById(R.id.tv_pinglun);
                ll_share =  itemView.findViewById(R.id.ll_share);
                ll_home =  itemView.findViewById(R.id.ll_home);
                vHotLive = itemView.findViewById(R.id.vHotLive);
            }
        }
    }





    @Override
    protected void onResume() {
        super.onResume();
        // The first resume is the initial entry. Later resumes restart the remembered clip if it
        // is paused, and any exception is ignored.
        onResumeExeNum++;
        //此处判断当前视频是否在播放，没有则继续播放
        if(onResumeExeNum > 1){
            try{
                if(null!=videoView_newPlay && !videoView_newPlay.isPlaying()){
                    imgPlay_newPlay.animate().alpha(0).start();
                    videoView_newPlay.start();
                }
            }catch (Exception e){}
        }
    }

    private void rvTouchListener(final List<DynamicBean> mm_data){
        // One-element arrays keep the touch positions between events inside the anonymous
        // listener.
        final float[] mPosY = {0};  //按下时的Y值
        final float[] mCurPosY = {0};  //移动当前时的Y值
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPosY[0] = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // If ACTION_DOWN was not seen (the start was reset to 0), the first move
                        // becomes the start point.
                        if(mPosY[0]==0){
                            mPosY[0] = event.getY();
                        }
                        mCurPosY[0] = event.getY();
                        break;
                    // An upward swipe of more than 25 px on the last loaded item fetches more, but
                    // only when the list length is a multiple of pageSize. With 10 items and index
                    // 9, 10 % 10 == 0 and a fetch starts; with 7 items and index 6 nothing
                    // happens. Downward swipes do nothing here.
                    case MotionEvent.ACTION_UP:
                        //上滑到底部刷新
                        if (mCurPosY[0] - mPosY[0] > 0&&Math.abs(mCurPosY[0] - mPosY[0])>25) {
                            //向下滑动
                        }else if (mCurPosY[0] - mPosY[0] < 0&&Math.abs(mCurPosY[0] - mPosY[0])>25) {
                            //向上滑动
                            if(rvCheckItemIndex == mm_data.size()-1 ){
                                Log.e(logkeyname, "rvTouchListener.视频切换至第一个");
                                if((rvCheckItemIndex+1)%pageSize==0){  //视频滑动到底部触发拉取更多
                                    get_video_data();
                                }
                            }
                        }
                        // The start is reset so the next gesture begins fresh.
                        mPosY[0] = 0;
                        break;
                }
                // Returning false lets the RecyclerView still handle the touch for scrolling.
                return false;

            }
        });
    }

    /**
     * Looks up the given user's live room and enters it. The parameter map is passed to
     * Method.mapAddLiveToken before sending, and this endpoint reports success as "success" rather
     * than "1".
     */
    public void getRoomInfo(final String userId) {
        HashMap<String, String> params = new HashMap<>();
        
        
        params.put("siteid", "1");
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("live_user_id", userId);
        Method.mapAddLiveToken(params);
        
        
        OkHttpUtils
                .get()
                .url("https://api.example/live/live_detailsbyliveuser")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //获取主播信息失败
                        ToastUtils.showShortToast("主播信息获取失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("LiveLiveendActivity", "getLiveDetails.onResponse=" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (TextUtils.equals(jsonObject.getString("return_code"), "success")) {
                                Gson gson = new Gson();
                                // The whole response is parsed with Gson. A null data block, a
                                // failing return_code or any exception all show the same failure
                                // toast.
                                LiveLiveDetailsBean liveDetails = gson.fromJson(response, LiveLiveDetailsBean.class);
                                LiveLiveDetailsBean.DataBean liveDetailsdata = liveDetails.getData();
                                if (liveDetailsdata == null) {
                                    ToastUtils.showShortToast("主播信息获取失败");
                                } else {
                                    inRoom(liveDetails.getData());
                                }
                            } else {
                                ToastUtils.showShortToast("主播信息获取失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast("主播信息获取失败");
                        }
                    }
                });
    }


    /**
     * Each check stops with a toast: empty user id, empty type, the user's own room, or empty
     * record id. The self check comes after the empty check, so equals is never called on an empty
     * id.
     */
    public void inRoom(final LiveLiveDetailsBean.DataBean data) {
        if (TextUtils.isEmpty(data.getUser_id())) {
            ToastUtils.showShortToast("直播间相关信息不存在无法进入");
            return;
        }
        if (TextUtils.isEmpty(data.getIs_type())) {
            ToastUtils.showShortToast("直播间相关信息不存在无法进入");
            return;
        }
        if (data.getUser_id().equals(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
            ToastUtils.showShortToast("不可以观看自己的直播间");
            return;
        }
        if (TextUtils.isEmpty(data.getId())) {
            ToastUtils.showShortToast("直播间相关信息不存在无法进入");
            return;
        }
        String is_yule = "";

        if (TextUtils.isEmpty(is_yule)) {
            is_yule = "";
        }



        //进入直播间
        Intent intent = new Intent(LiveDouyinActivity.this, LiveTestActivity.class);
        // The room id, anchor id and target id are all the streamer's user id. roleCode is fixed
        // at 1 for this entry path.
        intent.putExtra("isVoice", data.getIs_type());
        intent.putExtra("roomId", data.getUser_id()); // 房间号，为主播ID
        intent.putExtra("live_id", data.getId());//直播记录ID
        intent.putExtra("anchorUserId", data.getUser_id());   //主播userId
        intent.putExtra("targetUserId", data.getUser_id());
        intent.putExtra("isPush", data.getIsPushStream());
        intent.putExtra("roleCode", 1);
        if (is_yule.equals("1")) {
            intent.putExtra("isYule", true);
        }
        startActivity(intent);  
    }
}
