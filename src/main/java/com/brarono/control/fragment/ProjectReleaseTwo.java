/*
 * Collects the second step of a project release form (sell and rent price, plan and building area,
 * opening and opened dates, merchants state, plan format and project type) and hands the values to
 * the hosting activity before moving it to step 3. Every picker is a child of one overlay,
 * spinnerContainer. Each button hides all other children and then shows its own picker, and
 * tapping the overlay itself hides it. The type and format lists are built in onActivityCreated.
 * The merchants list, both date pickers and the format-area view are built on first tap and reused
 * after that. On the next button, fields are checked for blanks, each selection is accepted if it
 * was made here or is already held by the object that host.initTitleBar() returns, and the numbers
 * are parsed with BigDecimal and written to that object.
 */
package com.brarono.control.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.model.entity.FormatAreaEntity;
import com.brarono.model.entity.HouseTypeEntity;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopTypeEntity;
import com.brarono.model.data.HouseDataHolder;
import com.brarono.model.data.ListOptionHolder;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.model.request.callback.ReleaseCallback;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.PrivateFileUtils;
import com.brarono.view.custom.DoubleListLinearLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jofly.sdd.personal.R;

public class ProjectReleaseTwo extends Fragment implements View.OnClickListener, ItemListener {

    View rootView;
    private LinearLayout openingPicker;
    private LinearLayout openedPicker;

    private DoubleListLinearLayout merchantsList;
    private DoubleListLinearLayout typeList;
    private DoubleListLinearLayout formatList;

    /**
     * The current choice from each list. Null means nothing was chosen in this fragment, and the
     * next-step checks then fall back to the value the host already holds.
     */
    DoubleListUseEntity merchantsEntity;
    DoubleListUseEntity typeCategoryEntity;
    DoubleListUseEntity planFormatEntity;

    /**
     * Inflated on the first tap of the format-area button and null until then; the null check in
     * onClick relies on this.
     */
    private View formatAreaView;
    /**
     * Overlay that holds every picker as a child. What the user sees is decided by the visibility
     * of this container together with the one child left visible.
     */
    ViewGroup spinnerContainer;
    /**
     * Both stay -1 until changed, and the next button passes whatever value they hold to the host
     * without checking it.
     */
    int openingTime = -1;
    int openedTime = -1;

