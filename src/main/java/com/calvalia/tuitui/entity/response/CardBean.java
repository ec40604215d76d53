/*
 * Carries a single poster image address for a card, stored and returned unchanged as text.
 */
package com.calvalia.tuitui.entity.response;

public class CardBean {
    private String cardPosterImgUrl;

    public String getCardPosterImgUrl() {
        return cardPosterImgUrl;
    }

    public void setCardPosterImgUrl(String cardPosterImgUrl) {
        this.cardPosterImgUrl = cardPosterImgUrl;
    }
}
