package com.brarono.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A question with its tags, passed to the detail screen as an extra. userId is the asker's;
 * goodsAnswerContent is empty until an answer is adopted. addTime is in seconds.
 */
public class QuestionEntity implements Serializable {
	private int questionsId;
	private long userId;
	private String author;
	private String content;
	private long addTime;
	private int totalAnswerQty;
	private String goodsAnswerContent;
	private List<String> tagList;

	public int getQuestionsId() {
		return questionsId;
	}

	public void setQuestionsId(int questionsId) {
		this.questionsId = questionsId;
	}

	public long getUserId() {
		return userId;
	}

	public String getAuthor() {
		return author;
	}

	public String getContent() {
		return content;
	}

	public long getAddTime() {
		return addTime;
	}

	public int getTotalAnswerQty() {
		return totalAnswerQty;
	}

	public String getGoodsAnswerContent() {
		return goodsAnswerContent;
	}

	public List<String> getTagList() {
		return tagList;
	}
}
