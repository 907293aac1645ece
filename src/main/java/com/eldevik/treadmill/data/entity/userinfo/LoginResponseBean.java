/*
 * Holds a login reply's nickname, access token, user id and two flags in public, mutable fields.
 */
package com.eldevik.treadmill.data.entity.userinfo;

public class LoginResponseBean {
    public String nickname;
    public String access_token;
    public long user_id;
    public int is_new_user;
    public String is_profile_img_exist;
}
