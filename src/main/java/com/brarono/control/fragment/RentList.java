/*
 * Shows a paged list of properties from the house search endpoint, with two tabs (recommended and
 * all projects) and filter panels provided by HouseTypeSelectFragment. On start it reads an
 * optional mode from the launching intent and wires the views. It then queues on TaskQueue a
 * first-page search and requests for hot regions and type categories, with this fragment as the
 * listener for each. Finished tasks reach onAdded and failed ones reach onRemoved, and both hand
 * the work to the UI thread. Fetched houses collect in the shared HouseDataHolder pending list,
 * which the adapter shows directly and whose size drives paging.
 */
package com.brarono.control.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.control.activity.BaseActivity;
import com.brarono.control.activity.HomeSearchActivity;
import com.brarono.control.activity.HouseMapActivity;
import com.brarono.control.activity.SddApplication;
import com.brarono.control.filter.CityChooser;
import com.brarono.net.MapRequest;
import com.brarono.model.data.HouseDataHolder;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.HouseTypeEntity;
import com.brarono.model.entity.Region;
import com.brarono.model.entity.Response;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.view.custom.adapter.HouseEntityAdapter;
import com.brarono.view.custom.adapter.item.LoadMoreUI;

import in.srain.cube.image.ImageLoader;
import in.srain.cube.image.ImageLoaderFactory;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click handler for its own tabs, as the listener for its network tasks and as the
 * handler registered with the load-more list container.
 */
