/*
 * Holds the data for one lock and its related key, user, host and hotel details as plain mutable
 * properties, each set and read through its own accessor pair. Almost every property is a String,
 * including ones that look numeric such as battery, coordinates, quantity and the key time spans,
 * so any parsing or comparison is left to the caller. Two properties hold ImageView objects
 * instead of data. No setter validates or copies its argument, and the no-argument constructor
 * leaves every property null.
 */
package com.quarefen.cellfind.Setting;

import android.widget.ImageView;

public class LockItem {

    /**
     * Identifiers such as uuid, bleuuid and lockid are kept as raw text; nothing here checks their
     * format or that they are non-empty.
     */
    private String uuid;
    private String relation;
    private String bleuuid;
    private String bleidkey;
    private String lockid;
    private String lockgroup;
    /**
     * Battery level is stored as text, so a numeric check must parse it first and handle null or a
     * non-number.
     */
    private String battery;
    private String user;
    private String date;

    private String lockname;
    private String mastercode;

    /**
     * This field holds a live view, and a view holds its Context, so an item that outlives its
     * screen keeps that screen's views reachable.
     */
    private ImageView lockimgView;

    private String lockimgUrl;

    private ImageView recordimgView;

    private String hotelroomstate;

    /**
     * Switch and room states are text rather than booleans, so a caller must compare them against
     * whatever strings the writer stored.
     */
    private String lockstateswitch3;
    private String lockstateswitch4;

    private String lockwifigetway;

    /**
     * id and userid are separate properties; setting one never touches the other.
     */
    private String id;
    private String userid;
    private String username;
    private String userphone;
    private String usermail;
    private String keydate;
    /**
     * The only upper-case field, reached through getKEY and setKEY.
     */
    private String KEY;

    private String Lockowner;
    private String keystate;

    /**
     * keystartdate/keyenddate and keystartsecs/keyendsecs are stored independently. Setting a date
     * does not update the matching seconds value, and setting seconds does not update the date.
     */
    private String keystartdate;

    private String keyenddate;

    private String manager_host_user_id;

    /**
     * Two coordinate pairs are kept, dblongitude/dblatitude and locklongitude/locklatitude, each
     * as text, and nothing keeps them equal.
     */
    private String dblongitude;
    private String dblatitude;

    private String locklongitude;
    private String locklatitude;

    private String mobilecheckin;
    private String mobilecheckout;



    private String host_user_id;
    private String host_user_displayname;
    private String host_user_mail;

    /**
     * The notification state is text, not a boolean, and any value, including null, is accepted.
     */
    private String host_user_notification_state;

    /**
     * The two token strings are stored separately, and setting one leaves the other unchanged.
     */
    private String host_user_token;
    private String vkey_user_token;

    private String quantity;

    private String host_user_phone;
    private String host_user_address;

    private String host_user_showname_to_client;


    private String blename;

    private String bleuuidandroid;
    private String bleuuidios;



    private String keyuser;

    private String opendate;

    private String lock_id_key;

    private String opentype;

    private String hotelname;
    private String hotelphone;
    private String hoteladdress;
    private String keystartsecs;
    private String keyendsecs;
    private String sendstyle;

    /**
     * Accessor names mix cases across this class (getopentype, getLockname, getid), so check the
     * exact spelling before calling one.
     */
    public String getopentype() {
        return opentype;
    }

    public void setopentype(String opentype) {
        this.opentype = opentype;
    }


    public String getlock_id_key() {
        return lock_id_key;
    }
    public void setlock_id_key(String lock_id_key) {
        this.lock_id_key = lock_id_key;
    }

    public String getopendate() {
        return opendate;
    }
    public void setopendate(String opendate) {
        this.opendate = opendate;
    }


    public String getkeyuser() {
        return keyuser;
    }
    public void setkeyuser(String keyuser) {
        this.keyuser = keyuser;
    }

    public String getbleuuidios() {
        return bleuuidios;
    }
    public void setbleuuidios(String bleuuidios) {
        this.bleuuidios  = bleuuidios;
    }
    /**
     * The getter is spelled getbleuidandroid with one "u", although it returns the bleuuidandroid
     * field; setbleuidandroid uses the same spelling.
     */
    public String getbleuidandroid() {
        return bleuuidandroid;
    }
    public void setbleuidandroid(String bleuuidandroid) {
        this.bleuuidandroid = bleuuidandroid;
    }

