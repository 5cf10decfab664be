/*
 * When run, hands a reply to the picture screen's parseImages, so parsing happens on whichever
 * thread runs this task.
 */
package com.brarono.control.activity;

class PicShowAllRefreshTask implements Runnable
{
    private final PicShowAllActivity activity;
    private final String json;
    PicShowAllRefreshTask(PicShowAllActivity activity, String json)
    {
        this.activity = activity;
        this.json = json;
    }


    @Override
    public void run()
    {
        activity.parseImages(json);
    }
}
