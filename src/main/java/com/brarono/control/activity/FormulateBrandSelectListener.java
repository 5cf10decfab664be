/*
 * Turns a multi-group selection from the brand filter dialog into three activity fields:
 * investment amount, property type and brand character. It then writes their labels into the
 * summary text view. Each map key is a group header told apart by its id (-1, -2, -3). Only the
 * first chosen child of a group is used, copied into a fresh ShopTypeEntity whose id comes from
 * that child's group-specific category id. Groups absent from the map set their field to null, so
 * the fields mirror the latest selection.
 */
package com.brarono.control.activity;

import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.model.entity.ShopTypeEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

class FormulateBrandSelectListener implements DoubleListLinearLayout.MapSelectCallback {

    final FormulateBrandActivity activity;

    FormulateBrandSelectListener(FormulateBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapSelected(Map<DoubleListUseEntity, List<DoubleListUseEntity>> entityMap) {
        // These flags record which groups appeared, so groups missing from this selection can be
        // reset afterwards.
        boolean hasInvestmentAmount = false;
        boolean hasPropertyType = false;
        boolean hasBrandCharacter = false;
        String s = "";
        for (DoubleListUseEntity doubleListUseEntity : entityMap.keySet()) {
            s += "KEY:" + doubleListUseEntity.getContent() + "\n";
            for (int i = 0; i < entityMap.get(doubleListUseEntity).size(); i++) {
                s += entityMap.get(doubleListUseEntity).get(i).getContent() + "-";
            }
            s += "\n";
            // Key id -1 marks the investment amount group; get(0) needs the group's list to hold
            // at least one child, or it throws IndexOutOfBoundsException.
            if (doubleListUseEntity.getId() == -1) {
                DoubleListUseEntity selected = new ShopTypeEntity();
                // The id comes from the child's investment amount category id rather than its own
                // getId, and the cast requires the child to be a ShopTypeEntity.
                selected.setId(((ShopTypeEntity) entityMap.get(doubleListUseEntity).get(0)).getInvestmentAmountCategoryId());
                selected.setContent(entityMap.get(doubleListUseEntity).get(0).getContent());
                activity.investmentAmount = selected;
                hasInvestmentAmount = true;
            } else if (doubleListUseEntity.getId() == -2) {
                DoubleListUseEntity selected = new ShopTypeEntity();
                selected.setId(((ShopTypeEntity) entityMap.get(doubleListUseEntity).get(0)).getPropertyTypeCategoryId());
                selected.setContent(entityMap.get(doubleListUseEntity).get(0).getContent());
                activity.propertyType = selected;
                hasPropertyType = true;
            } else if (doubleListUseEntity.getId() == -3) {
                DoubleListUseEntity selected = new ShopTypeEntity();
                selected.setId(((ShopTypeEntity) entityMap.get(doubleListUseEntity).get(0)).getCharacterCategoryId());
                selected.setContent(entityMap.get(doubleListUseEntity).get(0).getContent());
                activity.brandCharacter = selected;
                hasBrandCharacter = true;
            }
        }
        // Reset fields for groups the user left out; e.g. a map holding only key -2 keeps
        // propertyType and nulls the other two.
        if (!hasInvestmentAmount) activity.investmentAmount = null;
        if (!hasPropertyType) activity.propertyType = null;
        if (!hasBrandCharacter) activity.brandCharacter = null;
        // Hands dialogView to the activity's own onClick, reusing its click handling for that view
        // before the summary text is rebuilt.
        activity.onClick(activity.dialogView);
        String more = "";
        if (activity.investmentAmount != null) {
            more += activity.investmentAmount.getContent() + " ";
        }
        if (activity.propertyType != null) {
            more += activity.propertyType.getContent() + " ";
        }
        if (activity.brandCharacter != null) {
            // The summary joins the non-null labels in fixed order, with a space after the first
            // two; e.g. amount "A" and character "C" give "A C", and property "P" alone gives "P
            // ".
            more += activity.brandCharacter.getContent() + "";
        }
        TextView moreView = (TextView) activity.findViewById(R.id.afmib_more);
        moreView.setText(more);
    }
}
