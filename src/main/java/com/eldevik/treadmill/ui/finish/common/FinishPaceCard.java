/*
 * Card listing pace for each 500 m segment in a RecyclerView. setPaceData chooses a path: with
 * more than 500 m and recorded distance nodes, formatDistanceNodes turns the node readings into
 * 500 m segments plus a remainder, and setData scales them against the longest segment. Otherwise
 * a single row covers the whole run. kiloMeterProgressList is the shared backing list; it is
 * cleared on every call, and a new adapter is set each time.
 */
package com.eldevik.treadmill.ui.finish.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eldevik.treadmill.data.entity.finish.KiloMeterProgress;
import com.eldevik.treadmill.data.entity.ranking.DistanceNode;
import com.eldevik.treadmill.data.entity.ranking.DistanceNodeList;
import com.eldevik.treadmill.databinding.CardFinishPaceBinding;
import com.eldevik.treadmill.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class FinishPaceCard extends ConstraintLayout {

    public CardFinishPaceBinding binding;
    /**
     * Rows handed to the adapter; rebuilt from scratch by setPaceData and setData.
     */
    public List<KiloMeterProgress> kiloMeterProgressList = new ArrayList<>();

    public FinishPaceCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, 2131493002, this, true);

        initRadius();
    }

    public FinishPaceCard(Context context) {
        this(context, null);
    }

    public FinishPaceCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public final void initRadius() {

        binding.layoutCard.setRadius(ScreenUtils.dp2px(getContext(), 6.0F));
    }


    public void setPaceData(DistanceNodeList distanceNodeList,int allDistance,int allDuration) {
        binding.rvPace.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        kiloMeterProgressList.clear();
        //有节点数据时每500米一个节点
        if (allDistance > 500 && distanceNodeList.getDistanceNodeList() != null  && distanceNodeList.getDistanceNodeList().size() != 0) {
            List<DistanceNode> distanceNodes = formatDistanceNodes(distanceNodeList.getDistanceNodeList(), allDistance, allDuration);
            setData(distanceNodes);
        } else {//无节点数据，或者距离不足500米
            // Row maximum is the time per 500 m: 1200 s over 2000 m gives 1200 * 500 / 2000 = 300.
            // Zero distance gives 0 so nothing is divided by zero.
            int kiloMeterProgressMax = allDistance > 0 ? (allDuration * 500) / allDistance : 0;
            KiloMeterProgress kiloMeterProgress = new KiloMeterProgress(allDuration, allDistance, kiloMeterProgressMax, 1);
            kiloMeterProgressList.add(kiloMeterProgress);
            KilometreProgress2Adapter kilometreProgressAdapter = new KilometreProgress2Adapter(kiloMeterProgressList);
            binding.rvPace.setAdapter(kilometreProgressAdapter);
        }
    }
    /*
     * 整理合并零散的distanceNode节点，每500米一个节点，剩余时长作为最后一个节点。
     * day表示节点序号，从1开始。
     * */
    public final List<DistanceNode> formatDistanceNodes(List<DistanceNode> distanceNodeList, int allDistance, int allDuration) {
        List<DistanceNode> displayData = new ArrayList<>();
        int segmentIndex = 1;
        int sumDuration = 0;
        int leaveDuration = 0;
        int leaveDistance = 0;
        int oldDistance = 0;
        for (DistanceNode node : distanceNodeList) {
            // distance_node is read as a running total, so subtracting the previous reading gives
            // the new metres, and leaveDistance carries the uncovered remainder forward. With
            // nodes 300 m/90 s and 800 m/150 s, the first gives 300 kept as remainder, the second
            // gives 800 + 300 - 300 = 800.
            int distance = node.distance_node + leaveDistance - oldDistance;
            oldDistance = node.distance_node;

            if (distance >= 500) {
                // node.duration is added as the time since the previous node, so leaveDuration
                // holds all the time not yet assigned to a segment.
                leaveDuration += node.duration;
                leaveDistance = distance;

                while (leaveDistance >= 500) {
                    // The segment gets a share of the pending time in proportion to 500 of the
                    // pending metres, i.e. even pace is assumed. In the example, 240 s over 800 m
                    // gives 150 s, leaving 90 s for 300 m.
                    int tmpDuration = (int) (leaveDuration * (500.0f / leaveDistance));
                    sumDuration += tmpDuration;
                    leaveDuration -= tmpDuration;
                    // The loop repeats while 500 m or more are left, so a 1200 m gap yields two
                    // segments and keeps 200 m.
                    leaveDistance -= 500;

                    DistanceNode distanceNode = new DistanceNode(segmentIndex * 500, tmpDuration);
                    displayData.add(distanceNode);
                    segmentIndex++;
                }
            } else {
                leaveDuration += node.duration;
                leaveDistance = distance;
            }

        }
        // Time not assigned to a full segment becomes a final node at the total distance; in the
        // example 240 - 150 = 90 s. If all time was assigned, no tail node is added.
        if (allDuration > sumDuration) {
            displayData.add(new DistanceNode(allDistance, allDuration - sumDuration));
        }

        return displayData;
    }

    /**
     * The scale maximum is the longest segment duration but never below 500, so segments of 150 s
     * and 90 s are both drawn against 500.
     */
    public void setData(List<DistanceNode> listData) {
        kiloMeterProgressList.clear();
        int max = 0;
        for (DistanceNode distanceNode: listData) {
            if(distanceNode.duration > max){
                max = distanceNode.duration;
            }
        }
        if(max<500){
            max = 500;
        }
        for (DistanceNode distanceNode: listData) {
            kiloMeterProgressList.add(new KiloMeterProgress(distanceNode.duration,distanceNode.distance_node,max,1));
        }
        binding.rvPace.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        KilometreProgress2Adapter kilometreProgressAdapter = new KilometreProgress2Adapter(kiloMeterProgressList);
        binding.rvPace.setAdapter(kilometreProgressAdapter);
    }
}
