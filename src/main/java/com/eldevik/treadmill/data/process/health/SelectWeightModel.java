/*
 * Backs a weight picker with kilogram labels "20kg" to "200kg" and gram labels in 100 g steps,
 * with zero shown as "000g". combineWeight and parseWeight turn a chosen pair of labels back into
 * a number. getKgString and getGramString go the other way, to preselect a stored weight. The
 * starting weight can come from the launching Intent's "weight" extra, and uploadWeight queues the
 * chosen value through AppRequest.
 */
package com.eldevik.treadmill.data.process.health;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.entity.weight.WeightItem;
import com.eldevik.treadmill.data.oldnet.weight.UploadWeightNet;
import com.eldevik.treadmill.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectWeightModel {
  public List<String> buildKgOptions(){
    List<String> kgList = new ArrayList<>();
    for (int i = 20; i <= 200; i++) {
      kgList.add(String.format(Locale.CHINA, "%dkg", i));
    }
    return kgList;
  }

  public List<String> buildGramOptions(){
    List<String> gramList = new ArrayList<>();
    for (int i = 0; i <= 900; i+=100) {
      if (i == 0){
        gramList.add(String.format(Locale.CHINA, "%sg", "000"));
      }else {
        gramList.add(String.format(Locale.CHINA, "%dg", i));
      }
    }
    return gramList;
  }

  /**
   * The "000" label is treated as zero grams. For example "70kg" and "300g" give 70 + 300/1000 =
   * 70.3, returned as its float string.
   */
  public String combineWeight(String kgSelect, String gSelect) {
    String[] kgs = kgSelect.split("kg");
    String[] gs = gSelect.split("g");
    float weight;
    if (!gs[0].equals("000")) {
      weight = Float.valueOf(kgs[0]) + Float.valueOf(gs[0]) / 1000;
      return String.valueOf(weight);
    }else {
      weight = Float.valueOf(kgs[0]);
      return String.valueOf(weight);
    }
  }

  public String formatWeight(float newestWeight){
    return NumberUtils.oneDecimalFormat.format(newestWeight);
  }

  public String getKgString(float newestWeight){
    // Rounds to tenths, then integer-divides by 10. So 65.96 gives 660/10 = 66, and 65.94 gives
    // 659/10 = 65.
    int weightkg = Math.round(newestWeight * 10) / 10;
    return String.valueOf(weightkg);
  }

  public float parseWeight(String kgSelect, String gSelect) {
    String[] kgs = kgSelect.split("kg");
    String[] gs = gSelect.split("g");
    float kg = Float.valueOf(kgs[0]);
    float g = 0;
    if (!gs[0].equals("000")) {
      g = Float.valueOf(gs[0]);
    }
    return kg + g / 1000;
  }

  public String getGramString(float newestWeight){
    // Only the tenths digit is kept, as hundreds of grams. For example 65.3 gives 653 % 10 = 3,
    // returned as "300". A zero digit becomes "000" to match the gram label.
    int tenths = Math.round(newestWeight * 10) % 10;
    if (tenths == 0) {
      return "000";
    } else {
      int gWeight = tenths * 100;
      return String.valueOf(gWeight);
    }
  }

  public boolean isBindWeightScaleSuccess() {
    return AppPreferences.getBoolean("KEY_IS_BIND_WEIGHT_SCALE_SUCCESS", false);
  }

  public float getWeightFromIntent(Activity activity) {
    float newestWeight = 0;
    Intent intent = activity.getIntent();
    Bundle extras = intent.getExtras();
    // Without extras the weight stays 0.
    if (extras != null) {
      newestWeight = extras.getFloat("weight");
    }
    return newestWeight;
  }

  public void uploadWeight(UploadWeightNet.UploadWeightInterface listener, float weight){
    UploadWeightNet uploadWeightNet = new UploadWeightNet(listener);
    WeightItem finalWeight = new WeightItem();
    finalWeight.setWeight(weight);
    AppRequest.addRequest(uploadWeightNet.buildRequest(finalWeight));
  }
}
