/*
 * Steps through a lesson's actions by elapsed time. totalDuration holds the cumulative end time of
 * the current action, and each refreshAction call compares dt against it. Example: with durations
 * 30 and 20, dt 10 reports ACTION_NORMAL with 20 remaining. dt 30 moves to index 1, totalDuration
 * becomes 50, and ACTION_FINISH is reported with 20 remaining. refreshAction reads actions, which
 * only the four-argument constructor sets.
 */
package com.eldevik.treadmill.data.model.elliptical;

import android.util.Log;

import com.eldevik.treadmill.data.entity.course.videoCourse.elliptical.EllipticalActionBean;

import java.io.Serializable;
import java.util.List;

public class EllipticalPlanModel implements Serializable {


    public    List<EllipticalActionBean> actions; //所有动作
    public int totalDuration = 0;                 //当前动作结束时的累计时间
    public    int actionIndex = 0;                 //当前动作索引
    public    EllipticalActionBean currentAction;   //当前动作
     public int sportModel ;
    public int lessonId;

    public enum LessonState{
        ACTION_NORMAL,
        ACTION_FINISH,
        LESSON_FINISH
    }

    //状态回调
    public interface ILessonStateCallBack {
        public void onActionState(EllipticalActionBean currentAction, LessonState state,int remain);
    }


    public EllipticalPlanModel(int mode) {
        this.sportModel = mode;
    }

    /**
     * Needs a non-empty list, because the first action is read at once. lessonName is not stored.
     */
    public EllipticalPlanModel(int model,List<EllipticalActionBean> actions, int lessonId, String lessonName) {
        this.actions = actions;
        this.sportModel = model;
        this.lessonId = lessonId;
        totalDuration += actions.get(0).duration;
        currentAction = actions.get(actionIndex);
    }
    public String getModeName() {
        String modeName;
        // Mode 52 and mode 51 each get their own name, and any other mode gets a third.
        switch (sportModel) {
            case 52:
                modeName = "\u89c6\u9891\u9a91\u884c";
                break;
            case 51:
                modeName = "\u81ea\u7531\u9a91\u884c";
                break;
            default:
                modeName = "\u8ffd\u5267\u9a91\u884c";
                break;
        }
        return modeName;
    }

    public void refreshAction(int dt,ILessonStateCallBack callBack) {
        Log.d("TAG", "refreshAction: "+dt+"currentDuration"+totalDuration);
        // Only one action advances per call, so a dt past several actions catches up over
        // successive calls.
        if (dt >= totalDuration) {  // 时间已消耗完
            actionIndex++;
            if(actionIndex > actions.size()-1){ //所有动作已完成
                // Each later call increments actionIndex again and reports LESSON_FINISH again,
                // with zero or negative remaining time.
                callBack.onActionState(currentAction,LessonState.LESSON_FINISH,(totalDuration-dt));
            }
            else {
                totalDuration += actions.get(actionIndex).duration;
                currentAction = actions.get(actionIndex);
                callBack.onActionState(currentAction,LessonState.ACTION_FINISH,(totalDuration-dt));
            }
        } else {  //时间走着还有剩余
            callBack.onActionState(currentAction,LessonState.ACTION_NORMAL,
                    (totalDuration-dt));
        }
    }
}
