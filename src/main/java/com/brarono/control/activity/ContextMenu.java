/*
 * Shows a message context menu whose layout depends on the message type passed in, then returns
 * the chosen action to the caller. The "type" extra is compared with EMMessage.Type ordinals.
 * copy, delete and forward return result codes 1, 2 and 3, along with the message position they
 * were given. A touch that no view handles closes the menu without setting a result.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.easemob.chat.EMMessage;

import jofly.sdd.personal.R;

public class ContextMenu extends BaseMapActivity{
    
    private int position;
    
    
    /**
     * 创建菜单
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EMMessage.Type.TXT.ordinal();
        // A missing or unknown type, such as the default -1, matches no branch, so no layout is
        // set.
        int type = getIntent().getIntExtra("type", -1);
        if(type == EMMessage.Type.TXT.ordinal()){
            //文字内容的菜单
            setContentView(R.layout.context_menu_for_text);
        }else if(type == EMMessage.Type.LOCATION.ordinal()){
            setContentView(R.layout.context_menu_for_location);
        }else if(type == EMMessage.Type.IMAGE.ordinal()){
            setContentView(R.layout.context_menu_for_image);
        }else if(type == EMMessage.Type.VOICE.ordinal()){
            setContentView(R.layout.context_menu_for_voice);
        }else if(type == EMMessage.Type.VIDEO.ordinal()){
            setContentView(R.layout.context_menu_for_video);
        }
        // Only stored and sent back in the result, so the caller knows which list position the
        // action applies to.
        position = getIntent().getIntExtra("position", -1);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event){
        finish();
        return true;
    }
    
    public void copy(View view){
        setResult(1, new Intent().putExtra("position", position));
        finish();
    }
    
    public void delete(View view){
        setResult(2, new Intent().putExtra("position", position));
        finish();
    }
    
    public void forward(View view){
        setResult(3, new Intent().putExtra("position", position));
        finish();
    }
}
