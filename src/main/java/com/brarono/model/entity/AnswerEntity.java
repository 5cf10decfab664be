package com.brarono.model.entity;

/**
 * An answer to a question. likeOrTread is null until the user has voted, then 1 for a like and 0
 * for a tread. addTime is in seconds; isGoodsAnswer 1 marks the adopted answer.
 */
public class AnswerEntity {
	private long answerId;
	private String author;
	private String authorIcon;
	private String answerContent;
	private long addTime;
	private int likeQty;
	private int treadQty;
	private int isGoodsAnswer;
	private Integer likeOrTread;

	public long getAnswerId() {
		return answerId;
	}

	public String getAuthor() {
		return author;
	}

	public String getAuthorIcon() {
		return authorIcon;
	}

	public String getAnswerContent() {
		return answerContent;
	}

	public long getAddTime() {
		return addTime;
	}

	public int getLikeQty() {
		return likeQty;
	}

	public void setLikeQty(int likeQty) {
		this.likeQty = likeQty;
	}

	public int getTreadQty() {
		return treadQty;
	}

	public void setTreadQty(int treadQty) {
		this.treadQty = treadQty;
	}

	public int getIsGoodsAnswer() {
		return isGoodsAnswer;
	}

	public Integer getLikeOrTread() {
		return likeOrTread;
	}

	public void setLikeOrTread(Integer likeOrTread) {
		this.likeOrTread = likeOrTread;
	}
}
