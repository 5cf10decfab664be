/*
 * Holds one record of question-and-answer data as a mutable bean: the asker's details, question
 * and answer counts, the fields of a single answer, the fields of a single question, and a nested
 * instance of the same class under myLastOrBaseAnswer. Every field is private and is reached only
 * through a plain getter and setter pair, with no validation, copying or derived values. Fields
 * that were never set keep Java defaults, so numbers read 0 and strings, the nested entity and the
 * tag list read null. Callers must tell 0 apart from a real value themselves.
 */
package com.brarono.model.entity;

import java.util.List;

public class MyAskHomeEntity {


	/**
	 * authorIcon : 问题提出人头像
	 * author : 问题提出人姓名
	 */

	private String authorIcon;
	private String author;

	/**
	 * 总问题个数
	 */
	private int totalQuestionsQty;

	/**
	 * 新问题个数
	 */
	private int questionsQty;

	/**
	 * 总回答个数
	 */
	private int totalAnswerQty;

	/**
	 * 新回答个数
	 */
	private int answerQty;

	/**
	 * Kept beside the new and total counts above. Like them it is a plain int that starts at 0 and
	 * is never computed here.
	 */
	private int goodsAnswerQty;


	/**
	 * Typed as this same class, so an answer record can be nested inside a summary record, and the
	 * nesting can repeat. Nothing here limits the depth or checks for an instance that refers back
	 * to itself.
	 */
	private MyAskHomeEntity myLastOrBaseAnswer;

	/**
	 * answerId : 答案id
	 * addTime : 答案添加时间
	 * answerContent : 答案内容
	 * goodsAnswerTime : 最佳答案时间
	 * isGoodsAnswer : 是否最佳答案
	 * likeQty : 点赞数
	 * questionsId : 问题id
	 * rewardScore : 奖励分数
	 * treadQty : 踩的数量
	 * userId : 回答人用户id
	 */

	private long answerId;
	private long addTime;
	private String answerContent;
	private long goodsAnswerTime;
	private int isGoodsAnswer;
	private int likeQty;
	private long questionsId;
	private int rewardScore;
	private int treadQty;
	private long userId;

	/**
	 * Fields from here describe a question rather than an answer. They share the object with the
	 * answer fields above, so one instance may fill either group and leave the other at defaults.
	 */
	private String questionsContent;
	private int autoClosed;
	private String content;
	private long finishTime;
	private String goodsAnswerContent;
	private long goodsAnswerId;
	private int isDelete;
	private int newAnswerQty;
	private int reportQty;

	/**
	 * Null until setTagList is called. The setter keeps the caller's list reference, so later
	 * changes to that list show through getTagList.
	 */
	private List<String> tagList;
	/**
	 * Declared int while userId above is long, so an id beyond the int range cannot be stored
	 * here.
	 */
	private int goodsUserId;

	/**
	 * Returns the nested entity as stored, or null if none was set; changes made through it alter
	 * the object held here.
	 */
	public MyAskHomeEntity getMyLastOrBaseAnswer() {
		return myLastOrBaseAnswer;
	}

	public void setMyLastOrBaseAnswer(MyAskHomeEntity myLastOrBaseAnswer) {
		this.myLastOrBaseAnswer = myLastOrBaseAnswer;
	}

	public String getAuthorIcon() {
		return authorIcon;
	}

	public void setAuthorIcon(String authorIcon) {
		this.authorIcon = authorIcon;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public int getAnswerQty() {
		return answerQty;
	}

	public void setAnswerQty(int answerQty) {
		this.answerQty = answerQty;
	}

	public int getGoodsAnswerQty() {
		return goodsAnswerQty;
	}

	public void setGoodsAnswerQty(int goodsAnswerQty) {
		this.goodsAnswerQty = goodsAnswerQty;
	}

	public int getQuestionsQty() {
		return questionsQty;
	}

	public void setQuestionsQty(int questionsQty) {
		this.questionsQty = questionsQty;
	}

	public int getTotalQuestionsQty() {
		return totalQuestionsQty;
	}

	public void setTotalQuestionsQty(int totalQuestionsQty) {
		this.totalQuestionsQty = totalQuestionsQty;
	}

	public long getAnswerId() {
		return answerId;
	}

	public void setAnswerId(long answerId) {
		this.answerId = answerId;
	}

	public long getAddTime() {
		return addTime;
	}

	public void setAddTime(long addTime) {
		this.addTime = addTime;
	}

	public String getAnswerContent() {
		return answerContent;
	}

	public void setAnswerContent(String answerContent) {
		this.answerContent = answerContent;
	}

	public long getGoodsAnswerTime() {
		return goodsAnswerTime;
	}

	public void setGoodsAnswerTime(long goodsAnswerTime) {
		this.goodsAnswerTime = goodsAnswerTime;
	}

	public int getIsGoodsAnswer() {
		return isGoodsAnswer;
	}

	public void setIsGoodsAnswer(int isGoodsAnswer) {
		this.isGoodsAnswer = isGoodsAnswer;
	}

	public int getLikeQty() {
		return likeQty;
	}

	public void setLikeQty(int likeQty) {
		this.likeQty = likeQty;
	}

	public long getQuestionsId() {
		return questionsId;
	}

	public void setQuestionsId(long questionsId) {
		this.questionsId = questionsId;
	}

	public int getRewardScore() {
		return rewardScore;
	}

	public void setRewardScore(int rewardScore) {
		this.rewardScore = rewardScore;
	}

	public int getTreadQty() {
		return treadQty;
	}

	public void setTreadQty(int treadQty) {
		this.treadQty = treadQty;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getQuestionsContent() {
		return questionsContent;
	}

	public void setQuestionsContent(String questionsContent) {
		this.questionsContent = questionsContent;
	}

	public int getAutoClosed() {
		return autoClosed;
	}

	public void setAutoClosed(int autoClosed) {
		this.autoClosed = autoClosed;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(long finishTime) {
		this.finishTime = finishTime;
	}

	public String getGoodsAnswerContent() {
		return goodsAnswerContent;
	}

	public void setGoodsAnswerContent(String goodsAnswerContent) {
		this.goodsAnswerContent = goodsAnswerContent;
	}

	public long getGoodsAnswerId() {
		return goodsAnswerId;
	}

	public void setGoodsAnswerId(long goodsAnswerId) {
		this.goodsAnswerId = goodsAnswerId;
	}

	public int getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(int isDelete) {
		this.isDelete = isDelete;
	}

	public int getNewAnswerQty() {
		return newAnswerQty;
	}

	public void setNewAnswerQty(int newAnswerQty) {
		this.newAnswerQty = newAnswerQty;
	}

	public int getReportQty() {
		return reportQty;
	}

	public void setReportQty(int reportQty) {
		this.reportQty = reportQty;
	}

	public int getTotalAnswerQty() {
		return totalAnswerQty;
	}

	public void setTotalAnswerQty(int totalAnswerQty) {
		this.totalAnswerQty = totalAnswerQty;
	}

	public int getGoodsUserId() {
		return goodsUserId;
	}

	public void setGoodsUserId(int goodsUserId) {
		this.goodsUserId = goodsUserId;
	}

	public List<String> getTagList() {
		return tagList;
	}

	public void setTagList(List<String> tagList) {
		this.tagList = tagList;
	}
}
