package cn.ixlalor.wantease.base;

/**
 * Common envelope of every server answer: {"code":200,"datas":...,"hasmore":true,"login":...}.
 * The typed responses extend it with the type of their datas, so fastjson fills datas as that type.
 * login is non-null when the member key has expired.
 */
public class ApiResponse<T> {
    /**
     * 0 when the answer has no code field.
     */
    private int code;
    private T datas;
    /**
     * false when absent, which reads as "no more pages".
     */
    private boolean hasmore;
    /**
     * null on normal answers. A non-null value means the member key has expired.
     */
    private String login;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getDatas() {
        return datas;
    }

    public void setDatas(T datas) {
        this.datas = datas;
    }

    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }
}
