/*
 * Holds one record's worth of lock, key, user, host, hotel, Bluetooth, meeting and device values
 * as plain fields, each reached only through its own getter and setter. Nothing is computed,
 * checked or converted: every setter stores its argument as given and every getter returns the
 * stored value unchanged. Almost every value is a String, even ones named for dates, seconds,
 * coordinates, battery or counts, so callers must parse them themselves. Two fields hold ImageView
 * references, which ties an instance to the views that were set on it.
 */
package com.quarefen.cellfind;

import android.widget.ImageView;

/**
 * No constructor is declared, so the implicit no-argument constructor leaves every field null; a
 * field that was never set reads back as null, not as an empty string.
 */
public class LockItem {
	private String lockname;
	private String id;
	/**
	 * KEY and keyid are two separate fields: setKEY and getKEY reach only KEY, setkeyid and
	 * getkeyid reach only keyid, so writing one never changes the other.
	 */
	private String KEY;
	private String keyid;
	private String keyuser;
	private String renter;
	/**
	 * keydate, Keystartdate/Keyenddate and keystartsecs/keyendsecs are stored independently;
	 * setting one form of the key period does not update the others.
	 */
	private String keydate;
	private String keystate;
	private String lockid;
	private String lockgroup;
	private String Lockowner;
	private String lockimgUrl;
	/**
	 * Unlike every other field, these two hold view references; an instance that keeps them also
	 * keeps those views reachable for as long as the instance itself is reachable.
	 */
	private ImageView lockimgView;
	private ImageView recordimgView;
	private String user;
	private String date;
	private String userid;
	private String useraccount;
	private String username;
	private String userphone;
	private String usermail;
	private String hotelname;
	private String hotelphone;
	private String hoteladdress;
	/**
	 * Despite their names these hold text, so callers must parse them to numbers and handle null
	 * or malformed values themselves.
	 */
	private String keystartsecs;
	private String keyendsecs;
	private String sendstyle;
	private String Mastercode;
	private String Hotelroomstate;
	/**
	 * Locklatitude/Locklongitude and Dblatitude/Dblongitude are separate pairs of String fields
	 * with their own accessors; neither pair is derived from the other.
	 */
	private String Locklatitude;
	private String Locklongitude;
	private String Lockstateswitch3;
	private String Lockstateswitch4;
	private String Lockwifigetway;
	private String Battery;
	private String Bleidkey;
	private String Bleuuid;
	private String Uuid;
	private String Relation;
	private String Keystartdate;
	private String Keyenddate;
	private String manager_host_user_id;
	private String Dblatitude;
	private String Dblongitude;
	private String Mobilecheckin;
	private String Mobilecheckout;
	private String host_user_displayname;
	private String host_user_id;
	private String host_user_mail;
	private String host_user_notification_state;
	private String host_user_token;
	private String quantity;
	private String host_user_phone;
	private String host_user_address;
	private String host_user_showname_to_client;
	private String blename;
	/**
	 * The accessors for this field are spelled getbleuidandroid and setbleuidandroid, so search
	 * for that spelling when tracing where it is read or written.
	 */
	private String bleuuidandroid;
	private String bleuuidios;
	private String opendate;
	private String lock_id_key;
	private String opentype;
	private String mobilecheckstate;
	private String mobilecheck_date;
	private String roomclearstate;
	private String roomclearstate_date;
	private String num;
	private String success_y_n;
	private String meeting_speaker;
	private String meeting_end;
	private String meeting_start;
	private String meeting_title;
	private String meeting_state;
	/**
	 * pass and host_user_token are kept as plain Strings and handed back exactly as stored by
	 * their getters.
	 */
	private String pass;
	private String nfcuid;
	private String device_name;
	private String deviceid;
	private String csq;
	private String device_security_level;
	private String device_signal;
	private String code01;
	
	
	
