/*
 * Two-column picker. The left column lists the group entities, and clicking one fills the right
 * column with that group's children, looked up in entityMap and drawn with the caller's row layout
 * and the TextView inside it. The constructor chosen sets the mode: a single column that reports
 * each click, a group-then-child pick reported through ItemSelectCallback, or a multi- or
 * single-choice mode where selection lives in each entity's select flag and a tap on resultView
 * gathers it into a map for MapSelectCallback. TextView selected states mirror those flags, and
 * clearSelection resets both.
 */
package com.brarono.view.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarono.model.entity.DoubleListUseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

/**
 * 双列listview
 */
public class DoubleListLinearLayout extends LinearLayout {
    /**
     * These entities are also the keys for entityMap lookups, so the map must hold these same or
     * equal entities as keys.
     */
    List<? extends DoubleListUseEntity> entities;//第一项数据
    Map<?, ? extends List<? extends DoubleListUseEntity>> entityMap;//对应map
    private ItemSelectCallback itemSelectCallback;//点击item选择回调
    private LinearLayout groupLayout;//第一项的layout
    private LinearLayout childLayout;//第二项的layout
    private GroupClickListener groupClickListener = new GroupClickListener();//第一项的点击listener
    private ChildClickListener childClickListener = new ChildClickListener();//第二项点击listener
    /**
     * Rows built by group clicks carry their listener and entity tag on this TextView, while rows
     * built by the constructors carry them on the row root.
     */
    private int textViewId;//布局文件中textview的id值
    /**
     * Set only by GroupClickListener; in the single-column constructor it stays null, so
     * ChildClickListener reports a null group there.
     */
    private DoubleListUseEntity selectedGroup;//选中的第一项
    private GroupRefreshListener refreshListener = new GroupRefreshListener();//第一项点击的fresh listener
    private ItemToggleListener toggleListener = new ItemToggleListener();//item选中状态切换listener
    private int layoutId;//item布局文件的layout id
    MapSelectCallback mapSelectCallback;//选择结果回调
    private SingleSelectListener singleSelectListener = new SingleSelectListener();
    /**
     * Chooses SingleSelectListener over ItemToggleListener for child rows built by
     * GroupRefreshListener.
     */
    private boolean singleMode = false;

    /**
     * Single choice within the child column: clicking a selected row clears it, and any other
     * click first clears every row and flag shown in the column, then selects the clicked one.
     * Only the open group's children are shown, so picks kept under other groups are untouched.
     */
    class SingleSelectListener implements OnClickListener{

        @Override
        public void onClick(View v) {
            // v is the TextView itself, because child rows attach this listener there and
            // findViewById returns the view when its own id matches.
            if(v.findViewById(textViewId).isSelected()){
                v.findViewById(textViewId).setSelected(false);
                ((DoubleListUseEntity)v.getTag()).setSelect(false);
            }else {
                for(int i = 0; i < childLayout.getChildCount(); ++i){
                    View view = childLayout.getChildAt(i);
                    view.findViewById(textViewId).setSelected(false);
                    ((DoubleListUseEntity)view.findViewById(textViewId).getTag()).setSelect(false);
                }
                v.findViewById(textViewId).setSelected(true);
                ((DoubleListUseEntity)v.findViewById(textViewId).getTag()).setSelect(true);
            }
        }
    }

