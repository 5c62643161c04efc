package com.pelsazo.ds.activity.listen;

/**
 * One notification about a customer: uid is the customer's id (the tip opens
 * "_id=customer|uid"), title and text what the notification said.
 */
public class NotificationModel {
    public String uid = "";
    public String title = "";
    public String text = "";
}
