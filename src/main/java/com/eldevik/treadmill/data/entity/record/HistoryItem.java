/*
 * Flattens a treadmill, rowing or elliptical record into one list entry that Android can pass
 * between components as a Parcelable. Each source constructor copies heat into calorie, scales the
 * source time by 1000 into a long, and looks up an icon resource for the plan type through
 * RecordUtils. writeToParcel and the private Parcel constructor must keep the same field order,
 * and CREATOR ties that constructor to the framework.
 */
package com.eldevik.treadmill.data.entity.record;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevik.treadmill.data.db.elliptical.EllipticalRecordBean;
import com.eldevik.treadmill.data.db.row.RowRecordBean;
import com.eldevik.treadmill.data.db.treadmill.RecordInfo;
import com.eldevik.treadmill.data.process.sport.RecordUtils;

public class HistoryItem implements Parcelable {
    public int imageIdentifier;
    /**
     * CONTENT and TITLE are the two values meant for type; only the RecordInfo constructor assigns
     * it, and the other constructors leave it at 0, which equals CONTENT.
     */
    public static final int CONTENT = 0;
    public static final int TITLE = 1;
    public int type;

    public int duration;
    public int calorie;
    public long timeStamp;
    public int distance;
    /**
     * Set to 1 or 0 only by the RecordInfo constructor; the rowing and elliptical constructors
     * leave it at 0.
     */
    public int isOutdoor;
    public int isUpload;
    public int recordId;
    public int planType;
    public int heatReferenceId;

    public HistoryItem() {

    }

    public HistoryItem(RecordInfo recordInfo){
        type = CONTENT;
        calorie = recordInfo.heat;
        distance = recordInfo.distance;
        duration = recordInfo.duration;
        // The long literal makes the multiply happen in long arithmetic, so an int time such as
        // 3000000 gives 3000000000 instead of wrapping past the int range.
        timeStamp = recordInfo.time * 1000L;
        recordId = recordInfo.recordId;
        planType = recordInfo.planType;
        heatReferenceId = recordInfo.heatReferenceId;
        // Outdoor status comes from the plan type, not from a flag stored on the record.
        if (RecordUtils.isOutdoorPlanType(planType)) {
            isOutdoor = 1;
        } else {
            isOutdoor = 0;
        }
        isUpload = recordInfo.isUpload;

        imageIdentifier = RecordUtils.getPlanIconRes(recordInfo.planType);
    }

    /**
     * Unlike the RecordInfo constructor, this leaves type, isOutdoor and heatReferenceId at their
     * default 0.
     */
    public HistoryItem(RowRecordBean rowRecordBean) {
        calorie = rowRecordBean.heat;
        // The int cast truncates, so a fractional distance such as 12.9 becomes 12.
        distance = (int) rowRecordBean.distance;
        duration = rowRecordBean.duration;
        timeStamp = rowRecordBean.timestamp * 1000L;
        recordId = rowRecordBean.record_id;
        planType = rowRecordBean.plan_type;
        isUpload = rowRecordBean.is_upload;
        imageIdentifier = RecordUtils.getPlanIconRes(planType);
    }

    public HistoryItem(EllipticalRecordBean ellipticalRecordBean) {
        calorie = ellipticalRecordBean.heat;
        distance = (int) ellipticalRecordBean.distance;
        duration = ellipticalRecordBean.duration;
        timeStamp = ellipticalRecordBean.timestamp * 1000L;
        recordId = ellipticalRecordBean.record_id;
        planType = ellipticalRecordBean.plan_type;
        isUpload = ellipticalRecordBean.isUpload;
        imageIdentifier = RecordUtils.getPlanIconRes(planType);
    }

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field added here must be read back at the same position in the Parcel constructor, or
        // every later field is read shifted.
        dest.writeInt(imageIdentifier);
        dest.writeInt(type);
        dest.writeInt(duration);
        dest.writeInt(calorie);
        dest.writeLong(timeStamp);
        dest.writeInt(distance);
        dest.writeInt(isOutdoor);
        dest.writeInt(isUpload);
        dest.writeInt(recordId);
        dest.writeInt(planType);
        dest.writeInt(heatReferenceId);
    }

    // Reads fields in the same order as writeToParcel writes them
    private HistoryItem(Parcel in) {
        imageIdentifier = in.readInt();
        type = in.readInt();
        duration = in.readInt();
        calorie = in.readInt();
        timeStamp = in.readLong();
        distance = in.readInt();
        isOutdoor = in.readInt();
        isUpload = in.readInt();
        recordId = in.readInt();
        planType = in.readInt();
        heatReferenceId = in.readInt();
    }

    /**
     * Android reads this static CREATOR field to rebuild single items and arrays from a Parcel.
     */
    public static final Creator<HistoryItem> CREATOR = new Creator<HistoryItem>() {
        @Override
        public HistoryItem createFromParcel(Parcel in) {
            return new HistoryItem(in);
        }

        @Override
        public HistoryItem[] newArray(int size) {
            return new HistoryItem[size];
        }
    };
}
