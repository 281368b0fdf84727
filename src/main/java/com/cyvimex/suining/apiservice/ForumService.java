/*
 * Declares the GET endpoints, relative to the base URL given to RetrofitUtils at start-up. Each
 * endpoint returns a Flowable of a BaseEntity wrapper, which ResponseTransformer unwraps by its
 * ret code. The list endpoints match the BaseEntity<List<T>> shape that ChooserActivity.load
 * expects, so each picker can pass its call straight in.
 */
package com.cyvimex.suining.apiservice;

import com.cyvimex.suining.entity.BaseSettingEntity;
import com.cyvimex.suining.entity.chat.ContactsDetailEntity;
import com.cyvimex.suining.entity.forum.ForumListEntity;
import com.cyvimex.suining.entity.pai.InfoFlowTopicEntity;
import com.cyvimex.suining.newforum.entity.PublishForumPageData;
import com.cyvimex.suining.newforum.entity.PublishInitConfig;
import com.cyvimex.suining.newforum.entity.SongEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ForumService {

    /**
     * Sends type and tid as query parameters, for example type=1&tid=5.
     */
    @GET("forum/publish-info")
    Flowable<BaseEntity<PublishForumPageData>> publishInfoRx(@Query("type") int type, @Query("tid") int tid);

    /**
     * Publish configuration for one forum, keyed by fid.
     */
    @GET("forum/publish-init")
    Flowable<BaseEntity<PublishInitConfig>> publishInitRx(@Query("fid") int fid);

    @GET("forum/list")
    Flowable<BaseEntity<List<ForumListEntity>>> forumListRx();

    @GET("topic/list")
    Flowable<BaseEntity<List<InfoFlowTopicEntity>>> topicListRx();

    @GET("contacts/list")
    Flowable<BaseEntity<List<ContactsDetailEntity>>> contactsListRx();

    @GET("music/list")
    Flowable<BaseEntity<List<SongEntity>>> musicListRx();

    /**
     * The uid is sent as a query parameter; the server reply carries a String payload.
     */
    @GET("user/logout")
    Flowable<BaseEntity<String>> logoutRx(@Query("uid") int uid);

    /**
     * Feeds the settings whose title_must and face_auth fields BaseSettingEntity holds.
     */
    @GET("site/setting")
    Flowable<BaseEntity<BaseSettingEntity>> baseSettingRx();
}
