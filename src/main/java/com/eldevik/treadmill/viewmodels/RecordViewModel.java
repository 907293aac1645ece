/*
 * Loads exercise history for treadmill, rowing and elliptical machines from their repositories,
 * turns each record into a HistoryItem, inserts month header items, and posts the lists through
 * LiveData fields. Treadmill lists go to treadmillHistory, while rowing and elliptical share
 * nonTreadmillHistory. Each callback posts straight to its field, so the matching getter must run
 * first to create that field. cursorTimeStamp and currentMonthTitle carry month-grouping state
 * from a first page to the pages loaded after it.
 */
package com.eldevik.treadmill.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.eldevik.treadmill.data.db.elliptical.EllipticalRecordBean;
import com.eldevik.treadmill.data.db.row.RowRecordBean;
import com.eldevik.treadmill.data.db.treadmill.RecordInfo;
import com.eldevik.treadmill.data.entity.device.UploadRecordResultBean;
import com.eldevik.treadmill.data.entity.ranking.DistanceNode;
import com.eldevik.treadmill.data.entity.record.HistoryItem;
import com.eldevik.treadmill.data.entity.record.SportJournalDetailResponse;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.repository.elliptical.EllipticalRecordRepository;
import com.eldevik.treadmill.data.repository.rowing.RowingRecordRepository;
import com.eldevik.treadmill.data.repository.treadmill.TreadmillRecordRepository;
import com.eldevik.treadmill.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RecordViewModel extends ViewModel {

  public MutableLiveData<Integer> countResult;
  public MutableLiveData<List<HistoryItem>> treadmillHistory;
  public MutableLiveData<UploadRecordResultBean> uploadResult;
  public MutableLiveData<List<HistoryItem>> nonTreadmillHistory;
  public MutableLiveData<Integer> deleteResult;
  public MutableLiveData<List<DistanceNode>> distanceNodes;


  /**
   * Reference time for insertMonthTitles, which adds a header above the first item only if its
   * month differs from this one. First-page loads reset it to 0 (the epoch), which normally puts a
   * header on top. Paginated loads set it to the caller's timestamp, so a page that continues the
   * month already shown gets no second header. It is read when the callback runs, not when the
   * request is made.
   */
  public long cursorTimeStamp = 0;

  /**
   * Creates the LiveData on first use. Load callbacks post to the field itself, so this and the
   * other getters must be called before the matching load method.
   */
  public MutableLiveData<UploadRecordResultBean> getUploadResult() {
    if (uploadResult == null) {
      uploadResult = new MutableLiveData<>();
    }
    return uploadResult;
  }

  public MutableLiveData<Integer> getCountResult() {
    if (countResult == null) {
      countResult = new MutableLiveData<>();
    }
    return countResult;
  }


  public MutableLiveData<List<HistoryItem>> getTreadmillHistory() {
    if (treadmillHistory == null) {
      treadmillHistory = new MutableLiveData<>();
    }
    return treadmillHistory;
  }

  public MutableLiveData<Integer> getDeleteResult() {
    if (deleteResult == null) {
      deleteResult = new MutableLiveData<>();
    }
    return deleteResult;
  }

  public MutableLiveData<List<DistanceNode>> getDistanceNodes() {
    if (distanceNodes == null) {
      distanceNodes = new MutableLiveData<>();
    }
    return distanceNodes;
  }

  // Machine type 1 is rowing, 2 is elliptical, anything else is treadmill.
  public void loadHistoryByMachine(int currentMachineType) {
    switch (currentMachineType) {
      case 1:
        loadRowingHistory();
        break;
      case 2:
        loadEllipticalHistory();
        break;
      default:
        loadTreadmillHistory();
    }
  }

  /**
   * Uses the same type mapping as loadHistoryByMachine. Only the rowing and elliptical paths post
   * to uploadResult.
   */
  public void uploadRecord(int currentMachineType) {
    switch (currentMachineType) {
      case 1:
        uploadRowingRecord();
        break;
      case 2:
        uploadEllipticalRecord();
        break;
      default:
        uploadTreadmillRecord();
    }
  }

  public void uploadTreadmillRecord() {
    // The treadmill callback ignores its result, so this path never updates uploadResult.
    TreadmillRecordRepository.getInstance().uploadPendingRecords().subscribe(new BaseResultCallBack<UploadRecordResultBean>() {
      @Override
      public void handleResult(UploadRecordResultBean data) {

      }
    });
  }

  /**
   * The millisecond timestamp is cut to whole seconds and cast to int for syncRecords, e.g. 1500
   * ms becomes 1. It also becomes the cursor, so a page that continues the displayed month adds to
   * the existing header instead of opening a new one.
   */
  public void loadTreadmillHistoryByTime(long timeStamps) {
    cursorTimeStamp = timeStamps;
    TreadmillRecordRepository.getInstance().syncRecords((int) (timeStamps / 1000), 1).subscribe(new BaseResultCallBack<List<RecordInfo>>() {
      @Override
      public void handleResult(List<RecordInfo> list) {
        List<HistoryItem> result = new ArrayList<>();
        for (RecordInfo record : list) {
          HistoryItem item = new HistoryItem(record);
          result.add(item);
        }
        treadmillHistory.postValue(insertMonthTitles(result));
      }
    });
  }

  public void loadTreadmillHistory() {
    // First page from local storage. The cursor reset makes grouping start fresh.
    cursorTimeStamp = 0;
    TreadmillRecordRepository.getInstance().loadLocalRecords().subscribe(new BaseResultCallBack<List<RecordInfo>>() {
      @Override
      public void handleResult(List<RecordInfo> localRecords) {
        // An empty local result still posts an empty list, which replaces any history shown
        // before.
        if (localRecords.size() == 0) {
          List<HistoryItem> result = new ArrayList<>();
          treadmillHistory.postValue(result);
        } else {
          List<HistoryItem> result = new ArrayList<>();
          for (RecordInfo record : localRecords) {
            HistoryItem item = new HistoryItem(record);
            result.add(item);
          }
          List<HistoryItem> listWithTitle = insertMonthTitles(result);
          treadmillHistory.postValue(listWithTitle);
        }
      }
    });
  }

  public void loadRowingHistory() {
    // First rowing page. Its result is posted to nonTreadmillHistory, the same field the
    // elliptical loads use.
    cursorTimeStamp = 0;
    RowingRecordRepository.getInstance().getLocalRecords().subscribe(new BaseResultCallBack<List<RowRecordBean>>() {
      @Override
      public void handleResult(List<RowRecordBean> data) {
        List<HistoryItem> result = new ArrayList<>();
        for (RowRecordBean record : data) {
          HistoryItem item = new HistoryItem(record);
          result.add(item);
        }
        List<HistoryItem> listWithTitle = insertMonthTitles(result);
        nonTreadmillHistory.postValue(listWithTitle);
      }
    });
  }

  /**
   * mimeStamps becomes the cursor. starId and start are passed unchanged to getRecordsPage.
   */
  public void loadMoreRowingHistory(long mimeStamps, int starId, int start) {
    cursorTimeStamp = mimeStamps;
    RowingRecordRepository.getInstance().getRecordsPage(starId, start).subscribe(new BaseResultCallBack<List<RowRecordBean>>() {
      @Override
      public void handleResult(List<RowRecordBean> data) {
        List<HistoryItem> result = new ArrayList<>();
        for (RowRecordBean record : data) {
          HistoryItem item = new HistoryItem(record);
          result.add(item);
        }
        List<HistoryItem> listWithTitle = insertMonthTitles(result);
        nonTreadmillHistory.postValue(listWithTitle);
      }
    });
  }

  public void uploadRowingRecord() {
    RowingRecordRepository.getInstance().uploadUnUploadedRecords().subscribe(new BaseResultCallBack<UploadRecordResultBean>() {
      @Override
      public void handleResult(UploadRecordResultBean data) {
        uploadResult.postValue(data);
      }
    });
  }

  public void loadRowingDistanceNodes(long mRecordTime) {
    // Posts only the distance_nodes list from the journal detail for this record time.
    RowingRecordRepository.getInstance().fetchJournalDetail(mRecordTime).subscribe(new BaseResultCallBack<SportJournalDetailResponse>() {
      @Override
      public void handleResult(SportJournalDetailResponse data) {
        distanceNodes.postValue(data.distance_nodes);
      }
    });
  }



  /**
   * The last header made by insertMonthTitles. It is kept between calls so items at the top of a
   * later page, still in the same month, add their distance to the header already shown. All
   * machine types share it.
   */
  public HistoryItem currentMonthTitle = null;

  // Inserts a month header item before each new month and sums the month's distance into it.
  public final List<HistoryItem> insertMonthTitles(List<HistoryItem> data) {
    List<HistoryItem> result = new ArrayList<>();
    Calendar ancestor = Calendar.getInstance();
    // Grouping starts from the cursor, not from the first item, so the first item gets a header
    // only when CalendarUtils.isSameMonth reports a different month from the cursor.
    ancestor.setTimeInMillis(cursorTimeStamp);
    for (HistoryItem item : data) {
      Calendar current = Calendar.getInstance();
      current.setTimeInMillis(item.timeStamp);
      // Example with cursor 0 and items dated 10 March, 2 March and 20 February with distances 3,
      // 2 and 4: March differs from the epoch month, so a March header is added and sums to 5,
      // then February opens a header holding 4. Input order matters: each change of month between
      // neighbours adds a header.
      if (!CalendarUtils.isSameMonth(ancestor, current)) {
        HistoryItem monthTitle = new HistoryItem();
        monthTitle.type = HistoryItem.TITLE;
        // The header takes the timestamp of the first item in its run.
        monthTitle.timeStamp = current.getTimeInMillis();
        currentMonthTitle = monthTitle;
        result.add(monthTitle);
      }
      // The header is null only when no header has been made yet in this view model and the first
      // item shares the cursor's month. In that case the item's distance is counted nowhere.
      if (currentMonthTitle != null) {
        currentMonthTitle.distance += item.distance;
      }
      result.add(item);
      // Each item is compared with the item before it, not with the header.
      ancestor = current;
    }

    return result;
  }

  public void deleteTreadmillRecord(HistoryItem item) {
    // The record is identified by its timestamp in whole seconds plus recordId. The count returned
    // by deleteRecord is posted to deleteResult.
    TreadmillRecordRepository.getInstance().deleteRecord((int) (item.timeStamp / 1000), item.recordId).subscribe(new BaseResultCallBack<Integer>() {
      @Override
      public void handleResult(Integer count) {
        deleteResult.postValue(count);
      }
    });
  }

  public MutableLiveData<List<HistoryItem>> getNonTreadmillHistory() {
    if (nonTreadmillHistory == null) {
      nonTreadmillHistory = new MutableLiveData<>();
    }
    return nonTreadmillHistory;
  }

  public void loadEllipticalHistory() {
    // First elliptical page from getRecentRecords. The cursor is reset so grouping starts fresh.
    cursorTimeStamp = 0;
    EllipticalRecordRepository.getInstance().getRecentRecords().subscribe(new BaseResultCallBack<List<EllipticalRecordBean>>() {
      @Override
      public void handleResult(List<EllipticalRecordBean> data) {
        List<HistoryItem> result = new ArrayList<>();
        for (EllipticalRecordBean record : data) {
          HistoryItem item = new HistoryItem(record);
          result.add(item);
        }
        List<HistoryItem> listWithTitle = insertMonthTitles(result);
        nonTreadmillHistory.postValue(listWithTitle);
      }
    });
  }

  public void loadMoreEllipticalHistory(long mimeStamps, int startId, int limit) {
    // mimeStamps becomes the cursor. startId and limit are passed unchanged to getRecords.
    cursorTimeStamp = mimeStamps;
    EllipticalRecordRepository.getInstance().getRecords(startId, limit).subscribe(new BaseResultCallBack<List<EllipticalRecordBean>>() {
      @Override
      public void handleResult(List<EllipticalRecordBean> ellipticalRecordBeans) {
        List<HistoryItem> result = new ArrayList<>();
        for (EllipticalRecordBean record : ellipticalRecordBeans) {
          HistoryItem item = new HistoryItem(record);
          result.add(item);
        }
        List<HistoryItem> listWithTitle = insertMonthTitles(result);
        nonTreadmillHistory.postValue(listWithTitle);
      }
    });
  }

  public void uploadEllipticalRecord() {
    // Posts the elliptical upload outcome to uploadResult, the same field the rowing upload uses.
    EllipticalRecordRepository.getInstance().uploadRecords().subscribe(new BaseResultCallBack<UploadRecordResultBean>() {
      @Override
      public void handleResult(UploadRecordResultBean uploadRecordResultBean) {
        uploadResult.postValue(uploadRecordResultBean);
      }
    });
  }
}
