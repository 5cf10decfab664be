/*
 * Abstract two-level filter picker fed by HouseDataHolder. setupView fills a first column with the
 * keys of the holder's sub-type map. Tapping a key sets selectedType and fills a second column
 * with that key's sub-items, and those picks are kept per key in selectedMap. populateMenu instead
 * fills a separate container with a flat project or type list whose pick goes into selectedArray.
 * setItemContainer must run before populateMenu, and setupView must run before any click.
 */
package com.brarono.control.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarono.model.data.HouseDataHolder;
import com.brarono.model.entity.HouseTypeEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

public abstract class HouseTypeSelectFragment extends Fragment implements View.OnClickListener {
    private View rootView;

    private LinearLayout firstLayout;
    private LinearLayout secondLayout;
    private LinearLayout container;

    /**
     * First-level entity last tapped; HouseTypeItemSelectListener stores second-level picks under
     * it.
     */
    HouseTypeEntity selectedType;
    /**
     * Maps each first-level entity to its chosen sub-item, or to null for no choice. Because it is
     * a HashMap, key lookup follows HouseTypeEntity's equals and hashCode.
     */
    Map<HouseTypeEntity, HouseTypeEntity> selectedMap = new HashMap<HouseTypeEntity, HouseTypeEntity>();

    private List<HouseTypeEntity> districtList;
    private List<HouseTypeEntity> projectList;
    private List<HouseTypeEntity> typeList;

    /**
     * Menu picks: slot 1 holds the project and slot 2 holds the type. Slot 0 is only read to title
     * menu type 1.
     */
    HouseTypeEntity[] selectedArray = {null, null, null};

    /**
     * Invoked by the ok button and by the project and type listeners after a pick changes.
     */
    public abstract void onFilterChanged();

    /**
     * Invoked last by the project and type listeners.
     */
    public abstract void onSubSelectionChanged();

    /**
     * Invoked by the ok button right after onFilterChanged.
     */
    public abstract void onConfirm();


    /**
     * Adds one first-level row per key, in the map's iteration order, and wires the reset and ok
     * buttons to onClick. The text view tag set by createItemView is what onClick reads.
     */
    public void setupView(View rootView) {
        this.rootView = rootView;
        firstLayout = (LinearLayout) this.rootView.findViewById(R.id.item_customertype_first);
        secondLayout = (LinearLayout) this.rootView.findViewById(R.id.item_customertype_second);

        Map<HouseTypeEntity, List<HouseTypeEntity>> houseTypeEntityListMap = HouseDataHolder.getInstance().getSubTypeMap();
        Iterator<HouseTypeEntity> itemKeys = houseTypeEntityListMap.keySet().iterator();
        List<HouseTypeEntity> itemList = new ArrayList<HouseTypeEntity>();
        HouseTypeEntity key;
        while (itemKeys.hasNext()) {
            key = itemKeys.next();
            itemList.add(key);
            View view = createItemView(key);
            view.findViewById(R.id.item_selectelement_des)
                    .setOnClickListener(this);
            firstLayout.addView(view);
        }
        rootView.findViewById(R.id.item_customertype_reset).setOnClickListener(this);
        rootView.findViewById(R.id.item_customertype_ok).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // main_back belongs to the host activity's layout, so it is bound once the activity has
        // been created.
        getActivity().findViewById(R.id.main_back).setOnClickListener(new HouseTypeBackListener(this));
    }

    public void setItemContainer(LinearLayout container) {
        this.container = container;
    }

    public Map<HouseTypeEntity, HouseTypeEntity> getSelectedMap() {
        return selectedMap;
    }

    public HouseTypeEntity[] getSelectedArray() {
        return selectedArray;
    }

    /**
     * Always clears the container first. Types 2 (projects) and 3 (types) rebuild it and type 1
     * leaves it empty; then types 1 to 3 set the title. Any other type only clears the container.
     */
    public void populateMenu(final TextView textView, int type) {
        container.removeAllViews();
        List<HouseTypeEntity> list = null;
        switch (type) {
            case 2:
                list = HouseDataHolder.getInstance().getStages(getActivity());
                if (projectList != null) {
                    list = projectList;
                }
                for (int index = 0; index < list.size(); index++) {
                    View view = createItemView(list.get(index));
                    view.setTag(list.get(index));
                    // Row 0 is the reset entry: it clears the slot and starts selected. Later rows
                    // store their own entity.
                    if (index == 0) {
                        view.findViewById(R.id.item_selectelement_des)
                                .setOnClickListener(new ProjectResetListener(this, textView));
                        view.findViewById(R.id.item_selectelement_des).setSelected(true);
                        //文字处理
                        textView.setText("项目");
                    } else {
                        view.findViewById(R.id.item_selectelement_des)
                                .setOnClickListener(new ProjectSelectListener(this, textView));
                    }

                    // The stored pick is matched by text rather than identity, so an entity with
                    // equal text from a fresh list still gets highlighted.
                    HouseTypeEntity entity = (HouseTypeEntity) view.getTag();
                    if (selectedArray[1] != null) {
                        if (entity.getText().equals(selectedArray[1].getText())) {
                            markSelected(view);
                        }
                    }
                    container.addView(view);
                }
                break;

            case 3:
                // Same build as the project case, except it reads location types (or a non-null
                // typeList), uses the type listeners and slot 2.
                list = HouseDataHolder.getInstance().getLocationTypes();
                if (typeList != null) {
                    list = typeList;
                }
                for (int index = 0; index < list.size(); index++) {
                    View view = createItemView(list.get(index));
                    view.setTag(list.get(index));
                    if (index == 0) {
                        view.findViewById(R.id.item_selectelement_des)
                                .setOnClickListener(new TypeResetListener(this, textView));
                        view.findViewById(R.id.item_selectelement_des).setSelected(true);
                        textView.setText("类型");
                    } else {
                        view.findViewById(R.id.item_selectelement_des)
                                .setOnClickListener(new TypeSelectListener(this, textView));
                    }

                    HouseTypeEntity entity = (HouseTypeEntity) view.getTag();
                    if (selectedArray[2] != null) {
                        if (entity.getText().equals(selectedArray[2].getText())) {
                            markSelected(view);
                        }
                    }
                    container.addView(view);
                }
                break;
        }
        // Overwrites the title set in the loop with the stored pick's text, or with the default
        // label when the slot is null.
        switch (type) {
            case 1:
                if (selectedArray[0] != null) {
                    textView.setText(selectedArray[0].getText());
                } else {
                    textView.setText("区域");
                }
                break;
            case 2:
                if (selectedArray[1] != null) {
                    textView.setText(selectedArray[1].getText());
                } else {
                    textView.setText("项目");
                }
                break;
            case 3:
                if (selectedArray[2] != null) {
                    textView.setText(selectedArray[2].getText());
                } else {
                    textView.setText("类型");
                }
                break;
        }
    }

