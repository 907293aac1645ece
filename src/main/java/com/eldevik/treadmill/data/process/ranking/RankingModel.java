/*
 * Loads leaderboard data for four periods, serving it from an in-memory array, then from a JSON
 * file on disk, then from the network. It wraps a caller's RankingInterface: network results pass
 * through onRankingLoaded here, which writes them to disk and memory before forwarding, while
 * failures are forwarded unchanged. Periods are addressed by their index in FREQUENCIES, which
 * also sizes the cache array.
 */
package com.eldevik.treadmill.data.process.ranking;

import android.content.Context;

import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.ranking.RankingInfo;
import com.eldevik.treadmill.data.oldnet.ranking.RankingNet;
import com.eldevik.treadmill.utils.FileUtils;
import com.eldevik.treadmill.utils.NetworkUtils;
import com.google.gson.Gson;

import java.io.File;

public class RankingModel implements RankingNet.RankingInterface {
    public final static String[] FREQUENCIES={"daily","weekly","monthly","total"};
    public final Context context;
    public final RankingNet.RankingInterface callback;
    public final RankingInfo[] cachedRankings=new RankingInfo[FREQUENCIES.length];
    public final Gson gson=new Gson();

    public RankingModel(RankingNet.RankingInterface callback,Context context) {
        this.callback=callback;
        this.context=context;
    }

    public int getFrequencyCount() {
        return FREQUENCIES.length;
    }

    /**
     * Unknown or null frequencies fall back to index 0, the daily ranking.
     */
    public int indexOfFrequency(String frequency) {
        for(int i=0;i<FREQUENCIES.length;i++){
            if(FREQUENCIES[i].equals(frequency)){
                return i;
            }
        }

        return 0;
    }

    /**
     * index must lie within FREQUENCIES. A memory hit returns at once; a disk hit is delivered but
     * the network request still follows when connected, so the caller can receive the ranking
     * twice, first cached and then fresh.
     */
    public void loadRanking(int index) {
        // check if there's cached ranking on memory
        if(cachedRankings[index]!=null){
            callback.onRankingLoaded(cachedRankings[index]);
            return;
        }

        // check if there's cached ranking on disk
        RankingInfo rankingInfo= readCachedRanking(FREQUENCIES[index]);
        if(rankingInfo != null){
            callback.onRankingLoaded(rankingInfo);
        }

        if(NetworkUtils.isConnected(context)){
            requestRanking(index);
        }else {
            AppToast.showToastById(2131821526);
        }
    }

    public final void requestRanking(int index) {
        RankingNet net=new RankingNet(this);
        AppRequest.addRequest(net.buildRequest(FREQUENCIES[index]));
    }

    @Override
    public void onRankingLoaded(RankingInfo ranking) {
        saveRanking(ranking);

        // The cache slot comes from the ranking's own frequency field, not the requested index; an
        // unmatched frequency is saved to disk but not cached in memory.
        for(int i=0;i<FREQUENCIES.length;i++){
            if(FREQUENCIES[i].equals(ranking.frequency)){
                cachedRankings[i]=ranking;
            }
        }

        callback.onRankingLoaded(ranking);
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }

    /**
     * Returns null when no file exists for the period; the file name is the frequency string.
     */
    public final RankingInfo readCachedRanking(String frequency) {
        File file=new File(FileConstants.RANKING_DATA_PATH+"/"+frequency);
        if(!file.exists()){
            return null;
        }

        String json=FileUtils.readFile(file);
        return gson.fromJson(json, RankingInfo.class);
    }

    public final void saveRanking(RankingInfo rankingInfo) {
        String json=gson.toJson(rankingInfo);
        File file=new File(FileConstants.RANKING_PATH+"/"+rankingInfo.frequency);
        FileUtils.writeFile(file,json);
    }
}
