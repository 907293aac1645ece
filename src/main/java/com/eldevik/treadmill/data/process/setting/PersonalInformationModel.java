/*
 * Builds the rows of a personal-information list from UserInfoManager: nickname, sex, height and
 * birthday, each tagged with a numeric itemType. getItemIndex maps a type to its row position.
 * refreshItemTexts uses that mapping to rewrite the row texts from current user data. The mapping
 * holds only as long as the constructor adds rows in this order.
 */
package com.eldevik.treadmill.data.process.setting;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.setting.PersonalInformationListItem;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

public class PersonalInformationModel {
    public final List<PersonalInformationListItem> items;

    /**
     * The add order fixes the row positions that getItemIndex returns; changing one means changing
     * the other.
     */
    public PersonalInformationModel() {
        this.items = new ArrayList<>();

        addNicknameItem();
        addSexItem();
        addHeightItem();
        addBirthdayItem();
    }

    /**
     * Types 1, 2, 3 and 5 match the rows built here. Unknown types give -1, which callers must
     * check before indexing items.
     */
    public static int getItemIndex(int type) {
        switch (type) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 5:
                return 3;
            case 6:
                return 4;
            default:
                return -1;
        }
    }

    public List<PersonalInformationListItem> getItems() {
        return items;
    }

    /**
     * Only itemText is rewritten; names and types keep the values set at construction.
     */
    public void refreshItemTexts() {
        PersonalInformationListItem nicknameItem = items.get(getItemIndex(1));
        PersonalInformationListItem sexItem = items.get(getItemIndex(2));
        PersonalInformationListItem heightItem = items.get(getItemIndex(3));
        PersonalInformationListItem birthdayItem = items.get(getItemIndex(5));

        nicknameItem.itemText = UserInfoManager.getNickName();
        // Here any value other than 0 shows as boy. addSexItem instead leaves the text unset for
        // values other than 0 and 1.
        sexItem.itemText = UserInfoManager.getSex()==0? AppHolder.getInstance().getString(R.string.girl):
                AppHolder.getInstance().getString(R.string.boy);
        // Height is shown with a "cm" suffix, so 170 becomes "170cm".
        heightItem.itemText = UserInfoManager.getHeight() + "cm";
        birthdayItem.itemText = UserInfoManager.getBirthday();
    }

    public final void addNicknameItem() {
        PersonalInformationListItem item = new PersonalInformationListItem();
        item.itemType = 1;
        item.itemName = AppHolder.getInstance().getString(R.string.user);
        item.itemText = UserInfoManager.getNickName();
        this.items.add(item);
    }

    public final void addSexItem() {
        PersonalInformationListItem item = new PersonalInformationListItem();
        item.itemType = 2;
        item.itemName = AppHolder.getInstance().getString(R.string.gender);
        // The sex code is read once at construction; later changes appear only through
        // refreshItemTexts.
        int sex = UserInfoManager.getSex();
        switch (sex) {
            case 0:
                item.itemText = AppHolder.getInstance().getString(R.string.girl);
                break;
            case 1:
                item.itemText = AppHolder.getInstance().getString(R.string.boy);
                break;
        }
        this.items.add(item);
    }

    public final void addHeightItem() {
        PersonalInformationListItem item = new PersonalInformationListItem();
        item.itemType = 3;
        item.itemName = AppHolder.getInstance().getString(R.string.stature);
        item.itemText = UserInfoManager.getHeight() + "cm";
        this.items.add(item);
    }

    public final void addBirthdayItem() {
        PersonalInformationListItem item = new PersonalInformationListItem();
        item.itemType = 5;
        item.itemName = AppHolder.getInstance().getString(R.string.birthday);
        item.itemText = UserInfoManager.getBirthday();
        this.items.add(item);
    }
}
