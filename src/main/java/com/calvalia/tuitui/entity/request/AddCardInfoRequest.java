/*
 * Holds every card field as a string, including the voice length and the opened flag, plus three
 * lists of nested entries for labels, pictures and videos. Setters fill the object when a card is
 * saved, and getters read it when a card comes back. Nothing is checked or defaulted: unset fields
 * and lists are null, which is not the same as an empty list.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

import java.util.List;

/**
 * A business card: sent when it is saved, and read back the same shape from the card detail and
 * card template calls.
 */
public class AddCardInfoRequest extends BaseRequest {

    private String name;
    private String phone;
    private String weChat;
    private String email;
    private String merchantName;
    private String position;
    private String address;
    private String cardIntroduce;
    /**
     * Voice length is kept as text, not a number; any unit or format comes from the caller.
     */
    private String voiceLen;
    private String voiceUrl;
    /**
     * headImgUrl through pid have getters but no setters here, so a card built through this class
     * for saving leaves them null.
     */
    private String headImgUrl;
    /**
     * A string, not a boolean; the class does not say which values mean opened.
     */
    private String isOpened;
    private String cardPosterUrl;
    private String mid;
    private String pid;
    /**
     * The lists are held as given, not copied, so later changes the caller makes to a list show up
     * here.
     */
    private List<MyTagInfoListBean> myTagInfoList;
    private List<PictureListBean> pictureList;
    private List<VideoListBean> videoList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCardIntroduce() {
        return cardIntroduce;
    }

    public void setCardIntroduce(String cardIntroduce) {
        this.cardIntroduce = cardIntroduce;
    }

    public String getVoiceLen() {
        return voiceLen;
    }

    public void setVoiceLen(String voiceLen) {
        this.voiceLen = voiceLen;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getIsOpened() {
        return isOpened;
    }

    public String getCardPosterUrl() {
        return cardPosterUrl;
    }

    public String getMid() {
        return mid;
    }

    public String getPid() {
        return pid;
    }

    public List<MyTagInfoListBean> getMyTagInfoList() {
        return myTagInfoList;
    }

    public void setMyTagInfoList(List<MyTagInfoListBean> myTagInfoList) {
        this.myTagInfoList = myTagInfoList;
    }

    public List<PictureListBean> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<PictureListBean> pictureList) {
        this.pictureList = pictureList;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoListBean> videoList) {
        this.videoList = videoList;
    }

    /**
     * One label on the card.
     */
    public static class MyTagInfoListBean {

        private String tagName;

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }

    /**
     * One picture on the card: its file id and address, and those of its thumbnail.
     */
    public static class PictureListBean {

        /**
         * Only url has a getter; the two file ids and thumUrl can be set but not read through this
         * class.
         */
        private String fileId;
        private String url;
        private String thumbnailFileId;
        private String thumUrl;

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setThumbnailFileId(String thumbnailFileId) {
            this.thumbnailFileId = thumbnailFileId;
        }

        public void setThumUrl(String thumUrl) {
            this.thumUrl = thumUrl;
        }
    }

    /**
     * One video on the card: its file id and address, and those of its cover.
     */
    public static class VideoListBean {

        /**
         * Same shape as PictureListBean but a separate type, so a picture entry cannot go into
         * videoList; again only url can be read back.
         */
        private String fileId;
        private String url;
        private String thumbnailFileId;
        private String thumUrl;

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setThumbnailFileId(String thumbnailFileId) {
            this.thumbnailFileId = thumbnailFileId;
        }

        public void setThumUrl(String thumUrl) {
            this.thumUrl = thumUrl;
        }
    }
}
