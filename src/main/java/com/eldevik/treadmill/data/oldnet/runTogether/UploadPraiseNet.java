/*
 * Builds POST requests that record a praise for either a robot or a user. Both public methods feed
 * createInsertRequest. It writes module, target_user_id, user_id, an optional target_id,
 * run_start_time and is_robot into a JSON body for the run_together insert endpoint, with this
 * object as listener. Robot praise uses module 1, the current user as target_user_id, the robot id
 * as user_id, no target_id and is_robot 1. User praise passes the caller's module type and ids,
 * with the current user as user_id and is_robot 0.
 */
package com.eldevik.treadmill.data.oldnet.runTogether;

import com.android.volley.Request;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.utils.CoreUtils;

import org.json.JSONObject;

/**
 * @类名：[UploadPraiseNet]
 * @描述：上传点赞的接口
 */
public class UploadPraiseNet extends BaseResponse {
    public CookieRequest createRobotPraiseRequest(int runStartTime, int robotId) {
        // The module is fixed at 1 for robot praise, and targetId 0 leaves target_id out of the
        // body.
        CookieRequest cookieRequest = createInsertRequest(1, Integer.parseInt(UserInfoManager.getUserid()), robotId, 0, runStartTime, 1);
        return cookieRequest;
    }

    public CookieRequest createUserPraiseRequest(int moduleType, int bPAccountId, int runTogetherId, int runStartTime) {
        // Parsed here, so a non-numeric stored id throws NumberFormatException before any request
        // exists.
        int currentId = Integer.parseInt(UserInfoManager.getUserid());
        CookieRequest cookieRequest = createInsertRequest(moduleType, bPAccountId, currentId, runTogetherId, runStartTime, 0);
        return cookieRequest;
    }

    /**
     * @param moduleType         模块类型（模块级别的）
     * @param targetUserId       被点赞的用户id
     * @param userId             点赞者的用户id
     * @param targetId           目标id
     * @param runStartTime       跑步的开始时间
     * @param isRobotOrUserEvoke 是点赞机器人还是用户
     */
    public final CookieRequest createInsertRequest(int moduleType, int targetUserId, int userId, int targetId, int runStartTime, int isRobotOrUserEvoke) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("module", moduleType);
            jsonObject.put("target_user_id", targetUserId);
            jsonObject.put("user_id", userId);
            // Zero means no target, so a runTogetherId of 0 produces a body without target_id.
            if(targetId != 0) {
                jsonObject.put("target_id", targetId);
            }
            jsonObject.put("run_start_time", runStartTime);
            jsonObject.put("is_robot", isRobotOrUserEvoke);
        } catch (Exception e) {
            CoreUtils.reportException(e);
        }
        CookieRequest cookieRequest = new CookieRequest(Request.Method.POST,
                "https://api.example/gfit-app-inf/app/run_together/insert", jsonObject, this, this);
        return cookieRequest;

    }

}