    private List<ShopTypeEntity> shopTypes = new ArrayList<ShopTypeEntity>();
    /**
     * Assigned in onAttach. Next-step validation reads from it, the parsed values are stored
     * through it, and onProgress is called on it.
     */
    ReleaseCallback host;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the activity does not implement ReleaseCallback, the cast fails here and is rethrown
        // with a readable message, so the error appears when the fragment attaches rather than at
        // the first tap on next.
        try {
            host = (ReleaseCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implements ProjectReleaseInterface");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout params of the XML root are not resolved against a
        // container. The fragment manager attaches the returned view.
        rootView = inflater.inflate(R.layout.project_release_2, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The buttons are found through the activity rather than rootView. This works because the
        // fragment's view is already in the activity's hierarchy by the time onActivityCreated
        // runs.
        getActivity().findViewById(R.id.pr2_merchants_chose).setOnClickListener(this);
        getActivity().findViewById(R.id.pr2_opening_chose).setOnClickListener(this);
        getActivity().findViewById(R.id.pr2_opened_chose).setOnClickListener(this);
        getActivity().findViewById(R.id.pr2_format_area_chose).setOnClickListener(this);
        getActivity().findViewById(R.id.pr2_format_chose).setOnClickListener(this);
        getActivity().findViewById(R.id.pr2_type_chose).setOnClickListener(this);
        getActivity().findViewById(R.id.pr2_next).setOnClickListener(this);

        // Tapping the overlay outside a picker reaches the apr_spinnerview case, which hides the
        // whole overlay.
        spinnerContainer = (ViewGroup) getActivity().findViewById(R.id.apr_spinnerview);
        spinnerContainer.setOnClickListener(this);

        // 请求项目类型
        HashMap<String, Object> params = new HashMap<String, Object>();
        MapRequest typesRequest = new MapRequest("http://www.property-app.example/user_mobile/brandCategory/propertyTypeCategoryList.do", params);
        typesRequest.setListener(this);
        // Task kind 72 with empty params marks this request in the shared TaskQueue, and this
        // fragment is registered as its listener.
        final TaskEvent taskEvent = new TaskEvent(72, typesRequest);
        TaskQueue.getInstance().enqueue(taskEvent);

        String property = PrivateFileUtils.readFile(getActivity(), "property.file");
        String format = PrivateFileUtils.readFile(getActivity(), "type.file");
        // These two lists are built now rather than on first tap. That is why their cases in
        // onClick only check for null instead of creating the list.
        addTypeList(property);
        addFormatList(format);

    }

    private void addFormatList(String types) {
        // Rows come from the location types without the "any" entry, and a pick is reported to the
        // format listener that holds this fragment.
        formatList = new DoubleListLinearLayout(getActivity(), HouseDataHolder.getInstance()
                .getLocationTypesExcludingAny(), new ProjectReleaseTwoFormatListener(this),
                R.layout.item_selectelemnt3, R.id.item_selectelement_des);
        spinnerContainer.addView(formatList);
    }

    private void addTypeList(String types) {
        // Rows come from the project categories, and a pick is reported to the type listener that
        // holds this fragment.
        typeList = new DoubleListLinearLayout(getActivity(), HouseDataHolder.getInstance()
                .getProjectCategories(), new ProjectReleaseTwoTypeListener(this),
                R.layout.item_selectelemnt3, R.id.item_selectelement_des);
        spinnerContainer.addView(typeList);
    }

    @Override
    public void onClick(View v) {

        // 关闭键盘
        try {
            ((InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }

        // Every picker case follows the same pattern: create the picker if needed, hide every
        // other child of the overlay, then show the picker and the overlay.
        switch (v.getId()) {
            case R.id.apr_spinnerview: // 关闭选择框
                spinnerContainer.setVisibility(View.GONE);
                break;

            case R.id.pr2_merchants_chose: // 招商状态
                // 若选择框还未生成，装载列表
                if (merchantsList == null) {
                    addMerchantsList();
                }

                // 关闭其他的选择框
                for (int i = 0; i < spinnerContainer.getChildCount(); i++) {
                    // The comparison is by reference, so lazily added pickers and the format-area
                    // view are hidden as well.
                    if (spinnerContainer.getChildAt(i) != merchantsList) {
                        spinnerContainer.getChildAt(i).setVisibility(View.GONE);
                    }
                }

                merchantsList.setVisibility(View.VISIBLE);
                spinnerContainer.setVisibility(View.VISIBLE);
                break;

            case R.id.pr2_opening_chose: // 开盘日期
                if (openingPicker == null) {
                    addOpeningPicker();
                }

                openingPicker.setVisibility(View.VISIBLE);

                // 关闭其他的选择框
                for (int i = 0; i < spinnerContainer.getChildCount(); i++) {
                    if (spinnerContainer.getChildAt(i) != openingPicker) {
                        spinnerContainer.getChildAt(i).setVisibility(View.GONE);
                    }
                }

                spinnerContainer.setVisibility(View.VISIBLE);
                break;

            case R.id.pr2_opened_chose:
                if (openedPicker == null) {
                    addOpenedPicker();
                }

                openedPicker.setVisibility(View.VISIBLE);

                // 关闭其他的选择框
                for (int i = 0; i < spinnerContainer.getChildCount(); i++) {
                    if (spinnerContainer.getChildAt(i) != openedPicker) {
                        spinnerContainer.getChildAt(i).setVisibility(View.GONE);
                    }
                }

                spinnerContainer.setVisibility(View.VISIBLE);
                break;

            case R.id.pr2_format_chose: // 规划业态
                // If formatList were null, no child would match in the loop below, so every child
                // would be hidden and the overlay would keep its current visibility.
                if (formatList != null) {
                    spinnerContainer.setVisibility(View.VISIBLE);
                    formatList.setVisibility(View.VISIBLE);
                }

                // 关闭其他的选择框
                for (int i = 0; i < spinnerContainer.getChildCount(); i++) {
                    if (spinnerContainer.getChildAt(i) != formatList) {
                        spinnerContainer.getChildAt(i).setVisibility(View.GONE);
                    }
                }


                break;


            case R.id.pr2_format_area_chose: // 业态面积配比
                // 若选择框还未生成，装载列表
                if (formatAreaView == null) {
                    // Inflated and filled only once. The left list shows stages from
                    // HouseDataHolder, and the right list shows format areas parsed from the
                    // developer.file JSON.
                    formatAreaView = getActivity().getLayoutInflater().inflate(R.layout.item_form_area, null);
                    spinnerContainer.addView(formatAreaView);

                    ListView stageList = (ListView) formatAreaView.findViewById(R.id.ifa_leftlist);
                    SelectItemAdapter adapter = new SelectItemAdapter(HouseDataHolder.getInstance().getStages(getActivity()));
                    stageList.setAdapter(adapter);

                    ListView zoneList = (ListView) formatAreaView.findViewById(R.id.ifa_leftlist);
                    zoneList.setOnItemClickListener(new ProjectReleaseTwoItemClickListener(this));

                    TypeToken<Response<List<FormatAreaEntity>>> type = new ProjectReleaseTwoAreaTypeToken(this);
                    // The TypeToken subclass keeps the generic type
                    // Response<List<FormatAreaEntity>>, so Gson builds FormatAreaEntity elements
                    // instead of plain maps.
                    Response<List<FormatAreaEntity>> response = new Gson().fromJson(PrivateFileUtils.readFile(getActivity(), "developer.file"), type.getType());

                    // The two-argument constructor puts the adapter in format-area mode.
                    SelectItemAdapter adapter2 = new SelectItemAdapter(response.data, true);
                    ListView productList = (ListView) formatAreaView.findViewById(R.id.ifa_rightlist);
                    productList.setAdapter(adapter2);

                }

                // 关闭其他的选择框
                for (int i = 0; i < spinnerContainer.getChildCount(); i++) {
                    if (spinnerContainer.getChildAt(i) != formatAreaView) {
                        spinnerContainer.getChildAt(i).setVisibility(View.GONE);
                    }
                }

                formatAreaView.setVisibility(View.VISIBLE);
                spinnerContainer.setVisibility(View.VISIBLE);
                break;

            case R.id.pr2_type_chose: // 项目类型
                if (typeList != null) {
                    spinnerContainer.setVisibility(View.VISIBLE);
                    typeList.setVisibility(View.VISIBLE);
                }

                // 关闭其他的选择框
                for (int i = 0; i < spinnerContainer.getChildCount(); i++) {
                    if (spinnerContainer.getChildAt(i) != typeList) {
                        spinnerContainer.getChildAt(i).setVisibility(View.GONE);
                    }
                }

                break;

            case R.id.pr2_next: { // 下一步
                // All six fields are read from the activity's views at the moment next is tapped;
                // nothing is cached while the user types.
                String fairSellprice = ((TextView) getActivity().findViewById(R.id.pr2_price)).getText().toString();
                String fairRentprice = ((TextView) getActivity().findViewById(R.id.pr2_rentprice)).getText().toString();
                String planArea = ((TextView) getActivity().findViewById(R.id.pr2_planarea)).getText().toString();
                String buildingArea = ((TextView) getActivity().findViewById(R.id.pr2_buildingarea)).getText().toString();
                String format = ((TextView) getActivity().findViewById(R.id.pr2_format_text)).getText().toString();
                String type = ((TextView) getActivity().findViewById(R.id.pr2_type_text)).getText().toString();

                // Only blank text is rejected. The strings reach new BigDecimal below, which
                // accepts forms like "12.5" or "1e3"; others are rejected there with a toast.
                if (fairSellprice.trim().equals("")) {
                    Toast.makeText(getActivity(), "参考均价不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (fairRentprice.trim().equals("")) {
                    Toast.makeText(getActivity(), "参考租金不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Passes if a merchants entry was picked here or the host already holds a
                // merchants state.
                if (merchantsEntity == null && host.initTitleBar().getMerchantsState() == null) {
                    Toast.makeText(getActivity(), "请选择招商节点", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (planArea.trim().equals("")) {
                    Toast.makeText(getActivity(), "规划面积不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (buildingArea.trim().equals("")) {
                    Toast.makeText(getActivity(), "建筑面积不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (planFormatEntity == null && host.initTitleBar().getPlanFormat() == null) {
                    Toast.makeText(getActivity(), "请选择规划业态", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A type category id of zero or below counts as not set.
                if (typeCategoryEntity == null && host.initTitleBar().getTypeCategoryId() <= 0) {
                    Toast.makeText(getActivity(), "请选择项目类型", Toast.LENGTH_SHORT).show();
                    return;
                }

                BigDecimal sellPriceValue;
                BigDecimal rentPriceValue;
                BigDecimal planAreaValue;
                BigDecimal buildingAreaValue;
                // All four values are parsed before anything is written, so one bad field (for
                // example "12,5") shows the toast and returns without storing any value. "12.5"
                // parses and passes.
                try {
                    sellPriceValue = new BigDecimal(fairSellprice.trim());
                    rentPriceValue = new BigDecimal(fairRentprice.trim());
                    planAreaValue = new BigDecimal(planArea.trim());
                    buildingAreaValue = new BigDecimal(buildingArea.trim());
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "请输入正确的数字", Toast.LENGTH_SHORT).show();
                    return;
                }

                // openedTime and openingTime go through even when still -1.
                host.initTitleBar().setPrice(sellPriceValue);
                host.initTitleBar().setRentPrice(rentPriceValue);
                host.initTitleBar().setPlanArea(planAreaValue);
                host.initTitleBar().setBuildingArea(buildingAreaValue);
                host.initTitleBar().setOpenedTime(openedTime);
                host.initTitleBar().setOpeningTime(openingTime);

                // The stored merchants state is replaced only when a new one was picked here;
                // otherwise the host keeps its earlier value.
                if (merchantsEntity != null) {
                    host.initTitleBar().setMerchantsState(merchantsEntity.getContent());
                    host.initTitleBar().setMerchantsStatus(merchantsEntity.getId());
                }

                // The plan format is stored as the shown text, and is skipped when the label still
                // shows its prompt text "请选择".
                if (!format.trim().equals("请选择") && format != null) {
                    host.initTitleBar().setPlanFormat(format.trim());
                }

                // The type is stored as the chosen entity's id, not its label text, and only when
                // an entity was picked here.
                if (!type.trim().equals("请选择") && typeCategoryEntity != null) {
                    host.initTitleBar().setTypeCategoryId(typeCategoryEntity.getId());
                }

                host.initTitleBar();

                // 显示下一步
                host.onProgress(3);
                break;
            }
        }
    }

    // 招商状态列表
    private void addMerchantsList() {
        // Merchants rows come from ListOptionHolder's status items and use the item_selectelemnt2
        // row layout, which differs from the type and format lists.
        merchantsList = new DoubleListLinearLayout(getActivity(), ListOptionHolder.getInstance().getStatusItems(),
                new MerchantsPickListener(this),
                R.layout.item_selectelemnt2, R.id.item_selectelement_des);

        spinnerContainer.addView(merchantsList);
    }

    /**
     * 开盘日期选择
     */
    private void addOpeningPicker() {
        // Builds a vertical stack of a spinner-only DatePicker, a 1-pixel divider and a confirm
        // button. The confirm listener is given the picker so it can read the chosen date.
        openingPicker = new LinearLayout(getActivity());
        final DatePicker picker = new DatePicker(getActivity());
        picker.setCalendarViewShown(false);

        Button confirm = new Button(getActivity());
        confirm.setPadding(0, 25, 0, 25);
        confirm.setText("确定");
        confirm.setTextColor(getResources().getColor(R.color.main_textcolor_red));
        // getDimension already returns pixels scaled for the screen, so the size is applied as
        // COMPLEX_UNIT_PX to avoid scaling it a second time.
        confirm.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
                R.dimen.main_textsize_secondly));
        confirm.setBackgroundColor(getResources().getColor(R.color.transparent));
        confirm.setOnClickListener(new OpeningDateClickListener(this, picker));

        TextView line = new TextView(getActivity());
        line.setBackgroundColor(getResources().getColor(R.color.line_color));
        line.setHeight(1);

        openingPicker.setOrientation(LinearLayout.VERTICAL);
        openingPicker.addView(picker);
        openingPicker.addView(line);
        openingPicker.addView(confirm);
        openingPicker.setBackgroundColor(Color.WHITE);
        spinnerContainer.addView(openingPicker);
    }

    /**
     * Builds the same stack as addOpeningPicker, with its own DatePicker and an
     * OpenedDateClickListener. Each date therefore keeps its own picker state.
     */
    private void addOpenedPicker() {
        // add Opened datePicker
        openedPicker = new LinearLayout(getActivity());
        final DatePicker picker1 = new DatePicker(getActivity());
        picker1.setCalendarViewShown(false);

        Button confirm1 = new Button(getActivity());
        confirm1.setPadding(0, 25, 0, 25);
        confirm1.setText("确定");
        confirm1.setTextColor(getResources().getColor(R.color.main_textcolor_red));
        confirm1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
                R.dimen.main_textsize_secondly));
        confirm1.setBackgroundColor(getResources().getColor(R.color.transparent));
        confirm1.setOnClickListener(new OpenedDateClickListener(this, picker1));

        TextView line1 = new TextView(getActivity());
        line1.setBackgroundColor(getResources().getColor(R.color.line_color));
        line1.setHeight(1);

        openedPicker.setOrientation(LinearLayout.VERTICAL);
        openedPicker.addView(picker1);
        openedPicker.addView(line1);
        openedPicker.addView(confirm1);
        openedPicker.setBackgroundColor(Color.WHITE);
        spinnerContainer.addView(openedPicker);
    }

    @Override
    public void onAdded(Task task) {
    }

    @Override
    public void onRemoved(Task task) {
    }

    /**
     * 选择项列表适配器（房屋类型或业态面积）
     */
    class SelectItemAdapter extends BaseAdapter {

        /**
         * The adapter works in one of two modes. isFormatArea selects which list getCount, getItem
         * and getView read, and the other list stays empty.
         */
        private List<HouseTypeEntity> houseTypes = new ArrayList<HouseTypeEntity>();

        private List<FormatAreaEntity> formatAreas = new ArrayList<FormatAreaEntity>();
        private boolean isFormatArea = false;


        public SelectItemAdapter(List<HouseTypeEntity> houseTypes) {
            this.houseTypes = houseTypes;

        }

        /**
         * The value of the boolean is never read. Calling this overload switches to format-area
         * mode on its own, so passing false gives the same result.
         */
        public SelectItemAdapter(List<FormatAreaEntity> formatAreas, boolean bl) {
            this.formatAreas = formatAreas;
            isFormatArea = true;
        }

        @Override
        public int getCount() {
            return isFormatArea ? formatAreas.size() : houseTypes.size();
        }

        @Override
        public Object getItem(int position) {
            return isFormatArea ? formatAreas.get(position) : houseTypes.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so nothing can tell rows apart by getItemId.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A recycled row is reused as is. Only its text is rewritten below, so the same row
            // layout serves both modes.
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(
                        R.layout.item_selectelemnt3, null);
            }

            if (isFormatArea) {
                ((TextView) convertView.findViewById(R.id.item_selectelement_des))
                        .setText(formatAreas.get(position).getCategoryName());
            } else {
                ((TextView) convertView.findViewById(R.id.item_selectelement_des))
                        .setText(houseTypes.get(position).getContent());
            }


            return convertView;
        }

    }

}
