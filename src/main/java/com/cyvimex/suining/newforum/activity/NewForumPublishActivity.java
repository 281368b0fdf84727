/*
 * Runs the screen for composing a forum post and saving it as a local draft. One of three static
 * launchers packs a ForumPublishPageParmer into the intent under "pageParmer", together with an
 * entry mode. init reads it and builds publishForumPageData from a fetched post, a blank post or a
 * stored draft. It then loads the board's publish config into the shared ForumPublishDataManager
 * singleton before updataUi renders. Toolbar clicks open pickers whose callbacks write into
 * publishForumPageData and call updataUi again. Back presses go through checkInputPublishContent,
 * which may save a draft; onDestroy unregisters from the bus and clears the shared config.
 */
package com.cyvimex.suining.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cyvimex.suining.MainTabActivity;
import com.cyvimex.suining.MyApplication;
import com.cyvimex.suining.R;
import com.cyvimex.suining.activity.Forum.ForumPublishSelectActivity;
import com.cyvimex.suining.activity.My.SelectContactsActivity;
import com.cyvimex.suining.activity.Pai.PaiPublishChoosePoiActivity;
import com.cyvimex.suining.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.cyvimex.suining.apiservice.ForumService;
import com.cyvimex.suining.base.BaseActivity;
import com.cyvimex.suining.base.retrofit.rx.ResponseTransformer;
import com.cyvimex.suining.base.retrofit.rx.RxSubscriber;
import com.cyvimex.suining.base.retrofit.rx.RxTransformer;
import com.cyvimex.suining.emoji.model.Emojicon;
import com.cyvimex.suining.entity.MapAddressResultData;
import com.cyvimex.suining.entity.chat.ContactsDetailEntity;
import com.cyvimex.suining.entity.pai.InfoFlowTopicEntity;
import com.cyvimex.suining.event.forum.ForumChangeEvent;
import com.cyvimex.suining.newforum.adapter.ForumPublishAdapter;
import com.cyvimex.suining.newforum.adapter.TypesBeanAdapter;
import com.cyvimex.suining.newforum.callback.GetDataListener;
import com.cyvimex.suining.newforum.callback.PostItemTouchCallback;
import com.cyvimex.suining.newforum.entity.ForumItemEntity;
import com.cyvimex.suining.newforum.entity.ForumPublishPageParmer;
import com.cyvimex.suining.newforum.entity.PublishForumPageData;
import com.cyvimex.suining.newforum.entity.PublishInitConfig;
import com.cyvimex.suining.newforum.entity.ShowRangeBean;
import com.cyvimex.suining.newforum.utils.ForumPublishDataManager;
import com.cyvimex.suining.newforum.widget.ExpressionView;
import com.cyvimex.suining.service.DBService;
import com.cyvimex.suining.util.BaseSettingUtils;
import com.cyvimex.suining.util.FaceAuthLimitUtil;
import com.cyvimex.suining.wedgit.Custom2btnDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.uploadtoken.Position;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.samluys.filtertab.util.KeyboardUtils;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.dbhelper.utils.UserDataUtils;
import com.wangjing.retrofitutils.RetrofitUtils;
import com.wangjing.utilslibrary.ApplicationUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 新版发帖页面
 */
public class NewForumPublishActivity extends BaseActivity {

    /**
     * Shows the board name. initView hides it, and updataUi shows it again after a successful
     * config load; tapping it opens board selection.
     */
    @BindView(R.id.publish_forum_title)
    TextView publishForumTitle;


