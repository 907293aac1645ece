/*
 * Maps a message type code to a screen title and to a reply text confirming receipt of the
 * request; codes outside the listed ones get a generic title and reply.
 */
package com.eldevik.treadmill.ui.message.question

object MessageQuestionUtils {
    fun getTitle(messageType: Int): String {
        return when (messageType) {
            1 -> "跑步记录丢失"
            2 -> "跑步记录有误"
            10 -> "会员未生效"
            11 -> "会员退款"
            20 -> "性别有误"
            21 -> "注销账号"
            22 -> "手机号无法绑定"
            23 -> "手机号解绑"
            24 -> "撤销例假"
            else -> {
                "工单申述"
            }
        }
    }

    /**
     * Codes 1 and 2 share one reply while their titles differ; unmatched codes fall to the generic
     * else text.
     */
    fun getReplyMessage(messageType: Int): String {
        return when (messageType) {
            1 -> "您的修改跑步记录申请我们已经收到，会尽快为您办理!"
            2 -> "您的修改跑步记录申请我们已经收到，会尽快为您办理!"
            10 -> "您的会员未生效申请我们已经收到，会尽快为您办理!"
            11 -> "您的退款申请我们已经收到，会尽快为您办理!"
            20 -> "您的修改性别申请我们已经收到，会尽快为您办理!"
            21 -> "您的注销账号申请我们已经收到，会尽快为您办理!"
            22 -> "您的手机号绑定申请我们已经收到，会尽快为您办理!"
            23 -> "您的手机号解绑申请我们已经收到，会尽快为您办理!"
            24 -> "您的撤销例假申请我们已经收到，会尽快为您办理!"
            else -> {
                "您的申请我们已经收到，会尽快为您办理!"
            }
        }
    }
}