    /**
     * Listeners pass the clicked text view, which keeps its state while every other row's text
     * view is deselected. populateMenu passes a row root, which equals no text view, so every text
     * view already added is cleared, including row 0.
     */
    void markSelected(View view) {
        view.setSelected(true);
        for (int index = 0; index < container.getChildCount(); index++) {
            if (container.getChildAt(index).findViewById(R.id.item_selectelement_des) !=
                    view) {
                container.getChildAt(index).findViewById(R.id.item_selectelement_des)
                        .setSelected(false);
            }
        }
    }

    /**
     * Inflates the row without a parent and tags its text view with the entity.
     */
    public View createItemView(HouseTypeEntity key) {
        View view = getActivity().getLayoutInflater().inflate(
                R.layout.item_selectelemnt2, null);
        TextView textView = (TextView) view.findViewById(R.id.item_selectelement_des);
        textView.setText(key.getText());
        textView.setTag(key);
        return view;
    }

    /**
     * Only first-level text views and the reset and ok buttons use this listener; the other rows
     * get their own listeners.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_selectelement_des:
                selectedType = (HouseTypeEntity) v.getTag();
                updateFirstSelection(v);
                populateSecondLevel((HouseTypeEntity) v.getTag());
                break;

            case R.id.item_customertype_reset:
                selectedType = null;
                //清除数据
                Iterator<HouseTypeEntity> types = selectedMap.keySet().iterator();
                // Keys stay in the map with null values. Putting to an existing key is not a
                // structural change, so the key iterator stays valid.
                while (types.hasNext()) {
                    selectedMap.put(types.next(), null);
                }
                //清空视图
                firstLayout.removeAllViews();
                secondLayout.removeAllViews();
                setupView(rootView);
                break;

            case R.id.item_customertype_ok:
                onFilterChanged();
                onConfirm();
                break;

            default:
                break;
        }
    }


    /**
     * Rebuilds the second column for key. A row is highlighted only when its entity is the same
     * object (==) as the stored pick; when none matches, or the pick is null as after reset, row 0
     * is highlighted.
     */
    private void populateSecondLevel(HouseTypeEntity key) {
        secondLayout.removeAllViews();

        Map<HouseTypeEntity, List<HouseTypeEntity>> houseTypeEntityListMap = HouseDataHolder.getInstance().getSubTypeMap();
        List<HouseTypeEntity> subValueList = houseTypeEntityListMap.get(key);

        boolean subSelected = false;
        for (int index = 0; index < subValueList.size(); index++) {
            View view = createItemView(subValueList.get(index));
            view.setTag(subValueList.get(index));

            if (subValueList.get(index) == selectedMap.get(key)) {
                view.setSelected(true);
                subSelected = true;
            }
            view.findViewById(R.id.item_selectelement_des)
                    .setOnClickListener(new HouseTypeItemSelectListener(this));
            secondLayout.addView(view);
        }
        if (!subSelected) {
            secondLayout.getChildAt(0).setSelected(true);
        }
    }


    /**
     * A first-level row is highlighted when its text equals the tapped view's text or when its key
     * already has a non-null pick. Keys with a stored pick therefore stay lit beside the current
     * one.
     */
    private void updateFirstSelection(View view) {
        for (int index = 0; index < firstLayout.getChildCount(); index++) {
            if (((TextView) firstLayout.getChildAt(index).findViewById(R.id.item_selectelement_des)).getText()
                    .equals(((TextView) view).getText())
                    || selectedMap
                    .get(firstLayout.getChildAt(index).findViewById(R.id.item_selectelement_des).getTag()) != null) {
                firstLayout.getChildAt(index).setSelected(true);
            } else {
                firstLayout.getChildAt(index).setSelected(false);
            }
        }
    }

    /**
     * Called by HouseTypeItemSelectListener after it stores a pick; any row whose text equals the
     * tapped text is highlighted.
     */
    final void updateSecondSelection(View view) {
        for (int index = 0; index < secondLayout.getChildCount(); index++) {
            if (((TextView) secondLayout.getChildAt(index).findViewById(R.id.item_selectelement_des)).getText()
                    .equals(((TextView) view).getText())) {
                secondLayout.getChildAt(index).setSelected(true);
            } else {
                secondLayout.getChildAt(index).setSelected(false);
            }
        }
    }

    public void setDistrictList(List<HouseTypeEntity> districtList) {
        this.districtList = districtList;
    }

    /**
     * A non-null typeList replaces the holder's location types in menu type 3.
     */
    public void setTypeList(List<HouseTypeEntity> typeList) {
        this.typeList = typeList;
    }
}