    private View headerView;
    private EditText et_title;
    private RecyclerView typeRecycleView;
    private View line;
    private RelativeLayout topTip;
    private TextView zhifu_tip_message;
    private ForumPublishAdapter adapter;
    /**
     * The single mutable model of the post. Every picker callback and the title watcher write into
     * it, and updataUi reads it back into the views. It stays null until init assigns it, which in
     * mode 3 happens only inside the first request's flatMap.
     */
    private PublishForumPageData publishForumPageData;
    private ForumPublishPageParmer pageParmer;
    /**
     * Set to publishForumPageData.items_data, so the adapter, the touch callback and the cover
     * collector all work on that same list.
     */
    private List<ForumItemEntity> forumItemEntities;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_emoje)
    ImageView ivEmoje;
    @BindView(R.id.iv_huati)
    ImageView ivHuati;
    @BindView(R.id.iv_at)
    ImageView ivAt;
    @BindView(R.id.iv_dashang)
    ImageView ivDashang;
    @BindView(R.id.iv_fengmian)
    ImageView ivFengmian;
    @BindView(R.id.iv_zaiyao)
    ImageView ivZaiyao;
    @BindView(R.id.iv_yingyue)
    ImageView ivYingyue;
    @BindView(R.id.activity_publish)
    RelativeLayout activityPublish;
    @BindView(R.id.tv_choose_address)
    TextView tv_choose_address;
    @BindView(R.id.iv_delete_address)
    ImageView iv_delete_address;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.expression_view)
    ExpressionView expression_view;
    private boolean isShowExpression = false;
    @BindView(R.id.tv_choose_watch_limit)
    TextView tv_choose_watch_limit;

    /**
     * Holds the draft prompt built in checkInputPublishContent, so finishForumPublishActivity can
     * dismiss it before the activity finishes.
     */
    private Custom2btnDialog dialog;
    /**
     * 草稿箱帖子id
     * 为-1说明不是草稿箱中
     */
    Long draftId = -1L;

    /**
     * 从WebView跳转到发帖页面的标记
     */
    private boolean isWebviewPublishForum = false;

    /**
     * 是否是通过点击发布按钮结束发帖页面
     */
    private boolean finishActiityByPublishBtn = false;

    private boolean isGoToMain = false;

    TypesBeanAdapter typesBeanAdapter;

    @BindView(R.id.tv_forum_preview)
    TextView tv_forum_preview;
    /**
     * 从板块页面跳转过来
     *
     * @param context
     * @param fid
     */
    public static void navToActivityWithFid(Context context, int fid) {
        // When the face-auth check shows its dialog (returns true), nothing is launched.
        if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        // Mode 4 carries only the board id; init builds a blank page for that board.
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = 4;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * 从可以跳转到帖子的页面跳转过来
     *
     * @param context
     * @param tid
     */
    public static void navToActivityWithTid(Context context, int tid) {
        if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        // Mode 3 carries a post id in forumId; init fetches that post's page data before it loads
        // the board config.
        pageParmer.forumId = tid;
        pageParmer.forumPublishEnterFrom = 3;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * 从 草稿箱跳转过来
     *
     * @param context
     * @param myDraftEntity
     */
    public static void navToActivityFromDraft(Context context, NewDraftEntity myDraftEntity) {
        if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumPublishEnterFrom = 2;
        // Mode 2 carries the whole draft row; init parses its stored JSON and reuses its draft id.
        pageParmer.myDraftEntity = myDraftEntity;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_forum_publish);
        // Views must be bound before initView touches expression_view and publishForumTitle.
        ButterKnife.bind(this);

        // Registration lets onEvent receive ForumChangeEvent; onDestroy unregisters it.
        MyApplication.getBus().register(this);

        setSlideBack();

        initView();

        // Only modes 2, 3 and 4 are handled below, and each of them reaches updataUi only on
        // success.
        pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");

        // The loading view stays until updataUi dismisses it, or until a failure callback in modes
        // 2, 3 and 4 shows the failed state.
        mLoadingView.showLoading(true);
        // Mode 3 chains two requests. publishInfoRx loads the existing post, and the flatMap
        // stores it in publishForumPageData and passes its target_fid to publishInitRx, so the
        // config matches the post's board. An error in either request ends the chain before
        // onSuccess.
        if (3 == pageParmer.forumPublishEnterFrom) {
            RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(ForumService.class)
                    .publishInfoRx(0, pageParmer.forumId)
                    .compose(ResponseTransformer.handleResult())
                    .flatMap(new Function<PublishForumPageData, Flowable<PublishInitConfig>>() {
                        @Override
                        public Flowable<PublishInitConfig> apply(PublishForumPageData publishForumPageData) throws Exception {
                            NewForumPublishActivity.this.publishForumPageData = publishForumPageData;
                            LogUtils.e("currentthread" + Thread.currentThread());
                            return RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(ForumService.class)
                                    .publishInitRx(publishForumPageData.target_fid).compose(ResponseTransformer.handleResult());
                        }
                    })
                    .compose(RxTransformer.transform())
                    .subscribe(new RxSubscriber<PublishInitConfig>() {
                        @Override
                        protected void onSuccess(PublishInitConfig publishInitConfig) {
                            //将当前所有请求数据存放在静态变量中，方便全局调用
                            ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                            // updataUi reads the shared config, so each success path assigns it
                            // before the call. The forum name and type list from the config
                            // overwrite what the page data carried.
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.forum_name = publishInitConfig.forum_name;
                            publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                            updataUi();
                        }

                        @Override
                        protected void onFail(Throwable e, int code) {
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        protected void onOtherRet(BaseEntity publishInitConfigBaseEntity, int code) {
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        protected void onAfter() {
                        }
                    });


        } else if (4 == pageParmer.forumPublishEnterFrom) {
            // A new post starts with one type-7 text item with an empty attaches list.
            publishForumPageData = new PublishForumPageData();
            forumItemEntities = publishForumPageData.items_data;
            // The blank page data gets target_type 0 and the launcher's fid, and the config
            // request below uses this fid.
            publishForumPageData.target_type = 0;
            publishForumPageData.target_fid = pageParmer.fid;

            //处理是nativie新的fid传递
            ForumItemEntity publishForumContentEntity = new ForumItemEntity();
            publishForumContentEntity.setType(7);
            publishForumContentEntity.attaches = new ArrayList<>();
            forumItemEntities.add(publishForumContentEntity);

            RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(ForumService.class)
                    .publishInitRx(publishForumPageData.target_fid)
                    .compose(RxTransformer.transform())
                    .compose(ResponseTransformer.handleResult())
                    .subscribe(new RxSubscriber<PublishInitConfig>() {
                        @Override
                        protected void onSuccess(PublishInitConfig publishInitConfig) {
                            //将当前所有请求数据存放在静态变量中，方便全局调用
                            ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.forum_name = publishInitConfig.forum_name;
                            publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                            updataUi();
                        }

                        @Override
                        protected void onFail(Throwable e, int code) {
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        protected void onOtherRet(BaseEntity publishInitConfigBaseEntity, int code) {
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        protected void onAfter() {
                        }
                    });
        } else if (2 == pageParmer.forumPublishEnterFrom) {

            // The draft JSON is the string that insertIntoMyDraft wrote with
            // JSONObject.toJSONString, so the fields, items_data included, are read back from that
            // saved form.
            publishForumPageData = JSONObject.parseObject(pageParmer.myDraftEntity.getPublishJson(), PublishForumPageData.class);
            // draftId is passed to DBService.insertPublicForumToMyDraft when the draft is saved
            // again.
            draftId = pageParmer.myDraftEntity.getDraftId();
            RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(ForumService.class)
                    .publishInitRx(publishForumPageData.target_fid)
                    .compose(RxTransformer.transform())
                    .compose(ResponseTransformer.handleResult())
                    .subscribe(new RxSubscriber<PublishInitConfig>() {
                        @Override
                        protected void onSuccess(PublishInitConfig publishInitConfig) {
                            //将当前所有请求数据存放在静态变量中，方便全局调用
                            ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.forum_name = publishInitConfig.forum_name;
                            publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                            updataUi();
                        }

                        @Override
                        protected void onFail(Throwable e, int code) {
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        protected void onOtherRet(BaseEntity publishInitConfigBaseEntity, int code) {
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        protected void onAfter() {

                        }
                    });
        }


    }

    private void initView() {
        publishForumTitle.setVisibility(View.GONE);


        // Picked emoji go to adapter.addEmojicon; the adapter exists only after the first
        // updataUi.
        expression_view.initView(getSupportFragmentManager(), new GetDataListener<Emojicon>() {
            @Override
            public void getData(Emojicon emojicon) {
                LogUtils.e(emojicon.getEmojiStr() + "");
                adapter.addEmojicon(emojicon);
            }
        });
        // When the soft keyboard opens (height above 0), the emoji panel is hidden.
        // finishForumPublishActivity removes this listener.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height > 0) {
                    expression_view.setVisibility(View.GONE);
                }
            }
        });
    }


    private void updataUi() {
        //view 值请求成功了才显示
        publishForumTitle.setVisibility(View.VISIBLE);

        mLoadingView.dismissLoadingView();
        if (adapter == null) {
            // initHeaderView must run on this first pass because it creates et_title, line,
            // typeRecycleView and zhifu_tip_message, which the rest of updataUi uses. Later calls
            // only refresh the existing adapter.
            adapter = new ForumPublishAdapter(forumItemEntities, recyclerView);
            adapter.addHeaderView(initHeaderView());

            // The touch callback gets the same list the adapter shows, so any reordering it makes
            // is seen by the adapter and by later draft saves.
            PostItemTouchCallback postItemTouchCallback = new PostItemTouchCallback(adapter, forumItemEntities);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(postItemTouchCallback);
            itemTouchHelper.attachToRecyclerView(recyclerView);

            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // A show_range of "3" shows the paid tip: the pay name, then "," plus the
        // ConfigHelper.getAnonymous text plus need_cash of the config's type-"3" range entry. For
        // example, need_cash "5" gives "<pay name>,<that text>5". If several type-"3" entries
        // carry cash, the last one wins; if none does, only the pay name shows.
        if (publishForumPageData.show_range.equals("3")) {
            zhifu_tip_message.setVisibility(View.VISIBLE);
            String pay_money = "";
            for (ShowRangeBean showRangeBean : ForumPublishDataManager.getInstance().publishInitConfig.show_range) {
                if (showRangeBean.type.equals("3") && !StringUtils.isEmpty(showRangeBean.need_cash)) {
                    pay_money = "," + ConfigHelper.getAnonymous(mContext) + showRangeBean.need_cash;
                }
            }
            if (ForumPublishDataManager.getInstance().publishInitConfig != null && ForumPublishDataManager.getInstance().publishInitConfig.publish_pay != null) {
                zhifu_tip_message.setText(ForumPublishDataManager.getInstance().publishInitConfig.publish_pay.getForumPayName() + pay_money);
            }
        } else {
            // For any other range, the tip shows only when the config has a non-empty pay name;
            // otherwise it is hidden.
            if (ForumPublishDataManager.getInstance().publishInitConfig != null && ForumPublishDataManager.getInstance().publishInitConfig.publish_pay != null && !StringUtils.isEmpty(ForumPublishDataManager.getInstance().publishInitConfig.publish_pay.getForumPayName())) {
                zhifu_tip_message.setText(ForumPublishDataManager.getInstance().publishInitConfig.publish_pay.getForumPayName());
                zhifu_tip_message.setVisibility(View.VISIBLE);
            } else {
                if (ForumPublishDataManager.getInstance().publishInitConfig.publish_pay != null) {
                    zhifu_tip_message.setText(ForumPublishDataManager.getInstance().publishInitConfig.publish_pay.getForumPayName());
                }
                zhifu_tip_message.setVisibility(View.GONE);
            }
        }
        publishForumTitle.setText(publishForumPageData.forum_name);
        // An empty address shows the placeholder "显示位置", which is the same text the POI callback
        // treats as meaning no location.
        if (StringUtils.isEmpty(publishForumPageData.address)) {
            tv_choose_address.setText("显示位置");
        } else {
            tv_choose_address.setText(publishForumPageData.address);
        }
        tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());

        // A show_type of -1 means no cover has been chosen; the SetCoverActivity callback sets it.
        if (publishForumPageData.show_type == -1) {
            ivFengmian.setImageResource(R.mipmap.cover_normal);
        } else {
            ivFengmian.setImageResource(R.mipmap.cover_select);
        }
        // The summary and music icons switch to their selected image whenever summary or music.url
        // is non-empty.
        if (StringUtils.isEmpty(publishForumPageData.summary)) {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_normal);
        } else {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_select);
        }

        if (StringUtils.isEmpty(publishForumPageData.music.url)) {
            ivYingyue.setImageResource(R.mipmap.music_normal);
        } else {
            ivYingyue.setImageResource(R.mipmap.music_select);
        }

        // setText fires the title watcher, which writes the same text back into
        // publishForumPageData.title.
        et_title.setText(publishForumPageData.title);
        // The type whose id equals target_sid is marked selected; for example, target_sid 12 with
        // types 10 and 12 marks the second. The type adapter is rebuilt on every updataUi, and its
        // callback stores the tapped type id into target_sid. With no types, the divider is
        // hidden.
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes() != null) {
            line.setVisibility(View.VISIBLE);
            for (TypesBean typesBean : publishForumPageData.themeTypeEntity.getTypes()) {
                if (publishForumPageData.target_sid == typesBean.getTypeid()) {
                    typesBean.setSelect(true);
                }
            }
            typeRecycleView.setLayoutManager(new LinearLayoutManager(
                    mContext, LinearLayoutManager.HORIZONTAL, false));
            typesBeanAdapter = new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new GetDataListener<Integer>() {
                @Override
                public void getData(Integer entity) {
                    publishForumPageData.target_sid = entity;
                }
            });
            typeRecycleView.setAdapter(typesBeanAdapter);

        } else {
            line.setVisibility(View.GONE);
        }
        //根据是否必须填写标题设置标题提示
        if (BaseSettingUtils.getInstance().getTitle_Must() == 1) {
            et_title.setHint(getResources().getString(R.string.forum_title_hint));
        } else {
            et_title.setHint(getResources().getString(R.string.forum_title_hint_no));
        }
    }

    @Override
    protected void setAppTheme() {

    }

    /**
     * Clears the shared config that this screen's requests set.
     */
    @Override
    protected void onDestroy() {
        MyApplication.getBus().unregister(this);
        ForumPublishDataManager.getInstance().publishInitConfig = null;
        super.onDestroy();
    }

    private View initHeaderView() {
        // The header is inflated without a parent and added to the adapter in updataUi. It owns
        // the title field, the type list, the divider and the pay tip.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_forum_heard, null);
        topTip = headerView.findViewById(R.id.top_tip);
        zhifu_tip_message = headerView.findViewById(R.id.zhifu_tip_message);
        et_title = headerView.findViewById(R.id.et_title);
        typeRecycleView = headerView.findViewById(R.id.rv_biao_qian);
        line = headerView.findViewById(R.id.line);
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Each edit copies the title into the model, so draft saves and preview see it without
            // reading the field.
            @Override
            public void afterTextChanged(Editable editable) {
                publishForumPageData.title = editable.toString();
            }
        });
        et_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

            }
        });

        return headerView;
    }

    /**
     * ButterKnife routes every listed id to this method, and each case reads or writes
     * publishForumPageData.
     */
    @OnClick({R.id.iv_emoje, R.id.iv_huati, R.id.iv_at, R.id.iv_dashang, R.id.iv_fengmian, R.id.iv_zaiyao, R.id.iv_yingyue, R.id.tv_cancel, R.id.publish_forum_title, R.id.tv_choose_address, R.id.iv_delete_address, R.id.tv_choose_watch_limit, R.id.tv_forum_preview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_emoje:
                // A second tap hides the panel; showing the panel also hides the keyboard.
                isShowExpression = !isShowExpression;
                if (isShowExpression) {
                    expression_view.setVisibility(View.VISIBLE);
                    hideKeyboard();
                } else {
                    expression_view.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_huati:
                // The topic and mention pickers return their results through callbacks that insert
                // into the adapter. The null check skips the insert if the page has not loaded
                // yet.
                Pai_Publish_ChooseTopicActivity.navToActivity(this, new GetDataListener<InfoFlowTopicEntity>() {
                    @Override
                    public void getData(InfoFlowTopicEntity infoFlowTopicEntity) {
                        if (adapter != null) {
                            adapter.addTopic(infoFlowTopicEntity);
                        }
                    }
                });
                break;
            case R.id.iv_at:
                hideKeyboard();
                SelectContactsActivity.navToActivityFromForum(this, new GetDataListener<ContactsDetailEntity>() {
                    @Override
                    public void getData(ContactsDetailEntity entity) {
                        if (adapter != null) {
                            adapter.addAtPerson(entity);
                        }
                    }
                });
                break;
            case R.id.iv_fengmian:
                //收集所有内容项的附件作为封面候选
                List coverCandidates = new ArrayList<>();
                // Cover candidates are every attachment of every item, in list order; items with
                // null or empty attaches are skipped. For example, items with 2, 0 and 1
                // attachments give 3 candidates. The callback stores the chosen attaches and
                // show_type, and updataUi then switches the cover icon.
                for (ForumItemEntity forumItemEntity : forumItemEntities) {
                    if (forumItemEntity.attaches == null || forumItemEntity.attaches.size() == 0)
                        continue;
                    coverCandidates.addAll(forumItemEntity.attaches);
                }
                SetCoverActivity.navToActivity(mContext, coverCandidates, publishForumPageData.title, (attaches, showType) -> {
                    publishForumPageData.attaches = attaches;
                    publishForumPageData.show_type = showType;
                    updataUi();
                });
                break;
            case R.id.iv_zaiyao:
                // The boolean tells the summary screen whether a summary already exists, and the
                // returned text replaces summary.
                SummaryActivity.Instance.navToActivity(mContext, !StringUtils.isEmpty(publishForumPageData.summary), publishForumPageData.summary, summary -> {
                    publishForumPageData.summary = summary;
                    updataUi();
                });
                break;
            case R.id.iv_yingyue:
                // A non-empty current music url is passed as edit. Only the returned file url is
                // stored back into music.
                boolean edit = !StringUtils.isEmpty(publishForumPageData.music.url);
                ChooseMusicActivity.Instance.navToActivity(mContext, edit, publishForumPageData.music, Position.FORUM, songEntity -> {
                    publishForumPageData.music.url = songEntity.getFileUrl();
                    updataUi();
                });
                break;
            case R.id.publish_forum_title:
                // The selection screen gets the current fid and has_classify 0. A ForumChangeEvent
                // arriving on the bus is handled by onEvent below.
                Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                intent.putExtra("fid", publishForumPageData.target_fid);
                intent.putExtra("has_classify", 0);
                startActivity(intent);
                break;
            case R.id.tv_cancel:
                // Cancel goes through the same draft prompt as the back key.
                this.onBackPressed();
                break;
            case R.id.tv_choose_address:
                PaiPublishChoosePoiActivity.startWithCallBack(this,
                        publishForumPageData.latitude, publishForumPageData.longitude, new GetDataListener<MapAddressResultData>() {
                            @Override
                            public void getData(MapAddressResultData entity) {
                                // The coordinates are stored even when the name is the
                                // placeholder. A poi_name of "显示位置" clears the address and hides
                                // the delete icon; any other name becomes the address.
                                publishForumPageData.latitude = entity.latitude;
                                publishForumPageData.longitude = entity.lontitude;
                                tv_choose_address.setText(entity.poi_name);
                                if ("显示位置".equals(entity.poi_name)) {
                                    publishForumPageData.address = "";
                                    iv_delete_address.setVisibility(View.GONE);
                                } else {
                                    publishForumPageData.address = entity.poi_name;
                                    iv_delete_address.setVisibility(View.VISIBLE);
                                }
                                LogUtils.e("latitude:======" + publishForumPageData.latitude, "lontitude:======" + publishForumPageData.longitude + "address" + publishForumPageData.address);
                            }
                        });
                break;
            case R.id.iv_delete_address:
                // Deleting clears the address and both coordinates to empty strings and restores
                // the placeholder text.
                publishForumPageData.address = "";
                publishForumPageData.latitude = "";
                publishForumPageData.longitude = "";
                tv_choose_address.setText("显示位置");
                iv_delete_address.setVisibility(View.GONE);
                break;
            case R.id.tv_choose_watch_limit:
                // The new range code is stored, and updataUi runs again so the paid tip follows
                // the choice.
                ChooseWatchLimitsActivity.navToActivity(this, publishForumPageData.show_range, (String s) -> {
                    publishForumPageData.show_range = s;
                    tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
                    updataUi();
                });
                break;
            case R.id.tv_forum_preview:
                // The check and the refusal message both take the argument 2, so the toast comes
                // from the same check that failed.
                if (publishForumPageData.judgeIsPublishEnable(2)) {
                    ForumPreviewActivity.navToActivity(mContext, publishForumPageData);
                } else {
                    showToast(publishForumPageData.unablePublishTip(2));
                }

                break;
        }
    }


    public void onEvent(ForumChangeEvent event) {
        try {
            // Integer.valueOf throws on a non-numeric fid before anything is assigned, and the
            // catch only logs it. Otherwise show_range resets to "0" and the new board's config is
            // loaded. On failure only a toast shows, and the fid, name and types set here stay in
            // place.
            publishForumPageData.target_fid = Integer.valueOf(event.getFid());
            publishForumPageData.forum_name = event.getFname();
            publishForumPageData.themeTypeEntity = event.getEntity();
            publishForumPageData.show_range = "0";
            RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(ForumService.class)
                    .publishInitRx(publishForumPageData.target_fid)
                    .compose(RxTransformer.transform())
                    .compose(ResponseTransformer.handleResult())
                    .subscribe(new RxSubscriber<PublishInitConfig>() {
                        @Override
                        protected void onSuccess(PublishInitConfig publishInitConfig) {
                            //将当前所有请求数据存放在静态变量中，方便全局调用
                            ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                            publishForumPageData.forum_name = publishInitConfig.forum_name;
                            updataUi();
                        }

                        @Override
                        protected void onFail(Throwable e, int code) {
                            showToast("加载失败（" + code + "）");
                        }

                        @Override
                        protected void onOtherRet(BaseEntity publishInitConfigBaseEntity, int code) {
                            showToast("加载失败（" + code + "）");
                        }

                        @Override
                        protected void onAfter() {

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never calls super; the screen closes only through finishForumPublishActivity or
        // finish.
        checkInputPublishContent();
    }

    /**
     * 检测已经输入的发帖内容,有内容提醒用户是否存入草稿箱
     */
    private void checkInputPublishContent() {
        // Only type-7 items with non-empty content count as input, so a title alone does not
        // trigger the prompt; a single empty text item finishes directly. If publishForumPageData
        // is still null (mode 3 before load), the exception path calls finish.
        boolean hasInputContent = false;
        try {
            for (ForumItemEntity info : publishForumPageData.items_data) {
                if (info.getItemType() == 7) {
                    if (!StringUtils.isEmpty(info.content)) {
                        hasInputContent = true;
                    }

                    if (info.getItemType() != 7) {
                        hasInputContent = true;
                    }
                }
            }


            if (hasInputContent) {
                dialog = new Custom2btnDialog(mContext);
                dialog.showInfo(mContext.getString(R.string.publish_finish_remind_draft), mContext.getString(R.string.ok), mContext.getString(R.string.cancel));
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In draft mode both buttons first delete the opened draft row. OK then
                        // saves a new copy, while cancel leaves none.
                        if (pageParmer.forumPublishEnterFrom == 2) {
                            DBService.deleteMyDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        insertIntoMyDraft();

                        finishForumPublishActivity();
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (pageParmer.forumPublishEnterFrom == 2) {
                            DBService.deleteMyDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        finishForumPublishActivity();
                    }
                });
            } else {
                finishForumPublishActivity();
            }
        } catch (Exception e) {
            this.finish();
        }
    }

    private void insertIntoMyDraft() {

        String contentWithOutHtml = "";
        //第一个文本输入项的首个附件的 url
        String coverUrl = "";
        //第一个文本输入项的首个附件的 类型
        int coverType = 0;

        // Only the first type-7 item counts. Its plain text, and its first attachment's url and
        // type, go to the draft row, and the loop stops there; for example, attachments [A, B]
        // give A's url and type. With no type-7 item, the text and url stay "" and the type stays
        // 0.
        for (ForumItemEntity info : publishForumPageData.items_data) {
            //当前item是文本输入框
            if (info.getItemType() == 7) {
                contentWithOutHtml = info.contentWithOutHtml;
                if (info.attaches != null && info.attaches.size() > 0) {
                    coverUrl = info.attaches.get(0).getUrl();
                    coverType = info.attaches.get(0).getType();
                }
                break;
            }
        }

        // The whole model is stored as JSON so that mode 2 can rebuild it, and the returned id is
        // only logged.
        LogUtils.e("插入返回的resultId" + DBService.insertPublicForumToMyDraft(draftId, publishForumPageData.target_id, String.valueOf(UserDataUtils.getInstance().getUid()),
                publishForumPageData.title, contentWithOutHtml, 0, "" + publishForumPageData.target_fid, publishForumPageData.forum_name, coverType,
                coverUrl, JSONObject.toJSONString(publishForumPageData), 2));
    }

    private void finishForumPublishActivity() {
        // Dismissing the dialog first keeps its window from outliving the finishing activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // When isGoToMain is set and this is the only open activity, the main tab screen is
        // started in a new task before finishing.
        if (isGoToMain && ApplicationUtils.getActivitySize() == 1) {
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        // Removes the keyboard listener registered in initView.
        KeyboardUtils.unregisterSoftInputChangedListener(this);

        this.finish();
    }

    private void hideKeyboard() {
        // Uses the list's window token, since hideSoftInputFromWindow needs a token from this
        // window rather than a focused view.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0); //隐藏键盘
    }

}
