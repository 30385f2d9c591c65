package cn.ixlalor.wantease.base;

/**
 * Base of the datas entities: the server puts a refusal text under datas.error (with code 400).
 */
public class BaseEntity {
    /**
     * null when datas carries no error field.
     */
    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
