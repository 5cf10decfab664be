/*
 * Routes a reply to the comment screen by code. Code 101 loads comments with the value 1, code 102
 * passes the reply to onLikeResult, and 103 or any other code does nothing.
 */
package com.brarono.control.activity;

class OnLineCommentRunnable implements Runnable
{
    private final OnLineCommentHouseActivity activity;
    private final int index;
    private final String json;

    OnLineCommentRunnable(OnLineCommentHouseActivity activity,int index,String json)
    {
        this.activity = activity;
        this.index = index;
        this.json = json;
    }

    @Override
    public void run() {
        if (index == 101)
        {
            //评论类型数据到达，渲染界面
            activity.loadComments(json, 1);
        }
        else if (index == 102)
        {
           activity.onLikeResult(json);
        }
        else if (index == 103)
        {

        }

    }
}
