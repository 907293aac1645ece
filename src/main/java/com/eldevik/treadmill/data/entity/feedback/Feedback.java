package com.eldevik.treadmill.data.entity.feedback;

/**
 * A lab feedback as LabFeedbackNet posts it: the text, the attitude picked, the system (1 =
 * Android) and the lab project with its version.
 */
public class Feedback {
    private String content;
    private int system;
    private int attitude;
    private int project_code;
    private int project_version;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSystem() {
        return system;
    }

    public void setSystem(int system) {
        this.system = system;
    }

    public int getAttitude() {
        return attitude;
    }

    public void setAttitude(int attitude) {
        this.attitude = attitude;
    }

    public int getProject_code() {
        return project_code;
    }

    public void setProject_code(int project_code) {
        this.project_code = project_code;
    }

    public int getProject_version() {
        return project_version;
    }

    public void setProject_version(int project_version) {
        this.project_version = project_version;
    }
}
