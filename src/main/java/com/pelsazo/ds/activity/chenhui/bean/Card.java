package com.pelsazo.ds.activity.chenhui.bean;

/**
 * A record card sent as a chenhui message (its JSON is the message text): type is the kind of
 * card, text the page parameter of the record (it names the table, e.g. "_id=customer|12"),
 * title and smallTitle the two lines shown on the card.
 */
public class Card {
    private String type;
    private String text;
    private String title;
    private String smallTitle;

    public Card(String type, String text, String title, String smallTitle) {
        this.type = type;
        this.text = text;
        this.title = title;
        this.smallTitle = smallTitle;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getSmallTitle() {
        return smallTitle;
    }
}
