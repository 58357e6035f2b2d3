/*
 * Holds a user's push notification settings and moves them through a single native call,
 * ClUserApnsConfig. The action field in the object tells that call whether to add or to query the
 * settings. A separate static call reads back the stored settings as a new object.
 */
package com.ixnezo.clib;

public class ApnsConfig {
	public static final byte ACTION_QUERY = 0;
	
	public static final byte ACTION_ADD	= 1;

	public byte action;          /* 0:查询, 1:添加*/
    public boolean need_push;
    public byte cert_id;
    public byte token_len;
    public String phone_ver;
    public String token;
    public String msg_prefix;
    public String language;
    public String push_music;
    public String mipush_packname;
    public String regid;

    
    public ApnsConfig() {

    }

    /**
     * Only the action, push flag, phone version, message prefix, mipush package name and regid are
     * taken. cert_id, token_len, token, language and push_music stay at their defaults until they
     * are assigned directly.
     */
    public ApnsConfig(byte action,boolean need_push,String phone_ver,String msg_prefix,String mipush_packname,String regid){
    	this.action = action;
    	this.need_push = need_push;
    	this.phone_ver = phone_ver;
    	this.msg_prefix = msg_prefix;
    	this.mipush_packname = mipush_packname;
    	this.regid = regid;
    }
    
    @Override
    public String toString() {
        // Builds a multi-line dump with one "name = value" line per field between banner lines; a
        // null string field prints as "null".
        StringBuffer mApnsConfig = new StringBuffer();
        mApnsConfig.append("\n============= ApnsConfig ==============");
        mApnsConfig.append("\naction = " + action);
        mApnsConfig.append("\nneed_push = " + need_push);
        mApnsConfig.append("\ncert_id = " + cert_id);
        mApnsConfig.append("\ntoken_len = " + token_len);
        mApnsConfig.append("\nphone_ver = " + phone_ver);
        mApnsConfig.append("\ntoken = " + token);
        mApnsConfig.append("\nmsg_prefix = " + msg_prefix);
        mApnsConfig.append("\nlanguage = " + language);
        mApnsConfig.append("\npush_music = " + push_music);
        mApnsConfig.append("\nmipush_packname = " + mipush_packname);
        mApnsConfig.append("\nregid = " + regid);
        mApnsConfig.append("\n=======================================");
        return mApnsConfig.toString();
    }
    
    /**
     * 设置用户的 APNs 后台推送配置
     */
    public int setApnsConfig(int sid) {
    	// The action has to be set before the call because the whole object is passed to native
    	// code, which reads the action from it.
    	action = ACTION_ADD;
    	return CLib.ClUserApnsConfig(sid, this);
    }
    
    /**
     * 查询用户的 APNs 后台推送配置
     */
    public int queryApnsConfig(int sid) {
    	action = ACTION_QUERY;
    	return CLib.ClUserApnsConfig(sid, this);
    }
    
    /**
     * 获取用户的 APNs 后台推送配置
     */
    public static ApnsConfig getApnsConfig(int sid) {
    	// Returns whatever object the native layer builds for the session id; nothing is cached on
    	// the Java side.
    	return CLib.ClGetUserApnsConfig(sid);
    }
    
}
