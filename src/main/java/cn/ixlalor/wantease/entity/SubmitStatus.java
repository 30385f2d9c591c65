package cn.ixlalor.wantease.entity;

/**
 * Answer to an edit: status "1" on success.
 */
public class SubmitStatus {
    /**
     * Holds the text "1", not the int used by ResultEntity; compare with equals.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
