/*
 * Holds the answer to cancelling a follow on top of BaseEntity's error field: a message, an int
 * result, the fans count as text and the list of remaining likers.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;
import cn.ixlalor.wantease.entity.entities.MicroLikeData;

import java.util.List;

/**
 * Answer to cancelling a follow: message and result (1 or 0 when done), the new fans count and the
 * remaining likers.
 */
public class CancelConcern extends BaseEntity {
    private String message;
    /**
     * An int defaults to 0 when never set, so 0 cannot be told apart from a missing result.
     */
    private int result;
    /**
     * The count is text, so it is shown or parsed as the caller chooses.
     */
    private String count_friend;
    /**
     * Null until set; callers should check before iterating.
     */
    private List<MicroLikeData> micro_like_data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getCount_friend() {
        return count_friend;
    }

    public void setCount_friend(String count_friend) {
        this.count_friend = count_friend;
    }

    public List<MicroLikeData> getMicro_like_data() {
        return micro_like_data;
    }

    public void setMicro_like_data(List<MicroLikeData> micro_like_data) {
        this.micro_like_data = micro_like_data;
    }
}
