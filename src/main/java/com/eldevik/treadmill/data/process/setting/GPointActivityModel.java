/*
 * Keeps a flat list of map rows for a G-point history screen, mixing date-title rows (type 101)
 * and point rows (type 102). Pages are fetched through DownloadPointNet. The constructor requests
 * the first page, and loadMore continues from the timestamp of the last point row. The shared
 * downloadCallback reads a local point.json definition file and pairs each downloaded journal with
 * its definition by event id. It then appends rows, inserting a date title whenever the day
 * changes, and reports to the outer Callback with onLoaded or dismiss. Rows are only ever
 * appended, so items grows page by page.
 */
package com.eldevik.treadmill.data.process.setting;

import android.text.TextUtils;
import android.util.SparseArray;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.entity.point.PointJournal;
import com.eldevik.treadmill.data.entity.point.PointJsonFile;
import com.eldevik.treadmill.data.entity.point.PointResponse;
import com.eldevik.treadmill.data.oldnet.point.DownloadPointNet;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.FileUtils;
import com.eldevik.treadmill.utils.NumberUtils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GPointActivityModel {
    /**
     * Title rows hold "type" and "date". Point rows hold "type", "timestamp", "text" and "gPoint".
     */
    public final List<Map<String, Object>> items;
    /**
     * Overwritten with response.point on every page that gets past the definition-file check.
     */
    public int totalPoint;
    public final Callback callback;
    // 日期样式：年-月-日
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * The callback is stored before the first request so that the response handler can report
     * through it.
     */
    public GPointActivityModel(Callback callback) {
        this.callback = callback;
        this.items = new ArrayList<>();

        requestAllPoints();
    }

    // 加载更多G分记录
    public void loadMore() {
        // 当完全未获取的记录时，尝试重新获取
        if (items.size() == 0) {
            requestAllPoints();
            return;
        }

        // The last row decides the next step: a point row supplies the timestamp to continue from.
        Map<String, Object> lastItem = items.get(items.size() - 1);
        // 当最后的条目是G分类型时，持续加载
        if ((int) lastItem.get("type") == 102) {
            // The timestamp was stored as a boxed int by addPointItem, so this cast matches it.
            Integer lastTimeStamp = (Integer) lastItem.get("timestamp");
            requestPointsSince(lastTimeStamp);
        } else {
            callback.dismiss();
        }
    }

    // 从指定时间戳继续加载G分记录
    public final void requestPointsSince(Integer timeStamp) {
        // The request is only queued; its result arrives later in downloadCallback with a non-zero
        // loadSinceStamp.
        AppRequest.addRequest(new DownloadPointNet(downloadCallback).buildPageRequest(timeStamp));
    }

    public final void requestAllPoints() {
        // 获取首页G分记录
        AppRequest.addRequest(new DownloadPointNet(downloadCallback).buildFirstPageRequest());
    }

    /**
     * One handler serves both the first page and later pages; loadSinceStamp tells them apart.
     */
    public final DownloadPointNet.DownloadPointCallback downloadCallback = new DownloadPointNet.DownloadPointCallback() {
        @Override
        // loadSinceStamp - 0表示首次加载，否则为从该时间戳继续加载
        public void onPointsLoaded(PointResponse response, int loadSinceStamp) {
            // 无内容时跳出
            String jsonStr = FileUtils.readFileContent(AppHolder.getContext(), "point.json");
            // A missing or empty definition file ends loading before totalPoint or items change.
            if (TextUtils.isEmpty(jsonStr)) {
                callback.dismiss();
                return;
            }

            totalPoint = response.point;

            PointJsonFile definition = new Gson().fromJson(jsonStr, PointJsonFile.class);
            // Journals whose event_id has no definition are dropped. If none match, the page ends
            // with dismiss even though data arrived.
            List<PointHolder> allHolder = matchJournalsToPoints(response.data, definition);

            if (allHolder.size() > 0) {
                // The first page always opens with a date title. Later pages add one only if the
                // day differs from where loading resumed.
                if (loadSinceStamp == 0) {
                    addItemsWithDateTitles(allHolder, true);
                } else {
                    addGroupedItems(allHolder, loadSinceStamp);
                }
                callback.onLoaded();
            } else {
                callback.dismiss();
            }
        }

        @Override
        public void onLoadFailed() {
            callback.dismiss();
        }
    };

    // 将G分记录与G分定义相关联
    public final List<PointHolder> matchJournalsToPoints(PointJournal[] journals, PointJsonFile definition) {
        // 将G分定义表中类型id作为键，对应的数据作为值
        SparseArray<PointJsonFile.Point.Points> pointsMap = new SparseArray<>();
        // If the definition list has a duplicate id, the later entry replaces the earlier one.
        for (PointJsonFile.Point.Points point : definition.getPoint().getPoints()) {
            pointsMap.put(point.getId(), point);
        }

        // 将定义和G分记录关联（通过类型id）
        List<PointHolder> results = new ArrayList<>();
        for (PointJournal journal : journals) {
            PointJsonFile.Point.Points desc = pointsMap.get(journal.event_id);
            if (desc != null) {
                PointHolder holder = new PointHolder();
                holder.pointDef = desc;
                holder.journal = journal;
                results.add(holder);
            }
        }

        return results;
    }

    // 追加加载的G分记录，与上一批记录不同日时为首条添加日期标题
    public final void addGroupedItems(List<PointHolder> usePoints, int timeStamp) {
        if (usePoints.size() > 0) {
            // Compares the day of the first new record with the timestamp the page was requested
            // from. That timestamp is the previous last row, so a page continuing the same day
            // does not repeat its title.
            int firstResultTimeStamp = usePoints.get(0).journal.timestamp;
            addItemsWithDateTitles(usePoints,
                    !CalendarUtils.isSameDayMillis(firstResultTimeStamp * 1000L, timeStamp * 1000L));
        }
    }

    // 添加列表项，并设置日期标题
    public final void addItemsWithDateTitles(List<PointHolder> usePoints, boolean addFirstDate) {
        // Needs a non-empty list because of get(0); both callers check the size first.
        long lastRecordDate = usePoints.get(0).journal.timestamp * 1000L;
        Calendar lastRecordCalendar = Calendar.getInstance();
        lastRecordCalendar.setTimeInMillis(lastRecordDate);

        if (addFirstDate) {
            // 添加首日
            addDateTitle(lastRecordCalendar);
        }

        // One Calendar is reused for every record to avoid creating one per row.
        Calendar recordCalendar = Calendar.getInstance();

        // 逐条添加G分记录，日期变化时插入日期标题
        for (PointHolder point : usePoints) {
            recordCalendar.setTimeInMillis(point.journal.timestamp * 1000L);
            // lastRecordCalendar moves only when a title is inserted, so each day gets exactly one
            // title within this batch.
            if (!CalendarUtils.isSameDay(lastRecordCalendar, recordCalendar)) {
                addDateTitle(recordCalendar);
                lastRecordCalendar.setTimeInMillis(point.journal.timestamp * 1000L);
            }

            addPointItem(point);
        }
    }

    // 添加日期标题
    public final void addDateTitle(Calendar dateCalendar) {
        Map<String, Object> dateItem = new HashMap<>();
        dateItem.put("type", 101);
        dateItem.put("date", dateFormat.format(new Date(dateCalendar.getTimeInMillis())));
        this.items.add(dateItem);
    }

    // 添加G分记录
    public final void addPointItem(PointHolder point) {
        Map<String, Object> journalItem = new HashMap<>();

        journalItem.put("type", 102);
        journalItem.put("timestamp", point.journal.timestamp);

        // For type 1, param is divided by 1000 for display: param 2500 shows as "2.5", while
        // gPoint uses integer division and gives 2. Other types use the fixed number from the
        // definition. A type outside 1–4 gets no "text".
        if (point.pointDef.getType_int() == 1) {
            String kmTimesStr = NumberUtils.oneDecimalFormat.format(point.journal.param / 1000.0d);
            journalItem.put("text",
                    String.format(Locale.CHINA, AppHolder.getContext().getString(R.string.gained_g_points_from_action),
                            kmTimesStr, point.pointDef.getType_string()));
        } else if (point.pointDef.getType_int() == 2) {
            journalItem.put("text", AppHolder.getContext().getString(R.string.training_completed));
        } else if (point.pointDef.getType_int() == 3) {
            journalItem.put("text", String.format(Locale.CHINA, AppHolder.getContext().getString(R.string.colon_str), point.pointDef.getText()));
        } else if (point.pointDef.getType_int() == 4) {
            journalItem.put("text", String.format(Locale.CHINA,
                    AppHolder.getContext().getString(R.string.format_circuit_training_time_and_exercise_name)
                    , point.pointDef.getCategory_int(), point.pointDef.getCategory_child_string()));
        }

        if (point.pointDef.getType_int() == 1) {
            journalItem.put("gPoint", point.journal.param / 1000);
        } else {
            journalItem.put("gPoint", point.pointDef.getNum());
        }

        this.items.add(journalItem);
    }

    // G分记录和G分定义的结合
    public class PointHolder {
        public PointJsonFile.Point.Points pointDef;
        public PointJournal journal;

        /**
         * The private constructor limits creation of holders to this model.
         */
        private PointHolder() {}
    }

    /**
     * Returns the live list, so the caller sees rows appended by later pages.
     */
    public List<Map<String, Object>> getItems() {
        return items;
    }

    public int getTotalPoint() {
        return totalPoint;
    }

    public interface Callback {
        void onLoaded();

        void dismiss();
    }
}
