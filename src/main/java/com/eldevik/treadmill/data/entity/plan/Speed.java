package com.eldevik.treadmill.data.entity.plan;

/**
 * One named speed of the speed table: the speed for women and men, in km/h and in mph units
 * (_inch), each as an int in tenths.
 */
public class Speed {
    private int id;
    private String nickname;
    private int speedFemale;
    private int speedMale;
    private int speed_female_inch;
    private int speed_male_inch;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSpeedFemale() {
        return speedFemale;
    }

    public int getSpeedMale() {
        return speedMale;
    }

    public int getSpeed_female_inch() {
        return speed_female_inch;
    }

    public int getSpeed_male_inch() {
        return speed_male_inch;
    }
}