    public String getblename() {
        return blename;
    }
    public void setblename(String blename) {
        this.blename = blename;
    }

    public String gethost_user_showname_to_client() {
        return host_user_showname_to_client;
    }
    public void sethost_user_showname_to_client(String host_user_showname_to_client) {
        this.host_user_showname_to_client = host_user_showname_to_client;
    }

    public String gethost_user_address() {
        return host_user_address;
    }
    public void sethost_user_address(String host_user_address) {
        this.host_user_address = host_user_address;
    }
    public String gethost_user_phone() {
        return host_user_phone;
    }
    public void sethost_user_phone(String host_user_phone) {
        this.host_user_phone = host_user_phone;
    }

    /**
     * quantity is text, so a caller doing arithmetic with it must parse it first.
     */
    public String getquantity() {

        return quantity;
    }
    public void setquantity(String quantity) {
        this.quantity = quantity;
    }
    public String getvkey_user_token() {

        return vkey_user_token;
    }
    public void setvkey_user_token(String vkey_user_token) {
        this.vkey_user_token = vkey_user_token;
    }
    public String gethost_user_token() {

        return host_user_token;
    }
    public void sethost_user_token(String host_user_token) {
        this.host_user_token = host_user_token;
    }
    public String gethost_user_notification_state() {

        return host_user_notification_state;
    }
    public void sethost_user_notification_state(String host_user_notification_state) {
        this.host_user_notification_state = host_user_notification_state;
    }
    public String gethost_user_mail() {

        return host_user_mail;
    }
    /**
     * This setter starts with a capital H, while its getter gethost_user_mail does not.
     */
    public void setHost_user_mail(String host_user_mail) {
        this.host_user_mail = host_user_mail;
    }
    public String gethost_user_id() {

        return host_user_id;
    }
    public void sethost_user_id(String host_user_id) {
        this.host_user_id = host_user_id;
    }
    public String gethost_user_displayname() {

        return host_user_displayname;
    }
    public void sethost_user_displayname(String host_user_displayname) {
        this.host_user_displayname = host_user_displayname;
    }
    public String getMobilecheckout() {

        return mobilecheckout;
    }
    public void setMobilecheckout(String mobilecheckout) {
        this.mobilecheckout = mobilecheckout;
    }
    public String getMobilecheckin() {

        return mobilecheckin;
    }
    public void setMobilecheckin(String mobilecheckin) {
        this.mobilecheckin = mobilecheckin;
    }


    public String getDblongitude() {

        return dblongitude;
    }
    public void setDblongitude(String dblongitude) {
        this.dblongitude = dblongitude;
    }
    public String getDblatitude() {

        return dblatitude;
    }
    public void setDblatitude(String dblatitude) {
        this.dblatitude = dblatitude;
    }

    public String getManager_host_user_id() {

        return manager_host_user_id;
    }
    public void setManager_host_user_id(String manager_host_user_id) {
        this.manager_host_user_id = manager_host_user_id;
    }

    public String getKeyenddate() {

        return keyenddate;
    }
    public void setKeyenddate(String keyenddate) {
        this.keyenddate = keyenddate;
    }

    public String getKeystartdate() {

        return keystartdate;
    }
    public void setKeystartdate(String keystartdate) {
        this.keystartdate = keystartdate;
    }


    /**
     * Every field stays null until its setter runs, so any getter can return null on a freshly
     * built item.
     */
    public LockItem() {

    }

    public String getLockwifigetway() {
        return lockwifigetway;
    }
    public void setLockwifigetway(String lockwifigetway) {
        this.lockwifigetway = lockwifigetway;
    }

    public String getLockstateswitch4() {

        return lockstateswitch4;
    }
    public void setLockstateswitch4(String lockstateswitch4) {
        this.lockstateswitch4 = lockstateswitch4;
    }
    public String getLockstateswitch3() {

        return lockstateswitch3;
    }
    public void setLockstateswitch3(String lockstateswitch3) {
        this.lockstateswitch3 = lockstateswitch3;
    }

    public String getLocklongitude() {
        return locklongitude;
    }
    public void setLocklongitude(String locklongitude) {
        this.locklongitude = locklongitude;
    }

    public String getLocklatitude() {
        return locklatitude;
    }
    public void setLocklatitude(String locklatitude) {
        this.locklatitude = locklatitude;
    }