public class RentList extends HouseTypeSelectFragment implements
        View.OnClickListener, ItemListener, in.srain.cube.views.loadmore.d {

    /**
     * The host activity must implement this; onAttach throws at once if it does not. It declares
     * no methods, so the cast only checks the type.
     */
    public interface OnHouseItemClickListener{
    }


    /**
     * Created on the first house response and bound to the shared pending list itself, so later
     * pages only need notifyDataSetChanged.
     */
    HouseEntityAdapter houseAdapter;
    LoadMoreUI loadMoreView;
    OnHouseItemClickListener listener;
    private ListView listView;
    private TextView allNumberText;
    private EditText searchEdit;
    private ImageLoader imageLoader;
    /**
     * Region chooser for the first filter tab; its isLocating state, not a view's visibility,
     * decides whether a second tap on that tab closes it.
     */
    private CityChooser typeFilter;
    /**
     * Row container inside typeListScroll that the superclass fills with filter items.
     */
    private LinearLayout typeListLinear;
    /**
     * Panel shown for filter tabs 2 and 3; it is hidden whenever another panel opens.
     */
    private ScrollView     typeListScroll;
    /**
     * Panel shown only for the "more" filter tab (panel 4).
     */
    private View typeListLayout;

    /**
     * Taken from the intent extra "mode", or -1 when absent. Any other value sends isOpenedProject
     * 1, relabels the first tab and hides filter tab 2. Only the value 1 changes the "type"
     * parameter.
     */
    int mode=-1;
    /**
     * Panel opened last: -1 none, 1 region chooser, 2 and 3 scroll list, 4 "more" panel. onClick
     * compares it so that tapping the same tab again closes the panel.
     */
    private int currentType = -1;
    /**
     * Set by onSubSelectionChanged and onConfirm, and nothing in this class sets it back to false.
     * Once true, each later page is built with buildSearchParams (filters and search text) instead
     * of buildPagedParams.
     */
    private boolean keywordSearch = false;
    /**
     * True on the first tab, false on the second; both param builders read it to choose the "type"
     * value.
     */
    private boolean projectMode = true;
    Map<HouseTypeEntity, HouseTypeEntity> typeSelections = new HashMap<HouseTypeEntity, HouseTypeEntity>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Checks the host type early so a wrong host fails on attach rather than later.
            listener = (OnHouseItemClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHouseItemClickListener");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_customerslist, container,
                false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
         // Must be read before initViews, which relabels the tabs from it, and before selectTab,
         // whose request parameters depend on it.
         mode = getActivity().getIntent().getIntExtra("mode",-1);
        initViews();
        selectTab(1);
        //获取热门区域
        HouseDataHolder.getInstance().getPendingHouses().clear();
        // Seeds the type list with the holder's location types until the category response
        // replaces it.
        setTypeList(HouseDataHolder.getInstance().getLocationTypesWithAny());
        ((BaseActivity) getActivity()).showSloadingDialog(true);
        // One empty map serves as the body of both lookup requests.
        Map<String, Object> params = new HashMap<String, Object>();
        MapRequest request = new MapRequest(
                "http://www.property.example/user_mobile/houseRegion/hotList.do", params);
        // Setting this fragment as listener routes each result to onAdded or onRemoved.
        request.setListener(this);
        TaskEvent work1 = new TaskEvent(2322,
                request);
        TaskQueue.getInstance().enqueue(work1);
        //获取 类型分类
        MapRequest request2 = new MapRequest(
                "http://www.property.example/user_mobile/houseCategory/typeCategorys.do", params);
        request2.setListener(this);
        TaskEvent work2 = new TaskEvent(2321,
                request2);
        TaskQueue.getInstance().enqueue(work2);
    }

    /**
     * Ignores results that arrive after the fragment has left its activity. Otherwise it hides the
     * loading dialog and passes the task to RentListResultTask.
     */
    @Override
    public void onAdded(Task task) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        ((BaseActivity) activity).showSloadingDialog(false);
        // runOnUiThread posts the work when called from another thread and runs it at once on the
        // UI thread, so view updates happen on the UI thread either way.
        activity.runOnUiThread(new RentListResultTask(this,task));
    }



    @Override
    public void onRemoved(Task task) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new NetworkErrorToastTask(this,task));
    }

    /**
     * Looks views up through the activity rather than the fragment root. This works because it
     * runs from onActivityCreated, after this fragment's layout is in the activity's hierarchy.
     */
    private void initViews() {
        imageLoader = ImageLoaderFactory.create(getActivity());
        listView = (ListView) getActivity().findViewById(
                R.id.fragment_customerslist_list);
        typeListLayout = getActivity().findViewById(R.id.fragment_customerslist_typelist);
        typeListScroll = (ScrollView) getActivity().findViewById(R.id.fragment_customerslist_typelist2);
        // The row container is looked up inside the scroll panel, not the whole activity, so it is
        // the list for tabs 2 and 3.
        typeListLinear = (LinearLayout) getActivity().findViewById(R.id.fragment_customerslist_typelist2)
                .findViewById(R.id.ic2_linear);
        allNumberText = (TextView)getActivity().findViewById(R.id.fragment_customerslist_allnumber);
        searchEdit = (EditText) getActivity().findViewById(R.id.frag_customerlist_search);
        typeFilter = new RentRegionSelectCallback(this,(BaseActivity) getActivity(), getActivity().findViewById(R.id.fragment_customerslist_typelist3));

        //setup views
        super.setupView(typeListLayout);
        super.setItemContainer(typeListLinear);
        LoadMoreListViewContainer loadMoreListViewContainer = (LoadMoreListViewContainer) getActivity()
                .findViewById(R.id.fragment_customerslist_listly);
        // The custom footer view is kept in a field because the paging handler passes it back to
        // the container on each call.
        loadMoreView = new LoadMoreUI(getActivity());
        loadMoreListViewContainer.setLoadMoreView((View) loadMoreView);
        // Registers this fragment as the container's handler; its a(...) method below queues the
        // next page.
        loadMoreListViewContainer.setLoadMoreHandler(this);
        listView.setOnTouchListener(new HideKeyboardTouchListener(this));
        listView.setOnItemClickListener(new HouseItemClickListener2(this));
        getActivity().findViewById(R.id.fragment_customerslist_type1).setOnClickListener(
                this);
        getActivity().findViewById(R.id.fragment_customerslist_type2).setOnClickListener(
                this);
        getActivity().findViewById(R.id.fragment_customerslist_type3).setOnClickListener(
                this);
        getActivity().findViewById(R.id.fragment_customerslist_typemore).setOnClickListener(
                this);
        getActivity().findViewById(R.id.fragment_customerslist_mapbtn)
                .setOnClickListener(this);
        getActivity().findViewById(R.id.fclist_offer_project).setOnClickListener(this);
        getActivity().findViewById(R.id.fclist_all_project).setOnClickListener(this);
        getActivity().findViewById(R.id.fcl2_search_jump).setOnClickListener(this);
        getActivity().findViewById(R.id.fclist_offer_project).setOnClickListener(this);
        getActivity().findViewById(R.id.fclist_all_project).setOnClickListener(this);
        searchEdit.addTextChangedListener(new HouseSearchTextWatcher(this));

        selectTab(1);
        // With a mode present, the first tab reads "推荐项目" (recommended projects) and filter tab 2
        // is hidden, so its panel cannot be opened from the UI.
        if(mode!=-1)
        {
            ((TextView)getActivity().findViewById(R.id.fclist_offer_project)).setText("推荐项目");
            getActivity().findViewById(R.id.fragment_customerslist_type2).setVisibility(View.GONE);
        }
    }

    /**
     * Both tabs send the same page-1 search with empty text. projectMode is set first because
     * buildSearchParams reads it for the "type" parameter; the tabs differ only in their selected
     * state and that flag.
     */
    private void selectTab(int i) {
        switch (i){
            case 1:
                getActivity().findViewById(R.id.fclist_offer_project).setSelected(true);
                getActivity().findViewById(R.id.fclist_all_project).setSelected(false);
                projectMode = true;
                //send request
                Map<String, Object> params = buildSearchParams(2,1,"", 10);
                MapRequest request = new MapRequest(
                        "http://www.property.example/user_mobile/house/search.do",params);
                request.setListener(this);
                final TaskEvent work = new TaskEvent(
                        1368, request);
                TaskQueue.getInstance().enqueue(work);
                ((BaseActivity) getActivity()).showSloadingDialog(true);
                break;
            case 2:
                getActivity().findViewById(R.id.fclist_offer_project).setSelected(false);
                getActivity().findViewById(R.id.fclist_all_project).setSelected(true);
                projectMode = false;
                //send request
                Map<String, Object> params2 = buildSearchParams(2,1,"", 10);
                MapRequest request2 = new MapRequest(
                        "http://www.property.example/user_mobile/house/search.do",params2);
                request2.setListener(this);
                final TaskEvent work2 = new TaskEvent(
                        1368, request2);
                TaskQueue.getInstance().enqueue(work2);
                ((BaseActivity) getActivity()).showSloadingDialog(true);
                break;
        }
    }

    /**
     * Expects {"data":[{"categoryName":…,"typeCategoryId":…}]} and puts "不限" (any) with id 0 at
     * the head of the list. A missing field or malformed JSON throws JSONException, which is only
     * logged, so the type list stays as it was.
     */
    void parseTypeCategories(String json) {
        try {
            JSONObject j = new JSONObject(json);
            JSONArray data = j.getJSONArray("data");
            List<HouseTypeEntity> categories = new ArrayList<HouseTypeEntity>();
            categories.add(new HouseTypeEntity("不限",0));
            for (int i = 0; i < data.length(); i++) {
                JSONObject j2 = data.getJSONObject(i);
                categories.add(new HouseTypeEntity(j2.getString("categoryName"), j2.getInt("typeCategoryId")));
            }
            setTypeList(categories);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    void parseRegions(String json){
        try {
            // The TypeToken subclass keeps the full generic type Response<List<Region>> at
            // runtime, so Gson can build Region objects instead of plain maps.
            TypeToken<Response<List<Region>>> typeToken = new RegionTypeToken(this);
            Response<List<Region>> r = new Gson().fromJson(json, typeToken.getType());
            List<HouseTypeEntity> categories = new ArrayList<>();
            // Id 0 stands for "不限" (any), as in parseTypeCategories.
            categories.add(new HouseTypeEntity("不限",0));
            for (int i = 0; i < r.data.size(); i++) {
                categories.add(new HouseTypeEntity(r.data.get(i).getText(),r.data.get(i).getId()));
            }
            setDistrictList(categories);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Filter tabs act as toggles. A tap opens that tab's panel, and a second tap while that same
     * panel is showing closes it. For example, tapping type2 sets currentType 2 and shows the
     * scroll panel; tapping it again finds the panel visible with currentType 2 and calls
     * showTypePanel(-1). super.onClick runs after the switch so the superclass can handle its own
     * filter item views.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.fclist_offer_project:
                selectTab(1);
                break;
            case R.id.fclist_all_project:
                selectTab(2);
                break;
            case R.id.fragment_customerslist_mapbtn:
                Intent intent = new Intent(getActivity(), HouseMapActivity.class);
                // The map screen is opened with mode 2, whatever this screen's own mode is.
                intent.putExtra("mode",2);
                startActivity(intent);
                break;
            case R.id.fcl2_search_jump:
                startActivity(new Intent(getActivity(),HomeSearchActivity.class));
                break;
            case R.id.fragment_customerslist_type1:
                // The region tab checks typeFilter.isLocating rather than a panel's visibility,
                // because its chooser is not one of the two panels.
                if(typeFilter.isLocating() && currentType == 1){
                    showTypePanel(-1);
                }else {
                    showTypePanel(1);
                }
                break;
            case R.id.fragment_customerslist_type2:
                if(typeListScroll.getVisibility()!=View.GONE&&currentType == 2){
                    showTypePanel(-1);
                }else {
                    showTypePanel(2);
                }
                break;
            case R.id.fragment_customerslist_type3:
                if(typeListScroll.getVisibility()!=View.GONE&&currentType == 3){
                    showTypePanel(-1);
                }else {
                    showTypePanel(3);
                }
                break;
            case R.id.fragment_customerslist_typemore:
                if(typeListLayout.getVisibility()!=View.GONE&&currentType == 4){
                    showTypePanel(-1);
                }else {
                    showTypePanel(4);
                }
                break;

        }
        super.onClick(view);
    }

    /**
     * Stops the region chooser first so that only case 1 leaves it running. Every case sets both
     * panels, so at most one of them is visible afterwards.
     */
    private void showTypePanel(int i){
        currentType  = i;
        typeFilter.stopLocating();
        switch (i){
            case -1:
                typeListLayout.setVisibility(View.GONE);
                typeListScroll.setVisibility(View.GONE);
                typeFilter.stopLocating();
                break;
            case 1:
                typeListLayout.setVisibility(View.GONE);
                typeListScroll.setVisibility(View.GONE);
                typeFilter.startLocating();
                break;
            case 2:
                typeListLayout.setVisibility(View.GONE);
                typeListScroll.setVisibility(View.VISIBLE);
                populateMenu((TextView) getActivity().findViewById(R.id.fragment_customerslist_type2), 2);
                break;
            case 3:
                typeListLayout.setVisibility(View.GONE);
                typeListScroll.setVisibility(View.VISIBLE);
                populateMenu((TextView) getActivity().findViewById(R.id.fragment_customerslist_type3),3);
                break;
            case 4:
                typeListLayout.setVisibility(View.VISIBLE);
                typeListScroll.setVisibility(View.GONE);
                break;
            default:
                typeListLayout.setVisibility(View.GONE);
                typeListScroll.setVisibility(View.GONE);
                break;
        }
    }



    @Override
    public void onFilterChanged() {
        showTypePanel(-1);
    }

    /**
     * Handles one search response. When "data" is a JSON null (getString turns it into the text
     * "null") it tells the container there is nothing more. Otherwise it parses a Response of
     * HouseEntity and appends its houses to the pending list. The adapter and the count label are
     * refreshed in both cases, even when the task is null or the JSON is malformed.
     */
    final void handleHouseResponse(Task task) {
        if (task != null) {
            try {
                TypeToken<Response<List<HouseEntity>>> typeToken = new HouseListTypeToken3(this);
                JSONObject j = new JSONObject(task.getPayload().toString());
                if(!j.getString("data").equals("null")) {
                    Response<List<HouseEntity>> r = new Gson().fromJson(task
                            .getPayload().toString(), typeToken.getType());

                    if (r != null) {
                        Log.i("houselist", r.message + "--" + r.data.toString());
                        // Appends the page only when it has houses and its last house id differs
                        // from the last id already pending, so the same page arriving twice is not
                        // added again. Example: pending ends with id 57 and the response's last
                        // house is 57, so the page is skipped.
                        if(!r.data.isEmpty()&&(HouseDataHolder.getInstance().getPendingHouses().size()<1||r.data.get(r.data.size()-1).getHouseId()
                                !=HouseDataHolder.getInstance().getPendingHouses().get(HouseDataHolder.getInstance().getPendingHouses().size()-1).getHouseId()))
                            HouseDataHolder.getInstance().addPendingHouses(r.data);
                        // pageSize holds the response's totalSize, the total count of matches. The
                        // paging check in a(...) and the label below compare against it.
                        HouseDataHolder.getInstance().pageSize = r.totalSize;
                    }
                }else {
                    Log.i("houselist","空");
                    ((LoadMoreListViewContainer) getActivity()
                            .findViewById(R.id.fragment_customerslist_listly)).loadMoreFinish(true, false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (houseAdapter == null) {
            houseAdapter = new HouseEntityAdapter(HouseDataHolder.getInstance().getPendingHouses(), getActivity(),
                    imageLoader,2723);
            listView.setAdapter(houseAdapter);
        }
        houseAdapter.notifyDataSetChanged();


        // Label reads "N个楼盘" (N properties) using the total from the last response.
        allNumberText.setText(HouseDataHolder.getInstance().pageSize+ "个楼盘");
    }

    /**
     * Queues the next page only when fewer houses are held than the total and the count is a whole
     * multiple of 10, i.e. every page so far came back full. Example: 20 held of 35 gives page
     * 20/10+1 = 3; 25 held fails the multiple-of-10 test and the list is marked finished. The
     * request uses the filters and search text once keywordSearch is set, and the plain paged body
     * otherwise.
     */
    @Override
    public void a(in.srain.cube.views.loadmore.a_2 loadMoreContainer) {
        loadMoreContainer.a(loadMoreView);
        //load more
        if(HouseDataHolder.getInstance().getPendingHouses().size()<HouseDataHolder.getInstance().pageSize&&HouseDataHolder.getInstance().getPendingHouses().size()%10==0) {
            int pageNumber = HouseDataHolder.getInstance().getPendingHouses().size() / 10+1;
            if (keywordSearch) {
                Map<String, Object> params = buildSearchParams(2,pageNumber,searchEdit.getText().toString(), 10);
                MapRequest request = new MapRequest(
                        "http://www.property.example/user_mobile/house/search.do", params);
                request.setListener(this);
                final TaskEvent work2 = new TaskEvent(
                        1369, request);
                TaskQueue.getInstance().enqueue(work2);
            } else {
                Map<String, Object> params = buildPagedParams(2,pageNumber,10);
                MapRequest request2 = new MapRequest(
                        "http://www.property.example/user_mobile/house/search.do", params);
                request2.setListener(this);
                final TaskEvent work3 = new TaskEvent(
                        1369, request2);
                TaskQueue.getInstance().enqueue(work3);
            }

            ((LoadMoreListViewContainer) getActivity()
                    .findViewById(R.id.fragment_customerslist_listly)).loadMoreFinish(false, true);
            loadMoreView.a(loadMoreContainer);
        }else {
            ((LoadMoreListViewContainer) getActivity()
                    .findViewById(R.id.fragment_customerslist_listly)).loadMoreFinish(true, false);
        }
    }

    /**
     * Filter selection changed: switches to keyword mode and requests page 1 with the current
     * search text and filters.
     */
    @Override
    public void onSubSelectionChanged() {
        keywordSearch = true;
        Map<String, Object> params = buildSearchParams(2,1,searchEdit.getText().toString(), 10);
        MapRequest request = new MapRequest(
                "http://www.property.example/user_mobile/house/search.do", params);
        request.setListener(this);
        final TaskEvent work = new TaskEvent(
                1368, request);
        TaskQueue.getInstance().enqueue(work);
        Log.i("select_item", params.toString());
        ((BaseActivity) getActivity()).showSloadingDialog(true);
    }

    @Override
    public void onConfirm() {
        keywordSearch = true;
        Map<String, Object> params = buildSearchParams(2,1,searchEdit.getText().toString(), 10);
        MapRequest request = new MapRequest(
                "http://www.property.example/user_mobile/house/search.do", params);
        request.setListener(this);
        final TaskEvent work = new TaskEvent(
                1368, request);
        TaskQueue.getInstance().enqueue(work);
        Log.i("select_item", params.toString());
        ((BaseActivity) getActivity()).showSloadingDialog(true);
    }

    /**
     * Builds {pageNumber, pageSize, params:{activityCategoryId, regionId if the application has a
     * region set, isOpenedProject, type}}. isOpenedProject is 1 when a mode was given and 0
     * otherwise. type is 2 only on the first tab with mode 1; otherwise it is 0.
     */
    private Map<String, Object> buildPagedParams(int activityCategoryId,int pageNumber,int pageSize){
        Map<String, Object> params = new HashMap<String, Object>();
        Map<String, Object> params_2 = new HashMap<String, Object>();
        params.put("pageNumber",pageNumber);
        params.put("pageSize", pageSize);
        params_2.put("activityCategoryId",activityCategoryId);
        if(SddApplication.getRegion()!=null)
            params_2.put("regionId", SddApplication.getRegion().getId());
        if(mode!=-1)
            params_2.put("isOpenedProject",1);
        else
            params_2.put("isOpenedProject",0);
        // The nested map is stored by reference, so the "type" entry added after this line still
        // ends up in the request.
        params.put("params", params_2);
        if(projectMode)
            params_2.put("type",mode==1?2:0);
        else
            params_2.put("type",0);
        return params;
    }


    /**
     * Reads the superclass filters: slots 0, 1 and 2 of getSelectedArray become regionId,
     * merchantsStatus and typeCategoryId, and a null slot is left out. Entries of getSelectedMap
     * whose key id is 11, 12 or 13 become projectNatureCategoryId, smartSorting and
     * industryCategoryId. The type argument is sent as activityCategoryId, and every caller here
     * passes 2.
     */
    final Map<String, Object> buildSearchParams(int type, int pageNumber, String keyword, int pageSize){
        Map<String, Object> params = new HashMap<String, Object>();
        Map<String, Object> params_2 = new HashMap<String, Object>();
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        // When getSelectedArray returns null, the returned map holds only pageNumber and pageSize,
        // with no nested params.
        if (getSelectedArray() != null) {
            if (getSelectedArray()[0] != null)
                params_2.put("regionId", getSelectedArray()[0].getId());
            if (getSelectedArray()[1] != null)
                params_2.put("merchantsStatus", getSelectedArray()[1].getId());
            if (getSelectedArray()[2] != null)
                params_2.put("typeCategoryId", getSelectedArray()[2].getId());

            if(mode!=-1)
                params_2.put("isOpenedProject",1);
            else
                params_2.put("isOpenedProject",0);
            for (HouseTypeEntity key : getSelectedMap().keySet()) {
                HouseTypeEntity selectedSub = getSelectedMap().get(key);
                if (key.getId() == 11 && selectedSub != null) {
                    params_2.put("projectNatureCategoryId",
                            selectedSub.getId());
                }
                if (key.getId() == 12 && selectedSub != null) {
                    params_2.put("smartSorting", selectedSub.getId());
                }
                if (key.getId() == 13 && selectedSub != null) {
                    params_2.put("industryCategoryId", selectedSub.getId());
                }
            }
            params_2.put("activityCategoryId",type);
            params_2.put("keyword", keyword);
            params.put("params", params_2);
            // Same "type" rule as buildPagedParams: 2 only for the first tab with mode 1,
            // otherwise 0.
            if(projectMode)
                params_2.put("type",mode==1?2:0);
            else
                params_2.put("type",0);
        }
        return params;
    }

}
