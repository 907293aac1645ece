/*
 * Builds POST requests that record an encourage comment aimed at either a robot or a user. Both
 * public methods fill the six parameters of createInsertRequest, which writes them into a JSON
 * body for the insert_encourage endpoint with this object as listener. The robot path sends the
 * given content, the current user as target_user_id, the robot id as user_id, no target_id and
 * is_robot 1. The user path sends no content, the current user as user_id, the run-together id as
 * target_id and is_robot 0.
 */
package com.eldevik.treadmill.data.oldnet.runTogether;

import com.android.volley.Request;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.utils.CoreUtils;

import org.json.JSONObject;

/**
 * @类名：[UploadEncourageNet]
 * @描述：上传鼓励评论的接口
 */
public class UploadEncourageNet extends BaseResponse {
    public CookieRequest createRobotEncourageRequest(String content, int robotId, int runStartTime) {
        // targetId 0 makes createInsertRequest leave target_id out of the body. Integer.parseInt
        // throws NumberFormatException when the stored user id is not numeric.
        CookieRequest cookieRequest = createInsertRequest(content, Integer.parseInt(UserInfoManager.getUserid()), robotId, 0, runStartTime, 1);
        return cookieRequest;
    }

    public CookieRequest createRequest(int bPecouragedId, int runTogetherId, int runStartTime) {
        CookieRequest cookieRequest = createInsertRequest(null, bPecouragedId, Integer.parseInt
                (UserInfoManager.getUserid()), runTogetherId, runStartTime, 0);
        return cookieRequest;
    }

    /**
     * @param content            评论的内容
     * @param targetUserId       被评论的用户id
     * @param userId             评论者的用户id
     * @param targetId           目标id
     * @param runStartTime       跑步的开始时间
     * @param isRobotOrUserEvoke 是点评机器人还是用户
     */
    public final CookieRequest createInsertRequest(String content, int targetUserId, int userId, int targetId, int runStartTime, int isRobotOrUserEvoke) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("content", content);
            jsonObject.put("target_user_id", targetUserId);
            jsonObject.put("user_id", userId);
            // Zero stands for no target here, so a real target id of 0 can never be sent.
            if(targetId != 0) {
                jsonObject.put("target_id", targetId);
            }
            jsonObject.put("run_start_time", runStartTime);
            jsonObject.put("is_robot", isRobotOrUserEvoke);
        } catch (Exception e) {
            CoreUtils.reportException(e);
        }
        CookieRequest cookieRequest = new CookieRequest(Request.Method.POST,
                "https://api.example/gfit-app-inf/app/run_together/insert_encourage", jsonObject, this, this);
        return cookieRequest;
    }


}
