/*
 * Lets the user pick a brand intention from several panels (region, industry type, location and
 * extra categories such as investment amount) and saves it to the server as type 5. onCreate reads
 * cached JSON category files and turns each one that is present into a parent entry of shopTypes.
 * Each picker panel is built the first time its button is clicked and then shown one at a time
 * inside the dialogView overlay. Submit collects the ids of the non-null selection fields into a
 * MapRequest queued as task kind 88. onAdded handles both that reply and the kind 86 region reply:
 * it hides the loading dialog, then dispatches on the task kind.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.data.ShopCache;
import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.model.entity.Region;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopTypeEntity;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.PrivateFileUtils;
import com.brarono.view.custom.DoubleListLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

public class FormulateBrandActivity extends BaseActivity implements View.OnClickListener, ItemListener
{
    /**
     * Each panel is null until first built, and onClick uses that null check so each one is built
     * only once.
     */
    private View regionLayout;
    private DoubleListLinearLayout typeLayout, addressLayout;
    DoubleListLinearLayout moreLayout;
    private View multiView;
    ViewGroup dialogView;
    /**
     * Current selections, one per submitted parameter; each stays null until assigned, and a null
     * one is left out of the submit request rather than sent empty.
     */
    DoubleListUseEntity province, city, industryCategory1, industryCategory2,
            regionalLocation, investmentAmount,
            propertyType, brandCharacter;
    /**
     * Parent entries for the extra-category panel, filled in onCreate in the fixed order
     * investment amount, property type, brand character; a group whose cache file is missing is
     * simply absent, so the list holds zero to three entries.
     */
    private List<ShopTypeEntity> shopTypes = new ArrayList<>();
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formulate_my_intention_brand);
        findViewById(R.id.main_back).setOnClickListener(new FormulateBrandBackListener(this));
        multiView = findViewById(R.id.afmib_multi);
        dialogView = (ViewGroup) findViewById(R.id.afmib_dialogview);
        findViewById(R.id.afmib_region).setOnClickListener(this);
        findViewById(R.id.afmib_type).setOnClickListener(this);
        findViewById(R.id.afmib_address).setOnClickListener(this);
        findViewById(R.id.afmib_more).setOnClickListener(this);
        findViewById(R.id.afmib_submit).setOnClickListener(this);
        dialogView.setOnClickListener(this);

        // readFile may give null for any of these, and then that group is skipped instead of being
        // added with no children.
        String moneyStr = PrivateFileUtils.readFile(FormulateBrandActivity.this, "money.file");
        String propertyStr = PrivateFileUtils.readFile(FormulateBrandActivity.this, "property.file");
        String charaStr = PrivateFileUtils.readFile(FormulateBrandActivity.this, "character.file");

        if (moneyStr != null)
            loadInvestmentAmounts(moneyStr);
        if (propertyStr != null)
            loadPropertyTypes(propertyStr);
        if (charaStr != null)
            loadBrandCharacters(charaStr);

        // 拓展区域：品牌列表的省份请求（任务 86），回复存入 region.file，供 initDialogs 读取
        ShopListActivity.loadRegionList(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.afmib_region:
            {
                if (regionLayout == null)
                    initDialogs();

                // Show exactly one panel: hide every other child of the overlay, then reveal the
                // chosen panel and the overlay itself; the cases below repeat this pattern.
                for (int i = 0; i < dialogView.getChildCount(); i++)
                {
                    if (dialogView.getChildAt(i) != regionLayout)
                    {
                        dialogView.getChildAt(i).setVisibility(View.GONE);
                    }
                }

                regionLayout.setVisibility(View.VISIBLE);
                dialogView.setVisibility(View.VISIBLE);
                break;
            }

            case R.id.afmib_type:
            {
                if (typeLayout == null)
                    initTypeLayout();
                // initTypeLayout leaves typeLayout null when type.file has no usable data, so the
                // click does nothing and the build is tried again on the next click.
                if (typeLayout == null)
                    break;

                for (int i = 0; i < dialogView.getChildCount(); i++)
                {
                    if (dialogView.getChildAt(i) != typeLayout)
                    {
                        dialogView.getChildAt(i).setVisibility(View.GONE);
                    }
                }

                typeLayout.setVisibility(View.VISIBLE);
                dialogView.setVisibility(View.VISIBLE);
                break;
            }

            case R.id.afmib_address:
            {
                if (addressLayout == null)
                    initAddressLayout();
                // When area.file is missing, addressLayout stays null, the click is ignored and
                // the build is retried next time.
                if (addressLayout == null)
                    break;

                for (int i = 0; i < dialogView.getChildCount(); i++)
                {
                    if (dialogView.getChildAt(i) != addressLayout)
                    {
                        dialogView.getChildAt(i).setVisibility(View.GONE);
                    }
                }

                addressLayout.setVisibility(View.VISIBLE);
                dialogView.setVisibility(View.VISIBLE);
                break;
            }

            case R.id.afmib_more:
            {
                // The extra-category panel is added to its own container from the layout rather
                // than to dialogView, and what gets revealed here is multiView, not moreLayout
                // itself.
                if (moreLayout == null)
                    initTitleBar();

                for (int i = 0; i < dialogView.getChildCount(); i++)
                {
                    if (dialogView.getChildAt(i) != multiView)
                    {
                        dialogView.getChildAt(i).setVisibility(View.GONE);
                    }
                }

                multiView.setVisibility(View.VISIBLE);
                dialogView.setVisibility(View.VISIBLE);
                break;
            }

            case R.id.afmib_submit:
            {
                // Only non-null selections become parameters; with nothing chosen the map is just
                // {type=5}.
                Map<String, Object> params = new HashMap<>();
                if (province != null)
                    params.put("brandProvinceId", province.getId());

                if (city != null)
                    params.put("brandCityId", city.getId());

                if (industryCategory1 != null)
                    params.put("brandIndustryCategoryId1", industryCategory1.getId());

                if (industryCategory2 != null)
                    params.put("brandIndustryCategoryId2", industryCategory2.getId());

                if (regionalLocation != null)
                    params.put("brandRegionalLocationCategoryId", regionalLocation.getId());

                if (investmentAmount != null)
                    params.put("brandInvestmentAmountCategoryId", investmentAmount.getId());

                if(propertyType != null)
                    params.put("brandPropertyTypeCategoryId", propertyType.getId());

                if(brandCharacter != null)
                    params.put("brandCharacterCategoryId", brandCharacter.getId());

                // Type 5 is the code FormulateMyIntentionActivity.highlightType maps to
                // franchiseView when the saved intention is read back.
                params.put("type", 5);
                Log.i("network", params.toString());

                MapRequest request = new MapRequest("http://www.shopsite.example/user_mobile/userCustomize/save.do", params);
                request.setListener(this);
                // Kind 88 is what onAdded switches on to recognise the save reply.
                TaskEvent event = new TaskEvent(88, request);
                TaskQueue.getInstance().enqueue(event);
                showSloadingDialog(true);

                break;
            }

            // Tapping the overlay itself closes whichever panel is open; the panels are only
            // hidden, so their state remains for the next opening.
            case R.id.afmib_dialogview:
            {
                dialogView.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * Builds the two-level extra-category panel from shopTypes, mapping each parent to its own
     * children, e.g. the -1 parent to the investment amount entries; the ok button view and the
     * reset button come from the layout.
     */
    private void initTitleBar()
    {
        Map<ShopTypeEntity, List<ShopTypeEntity>> originData = new HashMap<>();
        for (int i = 0; i < shopTypes.size(); i++)
        {
            originData.put(shopTypes.get(i), shopTypes.get(i).getChildren());
        }

        moreLayout = new DoubleListLinearLayout(this,
                shopTypes,
                originData,
                new FormulateBrandSelectListener(FormulateBrandActivity.this),
                R.layout.item_selectelemnt3,
                R.id.item_selectelement_des,
                findViewById(R.id.item_customertype_ok),
                true);

        findViewById(R.id.item_customertype_reset).setOnClickListener(new FormulateBrandClickListener(FormulateBrandActivity.this));
        ((ViewGroup) findViewById(R.id.item_customertype_first)).addView(moreLayout);
    }
    
    /**
     * 构建投资金额的data
     * 投资金额
     */
    private void loadInvestmentAmounts(String investJson)
    {
        // The cached JSON is a Response wrapper whose data list becomes the children of a new
        // parent entry with id -1; the other two loaders use -2 and -3, so the negative id tells
        // the three groups apart.
        TypeToken investToken = new ShopTypeListTokenFirst(this);
        Response<List<ShopTypeEntity>> investExtra = new Gson().fromJson(investJson, investToken.getType());
        ShopTypeEntity moneyEntity = new ShopTypeEntity();
        moneyEntity.setCategoryName("投资金额");
        moneyEntity.setId(-1);
        moneyEntity.setChildren(investExtra.data);
        shopTypes.add(moneyEntity);
    }

    private void loadPropertyTypes(String propertyJson)
    {
        // Same shape as loadInvestmentAmounts, but for the property-type file, with parent id -2.
        TypeToken propertyToken = new ShopTypeListTokenSecond(this);
        Response<List<ShopTypeEntity>> propertyExtra = new Gson().fromJson(propertyJson, propertyToken.getType());
        ShopTypeEntity propertyEntity = new ShopTypeEntity();
        propertyEntity.setCategoryName("物业类型");
        propertyEntity.setId(-2);
        propertyEntity.setChildren(propertyExtra.data);
        shopTypes.add(propertyEntity);
    }

    private void loadBrandCharacters(String brandJson)
    {
        // Same shape again for the brand-character file, with parent id -3; being loaded last in
        // onCreate, this group is the last entry of shopTypes.
        TypeToken brandToken = new ShopTypeListTokenThird(this);
        Response<List<ShopTypeEntity>> brandExtra = new Gson().fromJson(brandJson, brandToken.getType());
        ShopTypeEntity brandEntity = new ShopTypeEntity();
        brandEntity.setCategoryName("品牌性质");
        brandEntity.setId(-3);
        brandEntity.setChildren(brandExtra.data);
        shopTypes.add(brandEntity);
    }

    @Override
    public void onAdded(Task task)
    {
        // The loading dialog is hidden for every finished task, including the kind 86 region
        // request started in onCreate, not only for the save.
        showSloadingDialog(false);

        switch (task.getKind())
        {
            case 86:
            {
                // The region reply is stored as raw text, with no parsing or status check.
                PrivateFileUtils.writeFile(FormulateBrandActivity.this, "region.file", task.getPayload().toString());
                break;
            }
            case 88:
            {
                Gson gson = new Gson();
                String json = task.getPayload().toString();
                // Parsed into the raw Response type because only status is read; status 1 goes to
                // the success runnable, and any other value hands the whole result to the toast
                // runnable.
                Response result = gson.fromJson(json, Response.class);
                if (result.status == 1)
                {
                    runOnUiThread(new FormulateBrandSuccessRunnable(FormulateBrandActivity.this, result));
                }
                else
                {
                    runOnUiThread(new FormulateBrandToastRunnable(FormulateBrandActivity.this, result));
                }

                break;
            }

            default:
            {
                break;
            }
        }
    }

    @Override
    public void onRemoved(Task task)
    {
        
    }

    private void initDialogs()
    {
        // Builds the region panel from the region list JSON held by ShopCache, with each province
        // mapped to its list of cities.
        TypeToken<Response<List<Region>>> tokenRegion2 = new RegionListTypeToken2(this);

        String regionListJson = ShopCache.getRegionListJson();

        Response<List<Region>> regionsResponse2 = new Gson().fromJson(regionListJson, tokenRegion2.getType());
        Map<Region, List<Region>> originData1 = new HashMap<>();

        // nationwide entry, mapped to itself
        Region area = new Region();
        area.setRegionId(0);
        area.setRegionName("全国");
        List<Region> areaRegions = new ArrayList<>();
        areaRegions.add(area);
        originData1.put(area, areaRegions);


        // regionsResponse2 and its data are used without a null check, so the region list must
        // already be cached when the region button is first pressed.
        for (int i = 0; i < regionsResponse2.data.size(); i++)
        {
            originData1.put(regionsResponse2.data.get(i), regionsResponse2.data.get(i).getCities());
        }
        // The panel goes into dialogView, so onClick's hide-the-others loop manages it along with
        // the other panels.
        regionLayout = new DoubleListLinearLayout(this, regionsResponse2.data, originData1, new FormulateBrandRegionSelectListener(FormulateBrandActivity.this), R.layout.item_selectelemnt3, R.id.item_selectelement_des);

        dialogView.addView(regionLayout);
    }

    private void initTypeLayout()
    {
        String typeJson = PrivateFileUtils.readFile(FormulateBrandActivity.this, "type.file");

        TypeToken typeToken = new FormulateShopTypeListToken(this);
        Response<List<ShopTypeEntity>> typeResponse = new Gson().fromJson(typeJson, typeToken.getType());
        Map<ShopTypeEntity, List<ShopTypeEntity>> originData2 = new HashMap<>();
        // A missing file or a reply without a data list builds nothing, and typeLayout stays null
        // for the caller to check.
        if (typeResponse != null && typeResponse.data != null)
        {
            for (int i = 0; i < typeResponse.data.size(); i++)
            {
                originData2.put(typeResponse.data.get(i), typeResponse.data.get(i).getChildren());
            }
            typeLayout = new DoubleListLinearLayout(this, typeResponse.data, originData2, new FormulateBrandTypeSelectListener(FormulateBrandActivity.this), R.layout.item_selectelemnt3, R.id.item_selectelement_des);

            dialogView.addView(typeLayout);
        }
    }

    private void initAddressLayout()
    {
        // Without area.file nothing is built and addressLayout stays null.
        String addressJson = PrivateFileUtils.readFile(FormulateBrandActivity.this, "area.file");
        if (addressJson == null)
            return;

        TypeToken<Response<List<ShopTypeEntity>>> tokenShopType = new FormulateBrandTypeListToken(this);

        Response<List<ShopTypeEntity>> areaListJSON = new Gson().fromJson(addressJson, tokenShopType.getType());

        // Address entries form a single list: this constructor takes no parent-to-children map,
        // unlike the region and type panels.
        addressLayout = new DoubleListLinearLayout(this, areaListJSON.data,
               new FormulateBrandAddressSelectListener(FormulateBrandActivity.this), R.layout.item_selectelemnt3,
               R.id.item_selectelement_des);
        dialogView.addView(addressLayout);
    }
}
