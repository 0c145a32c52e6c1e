/*
 * Holds the full set of fields for one pin as plain mutable state: identity and author data, board
 * and location, counts, flags, the comment and post-pin lists, and two nested enums for privacy
 * and pin type. Callers fill it through the setters and read it back through the getters. Apart
 * from getFirstComment and toString, every method is a plain read or write of one field. It
 * extends the data-binding BaseObservable type, and toString dumps every field on its own line for
 * logging.
 */
package com.selsatix.client.model.library;

import android.databinding.BaseObservable;

import com.selsatix.client.model.PinModel;

import java.util.List;

/**
 * Extending BaseObservable makes each instance an Observable, so data-binding layouts can take it
 * as a variable; the setters below assign their field directly and call nothing else.
 */
public class PinDetailModel extends BaseObservable{

    /**
     * Latitude and longitude are separate doubles that start at 0.0, so an object whose location
     * was never set reads as the point 0,0 rather than as absent.
     */
    private double latitude;

    /**
     * The rootRepin fields (id, author name, copy count, live and masked flags) are set one by
     * one, and nothing in the class keeps them consistent with each other or with parentPinId.
     */
    private int rootRepinCopyCount;

    private String description;

    private String oneDegreeFriendUserId;

    private String pinId;

    private String title;

    /**
     * Each list field holds the very list its setter received, by reference, so later changes the
     * caller makes to that list show through the getter; every list stays null until set.
     */
    private List<ImageInfoModel> pinImageInfos;

    /**
     * total, limit and offset are plain ints that start at 0; the class never checks them against
     * each other or against the sizes of its lists.
     */
    private int total;

    private List<OfficialPinSummaryModel> officialPins;

    private String authorUserId;

    private int friendDistance;

    private int limit;

    private long createdTime;

    /**
     * Every boolean flag starts false, so an object built without calling its setters reports no
     * activity, no thumbs-up, not repinable, not live and not masked.
     */
    private boolean isActivity;

    /**
     * postPinsCount is stored apart from postPins and is never recomputed from the list's size; in
     * the same way commentsCount is independent of firstThreeComments, and thumbsUpCount of
     * hasThumbsUped.
     */
    private int postPinsCount;

    /**
     * getFirstComment reads this list and returns its element 0, so the order the setter receives
     * decides which comment counts as first.
     */
    private List<CommentModel> firstThreeComments;

    private String oneDegreeFriendName;

    private double longitude;

    private List<PinModel> postPins;

    private String rootRepinId;

    private int offset;

    private boolean hasThumbsUped;

    private boolean rootRepinLive;

    private String addressTag;

    /**
     * A single PinModel kept separately from the postPins list; nothing requires it to be one of
     * that list's elements.
     */
    private PinModel postPinInfoModel;

    private String parentPinId;

    private long authorId;

    private String boardName;

    private boolean repinable;

    /**
     * Both enum fields use the types nested at the end of this class, which are distinct from the
     * same-named enums nested in the other pin models; both start null.
     */
    private PrivacyLevelEnum privacyLevel;

    private PinTypeEnum pinType;

    private int thumbsUpCount;

    private String authorName;

    private int commentsCount;

    private String webUrl;

    private long boardId;

    private String rootRepinAuthorName;

    private String shareUrl;

    private String authorImageUrl;

    private boolean rootRepinMasked;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getRootRepinCopyCount() {
        return rootRepinCopyCount;
    }

