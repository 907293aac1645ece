/*
 * Turns a JSON article feed into a FindArticles object with Gson and maps its Articles entries to
 * ArticleListItemData rows for a list. A parse failure is reported through CoreUtils and comes
 * back as null, so callers check the result before mapping. The refresh and load-more timestamps
 * are plain mutable fields that callers read and write between requests.
 */
package com.eldevik.treadmill.data.process.find;

import com.eldevik.treadmill.data.entity.find.ArticleListItemData;
import com.eldevik.treadmill.data.entity.find.Articles;
import com.eldevik.treadmill.data.entity.find.FindArticles;
import com.eldevik.treadmill.utils.CoreUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FindArticlesModel {
  public long refreshTimestamp = 0;
  public long loadMoreTimestamp = 0;

  /**
   * Null or empty input yields an empty list, never null. Each article's resource is dereferenced
   * for the image URL, so every entry needs one.
   */
  public List<ArticleListItemData> toListItems(List<Articles> articlesList) {
    List<ArticleListItemData> articleListItemData = new ArrayList<>();
    if (articlesList != null && articlesList.size() > 0) {
      for (Articles articles : articlesList) {
        ArticleListItemData item = new ArticleListItemData();
        item.setImageUrl(articles.getResource().getUrl());
        item.setTagList(articles.getTags());
        item.setTitle(articles.getTitle());
        item.setArticleId(articles.getId());
        item.setRead_count(articles.getRead_count());
        articleListItemData.add(item);
      }
    }
    return articleListItemData;
  }

  public FindArticles parseArticles(String originData) {
    try {
      Gson gson = new Gson();
      return gson.fromJson(originData, FindArticles.class);
    } catch (Exception e) {
      CoreUtils.reportException(e);
    }
    return null;
  }

  public long getLoadMoreTimestamp() {
    return loadMoreTimestamp;
  }

  public void setLoadMoreTimestamp(long mLoadMoreTimestamp) {
    this.loadMoreTimestamp = mLoadMoreTimestamp;
  }

  public long getRefreshTimestamp() {
    return refreshTimestamp;
  }

  public void setRefreshTimestamp(long mRefreshTimestamp) {
    this.refreshTimestamp = mRefreshTimestamp;
  }
}
