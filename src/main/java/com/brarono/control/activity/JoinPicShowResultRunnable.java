/*
 * Finishes an image request: it dismisses loadingDialog first, then hands the raw JSON to
 * parseImageData.
 */
package com.brarono.control.activity;

    class JoinPicShowResultRunnable implements Runnable{

        public JoinPicShowResultRunnable(JoinPicShowActivity activity,String json){
            this.activity=activity;
            this.json=json;
        }

        final JoinPicShowActivity activity;
        final String json;

        @Override
        public void run() {
            activity.loadingDialog.dismiss();
            activity.parseImageData(json);
        }
    }
