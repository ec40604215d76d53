/*
 * Gathers a card's text fields, its local media (picked pictures, videos, a recorded voice file, a
 * video cover bitmap) and request-side lists of tags, pictures and videos into one mutable holder.
 * Screens fill it with setters and read it back with getters. The video URL, card integrity, video
 * cover and the picture and video URL lists have setters only, so nothing in this class hands them
 * back out. No field is initialised, so every getter returns null until its setter runs.
 */
package com.calvalia.tuitui.entity.response;

import android.graphics.Bitmap;

import com.calvalia.tuitui.entity.request.AddCardInfoRequest;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * Everything the card screens show, carried from the editor and the "my" tab to the card detail
 * screen.
 */
public class CardInfoData {

    private String name;
    private String phone;
    private String weChat;
    private String email;
    private String merchantName;
    private String position;
    private String address;
    private String cardIntroduce;
    /**
     * Voice length is kept as text, not a number, so callers must parse it and handle null or
     * non-numeric values.
     */
    private String voiceLen;
    private String voiceUrl;
    private String headImgUrl;
    /**
     * A String flag rather than a boolean; this class sets no default, so it stays null until set.
     */
    private String isOpened;
    private String cardPosterUrl;
    private String videoUrl;
    private String cardIntegrity;
    /**
     * The recording is held as a File; this class never checks that the file exists.
     */
    private File voiceFile;
    /**
     * Holding the Bitmap here keeps it in memory for as long as this object is reachable.
     */
    private Bitmap videoCover;
    /**
     * Local picks from the picture selector library, kept apart from pictureUrlList; the two lists
     * are set independently and nothing here keeps them in step.
     */
    private List<LocalMedia> pictureList;
    private List<VideoBean> videoList;
    /**
     * Tag entries reuse the request's nested bean type, so a change to that type's shape changes
     * this holder too.
     */
    private List<AddCardInfoRequest.MyTagInfoListBean> myTagInfoList;
    private List<AddCardInfoRequest.PictureListBean> pictureUrlList;
    private List<AddCardInfoRequest.VideoListBean> videoUrlList;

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

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getIsOpened() {
        return isOpened;
    }

    public void setIsOpened(String isOpened) {
        this.isOpened = isOpened;
    }

    public String getCardPosterUrl() {
        return cardPosterUrl;
    }

    public void setCardPosterUrl(String cardPosterUrl) {
        this.cardPosterUrl = cardPosterUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setCardIntegrity(String cardIntegrity) {
        this.cardIntegrity = cardIntegrity;
    }

    public File getVoiceFile() {
        return voiceFile;
    }

    public void setVoiceFile(File voiceFile) {
        this.voiceFile = voiceFile;
    }

    public void setVideoCover(Bitmap videoCover) {
        this.videoCover = videoCover;
    }

    public List<LocalMedia> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<LocalMedia> pictureList) {
        this.pictureList = pictureList;
    }

    public List<VideoBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoBean> videoList) {
        this.videoList = videoList;
    }

    public List<AddCardInfoRequest.MyTagInfoListBean> getMyTagInfoList() {
        return myTagInfoList;
    }

    public void setMyTagInfoList(List<AddCardInfoRequest.MyTagInfoListBean> myTagInfoList) {
        this.myTagInfoList = myTagInfoList;
    }

    public void setPictureUrlList(List<AddCardInfoRequest.PictureListBean> pictureUrlList) {
        this.pictureUrlList = pictureUrlList;
    }

    public void setVideoUrlList(List<AddCardInfoRequest.VideoListBean> videoUrlList) {
        this.videoUrlList = videoUrlList;
    }
}
