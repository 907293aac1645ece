/*
 * Parses home category JSON with Gson, records its timestamp and converts its banner entries to
 * BannerData holding image and target URLs. The last non-empty conversion is cached in the banners
 * field, which getBanners returns. That field stays null until a conversion with at least one
 * banner has run.
 */
package com.eldevik.treadmill.data.process.find;

import com.eldevik.treadmill.data.entity.find.BannerData;
import com.eldevik.treadmill.data.entity.find.BannerOriginalData;
import com.eldevik.treadmill.data.entity.find.FindHomeCategory;
import com.eldevik.treadmill.utils.CoreUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FindDataModel {
  public List<BannerData> banners;
  public long timestamp = 0;

  public List<BannerData> getBannersFromCategory(FindHomeCategory findHomeCategory) {
    List<BannerData> banners = new ArrayList<>();
    if (findHomeCategory != null) {
      List<BannerOriginalData> bannerOriginalDataList = findHomeCategory.getBannerOriginalData();
      banners = convertBanners(bannerOriginalDataList);
    }
    return banners;
  }

  public final List<BannerData> convertBanners(List<BannerOriginalData> bannerOriginalDataList) {
    List<BannerData> banners = new ArrayList<>();
    if (bannerOriginalDataList != null && bannerOriginalDataList.size() > 0) {
      for (BannerOriginalData bannerOriginalData : bannerOriginalDataList) {
        BannerData bannerData = new BannerData();
        bannerData.setImageUrl(bannerOriginalData.getResource().getUrl());
        bannerData.setTargetUrl(bannerOriginalData.getTarget_url());
        banners.add(bannerData);
      }
      // The cache is only replaced when there was something to convert, so a null or empty list
      // keeps the previous banners while this call still returns an empty list.
      this.banners = banners;
    }
    return banners;
  }

  public List<BannerData> getBanners() {
    return banners;
  }

  public FindHomeCategory parseHomeCategory(String originData) {
    try {
      Gson gson = new Gson();
      FindHomeCategory findHomeCategory = gson.fromJson(originData, FindHomeCategory.class);
      // If Gson yields null, this call throws. The catch below then reports it and the method
      // returns null with timestamp unchanged.
      setTimestamp(findHomeCategory.getTimestamp());
      return findHomeCategory;
    } catch (Exception e) {
      CoreUtils.reportException(e);
    }
    return null;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public final void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

}
