/*
 * Holds a ranking list, the current user's own entry and a frequency string.
 */
package com.eldevik.treadmill.data.entity.ranking;

import java.util.List;

public class RankingInfo {
    public List<RankingElement> rankingList;
    public RankingElement selfRanking;
    public String frequency;
}
