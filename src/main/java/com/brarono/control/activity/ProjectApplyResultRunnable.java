/*
 * Hands a finished Task's text result to ProjectApplyActivity, chosen by the task's kind: 10012
 * goes to handleCodeResult and 10013 to handleApplyResult.
 */
package com.brarono.control.activity;

import com.brarono.net.request.Task;

/**
 * 
 *@category 在主线程中处理任务结果的执行体
 *
 */
class ProjectApplyResultRunnable implements Runnable {
	
	/**
	 * 属主
	 */
	final ProjectApplyActivity activity;
	
	/**
	 * 任务
	 */
	final Task result; 
	
	/**
	 * 文本结果
	 */
	final String message;
	
	ProjectApplyResultRunnable(ProjectApplyActivity activity,Task result,String message){
		this.activity=activity;
		this.result=result;
		this.message=message;
	}
	
	@Override
	public void run() {
		// Any other kind matches no case, and the message is dropped without effect.
		switch (result.getKind()) {
		case 10012:
			activity.handleCodeResult(message);
			break;
		case 10013:
			activity.handleApplyResult(message);
			break;
		}
	}
	
}