    public String getHotelroomstate() {
        return hotelroomstate;
    }
    public void setHotelroomstate(String hotelroomstate) {
        this.hotelroomstate = hotelroomstate;
    }

    /**
     * This lower-case getid/setid pair serves the id field and is separate from getUserid.
     */
    public String getid() {
        return id;
    }
    public void setid(String id) {
        this.id = id;
    }

    public String getLockname() {
        return lockname;
    }
    public void setLockname(String lockname) {
        this.lockname = lockname;
    }

    public String getMastercode() {
        return mastercode;
    }
    public void setMastercode(String mastercode) {
        this.mastercode = mastercode;
    }

    public String getLockimgUrl() {
        return lockimgUrl;
    }
    public void setLockimgUrl(String lockimgUrl) {
        this.lockimgUrl = lockimgUrl;
    }


    /**
     * Returns the stored view itself, not a copy, so changes made through it show up on screen
     * directly.
     */
    public ImageView getLockimgView() {
        return lockimgView;
    }
    public void setLockimgView(ImageView lockimgView) {
        this.lockimgView = lockimgView;
    }

    public ImageView getRecordimgView() {
        return recordimgView;
    }
    public void setRecordimgView(ImageView recordimgView) {
        this.recordimgView = recordimgView;
    }

    public String getRelation() {
        return relation;
    }
    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getLockid() {
        return lockid;
    }
    public void setLockid(String lockid) {
        this.lockid = lockid;
    }

    public String getLockgroup() {
        return lockgroup;
    }
    public void setLockgroup(String lockgroup) {
        this.lockgroup = lockgroup;
    }


    public String getUuid() {
        return uuid;
    }
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getBleuuid() {
        return bleuuid;
    }
    public void setBleuuid(String bleuuid) {
        this.bleuuid = bleuuid;
    }

    public String getBleidkey() {
        return bleidkey;
    }
    public void setBleidkey(String bleidkey) {
        this.bleidkey = bleidkey;
    }

    public String getUser() {
        return user;
    }
    public void setUser(String user) {
        this.user = user;
    }

    public String getBattery() {
        return battery;
    }
    public void setBattery(String battery) {
        this.battery = battery;
    }

    public String getDate() {
        return date;
    }
    public void setDate(String date) {
        this.date = date;
    }

    public String getUserid() {
        return userid;
    }
    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }
    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserphone() {
        return userphone;
    }
    public void setUserphone(String userphone) {
        this.userphone = userphone;
    }

    public String getUsermail() {
        return usermail;
    }
    public void setUsermail(String usermail) {
        this.usermail = usermail;
    }

    public String getKeydate() {
        return keydate;
    }
    public void setKeydate(String keydate) {
        this.keydate = keydate;
    }

    public String getKEY() {
        return KEY;
    }
    public void setKEY(String KEY) {
        this.KEY = KEY;
    }

    public String getLockowner() {
        return Lockowner;
    }

    /**
     * The parameter has the same capitalised name as the field, so "this." is what directs the
     * write to the field.
     */
    public void setLockowner(String Lockowner) {
        this.Lockowner = Lockowner;
    }

    public String getKeystate() {
        return keystate;
    }

    public void setKeystate(String keystate) {
        this.keystate = keystate;
    }

    public String getHotelname() {
        return hotelname;
    }

    public void setHotelname(String hotelname) {
        this.hotelname = hotelname;
    }

    public String getHotelphone() {
        return hotelphone;
    }
    public void setHotelphone(String hotelphone) {
        this.hotelphone = hotelphone;
    }

    public String getHoteladdress() {
        return hoteladdress;
    }
    public void setHoteladdress(String hoteladdress) {
        this.hoteladdress = hoteladdress;
    }

    /**
     * Seconds values are text too, so comparing two of them as strings orders them by character:
     * "90" sorts after "100".
     */
    public String getKeystartsecs() {
        return keystartsecs;
    }
    public void setKeystartsecs(String keystartsecs) {
        this.keystartsecs = keystartsecs;
    }
    public String getKeyendsecs() {
        return keyendsecs;
    }
    public void setKeyendsecs(String keyendsecs) {
        this.keyendsecs = keyendsecs;
    }


    /**
     * sendstyle is stored as given, and no set of allowed values is enforced here.
     */
    public String getSendstyle() {
        return sendstyle;
    }
    public void setSendstyle(String sendstyle) {
        this.sendstyle = sendstyle;
    }

}
