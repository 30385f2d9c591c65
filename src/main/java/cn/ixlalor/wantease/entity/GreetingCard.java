/*
 * Mutable holder for a URI string, a message, an int view value and a flag, each behind its own
 * getter and setter.
 */
package cn.ixlalor.wantease.entity;

public class GreetingCard {
    private String uriStr;
    private String message;
	private int view;
	/**
	 * Starts true, so a new card reports isFrist() as true until setFrist(false) is called.
	 */
	private boolean isFrist = true;

	public boolean isFrist() {
		return isFrist;
	}

	public void setFrist(boolean isFrist) {
		this.isFrist = isFrist;
	}

	public int getView() {
		return view;
	}

	public void setView(int view) {
		this.view = view;
	}

	public String getUriStr() {
		return uriStr;
	}

	public void setUriStr(String uriStr) {
		this.uriStr = uriStr;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
