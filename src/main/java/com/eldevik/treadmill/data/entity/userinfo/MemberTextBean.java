/*
 * Serializable holder for a membership prompt's title and description text.
 */
package com.eldevik.treadmill.data.entity.userinfo;

import java.io.Serializable;

public class MemberTextBean implements Serializable {
    /**
     * 会员提示文案数据
     */
    public String title;
    public String description;
}
