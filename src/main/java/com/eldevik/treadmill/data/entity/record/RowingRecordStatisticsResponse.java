package com.eldevik.treadmill.data.entity.record;

/**
 * The rowing record statistics of the "me" page; the page does not show any field of it yet.
 */
public class RowingRecordStatisticsResponse {
}