    public void setRootRepinCopyCount(int rootRepinCopyCount) {
        this.rootRepinCopyCount = rootRepinCopyCount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOneDegreeFriendUserId() {
        return oneDegreeFriendUserId;
    }

    public void setOneDegreeFriendUserId(String oneDegreeFriendUserId) {
        this.oneDegreeFriendUserId = oneDegreeFriendUserId;
    }

    public String getPinId() {
        return pinId;
    }

    public void setPinId(String pinId) {
        this.pinId = pinId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ImageInfoModel> getPinImageInfos() {
        return pinImageInfos;
    }

    public void setPinImageInfos(List<ImageInfoModel> pinImageInfos) {
        this.pinImageInfos = pinImageInfos;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<OfficialPinSummaryModel> getOfficialPins() {
        return officialPins;
    }

    public void setOfficialPins(List<OfficialPinSummaryModel> officialPins) {
        this.officialPins = officialPins;
    }

    public String getAuthorUserId() {
        return authorUserId;
    }

    public void setAuthorUserId(String authorUserId) {
        this.authorUserId = authorUserId;
    }

    public int getFriendDistance() {
        return friendDistance;
    }

    public void setFriendDistance(int friendDistance) {
        this.friendDistance = friendDistance;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public boolean getIsActivity() {
        return isActivity;
    }

    public void setIsActivity(boolean isActivity) {
        this.isActivity = isActivity;
    }

    public int getPostPinsCount() {
        return postPinsCount;
    }

    public void setPostPinsCount(int postPinsCount) {
        this.postPinsCount = postPinsCount;
    }

    public List<CommentModel> getFirstThreeComments() {
        return firstThreeComments;
    }

    public void setFirstThreeComments(List<CommentModel> firstThreeComments) {
        this.firstThreeComments = firstThreeComments;
    }

    /**
     * The first of firstThreeComments, or null when there is none.
     */
    public CommentModel getFirstComment() {
        // The null test runs first, so isEmpty is never called on a null list; for example a null
        // or empty list gives null, and a list holding comments A and B gives A.
        return firstThreeComments == null || firstThreeComments.isEmpty() ? null : firstThreeComments.get(0);
    }

    public String getOneDegreeFriendName() {
        return oneDegreeFriendName;
    }

    public void setOneDegreeFriendName(String oneDegreeFriendName) {
        this.oneDegreeFriendName = oneDegreeFriendName;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public List<PinModel> getPostPins() {
        return postPins;
    }

    public void setPostPins(List<PinModel> postPins) {
        this.postPins = postPins;
    }

    public String getRootRepinId() {
        return rootRepinId;
    }

    public void setRootRepinId(String rootRepinId) {
        this.rootRepinId = rootRepinId;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public boolean getHasThumbsUped() {
        return hasThumbsUped;
    }

    public void setHasThumbsUped(boolean hasThumbsUped) {
        this.hasThumbsUped = hasThumbsUped;
    }

    public boolean getRootRepinLive() {
        return rootRepinLive;
    }

    public void setRootRepinLive(boolean rootRepinLive) {
        this.rootRepinLive = rootRepinLive;
    }

    public String getAddressTag() {
        return addressTag;
    }

    public void setAddressTag(String addressTag) {
        this.addressTag = addressTag;
    }

    public PinModel getPostPinInfoModel() {
        return postPinInfoModel;
    }

    public void setPostPinInfoModel(PinModel postPinInfoModel) {
        this.postPinInfoModel = postPinInfoModel;
    }

    public String getParentPinId() {
        return parentPinId;
    }

    public void setParentPinId(String parentPinId) {
        this.parentPinId = parentPinId;
    }

    public long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public String getBoardName() {
        return boardName;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public boolean getRepinable() {
        return repinable;
    }

    public void setRepinable(boolean repinable) {
        this.repinable = repinable;
    }

    public PrivacyLevelEnum getPrivacyLevel() {
        return privacyLevel;
    }

    public void setPrivacyLevel(PrivacyLevelEnum privacyLevel) {
        this.privacyLevel = privacyLevel;
    }

    public PinTypeEnum getPinType() {
        return pinType;
    }

    public void setPinType(PinTypeEnum pinType) {
        this.pinType = pinType;
    }

    public int getThumbsUpCount() {
        return thumbsUpCount;
    }

    public void setThumbsUpCount(int thumbsUpCount) {
        this.thumbsUpCount = thumbsUpCount;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public long getBoardId() {
        return boardId;
    }

    public void setBoardId(long boardId) {
        this.boardId = boardId;
    }

    public String getRootRepinAuthorName() {
        return rootRepinAuthorName;
    }

    public void setRootRepinAuthorName(String rootRepinAuthorName) {
        this.rootRepinAuthorName = rootRepinAuthorName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getAuthorImageUrl() {
        return authorImageUrl;
    }

    public void setAuthorImageUrl(String authorImageUrl) {
        this.authorImageUrl = authorImageUrl;
    }

    public boolean getRootRepinMasked() {
        return rootRepinMasked;
    }

    public void setRootRepinMasked(boolean rootRepinMasked) {
        this.rootRepinMasked = rootRepinMasked;
    }

    @Override
    public String toString() {
        // Builds one line per field in declaration order, each indented two spaces; null
        // references print as the text null, and lists print through their own toString.
        StringBuilder sb = new StringBuilder();
        sb.append("class PinDetailModel {\n");

        // The superclass's toString comes first on its own line, ahead of the fields.
        sb.append("  " + super.toString()).append("\n");
        sb.append("  latitude: ").append(latitude).append("\n");
        sb.append("  rootRepinCopyCount: ").append(rootRepinCopyCount).append("\n");
        sb.append("  description: ").append(description).append("\n");
        sb.append("  oneDegreeFriendUserId: ").append(oneDegreeFriendUserId).append("\n");
        sb.append("  pinId: ").append(pinId).append("\n");
        sb.append("  title: ").append(title).append("\n");
        sb.append("  pinImageInfos: ").append(pinImageInfos).append("\n");
        sb.append("  total: ").append(total).append("\n");
        sb.append("  officialPins: ").append(officialPins).append("\n");
        sb.append("  authorUserId: ").append(authorUserId).append("\n");
        sb.append("  friendDistance: ").append(friendDistance).append("\n");
        sb.append("  limit: ").append(limit).append("\n");
        sb.append("  createdTime: ").append(createdTime).append("\n");
        sb.append("  isActivity: ").append(isActivity).append("\n");
        sb.append("  postPinsCount: ").append(postPinsCount).append("\n");
        sb.append("  firstThreeComments: ").append(firstThreeComments).append("\n");
        sb.append("  oneDegreeFriendName: ").append(oneDegreeFriendName).append("\n");
        sb.append("  longitude: ").append(longitude).append("\n");
        sb.append("  postPins: ").append(postPins).append("\n");
        sb.append("  rootRepinId: ").append(rootRepinId).append("\n");
        sb.append("  offset: ").append(offset).append("\n");
        sb.append("  hasThumbsUped: ").append(hasThumbsUped).append("\n");
        sb.append("  rootRepinLive: ").append(rootRepinLive).append("\n");
        sb.append("  addressTag: ").append(addressTag).append("\n");
        sb.append("  postPinInfoModel: ").append(postPinInfoModel).append("\n");
        sb.append("  parentPinId: ").append(parentPinId).append("\n");
        sb.append("  authorId: ").append(authorId).append("\n");
        sb.append("  boardName: ").append(boardName).append("\n");
        sb.append("  repinable: ").append(repinable).append("\n");
        sb.append("  privacyLevel: ").append(privacyLevel).append("\n");
        sb.append("  pinType: ").append(pinType).append("\n");
        sb.append("  thumbsUpCount: ").append(thumbsUpCount).append("\n");
        sb.append("  authorName: ").append(authorName).append("\n");
        sb.append("  commentsCount: ").append(commentsCount).append("\n");
        sb.append("  webUrl: ").append(webUrl).append("\n");
        sb.append("  boardId: ").append(boardId).append("\n");
        sb.append("  rootRepinAuthorName: ").append(rootRepinAuthorName).append("\n");
        sb.append("  shareUrl: ").append(shareUrl).append("\n");
        sb.append("  authorImageUrl: ").append(authorImageUrl).append("\n");
        // A field added to the class shows up in this output only if a matching line is added here
        // by hand.
        sb.append("  rootRepinMasked: ").append(rootRepinMasked).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * Constant order fixes each ordinal, so reordering the constants changes ordinal() and
     * compareTo results; PRIVATE here is a different constant from PinTypeEnum.PRIVATE.
     */
    public enum PrivacyLevelEnum {
      PRIVATE,

      ONE_DEGREE_OPEN,

      PUBLIC

    }

    /**
     * Two pin kinds; this PRIVATE shares only its name with PrivacyLevelEnum.PRIVATE, and the two
     * constants are never equal.
     */
    public enum PinTypeEnum {
      PRIVATE,

      OFFICIAL

    }

}
