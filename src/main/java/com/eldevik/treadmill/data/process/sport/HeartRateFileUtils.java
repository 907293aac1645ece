/*
 * Builds a heart-rate CSV report in memory, writes it to external storage and then hands the file
 * to an upload helper. The field initializers capture the user, time and course values when an
 * instance is created. The constructor then calls initCsvFile, which picks the file, creates it
 * and starts the buffer with a profile header, and adds a user row, a blank row and a column-title
 * row. Callers add measurement rows through appendRow and finish with saveAndUpload, which writes
 * the whole buffer in UTF-16 and passes the file to OssUploadHeartRateCsvSync.
 */
package com.eldevik.treadmill.data.process.sport;

import android.os.Environment;

import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.oss.OssUploadHeartRateCsvSync;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * Holds one heart-rate CSV report. Each instance reads its own user, time and course values when
 * it is created.
 */
public class HeartRateFileUtils {
    /**
     * Field initializers run before the constructor body, so initCsvFile and the first appendRow
     * already see these values.
     */
    public final String userId = UserInfoManager.getUserid();
    public final String nickName = UserInfoManager.getNickName();
    public final String todayDate = CalendarUtils.getCurrentDateTimeCompact();
    public final String courseName = RecordUtils.getCourseName();
    public final String courseId = RecordUtils.getCourseIdString();
    public final String courseOrder = RecordUtils.getCourseOrderString();
    /**
     * Each instance gathers its rows in its own buffer, set in initCsvFile.
     */
    public StringBuilder csvBuilder = null;
    public File csvFile;

    public HeartRateFileUtils() {
        initCsvFile();
        // Fills the first four columns under the profile header (id, nickname, time, course) and
        // leaves the remaining five blank.
        appendRow(userId, nickName, todayDate, courseName, "", "", "", "", "");
        appendRow("", "", "", "", "", "", "", "", "");
        // Column titles for the measurement rows that callers add afterwards through appendRow.
        appendRow("测试时间点", "Action", "速度", "心率下限", "心率上限", "实际心率(德赛)", "实际心率(小黑)", "实际速度", "心率异常");
    }

    public final void initCsvFile() {
        // filePath stays null when storage is not mounted or PARENT_PATH is null; new File(null,
        // name) then treats the name as a path relative to the working directory.
        String filePath = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (FileConstants.PARENT_PATH != null) {
                filePath = FileConstants.PARENT_PATH + "/heartRateCSV";
            }
        }

        // The name joins the current hour and minute, userId, courseId, courseName and
        // courseOrder, so two reports created in the same minute for the same course get the same
        // file.
        csvFile = new File(filePath, CalendarUtils.formatMillisHourMinute(System.currentTimeMillis()) + "_" + userId + "_" + courseId + "_" + courseName + "_" + courseOrder + "_" + "Android.csv");
        File parentDir = csvFile.getParentFile();
        // getParentFile is null for the relative case, and mkdirs creates the heartRateCSV folder
        // when it is missing.
        if (parentDir != null && !parentDir.exists()) {
            parentDir.mkdirs();
        }
        if (!csvFile.exists()) {
            try {
                csvFile.createNewFile();
            } catch (IOException e) {
                // A failure is only reported; the buffer is still built, and the later write in
                // saveAndUpload is the next point where the file is touched.
                CoreUtils.reportException(e);
            }
        }
        // A new buffer replaces any earlier one, so calling initCsvFile again drops every row
        // gathered so far.
        csvBuilder = new StringBuilder();
        csvBuilder.append("userId");
        csvBuilder.append(",");
        csvBuilder.append("昵称");
        csvBuilder.append(",");
        csvBuilder.append("测试时间");
        csvBuilder.append(",");
        csvBuilder.append("课程");
        csvBuilder.append(",");
        csvBuilder.append("跑步频次");
        csvBuilder.append(",");
        csvBuilder.append("一般距离");
        csvBuilder.append(",");
        csvBuilder.append("静息心率");
        csvBuilder.append(",");
        csvBuilder.append("伤病情况");
        csvBuilder.append("\n");
    }

    /**
     * Synchronized so rows from different threads cannot mix inside one row. Values are written as
     * given, without quoting, so a value that holds a comma or a newline shifts the columns.
     */
    public synchronized void appendRow(String userId, String nickName, String score, String date, String validValue, String sentryNodeName, String power, String Strokes, String levelValue) {
        csvBuilder.append(userId);
        csvBuilder.append(",");
        csvBuilder.append(nickName);
        csvBuilder.append(",");
        csvBuilder.append(score);
        csvBuilder.append(",");
        csvBuilder.append(date);
        csvBuilder.append(",");
        csvBuilder.append(validValue);
        csvBuilder.append(",");
        csvBuilder.append(sentryNodeName);
        csvBuilder.append(",");
        csvBuilder.append(power);
        csvBuilder.append(",");
        csvBuilder.append(Strokes);
        csvBuilder.append(",");
        csvBuilder.append(levelValue);
        csvBuilder.append("\n");
    }

    public void saveAndUpload() {
        // Writes all rows gathered so far in one call, replacing the file content, and then
        // uploads the file with today's date.
        FileUtils.writeFile(csvFile, csvBuilder.toString(), "UTF-16");
        new OssUploadHeartRateCsvSync(null).uploadHeartRateCsv(csvFile, CalendarUtils.getCurrentDate());
    }
}