    /**
     * Multi-choice: each click flips one child's view state and its entity flag, leaving other
     * rows alone.
     */
    class ItemToggleListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if(v.findViewById(textViewId).isSelected()) {
                v.findViewById(textViewId).setSelected(false);
                ((DoubleListUseEntity)v.getTag()).setSelect(false);
            } else {
                v.findViewById(textViewId).setSelected(true);
                ((DoubleListUseEntity)v.getTag()).setSelect(true);
            }
        }
    }

    /**
     * Receives each group that has at least one picked child, mapped to those picked children.
     */
    public interface MapSelectCallback {
        void onMapSelected (Map<DoubleListUseEntity, List<DoubleListUseEntity>> selectedMap);
    }

    /**
     * Leaves the data and both columns unset; only the constructors taking entities build the
     * view, and clearSelection does nothing on such an instance.
     */
    public DoubleListLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleListLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Single-column mode: every entity becomes a row in the child column, and ChildClickListener
     * reports the clicked one.
     */
    public DoubleListLinearLayout(Context context, List<? extends DoubleListUseEntity> entities, ItemSelectCallback itemSelectCallback, int layoutId, int textViewId) {
        super(context);
        this.entities = entities;
        this.itemSelectCallback = itemSelectCallback;
        this.layoutId = layoutId;
        this.textViewId = textViewId;
        this.setOrientation(HORIZONTAL);
        groupLayout = new LinearLayout(getContext());
        childLayout = new LinearLayout(getContext());
        childLayout.setOrientation(VERTICAL);
        childLayout.setBackgroundColor(Color.WHITE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.weight = 0.5f;
        childLayout.setLayoutParams(params);
        View view = new View(context);
        view.setBackgroundColor(getResources().getColor(R.color.line_color));
        view.setLayoutParams(new LayoutParams(1, LayoutParams.MATCH_PARENT));
        // If textViewId is missing from the row or is not a TextView, the cast or setText below
        // throws. The catch shows a toast saying the id must name a TextView in the layout, and
        // any rows added before the failure stay.
        try {
            for (int i = 0; i < this.entities.size(); ++i) {
                View layout = LayoutInflater.from(context).inflate(layoutId, null);
                // Listener and tag sit on the row root here; ChildClickListener reads them the
                // same way as from a tagged TextView.
                layout.setOnClickListener(childClickListener);
                TextView textView = (TextView)layout.findViewById(textViewId);
                textView.setText(this.entities.get(i).getContent());
                layout.setTag(this.entities.get(i));
                childLayout.addView(layout);
            }
        } catch (Exception e) {
            Toast.makeText(context, "传入的layoutid指向的必须是传入的layout地下的一个textview", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ScrollView sView = new ScrollView(context);
        sView.addView(childLayout);
        sView.setLayoutParams(params1);
        this.addView(sView);
    }

    /**
     * Group-then-child mode: groups fill the left column with GroupClickListener, and
     * ItemSelectCallback hears the final pick.
     */
    public DoubleListLinearLayout(Context context, List<? extends DoubleListUseEntity> entities, Map<?, ? extends List<? extends DoubleListUseEntity>> entityMap, ItemSelectCallback itemSelectCallback, int layoutId, int textViewId) {
        super(context);
        this.entities = entities;
        this.entityMap = entityMap;
        this.itemSelectCallback = itemSelectCallback;
        this.layoutId = layoutId;
        this.textViewId = textViewId;
        this.setOrientation(HORIZONTAL);
        groupLayout = new LinearLayout(getContext());
        childLayout = new LinearLayout(getContext());
        groupLayout.setOrientation(VERTICAL);
        groupLayout.setBackgroundColor(Color.WHITE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The same params objects are reused for the scroll views below, and as direct children of
        // this horizontal layout those scroll views are what the 0.5 and 0.4 weights act on.
        params.weight = 0.5f;
        groupLayout.setLayoutParams(params);
        childLayout.setOrientation(VERTICAL);
        childLayout.setBackgroundColor(Color.WHITE);
        LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params1.weight = 0.4f;
        childLayout.setLayoutParams(params1);
        View view = new View(context);
        view.setBackgroundColor(getResources().getColor(R.color.line_color));
        view.setLayoutParams(new LayoutParams(1, LayoutParams.MATCH_PARENT));
        try {
            for (int i = 0; i < this.entities.size(); ++i) {
                View layout = LayoutInflater.from(context).inflate(layoutId, null);
                layout.setOnClickListener(groupClickListener);
                TextView textView = (TextView)layout.findViewById(textViewId);
                textView.setText(this.entities.get(i).getContent());
                layout.setTag(this.entities.get(i));
                groupLayout.addView(layout);
            }
        } catch (Exception e) {
            Toast.makeText(context, "传入的layoutid指向的必须是传入的layout地下的一个textview", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(groupLayout);
        scrollView.setLayoutParams(params);
        ScrollView sView = new ScrollView(context);
        sView.addView(childLayout);
        sView.setLayoutParams(params1);
        this.addView(scrollView);
        this.addView(view);
        this.addView(sView);
        // The child column starts with only this one-pixel row. The first group click removes it,
        // and clearSelection's null check covers it because it has no TextView.
        View scrollTopView = new View(context);
        scrollTopView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, 1));
        this.childLayout.addView(scrollTopView);
        this.setBackgroundColor(Color.WHITE);
    }

    /**
     * Multi-choice mode: group rows use GroupRefreshListener, child rows toggle freely, and a tap
     * on resultView reports the picks.
     */
    public DoubleListLinearLayout(Context context, List<? extends DoubleListUseEntity> entities, Map<?, ? extends List<? extends DoubleListUseEntity>> entityMap, MapSelectCallback selectCallback, int layoutId, int textViewId, View resultView) {
        super(context);
        this.entities = entities;
        this.entityMap = entityMap;
        this.mapSelectCallback = selectCallback;
        this.layoutId = layoutId;
        this.textViewId = textViewId;
        this.setOrientation(HORIZONTAL);
        groupLayout = new LinearLayout(getContext());
        childLayout = new LinearLayout(getContext());
        groupLayout.setOrientation(VERTICAL);
        groupLayout.setBackgroundColor(Color.WHITE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.weight = 0.5f;
        groupLayout.setLayoutParams(params);
        childLayout.setOrientation(VERTICAL);
        childLayout.setBackgroundColor(Color.WHITE);
        LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params1.weight = 0.4f;
        childLayout.setLayoutParams(params1);
        View view = new View(context);
        view.setBackgroundColor(getResources().getColor(R.color.line_color));
        view.setLayoutParams(new LayoutParams(1, LayoutParams.MATCH_PARENT));
        try {
            for (int i = 0; i < this.entities.size(); ++i) {
                View layout = LayoutInflater.from(context).inflate(layoutId, null);
                layout.setOnClickListener(refreshListener);
                TextView textView = (TextView)layout.findViewById(textViewId);
                textView.setText(this.entities.get(i).getContent());
                layout.setTag(this.entities.get(i));
                groupLayout.addView(layout);
            }
        } catch (Exception e) {
            Toast.makeText(context, "传入的layoutid指向的必须是传入的layout地下的一个textview", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        // Builds the result from entity flags, not from views, so picks under groups not currently
        // open are included. Every group must have a list in entityMap, or children.size() throws.
        resultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<DoubleListUseEntity, List<DoubleListUseEntity>> selectedMap = new HashMap<>();
                for(int i = 0; i < DoubleListLinearLayout.this.entities.size(); ++i) {
                    boolean signal = false;
                    List<? extends DoubleListUseEntity> children = DoubleListLinearLayout.this.entityMap.get(DoubleListLinearLayout.this.entities.get(i));
                    List<DoubleListUseEntity> selectedChildren = new ArrayList<>();
                    for(int j = 0; j < children.size(); ++j) {
                        if(children.get(j).isSelect()) {
                            signal = true;
                            selectedChildren.add(children.get(j));
                        }
                    }
                    // Groups with no picked child are left out, so an empty map means nothing is
                    // chosen. The HashMap does not keep the group order.
                    if(signal) {
                        selectedMap.put(DoubleListLinearLayout.this.entities.get(i), selectedChildren);
                    }
                }
                DoubleListLinearLayout.this.mapSelectCallback.onMapSelected(selectedMap);
            }
        });
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(groupLayout);
        scrollView.setLayoutParams(params);
        ScrollView sView = new ScrollView(context);
        sView.addView(childLayout);
        sView.setLayoutParams(params1);
        this.addView(scrollView);
        this.addView(view);
        this.addView(sView);
        View scrollTopView = new View(context);
        scrollTopView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, 1));
        this.childLayout.addView(scrollTopView);
        this.setBackgroundColor(Color.WHITE);
    }

    /**
     * Same as the previous constructor; singleSelect true sends child clicks through
     * SingleSelectListener.
     */
    public DoubleListLinearLayout(Context context, List<? extends DoubleListUseEntity> entities, Map<?, ? extends List<? extends DoubleListUseEntity>> entityMap, MapSelectCallback selectCallback, int layoutId, int textViewId, View resultView, boolean singleSelect) {
        super(context);
        singleMode = singleSelect;
        this.entities = entities;
        this.entityMap = entityMap;
        this.mapSelectCallback = selectCallback;
        this.layoutId = layoutId;
        this.textViewId = textViewId;
        this.setOrientation(HORIZONTAL);
        groupLayout = new LinearLayout(getContext());
        childLayout = new LinearLayout(getContext());
        groupLayout.setOrientation(VERTICAL);
        groupLayout.setBackgroundColor(Color.WHITE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.weight = 0.5f;
        groupLayout.setLayoutParams(params);
        childLayout.setOrientation(VERTICAL);
        childLayout.setBackgroundColor(Color.WHITE);
        LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params1.weight = 0.4f;
        childLayout.setLayoutParams(params1);
        View view = new View(context);
        view.setBackgroundColor(getResources().getColor(R.color.line_color));
        view.setLayoutParams(new LayoutParams(1, LayoutParams.MATCH_PARENT));
        try {
            for (int i = 0; i < this.entities.size(); ++i) {
                View layout = LayoutInflater.from(context).inflate(layoutId, null);
                layout.setOnClickListener(refreshListener);
                TextView textView = (TextView)layout.findViewById(textViewId);
                textView.setText(this.entities.get(i).getContent());
                layout.setTag(this.entities.get(i));
                groupLayout.addView(layout);
            }
        } catch (Exception e) {
            Toast.makeText(context, "传入的layoutid指向的必须是传入的layout地下的一个textview", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        // Collects the result the same way as the multi-choice constructor, from the entity flags.
        resultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<DoubleListUseEntity, List<DoubleListUseEntity>> selectedMap = new HashMap<>();
                for(int i = 0; i < DoubleListLinearLayout.this.entities.size(); ++i) {
                    boolean signal = false;
                    List<? extends DoubleListUseEntity> children = DoubleListLinearLayout.this.entityMap.get(DoubleListLinearLayout.this.entities.get(i));
                    List<DoubleListUseEntity> selectedChildren = new ArrayList<>();
                    for(int j = 0; j < children.size(); ++j) {
                        if(children.get(j).isSelect()) {
                            signal = true;
                            selectedChildren.add(children.get(j));
                        }
                    }
                    if(signal) {
                        selectedMap.put(DoubleListLinearLayout.this.entities.get(i), selectedChildren);
                    }
                }
                DoubleListLinearLayout.this.mapSelectCallback.onMapSelected(selectedMap);
            }
        });
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(groupLayout);
        scrollView.setLayoutParams(params);
        ScrollView sView = new ScrollView(context);
        sView.addView(childLayout);
        sView.setLayoutParams(params1);
        this.addView(scrollView);
        this.addView(view);
        this.addView(sView);
        View scrollTopView = new View(context);
        scrollTopView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, 1));
        this.childLayout.addView(scrollTopView);
        this.setBackgroundColor(Color.WHITE);
    }


    /**
     * Opens a group: marks only the clicked group row, remembers it in selectedGroup and lists its
     * children for ChildClickListener.
     */
    class GroupClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Cleared first so the new group's children replace the old ones, including the
            // initial placeholder row.
            childLayout.removeAllViews();
            for(int i = 0; i < groupLayout.getChildCount(); ++i) {
                groupLayout.getChildAt(i).findViewById(textViewId).setSelected(false);
            }
            v.findViewById(textViewId).setSelected(true);
            selectedGroup = (DoubleListUseEntity) v.getTag();
            List<? extends DoubleListUseEntity> itemList = entityMap.get(v.getTag());
            // A group with no entry in entityMap counts as a final pick and is reported as both
            // group and child.
            if(itemList == null) {
                itemSelectCallback.onItemSelected((DoubleListUseEntity) v.getTag(), (DoubleListUseEntity) v.getTag());
            } else {
                for(int i = 0; i < itemList.size(); ++i){
                    View view = LayoutInflater.from(getContext()).inflate(layoutId, null);
                    TextView textView = (TextView) view.findViewById(textViewId);
                    textView.setText(itemList.get(i).getContent());
                    // Tag and listener go on the TextView, so ChildClickListener gets the entity
                    // from the clicked TextView.
                    textView.setTag(itemList.get(i));
                    textView.setOnClickListener(childClickListener);
                    childLayout.addView(view);
                }
            }
        }
    }

    /**
     * Single choice across the shown children: every row loses its selected state, then the
     * clicked one gains it and is reported together with the group last clicked.
     */
    class ChildClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            for(int i = 0; i < childLayout.getChildCount(); ++i) {
                childLayout.getChildAt(i).findViewById(textViewId).setSelected(false);
            }
            v.findViewById(textViewId).setSelected(true);
            itemSelectCallback.onItemSelected(selectedGroup, (DoubleListUseEntity) v.getTag());
        }
    }


    /**
     * In single-column mode group is null, and for a group with no children both arguments are
     * that group.
     */
    public interface ItemSelectCallback {
        public void onItemSelected(DoubleListUseEntity group, DoubleListUseEntity child);
    }

    /**
     * 第一列的点击监听listener
     */
    class GroupRefreshListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Re-derives every group's highlight from its children's flags, so a group stays
            // marked while it holds a pick even after another group is clicked. Example: if A has
            // a picked child and B has none, clicking B marks both, and clicking A next unmarks B.
            for(int i = 0; i < groupLayout.getChildCount(); ++i){//更新指示
                List<? extends DoubleListUseEntity> children = entityMap.get((DoubleListUseEntity) groupLayout.getChildAt(i).getTag());
                boolean signal = false;
                for(int j = 0; j < children.size(); ++j) {
                    if(children.get(j).isSelect()) {
                        signal = true;
                        break;
                    }
                }
                if(!signal) {
                    groupLayout.getChildAt(i).findViewById(textViewId).setSelected(false);
                } else {
                    groupLayout.getChildAt(i).findViewById(textViewId).setSelected(true);
                }
            }
            // The clicked group is marked even with no picked child, which shows which group is
            // open.
            v.findViewById(textViewId).setSelected(true);
            // Needs an entry for each group, because a missing list makes the loop below throw.
            List<? extends DoubleListUseEntity> itemList = entityMap.get(v.getTag());
            childLayout.removeAllViews();
            boolean selectSignal = false;
            for(int i = 0; i < itemList.size(); ++i){
                View view = LayoutInflater.from(getContext()).inflate(layoutId, null);
                TextView textView = (TextView) view.findViewById(textViewId);
                textView.setText(itemList.get(i).getContent());
                textView.setTag(itemList.get(i));
                if(!singleMode) {
                    textView.setOnClickListener(toggleListener);
                } else {
                    textView.setOnClickListener(singleSelectListener);
                }
                // Rows start in the state of their entity flags, so picks survive switching
                // between groups.
                if(itemList.get(i).isSelect()) {
                    selectSignal = true;
                    textView.setSelected(true);
                }
                childLayout.addView(view);
            }
            // The group's own flag is set from its children as they stand at this click; later
            // child toggles do not update it until the group is clicked again.
            if(selectSignal){
                ((DoubleListUseEntity)v.getTag()).setSelect(true);
            }else {
                ((DoubleListUseEntity)v.getTag()).setSelect(false);
            }
        }
    }

    /**
     * Resets every child flag and clears the view states in both columns. A group's flag is
     * cleared only when one of its children was picked, and every group needs an entityMap entry.
     */
    public void clearSelection() {
        if(entities != null && entityMap != null) {
            for(int i = 0; i < entities.size(); ++i) {
                List<? extends DoubleListUseEntity> children = entityMap.get(entities.get(i));
                for(int j = 0; j < children.size(); ++j) {
                    if(children.get(j).isSelect()) {
                        children.get(j).setSelect(false);
                        entities.get(i).setSelect(false);
                    }
                }
            }
            for(int j = 0; j < groupLayout.getChildCount(); ++j) {
                View view = groupLayout.getChildAt(j).findViewById(textViewId);
                // Null for rows without the TextView, such as the one-pixel placeholder in the
                // child column.
                if(view != null) {
                    view.setSelected(false);
                }
            }
            for(int k = 0; k < childLayout.getChildCount(); ++k) {
                View view = childLayout.getChildAt(k).findViewById(textViewId);
                if(view != null) {
                    view.setSelected(false);
                }
            }
        }
    }
}
