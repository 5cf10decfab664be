/*
 * Lets the user pick up to three of eight options for the dynamic intention and saves them as type
 * 4. Tapping an option toggles its slot in selectedIndexes between -1 and its 1-based number and
 * moves selectedCount. refreshOption then enforces the limit and restyles that option. The confirm
 * button sends the filled slots as indexList in a save request queued as task kind 121, and
 * onAdded hands the reply to a refresh runnable. handleSaveResult shows the server message and, on
 * status 1, returns a result to the caller and closes.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;

public class FormulateMyIntentionDynamicActivity extends BaseActivity implements View.OnClickListener, ItemListener
{
    private TextView option1View, option2View, option3View, option4View, option5View,
            option6View, option7View, option8View;
    /**
     * Slot i holds -1 when option i+1 is not chosen and i+1 when it is, so the array doubles as
     * the source of the values to send.
     */
    private int[] selectedIndexes = {-1, -1, -1, -1, -1, -1, -1, -1};
    /**
     * Number of slots not equal to -1, kept in step with selectedIndexes by onClick and
     * refreshOption and held at three or fewer.
     */
    private int selectedCount = 0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formulate_my_intention_dynamic);
        initTitleBar();
    }
    
    /**
     * Wires the back button, the confirm button and the eight option views to onClick; nothing
     * starts selected, since every slot begins at -1.
     */
    void initTitleBar()
    {
        option1View = (TextView)findViewById(R.id.afmid_1);
        option2View = (TextView)findViewById(R.id.afmid_2);
        option3View = (TextView)findViewById(R.id.afmid_3);
        option4View = (TextView)findViewById(R.id.afmid_4);
        option5View = (TextView)findViewById(R.id.afmid_5);
        option6View = (TextView)findViewById(R.id.afmid_6);
        option7View = (TextView)findViewById(R.id.afmid_7);
        option8View = (TextView)findViewById(R.id.afmid_8);
        findViewById(R.id.main_back).setOnClickListener(this);
        findViewById(R.id.afmid_sure).setOnClickListener(this);
        option1View.setOnClickListener(this);
        option2View.setOnClickListener(this);
        option3View.setOnClickListener(this);
        option4View.setOnClickListener(this);
        option5View.setOnClickListener(this);
        option6View.setOnClickListener(this);
        option7View.setOnClickListener(this);
        option8View.setOnClickListener(this);
    }
    
    private void initDialogs()
    {
        // Runs when the confirm button is pressed: with nothing chosen it only shows a toast,
        // otherwise it sends the choices.
        if(selectedCount < 1)
        {
            Toast.makeText(FormulateMyIntentionDynamicActivity.this, "您一个都未选择", Toast.LENGTH_SHORT).show();
        }

        else
        {
            Map<String, Object> params = new HashMap<String, Object>();
            List<Integer> selectedIndexList = new ArrayList<>();
            // Collects the chosen values in option order, e.g. options 2 and 5 chosen gives slots
            // [-1,2,-1,-1,5,-1,-1,-1] and indexList [2,5].
            for(int i = 0; i<selectedIndexes.length; i++)
            {
                if(!(selectedIndexes[i] == -1))
                    selectedIndexList.add(selectedIndexes[i]);
            }
            params.put("indexList", selectedIndexList);
            // Type 4 is the code FormulateMyIntentionActivity highlights as dynamicView.
            params.put("type", 4);

            MapRequest request = new MapRequest("http://www.shopsite.example/user_mobile/userCustomize/save.do", params);
            request.setListener(this);
            // Kind 121 is the same task kind FormulateMyIntentionActivity uses for its get
            // request; onAdded here does not look at the kind.
            TaskEvent event = new TaskEvent(121, request);
            TaskQueue.getInstance().enqueue(event);
            showSloadingDialog(true);
        }
    }

    void handleSaveResult(String json)
    {
        try
        {
            JSONObject obj = new JSONObject(json);
            // The server message is shown whatever the status.
            Toast.makeText(FormulateMyIntentionDynamicActivity.this, obj.getString("message"), Toast.LENGTH_SHORT).show();
            if (obj.getInt("status") == 1)
            {
                // The non-null Intent is what FormulateMyIntentionActivity.onActivityResult checks
                // before closing itself; the result code 100 is not looked at there.
                setResult(100, new Intent());
                finish();
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Called after onClick has already toggled the slot and the count, so it sees the new state.
     */
    private void refreshOption(int position)
    {
        // no more than three options may be selected; undo the latest selection
        if(selectedCount > 3)
        {
            // Example: with three chosen, tapping a fourth sets its slot to its number and the
            // count to 4; this branch puts the slot back to -1 and the count back to 3 and skips
            // restyling, so the option keeps its unselected look.
            selectedCount--;
            selectedIndexes[position] = -1;
            Toast.makeText(FormulateMyIntentionDynamicActivity.this, "最多可以选择3项", Toast.LENGTH_SHORT).show();
        }

        else
        {
            // Position p restyles option p+1: a -1 slot gets the gray frame and normal text color,
            // and a filled slot gets white text on the blue background.
            switch (position)
            {
                case 0:
                {
                    if(selectedIndexes[position] == -1)
                    {
                        option1View.setTextColor(getResources().getColor(R.color.main_textcolor_big));
                        option1View.setBackgroundResource(R.drawable.shape_gray_frame);
                    }

                    else
                    {
                        option1View.setTextColor(Color.WHITE);
                        option1View.setBackgroundColor(getResources().getColor(R.color.main_color_blue));
                    }

                    break;
                }

                case 1:
                {
                    if(selectedIndexes[position] == -1)
                    {
                        option2View.setTextColor(getResources().getColor(R.color.main_textcolor_big));
                        option2View.setBackgroundResource(R.drawable.shape_gray_frame);
                    }

                    else
                    {
                        option2View.setTextColor(Color.WHITE);
                        option2View.setBackgroundColor(getResources().getColor(R.color.main_color_blue));
                    }

                    break;
                }

                case 2:
                {
                    if(selectedIndexes[position] == -1)
                    {
                        option3View.setTextColor(getResources().getColor(R.color.main_textcolor_big));
                        option3View.setBackgroundResource(R.drawable.shape_gray_frame);
                    }

                    else
                    {
                        option3View.setTextColor(Color.WHITE);
                        option3View.setBackgroundColor(getResources().getColor(R.color.main_color_blue));
                    }

                    break;
                }

                case 3:
                {
                    if(selectedIndexes[position] == -1)
                    {
                        option4View.setTextColor(getResources().getColor(R.color.main_textcolor_big));
                        option4View.setBackgroundResource(R.drawable.shape_gray_frame);
                    }

                    else
                    {
                        option4View.setTextColor(Color.WHITE);
                        option4View.setBackgroundColor(getResources().getColor(R.color.main_color_blue));
                    }

                    break;
                }

                case 4:
                {
                    if(selectedIndexes[position] == -1)
                    {
                        option5View.setTextColor(getResources().getColor(R.color.main_textcolor_big));
                        option5View.setBackgroundResource(R.drawable.shape_gray_frame);
                    }

                    else
                    {
                        option5View.setTextColor(Color.WHITE);
                        option5View.setBackgroundColor(getResources().getColor(R.color.main_color_blue));
                    }

                    break;
                }

                case 5:
                {
                    if(selectedIndexes[position] == -1)
                    {
                        option6View.setTextColor(getResources().getColor(R.color.main_textcolor_big));
                        option6View.setBackgroundResource(R.drawable.shape_gray_frame);
                    }

                    else
                    {
                        option6View.setTextColor(Color.WHITE);
                        option6View.setBackgroundColor(getResources().getColor(R.color.main_color_blue));
                    }

                    break;
                }

                case 6:
                {
                    if(selectedIndexes[position] == -1)
                    {
                        option7View.setTextColor(getResources().getColor(R.color.main_textcolor_big));
                        option7View.setBackgroundResource(R.drawable.shape_gray_frame);
                    }

                    else
                    {
                        option7View.setTextColor(Color.WHITE);
                        option7View.setBackgroundColor(getResources().getColor(R.color.main_color_blue));
                    }

                    break;
                }

                case 7:
                {
                    if(selectedIndexes[position] == -1)
                    {
                        option8View.setTextColor(getResources().getColor(R.color.main_textcolor_big));
                        option8View.setBackgroundResource(R.drawable.shape_gray_frame);
                    }

                    else
                    {
                        option8View.setTextColor(Color.WHITE);
                        option8View.setBackgroundColor(getResources().getColor(R.color.main_color_blue));
                    }

                    break;
                }
            }
        }
    }
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Back closes without setResult, so the caller receives no data and stays open.
            case R.id.main_back:
            {
                finish();
                break;
            }
            
            case R.id.afmid_1:
            {
                // Each option case follows this pattern with its own slot and value: toggle
                // between -1 and the 1-based option number, move the count by one, then let
                // refreshOption check the limit and restyle.
                if(selectedIndexes[0] == -1)
                {
                    selectedIndexes[0] = 1;
                    selectedCount++;
                }

                else
                {
                    selectedIndexes[0] = -1;
                    selectedCount--;
                }

                refreshOption(0);
                break;
            }
            
            case R.id.afmid_2:
            {
                if(selectedIndexes[1] == -1)
                {
                    selectedIndexes[1] = 2;
                    selectedCount++;
                }

                else
                {
                    selectedIndexes[1] = -1;
                    selectedCount--;
                }

                refreshOption(1);
                break;
            }
            
            case R.id.afmid_3:
            {
                if(selectedIndexes[2] == -1)
                {
                    selectedIndexes[2] = 3;
                    selectedCount++;
                }

                else
                {
                    selectedIndexes[2] = -1;
                    selectedCount--;
                }

                refreshOption(2);
                break;
            }
            
            case R.id.afmid_4:
            {
                if(selectedIndexes[3] == -1)
                {
                    selectedIndexes[3] = 4;
                    selectedCount++;
                }

                else
                {
                    selectedIndexes[3] = -1;
                    selectedCount--;
                }

                refreshOption(3);
                break;
            }
            
            case R.id.afmid_5:
            {
                if(selectedIndexes[4] == -1)
                {
                    selectedIndexes[4] = 5;
                    selectedCount++;
                }

                else
                {
                    selectedIndexes[4] = -1;
                    selectedCount--;
                }

                refreshOption(4);
                break;
            }
            
            case R.id.afmid_6:
            {
                if(selectedIndexes[5] == -1)
                {
                    selectedIndexes[5] = 6;
                    selectedCount++;
                }

                else
                {
                    selectedIndexes[5] = -1;
                    selectedCount--;
                }

                refreshOption(5);
                break;
            }
            
            case R.id.afmid_7:
            {
                if(selectedIndexes[6] == -1)
                {
                    selectedIndexes[6] = 7;
                    selectedCount++;
                }

                else
                {
                    selectedIndexes[6] = -1;
                    selectedCount--;
                }

                refreshOption(6);
                break;
            }
            
            case R.id.afmid_8:
            {
                if(selectedIndexes[7] == -1)
                {
                    selectedIndexes[7] = 8;
                    selectedCount++;
                }

                else
                {
                    selectedIndexes[7] = -1;
                    selectedCount--;
                }

                refreshOption(7);
                break;
            }
            
            case R.id.afmid_sure:
            {
                // Confirm runs the empty check and the submit in initDialogs.
                initDialogs();
                break;
            }
        }
    }

    @Override
    public void onAdded(Task task)
    {
        // Every finished task ends here, hiding the loading dialog and passing the raw reply to
        // the refresh runnable on the UI thread.
        showSloadingDialog(false);
        String json = task.getPayload().toString();
        Log.d("FormulateMyIntentionDynamicActivity", "json====" + json);
        runOnUiThread(new FormulateMyIntentionDynamicRefreshRunnable(FormulateMyIntentionDynamicActivity.this, json));
    }

    @Override
    public void onRemoved(Task task)
    {
        
    }
}
