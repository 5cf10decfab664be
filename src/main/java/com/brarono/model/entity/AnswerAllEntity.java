/*
 * Bundles one question with its answer list and a list of related questions into one serializable
 * value. Each setter stores the reference it is given, so the getters return the caller's own
 * lists, not copies.
 */
package com.brarono.model.entity;

import java.io.Serializable;
import java.util.List;

public class AnswerAllEntity implements Serializable {
	private List<AnswerEntity> answerList;
	private List<QuestionEntity> relatedQuestions;
	private QuestionEntity questions;
	
	

	public List<AnswerEntity> getAnswerList() {
		return answerList;
	}
	public void setAnswerList(List<AnswerEntity> answerList) {
		this.answerList = answerList;
	}
	public List<QuestionEntity> getRelatedQuestions() {
		return relatedQuestions;
	}
	public void setRelatedQuestions(List<QuestionEntity> relatedQuestions) {
		this.relatedQuestions = relatedQuestions;
	}
	public QuestionEntity getQuestions() {
		return questions;
	}
	public void setQuestions(QuestionEntity questions) {
		this.questions = questions;
	}
}
