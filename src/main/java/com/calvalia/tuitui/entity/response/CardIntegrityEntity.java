/*
 * Pairs a card's integrity percentage with a message; the percentage is kept as a String, so any
 * arithmetic needs the caller to parse it first.
 */
package com.calvalia.tuitui.entity.response;

public class CardIntegrityEntity {

    private String integrityPercent;

    private String message;

    public String getIntegrityPercent() {
        return integrityPercent;
    }

    public void setIntegrityPercent(String integrityPercent) {
        this.integrityPercent = integrityPercent;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
