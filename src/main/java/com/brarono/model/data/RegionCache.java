/*
 * Singleton that holds a region list parsed from a JSON response wrapper, plus the user's chosen
 * city, which is saved as JSON in the app-private file city.info. loadRegions keeps both the raw
 * JSON and the parsed list, while parseRegions parses without touching the cache. saveCity writes
 * the file and also pushes the region into SddApplication. loadCity prefers that application-wide
 * region and falls back to the one read from the file.
 */
package com.brarono.model.data;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.control.activity.SddApplication;
import com.brarono.model.entity.Region;
import com.brarono.model.entity.Response;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.List;

public class RegionCache {

    private static RegionCache instance = new RegionCache();

    private List<Region> regions;
    
    private Region cityRegion;

    private String rawJson;

    private RegionCache() {

    }

    public static RegionCache getInstance() {
        return instance;
    }

    public void loadRegions(String json) {
        rawJson = json;
        TypeToken<Response<List<Region>>> token = new RegionListParseToken(this);
        // The TypeToken subclass carries the full generic type, so Gson builds a List<Region>
        // inside Response. The list is then taken from Response's data field.
        regions = (List<Region>) ((Response) new Gson().fromJson(rawJson, token.getType())).data;
    }

    public List<Region> parseRegions(String json) {
        TypeToken<Response<List<Region>>> token = new RegionListFetchToken(this);
        return (List<Region>) ((Response) new Gson().fromJson(json, token.getType())).data;
    }

    public void saveCity(Context context, String cityJson) {
        try {
            // MODE_PRIVATE replaces the earlier contents of the file on each save.
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(context.openFileOutput("city.info",
                    Context.MODE_PRIVATE)));
            bw.write(cityJson);
            bw.flush();
            bw.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        // This runs even when writing failed, so the in-memory region is updated whatever happened
        // to the file.
        SddApplication.setRegion(new Gson().fromJson(cityJson, Region.class));
    }

    public Region loadCity(Context context) {
        // After a successful read the file is not read again. A missing file leaves cityRegion
        // null, so the next call tries again.
        if(cityRegion == null) {
            try {
                BufferedReader br = new BufferedReader(new InputStreamReader(context.openFileInput("city.info")));
                // Only the first line is read. saveCity writes its string unchanged, so the whole
                // city is recovered only when that JSON has no line breaks.
                String data = br.readLine();
                br.close();
                String cityStrJson = "";
                if (null != data) {
                    cityStrJson = cityStrJson + data;
                }
                cityRegion = new Gson().fromJson(cityStrJson, Region.class);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        
        // The result is null when neither the application region nor the file gives a region.
        return SddApplication.getRegion() != null ? SddApplication.getRegion() : cityRegion;
    }

    public List<Region> getRegions() {
        // Returns null until loadRegions has run.
        return regions == null ? regions : regions;
    }
}
