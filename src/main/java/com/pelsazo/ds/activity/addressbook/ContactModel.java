package com.pelsazo.ds.activity.addressbook;

/**
 * One contact of the phone's address book, as ContactUtil reads it: name, mobile (phone), work
 * number (tel), e-mail, company (cu_name), address, and the initial it is sorted under. Every text
 * starts empty, so callers can search in it without null checks.
 */
public class ContactModel {
    private static int lastId;

    private final int id;
    private String username = "";
    private String phone = "";
    private String tel = "";
    private String email = "";
    private String cu_name = "";
    private String address = "";
    private String sortLetters = "";

    public ContactModel() {
        synchronized (ContactModel.class) {
            id = ++lastId;
        }
    }

    /** Unique for each contact read in this run. */
    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCu_name() {
        return cu_name;
    }

    public void setCu_name(String cu_name) {
        this.cu_name = cu_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    @Override
    public String toString() {
        return "ContactModel{username='" + username + "', phone='" + phone + "', tel='" + tel
                + "', email='" + email + "', cu_name='" + cu_name + "', address='" + address + "'}";
    }
}
