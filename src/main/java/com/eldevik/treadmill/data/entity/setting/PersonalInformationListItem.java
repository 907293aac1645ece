/*
 * One row of a personal-information list, with a name, display text and an integer type.
 */
package com.eldevik.treadmill.data.entity.setting;

public class PersonalInformationListItem {
    public String itemName;//条目名称
    public String itemText;//显示文本
    public int itemType;//类型
}