	/**
	 * Accessor names copy each field's own spelling instead of one convention: lowercase get/set
	 * plus the raw field name here, capitalized forms such as getBattery or setLockname elsewhere,
	 * so callers must match each name exactly.
	 */
	public String getdevice_signal() {
		return device_signal;
	}

	public void setdevice_signal(String device_signal) {
		this.device_signal = device_signal;
	}
	
	public String getdevice_security_level() {
		return device_security_level;
	}

	public void setdevice_security_level(String device_security_level) {
		this.device_security_level = device_security_level;
	}

	public String getcsq() {
		return csq;
	}

	public void setcsq(String csq1) {
		this.csq = csq1;
	}
	
	public String getdeviceid() {
		return deviceid;
	}

	public void setdeviceid(String deviceid1) {
		this.deviceid = deviceid1;
	}

	public String getdevice_name() {
		return device_name;
	}
	public void setdevice_name(String device_name1) {
		this.device_name = device_name1;
	}

	public String getnfcuid() {
		return nfcuid;
	}

	public void setnfcuid(String nfcuid1) {
		this.nfcuid = nfcuid1;
	}

	public String getpass() {
		return pass;
	}

	public void setpass(String pass1) {
		this.pass = pass1;
	}
	public String getmeeting_state() {
		return meeting_state;
	}
	public void setmeeting_state(String meeting_state1) {
		this.meeting_state = meeting_state1;
	}	

	public String getrenter() {
		return renter;
	}
	public void setrenter(String renter1) {
		this.renter = renter1;
	}
	public String getmeeting_title() {
		return meeting_title;
	}

	public void setmeeting_title(String meeting_title1) {
		this.meeting_title = meeting_title1;
	}

	public String getmeeting_start() {
		return meeting_start;
	}

	public void setmeeting_start(String meeting_start1) {
		this.meeting_start = meeting_start1;
	}

	public String getmeeting_end() {
		return meeting_end;
	}

	public void setmeeting_end(String meeting_end1) {
		this.meeting_end = meeting_end1;
	}

	public String getmeeting_speaker() {
		return meeting_speaker;
	}

	public void setmeeting_speaker(String meeting_speaker1) {
		this.meeting_speaker = meeting_speaker1;
	}

	public String getsuccess_y_n() {
		return success_y_n;
	}

	public void setsuccess_y_n(String success_y_n1) {
		this.success_y_n = success_y_n1;
	}
	public String getnum() {
		return num;
	}

	public void setnum(String num1) {
		this.num = num1;
	}

	public String getcode01() {
		return code01;
	}

	public void setcode01(String code011) {
		this.code01 = code011;
	}
	
    /**
     * This setter is declared apart from its getter getroomclearstate_date further down; both use
     * the same roomclearstate_date field.
     */
    public void setroomclearstate_date(String roomclearstate_date) {
        this.roomclearstate_date = roomclearstate_date;
    }
	public String getroomclearstate() {
		return roomclearstate;
	}

	public void setroomclearstate(String roomclearstate1) {
		this.roomclearstate = roomclearstate1;
	}

	public String getopentype() {
		return opentype;
	}

	public void setopentype(String opentype1) {
		this.opentype = opentype1;
	}
	public String getmobilecheckstate() {
		return mobilecheckstate;
	}

	public void setmobilecheckstate(String mobilecheckstate1) {
		this.mobilecheckstate = mobilecheckstate1;
	}

	public String getmobilecheck_date() {
		return mobilecheck_date;
	}

	public void setmobilecheck_date(String mobilecheck_date1) {
		this.mobilecheck_date = mobilecheck_date1;
	}
	
	/**
	 * Reads the field written by setroomclearstate_date, which is declared earlier in the class.
	 */
	public String getroomclearstate_date() {
		return roomclearstate_date;
	}
	
	public String getuseraccount() {
		return useraccount;
	}

	public void setuseraccount(String useraccount1) {
		this.useraccount = useraccount1;
	}
	
