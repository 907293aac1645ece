package com.eldevik.treadmill.data.entity.elliptical;

public class EllipticalVoiceControlWordModel {
    //0x00,阻力增加 // 0x01,阻力减少
    //0x02,启动 // 0x03,暂停
    //0x04,重启 // 0x05,停止
    public String key_word;
    /**
     * Holds one of the codes listed above, paired with key_word.
     */
    public int type;
}