	public String getkeyid() {
		return keyid;
	}

	public void setkeyid(String keyid1) {
		this.keyid = keyid1;
	}
	
	public String getlock_id_key() {
		return lock_id_key;
	}

	public void setlock_id_key(String lock_id_key1) {
		this.lock_id_key = lock_id_key1;
	}
	
	public String getopendate() {
		return opendate;
	}

	public void setopendate(String opendate1) {
		this.opendate = opendate1;
	}

	public String getkeyuser() {
		return keyuser;
	}

	public void setkeyuser(String keyuser1) {
		this.keyuser = keyuser1;
	}

	public String getbleuuidios() {
		return bleuuidios;
	}

	public void setbleuuidios(String bleuuidios1) {
		this.bleuuidios = bleuuidios1;
	}
	
	/**
	 * Returns the bleuuidandroid field even though the method name has one fewer 'u'.
	 */
	public String getbleuidandroid() {
		return bleuuidandroid;
	}

	public void setbleuidandroid(String bleuuidandroid1) {
		this.bleuuidandroid = bleuuidandroid1;
	}
	
	public String getblename() {
		return blename;
	}

	public void setblename(String blename1) {
		this.blename = blename1;
	}
	
	public String gethost_user_showname_to_client() {
		return host_user_showname_to_client;
	}

	public void sethost_user_showname_to_client(String host_user_showname_to_client1) {
		this.host_user_showname_to_client = host_user_showname_to_client1;
	}
	
	public String gethost_user_address() {
		return host_user_address;
	}

	public void sethost_user_address(String host_user_address1) {
		this.host_user_address = host_user_address1;
	}
	
	public String gethost_user_phone() {
		return host_user_phone;
	}

	public void sethost_user_phone(String host_user_phone1) {
		this.host_user_phone = host_user_phone1;
	}

	public String getquantity() {
		return quantity;
	}

	public void setquantity(String quantity1) {
		this.quantity = quantity1;
	}
	
	public String gethost_user_token() {
		return host_user_token;
	}

	public void sethost_user_token(String host_user_token1) {
		this.host_user_token = host_user_token1;
	}
	
	public String gethost_user_notification_state() {
		return host_user_notification_state;
	}

	public void sethost_user_notification_state(String host_user_notification_state1) {
		this.host_user_notification_state = host_user_notification_state1;
	}
	
	public String gethost_user_mail() {
		return host_user_mail;
	}

	/**
	 * The setter is spelled setHost_user_mail with a capital H while the getter is
	 * gethost_user_mail; both use the host_user_mail field.
	 */
	public void setHost_user_mail(String host_user_mail1) {
		this.host_user_mail = host_user_mail1;
	}
	public String gethost_user_id() {
		return host_user_id;
	}

	public void sethost_user_id(String host_user_id1) {
		this.host_user_id = host_user_id1;
	}
	public String gethost_user_displayname() {
		return host_user_displayname;
	}

	public void sethost_user_displayname(String host_user_displayname1) {
		this.host_user_displayname = host_user_displayname1;
	}
	public String getMobilecheckout() {
		return Mobilecheckout;
	}

	/**
	 * The field name is capitalized, so the lowercase parameter does not shadow it and the
	 * assignment needs no this; the same holds for the other capitalized fields below.
	 */
	public void setMobilecheckout(String mobilecheckout) {
		Mobilecheckout = mobilecheckout;
	}
	public String getMobilecheckin() {
		return Mobilecheckin;
	}

	public void setMobilecheckin(String mobilecheckin) {
		Mobilecheckin = mobilecheckin;
	}
	public String getDblongitude() {
		return Dblongitude;
	}

	public void setDblongitude(String dblongitude) {
		Dblongitude = dblongitude;
	}
	public String getDblatitude() {
		return Dblatitude;
	}

	public void setDblatitude(String dblatitude) {
		Dblatitude = dblatitude;
	}
	public String getManager_host_user_id() {
		return manager_host_user_id;
	}

	/**
	 * Here the parameter and the field share one name, so this is required; without it the
	 * parameter would be assigned to itself and the field would stay unchanged.
	 */
	public void setManager_host_user_id(String manager_host_user_id) {
		this.manager_host_user_id = manager_host_user_id;
	}
	public String getKeyenddate() {
		return Keyenddate;
	}

	public void setKeyenddate(String keyenddate) {
		Keyenddate = keyenddate;
	}
	public String getKeystartdate() {
		return Keystartdate;
	}

	public void setKeystartdate(String keystartdate) {
		Keystartdate = keystartdate;
	}

	public String getRelation() {
		return Relation;
	}

	public void setRelation(String relation) {
		Relation = relation;
	}

	public String getUuid() {
		return Uuid;
	}

	public void setUuid(String uuid) {
		Uuid = uuid;
	}

	public String getBleuuid() {
		return Bleuuid;
	}

	public void setBleuuid(String bleuuid) {
		Bleuuid = bleuuid;
	}

	public String getBleidkey() {
		return Bleidkey;
	}

	public void setBleidkey(String bleidkey) {
		Bleidkey = bleidkey;
	}

	public String getBattery() {
		return Battery;
	}

	public void setBattery(String battery) {
		Battery = battery;
	}

	public String getLockwifigetway() {
		return Lockwifigetway;
	}

	public void setLockwifigetway(String lockwifigetway) {
		Lockwifigetway = lockwifigetway;
	}

	public String getLockstateswitch4() {
		return Lockstateswitch4;
	}

	public void setLockstateswitch4(String lockstateswitch4) {
		Lockstateswitch4 = lockstateswitch4;
	}

	public String getLockstateswitch3() {
		return Lockstateswitch3;
	}

	public void setLockstateswitch3(String lockstateswitch3) {
		Lockstateswitch3 = lockstateswitch3;
	}

	public String getLocklongitude() {
		return Locklongitude;
	}

	public void setLocklongitude(String locklongitude) {
		Locklongitude = locklongitude;
	}

	public String getLocklatitude() {
		return Locklatitude;
	}

	public void setLocklatitude(String locklatitude) {
		Locklatitude = locklatitude;
	}

	public String getHotelroomstate() {
		return Hotelroomstate;
	}

	public void setHotelroomstate(String hotelroomstate) {
		Hotelroomstate = hotelroomstate;
	}

	public String getid() {
		return id;
	}

	/**
	 * The parameter is named master but is stored in id; Mastercode is written only through
	 * setMastercode.
	 */
	public void setid(String master) {
		this.id = master;
	}

	public String getLockname() {
		return lockname;
	}

	public void setLockname(String lockname) {
		this.lockname = lockname;
	}

	public String getMastercode() {
		return Mastercode;
	}

	public void setMastercode(String mastercode) {
		this.Mastercode = mastercode;
	}

	public String getLockimgUrl() {
		return lockimgUrl;
	}

	public void setLockimgUrl(String lockimgUrl) {
		this.lockimgUrl = lockimgUrl;
	}

	/**
	 * Returns the stored view reference itself, so anything done through it acts on that same view
	 * object.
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

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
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

	/**
	 * Despite the parameter name keyid, only the KEY field is assigned here.
	 */
	public void setKEY(String keyid) {
		this.KEY = keyid;
	}

	public String getLockowner() {
		return Lockowner;
	}

	public void setLockowner(String lockowner) {
		this.Lockowner = lockowner;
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

	public String getSendstyle() {
		return sendstyle;
	}

	/**
	 * Like every setter in the class, this accepts null or any text without a check and overwrites
	 * the previous value.
	 */
	public void setSendstyle(String sendstyle) {
		this.sendstyle = sendstyle;
	}

}
